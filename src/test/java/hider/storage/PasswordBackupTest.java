/*
 * Checks the password backup kept in a temporary folder that setUp registers as shared storage.
 * setUp also grants the all-files-access app op. The first test stores a password and a locked
 * app, runs action 1, wipes both, runs action 4 and expects both back. The second test plants a
 * file holding only the encrypted password and expects action 4 to report failure and delete it.
 * run records the listener's outcome in result, then waits for the manager's executor to finish.
 * tearDown closes the database singleton so the next test opens a new one.
 */
package hider.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;

import com.lorvizo.database.db.HiderDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.global.MainApplication;
import crypto.CipherUtils;
import app.helper.AppHelper;
import app.storage2.TextHolder;

/** The password backup in shared storage, which brings the password and locked apps back after a reinstall. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class PasswordBackupTest {
    private HiderDatabase db;
    /**
     * The listener fills these slots: index 0 means it was called, 1 is ok and 2 is restored. They
     * stay false if it never runs.
     */
    private final boolean[] result = new boolean[3];

    @Rule
    public TemporaryFolder sharedStorage = new TemporaryFolder();

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageDirectory(sharedStorage.getRoot().toPath());
        ShadowEnvironment.addExternalDir(sharedStorage.getRoot().getPath());
        Context app = RuntimeEnvironment.getApplication();
        // The app's uid is mapped to its package name here, so the uid and package pair used for
        // the app-op mode below is one the package manager knows.
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        // the "all files access" grant the backup needs in shared storage
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        db = HiderDatabase.getInstance(app);
    }

    @After
    public void tearDown() {
        // each test gets a fresh data directory, so the database singleton must not outlive it
        HiderDatabase.instance.close();
        HiderDatabase.instance = null;
    }

    /**
     * The listener is set before runAction, and the executor is shut down and awaited, so the
     * queued work has ended when this returns. If it takes longer than 10 seconds, the assertion
     * fails. Every call writes to the same result array, so a later run overwrites an earlier
     * run's slots.
     */
    private void run(PasswordBackupManager manager, int action) throws InterruptedException {
        manager.listener = (ok, restored) -> {
            result[0] = true;
            result[1] = ok;
            result[2] = restored;
        };
        manager.runAction(action);
        manager.executor.shutdown();
        assertTrue(manager.executor.awaitTermination(10, TimeUnit.SECONDS));
    }

    @Test
    public void passwordAndLockedAppsComeBackAfterAReinstall() throws Exception {
        // Both a password setting and a locked-app row exist before action 1 runs.
        AppHelper.putString("userPassword", "2580");
        db.lockAppInfoDao().insert(new TextHolder("com.example.mail"));
        run(PasswordBackupManager.obtain(false), 1);

        // a reinstall: settings and database are empty, the file in shared storage stays
        AppHelper.removeKey("userPassword");
        db.lockAppInfoDao().deleteAll();
        // A new manager is obtained for the second run, so nothing carries over from the first
        // manager's instance.
        run(PasswordBackupManager.obtain(false), 4);

        // All three slots must be true: the listener ran, it reported ok, and it reported
        // restored.
        assertTrue(result[0] && result[1] && result[2]);
        // The recovered password is expected under the userBackupPassword key.
        assertEquals("2580", AppHelper.getString("userBackupPassword"));
        assertEquals(Collections.singletonList("com.example.mail"), db.lockAppInfoDao().getAllPasswords());
    }

    @Test
    public void backupWithoutItsEndMarkIsDeletedAndReportedAsFailed() throws Exception {
        // The file holds only the encrypted password, with nothing written after it. Action 4 must
        // call the listener with ok false and remove the file.
        File backup = new File(HiderDataStore.getHiderDir(), "hiderData");
        try (FileWriter writer = new FileWriter(backup)) {
            writer.write(CipherUtils.encrypt(RuntimeEnvironment.getApplication(), "2580"));
        }
        run(PasswordBackupManager.obtain(false), 4);
        assertTrue(result[0]);
        assertFalse(result[1]);
        assertFalse(backup.exists());
    }
}
