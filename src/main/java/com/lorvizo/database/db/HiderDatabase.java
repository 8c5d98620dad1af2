/*
 * Declares the app's Room database with four DAO accessors and hands out one process-wide
 * instance, built on the first request.
 */
package com.lorvizo.database.db;

import android.content.Context;

import app.hider.dao.FakeSpaceDao;
import app.hider.dao.FileCoverDao;
import app.hider.dao.HiderRecordDao;
import app.hider.dao.IntruderDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class HiderDatabase extends RoomDatabase {

    public abstract HiderRecordDao intruderInfoDao();

    public abstract FileCoverDao fileCoverInfoDao();

    public abstract IntruderDao fakeSpaceInfoDao();

    public abstract FakeSpaceDao lockAppInfoDao();

    public static HiderDatabase instance;

    /**
     * Synchronized so concurrent first calls build only one instance. The application context
     * keeps the instance from holding a shorter-lived context. The destructive fallback drops and
     * recreates the tables, losing their data, when a version change has no migration.
     */
    public synchronized static HiderDatabase getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder<HiderDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), HiderDatabase.class, "hider_app.db");
            builder.allowMainThreadQueries();
            builder.fallbackToDestructiveMigration();
            instance = builder.build();
        }

        return instance;
    }
}
