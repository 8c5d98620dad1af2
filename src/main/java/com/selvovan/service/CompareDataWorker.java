package com.selvovan.service;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.cloud3.MediaIndexer;

/**
 * Runs the file compare on WorkManager's background thread.
 */
public class CompareDataWorker extends Worker {
    public CompareDataWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        long start = System.currentTimeMillis();
        // A failed compare is only logged. Listeners on "scanFileFinish" still get 1 and the work
        // still reports success, so it is never retried.
        try {
            MediaIndexer.syncWithDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LiveEventBus.get("scanFileFinish", Integer.class)
                .post(1);
        return new Result.Success();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean isRunInForeground() {
        return super.isRunInForeground();
    }

    @Override
    public void onStopped() {
        super.onStopped();
    }
}
