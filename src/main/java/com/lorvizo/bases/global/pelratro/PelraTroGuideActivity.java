package com.lorvizo.bases.global.pelratro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened from the "recall" notification (PelraTroWorker): it has no page of its own and brings
 * the user back into the app through the launcher entry, so the usual splash and lock run.
 * LockStateLiveData skips it when it picks the activity to lock.
 */
public class PelraTroGuideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(launch);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
