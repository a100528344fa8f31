/*
 * Provides one Room database per application object and rebuilds it when a different application
 * context asks. It exposes one DAO per entity table, and list columns go through Converters.
 */
package com.tool.newtool145.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.tool.newtool145.entitys.AlarmClockEntity;
import com.tool.newtool145.entitys.DiaryEntity;
import com.tool.newtool145.entitys.FolderEntity;
import com.tool.newtool145.entitys.MemoEntity;

/**
 * The app's database, one per application. Queries are allowed on the main thread, as some
 * screens write there.
 */
@Database(entities = {AlarmClockEntity.class, FolderEntity.class, MemoEntity.class, DiaryEntity.class},
        version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class DatabaseManager extends RoomDatabase {
    // instance and owner change together under the class lock; owner is the application context
    // the current instance was built for.
    private static DatabaseManager instance;
    private static Context owner;

    public static synchronized DatabaseManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new application (each Robolectric test has one) gets its own database
        if (instance == null || owner != app) {
            if (instance != null) {
                // The old database is closed before it is replaced, so two open instances never
                // share the same database file.
                instance.close();
            }
            instance = Room.databaseBuilder(app, DatabaseManager.class, "dofm.db")
                    .allowMainThreadQueries()
                    .build();
            owner = app;
        }
        return instance;
    }

    public abstract AlarmClockDao getAlarmClockDao();

    public abstract FolderEntityDao getFolderEntityDao();

    public abstract MemoEntityDao getMemoEntityDao();

    public abstract DiaryEntityDao getDiaryEntityDao();
}
