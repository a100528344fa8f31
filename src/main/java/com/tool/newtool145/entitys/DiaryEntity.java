/*
 * Room table of diaries, also passed whole between screens by Java serialization. The day is kept
 * both as the date value and split into year, month and day, and the setters do not keep these in
 * step, so whoever sets date must set the three parts too. The image paths and comments are stored
 * in the row itself, which Room can do only through a registered type converter for the two list
 * types.
 */
package com.tool.newtool145.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

/**
 * A diary: title, content, mood, its date (also as year, month 1-12 and day), photo paths and
 * comments (newest first). Serializable, as the screens pass it as the "data" extra.
 */
@Entity
public class DiaryEntity implements Serializable {
    /**
     * Room generates the id on insert when it is still 0, so a new diary must leave it unset.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String title;
    private String content;
    private int moodType;
    /**
     * Separate from createTime and updateTime, so the day a diary is about can differ from when
     * its row was written or last changed.
     */
    private long date;
    private int year;
    private int month;
    private int day;
    private long createTime;
    private long updateTime;
    /**
     * Nothing here initialises the list, so a diary built without photos holds null and callers
     * must check before iterating; commentList is the same.
     */
    private List<String> images;
    /**
     * CommentEntity has to stay Serializable as well, or serializing a diary that has comments
     * throws NotSerializableException.
     */
    private List<CommentEntity> commentList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMoodType() {
        return moodType;
    }

    public void setMoodType(int moodType) {
        this.moodType = moodType;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<CommentEntity> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentEntity> commentList) {
        this.commentList = commentList;
    }

    /**
     * A comment: when it was written (milliseconds) and its text. Kept inside its diary's row.
     */
    public static class CommentEntity implements Serializable {
        /**
         * A comment has no id of its own, so two comments are told apart only by their position in
         * the list.
         */
        private long time;
        private String content;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
