/*
 * Immutable pair of a drawable resource id and a title, set once in the constructor and read
 * through the two getters.
 */
package com.tool.newtool145.entitys;

/**
 * A category tile: an icon (drawable resource id) and a title. Not stored.
 */
public class ClassesEntity {
    private int resId;
    private String title;

    public ClassesEntity(int resId, String title) {
        this.resId = resId;
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }
}
