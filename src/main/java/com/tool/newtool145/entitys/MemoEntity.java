/*
 * Room table of memos, each tied to a folder by folderId; the index on that column lets a query
 * for one folder's memos avoid scanning the whole table.
 */
package com.tool.newtool145.entitys;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A memo of one folder: a title and a cover photo.
 */
@Entity(indices = @Index("folderId"))
public class MemoEntity {
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * A public field rather than a getter and setter pair, which Room reads and writes directly;
     * only an index links memos to folders, not a foreign key, so Room does not remove a folder's
     * memos with the folder.
     */
    public long folderId;
    private String title;
    private String coverPath;
    private long createTime;
    private long updateTime;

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

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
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
}
