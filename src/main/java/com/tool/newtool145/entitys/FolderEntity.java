/*
 * Room table of folders: Room builds rows through the empty constructor and the setters, while new
 * folders are made with the name-and-time constructor. coverPath and count are not kept in step
 * with the folder's memos by this class; they stay null and 0 until a caller sets them.
 */
package com.tool.newtool145.entitys;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A checklist folder. Cover and count follow its memos (FolderDetailListActivity rewrites them).
 */
@Entity
public class FolderEntity {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String folderName;
    private long createTime;
    private String coverPath;
    private int count;

    public FolderEntity() {
    }

    @Ignore
    public FolderEntity(String folderName, long createTime) {
        this.folderName = folderName;
        this.createTime = createTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
