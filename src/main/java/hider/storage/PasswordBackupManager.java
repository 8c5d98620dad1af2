/*
 * Saves and restores the user's password and list of locked packages through one encrypted file,
 * running every action on one background thread. Callers pass a MSG_ code to runAction, which
 * lazily builds the HiderDataStore and executor and queues the work. MSG_INIT writes the backup as
 * "password#pkg1#pkg2#". restoreBackup decrypts it, stores the password in preferences, optionally
 * rebuilds the lock table, and reports through listener. MSG_RELEASE tears everything down once
 * nothing else is queued.
 */
package hider.storage;

import android.text.TextUtils;

import app.global.MainApplication;

import app.common.DeviceUtils;

import app.common.IgnoringRejectionHandler;

import app.helper.AppHelper;

import app.storage2.TextHolder;

import com.lorvizo.database.db.HiderDatabase;

import crypto.CipherUtils;

import util.log.LogHelper;

import files.FileUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PasswordBackupManager {

    /**
     * Action codes for runAction; MSG_LOAD restores into the database as well, while
     * MSG_CHECK_DATA restores only the password.
     */
    private static final int MSG_INIT = 1;
    private static final int MSG_LOAD = 4;
    private static final int MSG_CLEAR = 3;
    private static final int MSG_SAVE_DATA = 5;
    private static final int MSG_RELEASE = 6;
    private static final int MSG_CHECK_DATA = 2;

    public static PasswordBackupManager instance;

    public static PasswordBackupManager getInstance() {
        return obtain(true);
    }

    /**
     * With isInit false this returns a new manager that is not stored in instance, so it shares no
     * state with the singleton.
     */
    public static PasswordBackupManager obtain(boolean isInit) {
        if (isInit) {
            if (instance == null) {
                instance = new PasswordBackupManager();
            }
            return instance;
        }
        return new PasswordBackupManager();
    }

    public ThreadPoolExecutor executor;
    public HiderDataStore dataStore;
    public BackupCallback listener;

    /**
     * Runs on the executor thread; with syncToDb true the lock table is replaced by the backed-up
     * package list.
     */
    public final void restoreBackup(boolean syncToDb) {

        boolean success = dataStore.openDataFile();
        if (!success) {
            notifyResult(false, syncToDb);
            return;
        }

        dataStore.openPwdFile();

        String fullPwd = null;

        SecretFile dataFile = dataStore.dataFile;
        if (dataFile != null) {

            // Decrypted content cached by an earlier restore is reused, so repeated restores skip
            // the disk until MSG_CLEAR empties the cache.
            if (!TextUtils.isEmpty((String) dataFile.content)) {
                fullPwd = (String) dataFile.content;
            } else {

                File file = (File) dataFile.file;
                if (file != null && file.exists()) {

                    try {

                        BufferedReader br = new BufferedReader(new FileReader((File) dataFile.file));
                        dataFile.reader = br;

                        StringBuilder sb = new StringBuilder();
                        String line;
                        BufferedReader reader = (BufferedReader) dataFile.reader;
                        // Lines are joined with no separator, so any line breaks in the stored
                        // ciphertext are dropped before decryption.
                        while ((line = reader.readLine()) != null) {
                            sb.append(line);
                        }

                        String content = CipherUtils.decrypt(MainApplication.appContext, sb.toString());
                        dataFile.content = content;
                        fullPwd = content;
                    } catch (Exception e) {
                        // A read or decrypt error leaves fullPwd null, so the restore is reported
                        // as failed below; finally closes the reader either way.
                        e.printStackTrace();
                    } finally {
                        dataFile.closeReader();
                    }
                }
            }
        }

        LogHelper.logMessage("FPB recover start");

        if (TextUtils.isEmpty(fullPwd)) {
            notifyResult(false, syncToDb);
            return;
        }

        // Backup format: the password followed by the locked package names, each terminated by '#'
        if (fullPwd.endsWith("#")) {
            // Example: "1234#com.a#com.b#" splits into ["1234", "com.a", "com.b"] because split
            // drops trailing empty strings, giving password "1234".
            String[] packageNames = fullPwd.split("#");
            String password = packageNames[0];
            if (syncToDb) {

                AppHelper.putString("userBackupPassword", password);

                // Blanking the password slot lets the loop below insert only package names.
                packageNames[0] = "";

                // The table is cleared before inserting, so the restore replaces existing entries
                // rather than merging with them.
                HiderDatabase.getInstance(MainApplication.appContext).lockAppInfoDao().deleteAll();

                if (packageNames.length > 1) {
                    for (String packageName : packageNames) {
                        if (!TextUtils.isEmpty(packageName)) {

                            HiderDatabase.getInstance(MainApplication.appContext).lockAppInfoDao().insert(new TextHolder(packageName));
                        }
                    }
                }

                notifyResult(true, true);
            } else {
                AppHelper.putString("userBackupPassword", password);

                notifyResult(true, false);
            }
        } else {
            // Content without the trailing '#' is not in the expected format, so the backup file
            // is deleted and failure is reported.
            SecretFile currentDataFile = dataStore.dataFile;
            if (currentDataFile != null) {

                FileUtils.deleteFile((File) currentDataFile.file);
            }

            notifyResult(false, syncToDb);
        }
    }


    public final void notifyResult(boolean ok, boolean fromRecover) {
        if (listener != null) {
            listener.onResult(ok, fromRecover);
        }
    }

    /**
     * Core size 0, maximum 1 and keep-alive 0 give one worker that runs tasks in order and exits
     * when idle. At most 8 tasks wait in the queue; any beyond that go to
     * IgnoringRejectionHandler. After release nulls the fields, the next call builds a new store
     * and executor.
     */
    public final synchronized void runAction(int action) {
        if (dataStore == null || executor == null || executor.isShutdown()) {
            dataStore = new HiderDataStore();
            executor = new ThreadPoolExecutor(0, 1,
                    0L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(8),
                    new DeviceUtils.NamedThreadFactory("Service"),
                    new IgnoringRejectionHandler());
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // release may null dataStore between queueing and running, in which case the task
                // does nothing.
                if (dataStore != null) {
                    switch (action) {

                        case MSG_LOAD:
                        case MSG_CHECK_DATA:

                            restoreBackup(action == MSG_LOAD);
                            break;

                        case MSG_CLEAR: {
                            boolean success = dataStore.openDataFile();
                            if (success) {
                                SecretFile dataFile = dataStore.dataFile;
                                if (dataFile != null) {

                                    FileUtils.deleteFile((File) dataFile.file);
                                    // Clearing the cache stops a later restore from returning
                                    // content whose file was just deleted.
                                    dataFile.content = null;
                                }
                            }
                            break;
                        }
                        case MSG_SAVE_DATA: {

                            // openPwdFile leaves dataFile unchanged, so this write happens only if
                            // an earlier action already opened the data file.
                            dataStore.openPwdFile();
                            String userPassword = AppHelper.getString("userPassword", null);
                            if (userPassword != null) {
                                dataStore.saveData(CipherUtils.encrypt(MainApplication.appContext, userPassword));
                            }
                            break;
                        }

                        case MSG_INIT: {

                            boolean success = dataStore.openDataFile();
                            if (success) {

                                // add(0, ...) below needs the returned list to be mutable.
                                List<String> lockedPackages = HiderDatabase.getInstance(MainApplication.appContext).lockAppInfoDao().getAllPasswords();
                                String backupPwd = AppHelper.getString("userPassword", null);
                                if (backupPwd != null) {
                                    // Putting the password first makes it element 0 when
                                    // restoreBackup splits the string.
                                    lockedPackages.add(0, backupPwd);
                                    StringBuilder sb = new StringBuilder();
                                    for (String password : lockedPackages) {
                                        // Every entry ends with '#', so the text always ends in
                                        // '#', which restoreBackup requires; ["1234", "com.a"]
                                        // becomes "1234#com.a#".
                                        sb.append(password).append("#");
                                    }

                                    dataStore.saveData(CipherUtils.encrypt(MainApplication.appContext, sb.toString()));
                                }
                            }
                            break;
                        }

                        case MSG_RELEASE: {
                            // runAction is synchronized on the manager, so holding that lock keeps
                            // new tasks out while the queue is checked.
                            synchronized (PasswordBackupManager.this) {
                                // Release happens only when nothing is queued, so actions queued
                                // after MSG_RELEASE still find their store.
                                if (executor != null && executor.getQueue().isEmpty()) {
                                    release();
                                }
                            }
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Closes the writer and reader, drops the file and clears the singleton, executor and store; a
     * later runAction on this object rebuilds the store and executor.
     */
    public synchronized void release() {

        if (dataStore != null) {

            SecretFile dataFile = dataStore.dataFile;
            if (dataFile != null) {

                BufferedWriter writer = (BufferedWriter) dataFile.writer;
                if (writer != null) {
                    try {

                        BufferedWriter bufferedWriter = (BufferedWriter) dataFile.writer;
                        bufferedWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                dataFile.writer = null;
                dataFile.closeReader();
                dataFile.file = null;
            }

            dataStore.dataFile = null;
        }

        instance = null;
        executor = null;
        dataStore = null;
    }
}
