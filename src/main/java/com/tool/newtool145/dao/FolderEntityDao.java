/*
 * Room access for memo folders: insert, update, a listing and a lookup by id; no delete is
 * declared.
 */
package com.tool.newtool145.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.tool.newtool145.entitys.FolderEntity;

import java.util.List;

/**
 * Folders with the same createTime list with the higher id first.
 */
@Dao
public interface FolderEntityDao {
    @Insert
    void insert(FolderEntity entity);

    @Update
    void update(FolderEntity entity);

    // Newest first
    @Query("SELECT * FROM FolderEntity ORDER BY createTime DESC, id DESC")
    List<FolderEntity> getAll();

    // null when there is no such folder
    @Query("SELECT * FROM FolderEntity WHERE id = :id")
    FolderEntity getById(long id);
}
