/*
 * Room access for diary rows: writes by entity, a full listing and a lookup by id.
 */
package com.tool.newtool145.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.tool.newtool145.entitys.DiaryEntity;

import java.util.List;

/**
 * Ties on date in the listing are broken by id descending, so of two diaries on one date the one
 * with the higher id lists first.
 */
@Dao
public interface DiaryEntityDao {
    @Insert
    void insert(DiaryEntity entity);

    @Update
    void update(DiaryEntity entity);

    @Delete
    void delete(DiaryEntity entity);

    // Newest diary date first
    @Query("SELECT * FROM DiaryEntity ORDER BY date DESC, id DESC")
    List<DiaryEntity> queryAll();

    // null when there is no such diary
    @Query("SELECT * FROM DiaryEntity WHERE id = :id")
    DiaryEntity getById(long id);
}
