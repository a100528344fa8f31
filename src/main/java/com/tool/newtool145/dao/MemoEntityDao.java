/*
 * Room access for memos within folders: an insert that replaces on conflict, delete, and a listing
 * per folder.
 */
package com.tool.newtool145.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.tool.newtool145.entitys.MemoEntity;

import java.util.List;

/**
 * Only memos whose folderId equals the argument are listed; ties on createTime put the higher id
 * first.
 */
@Dao
public interface MemoEntityDao {
    // A new memo (id 0) gets a new row; an edited one replaces its row
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MemoEntity entity);

    /**
     * Delete matches the row by the entity's primary key.
     */
    @Delete
    void delete(MemoEntity entity);

    // Newest first, so a folder's cover (the first memo) follows the memo added last
    @Query("SELECT * FROM MemoEntity WHERE folderId = :folderId ORDER BY createTime DESC, id DESC")
    List<MemoEntity> getAllByFolderId(long folderId);
}
