/*
 * Rewrites folder and media path records that the DAOs match against "&" plus the encoded space
 * password. This runs only while a preference flag keyed by that password is true. Two
 * SmartAsyncTask jobs each handle one DAO, and a latch makes run wait for both. If any record
 * changed and storage permission is held, the recover executor starts afterwards.
 */
package app.backup;

import android.text.TextUtils;

import com.lorvizo.bases.utils.task.SmartAsyncTask;

import app.helper.AppHelper;

import app.hider.HiderConfig;

import app.recovery.RecoverExecutor;

import app.cloud3.MediaIndexer;

import storage.StoragePermissions;

import java.util.concurrent.CountDownLatch;

public class BackupSyncTask implements Runnable {

    public boolean changed = false;

    public BackupSyncTask() {}

    public void run() {
        try {
            changed = false;

            final String encodedPassword = HiderConfig.getEncodedSpacePassword();

            // The flag is keyed by the encoded password itself and defaults to false, so nothing
            // runs until it is true.
            if (!AppHelper.getBoolean(encodedPassword, Boolean.FALSE)) return;

            // For example, an encoded password "abc" gives the prefix "&abc".
            final String prefixed = TextUtils.concat("&", encodedPassword).toString();

            // Folder and media records are migrated in parallel
            CountDownLatch latch = new CountDownLatch(2);
            // A one-element array lets both anonymous Runnables record a failure, because the
            // locals they capture must be effectively final.
            final boolean[] failed = {false};

            SmartAsyncTask.create()
                    .execute(
                            new Runnable() {

                                public void run() {
                                    try {
                                        long beginTime = System.currentTimeMillis();

                                        if (MediaIndexer.getFolderDao().hasPathPrefix(prefixed, "&")) {
                                            MediaIndexer.getFolderDao().replacePathPrefix(prefixed, "&", encodedPassword);
                                            changed = true;
                                        }
                                    } catch (Exception ignore) {
                                        failed[0] = true;
                                    } finally {
                                        // Counting down in finally releases the await even when a
                                        // DAO call throws. Without it, run would block forever.
                                        latch.countDown();
                                    }
                                }
                            });

            SmartAsyncTask.create()
                    .execute(
                            new Runnable() {

                                public void run() {
                                    try {
                                        long beginTime = System.currentTimeMillis();

                                        if (MediaIndexer.getMediaDao().hasPathPrefix(prefixed, "&")) {
                                            MediaIndexer.getMediaDao().replacePathPrefix(prefixed, "&", encodedPassword);
                                            changed = true;
                                        }
                                    } catch (Exception ignore) {
                                        failed[0] = true;
                                    } finally {
                                        latch.countDown();
                                    }
                                }
                            });

            latch.await();

            // The flag is cleared only when neither migration threw, so a failed run is retried.
            if (!failed[0]) {
                AppHelper.putBoolean(encodedPassword, false);
            }
        } catch (Exception ignore) {
            // Any exception here, including an interrupted await, also skips the recover step.
            return;
        }
        // changed is written by the worker threads, and the latch's await makes those writes
        // visible here.
        if (changed && StoragePermissions.hasStoragePermission()) {
            RecoverExecutor.Holder.INSTANCE.start();
        }
    }
}
