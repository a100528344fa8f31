/*
 * A read-only holder of a note's fields: it has getters but neither setters nor constructor
 * arguments, so every field stays null or 0 unless filled by reflection.
 */
package com.tool.newtool145.entitys;

import java.util.List;

/**
 * A note as NoteListAdapter shows it. Not stored.
 */
public class NoteEntity {
    private String title;
    private String content;
    private int day;
    private long updateTime;
    private String hhmm;
    private List<String> images;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getDay() {
        return day;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getHhmm() {
        return hhmm;
    }

    public List<String> getImages() {
        return images;
    }
}
