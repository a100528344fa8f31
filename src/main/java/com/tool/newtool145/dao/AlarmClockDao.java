/*
 * Room access for alarm clocks: writes by entity and a list of every row.
 */
package com.tool.newtool145.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.tool.newtool145.entitys.AlarmClockEntity;

import java.util.List;

@Dao
public interface AlarmClockDao {
    /**
     * Update and delete match rows by the entity's primary key.
     */
    @Insert
    void insert(AlarmClockEntity entity);

    @Update
    void update(AlarmClockEntity entity);

    @Delete
    void delete(AlarmClockEntity entity);

    // In the order they were added
    @Query("SELECT * FROM AlarmClockEntity ORDER BY id")
    List<AlarmClockEntity> getAll();
}
