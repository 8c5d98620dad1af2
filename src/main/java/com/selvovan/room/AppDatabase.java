package com.selvovan.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.folder.dao.AppStyle;
import app.folder.dao.FolderDao;

/**
 * Room database of the vault: tables media, directories, private_folders and sticky_post, schema
 * version 1 (AppDatabase_Impl). fileDao() is the media DAO and tagDao() the private-folder DAO.
 * Built like HiderDatabase: main-thread queries allowed, and a schema change drops and recreates
 * the tables.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract AppStyle fileDao();

    public abstract FolderDao tagDao();

    public static AppDatabase instance;

    /**
     * Synchronized so that concurrent first calls build only one instance, on the application
     * context.
     */
    public synchronized static AppDatabase getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database.db");
            builder.allowMainThreadQueries();
            builder.fallbackToDestructiveMigration();
            instance = builder.build();
        }

        return instance;
    }
}
