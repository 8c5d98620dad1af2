package com.lorvizo.database.db;

import android.content.Context;

import app.hider.dao.FakeSpaceDao;
import app.hider.dao.FileCoverDao;
import app.hider.dao.HiderRecordDao;
import app.hider.dao.IntruderDao;

import app.crash.c0_2;
import app.crash.e0_2;

public abstract class HiderDatabase extends e0_2 {

    public abstract HiderRecordDao intruderInfoDao();

    public abstract FileCoverDao fileCoverInfoDao();

    public abstract IntruderDao fakeSpaceInfoDao();

    public abstract FakeSpaceDao lockAppInfoDao();

    public static HiderDatabase instance;

    /**
     * Synchronized so that concurrent first calls build only one instance. The application context
     * keeps the static instance from holding an Activity.
     */
    public synchronized static HiderDatabase getInstance(Context context) {
        if (instance == null) {
            e0_2.a_2 builder = c0_2.a(context.getApplicationContext(), HiderDatabase.class, "hider_app.db");
            builder.h = true;
            builder.j = false;
            builder.k = true;
            instance = (HiderDatabase) builder.b();
        }

        return instance;
    }
}
