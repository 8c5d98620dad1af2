package com.lorvizo.business.cloud.global.cloud.taks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.lorvizo.bases.global.pelratro.PelraTroWorker;
import com.lorvizo.bases.router.provider.CloudProvider;
import com.lorvizo.business.cloud.global.DriveStorageNoticeDialog;
import com.lorvizo.business.cloud.ui.CloudLoginActivity;
import com.lorvizo.business.cloud.ui.JaldaVioActivity;
import com.selvovan.room.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.auth.GoogleAuthFacade;
import app.cloud3.MediaIndexer;
import app.global.MainApplication;
import app.helper.AppHelper;
import app.listener2.CloudDriveManager;
import app.media.bean.VideoBean;
import app.registry.ServiceRegistry;
import app.router.Router;
import drive.server.LocalDriveServer;
import hider.toast.CustomToast;
import util.PinyinHelper;
import veldaren.calculatorvault.photovault.hider.AppApplication;
import veldaren.calculatorvault.photovault.hider.R;
import veldaren.calculatorvault.photovault.hider.TestAppApplication;

/** Drive backup of vault files, against the local Drive server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CloudBackupTest {
    @Rule
    public TemporaryFolder sharedStorage = new TemporaryFolder();

    private final LocalDriveServer drive = new LocalDriveServer(1L << 30);
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageDirectory(sharedStorage.getRoot().toPath());
        ShadowEnvironment.addExternalDir(sharedStorage.getRoot().getPath());
        // the "all files access" grant the vault and the backup need
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // on Wi-Fi, which the default backup network choice (Wi-Fi only) allows
        connectTo(NetworkCapabilities.TRANSPORT_WIFI);
        // WorkManager with its default set-up, as the manifest's androidx-startup provider makes it
        // when the app starts on a device (one for each test's application)
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));

        drive.start();
        AppHelper.putString(CloudDriveManager.KEY_DRIVE_ROOT_URL, drive.getRootUrl());
        // the Google account on the device, which the user picks on the sign-in screen
        shadowOf(AccountManager.get(app)).addAccount(new Account("someone@example.com", "com.google"));
        app.getSharedPreferences(SignInHubActivity.SETTINGS_FILE, Context.MODE_PRIVATE).edit()
                .putString(SignInHubActivity.SETTING_ACCOUNT_NAME, "someone@example.com").commit();
        // the splash screen hands the sign-in its server client id at start-up
        GoogleAuthFacade.instance.setServerClientId(app.getString(R.string.default_web_client_id));
    }

    @After
    public void tearDown() throws InterruptedException {
        // an upload run ends and its last report reaches the main thread: the Drive state and its
        // trackers outlive the test
        waitFor(() -> !CloudDriveManager.Companion.getInstance().getSyncState().isRunning());
        // the screens go away, and with them their observers of the shared Drive state
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        CloudDriveManager.Companion.getInstance().clearSession();
        // the settings store outlives the test's application
        AppHelper.removeKey("backup_type");
        drive.stop();
        MediaIndexer.mediaDao = null;
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    private void connectTo(int transport) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        T activity = controller.get();
        // past the click debounce
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private String hidePhoto(byte[] content) throws Exception {
        return hidePhoto("beach.jpg", content);
    }

    /** A photo hidden into the vault the way the app hides it; returns its path in the vault. */
    private String hidePhoto(String name, byte[] content) throws Exception {
        File photo = new File(sharedStorage.getRoot(), "DCIM/Trip/" + name);
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), content);
        VideoBean row = new VideoBean();
        row.genre = photo.getAbsolutePath();
        row.album = name;
        row.cover = "Trip";
        row.modifiedTime = 1700000000000L;
        AppDatabase.getInstance(app).fileDao().insert(row);
        row = AppDatabase.getInstance(app).fileDao().findVideoByPath(photo.getAbsolutePath());
        PinyinHelper.updateFolder(Collections.singletonList(row), "Trips", "&");
        return row.genre;
    }

    private static View rowTitled(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.cloud_home_title);
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** What the cloud home's "Back up now" row shows under its title, once the list has been laid out. */
    private static String backupRowSubtitle(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View row = rowTitled(list, list.getContext().getString(R.string.string_487));
        return ((TextView) row.findViewById(R.id.cloud_home_subtitle)).getText().toString();
    }

    /** The process ends (its screens and the Drive session in memory go) and the app starts again. */
    private void restartApp() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        CloudDriveManager.Companion.getInstance().clearSession();
        ((AppApplication) app).initAppComponents();
    }

    /** Signs in on the cloud login screen with the account the user picks; returns the cloud home it opens. */
    private JaldaVioActivity signIn() throws InterruptedException {
        Router.build("cloudLogin").navigate(app, -1);
        return signIn(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private JaldaVioActivity signIn(Intent loginScreen) throws InterruptedException {
        CloudLoginActivity login = open(CloudLoginActivity.class, loginScreen);
        login.findViewById(R.id.tv_cloud_login).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(signIn.intent, shadowOf(login).getNextStartedActivity());
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn.intent).create().get();
        shadowOf(login).receiveResult(signIn.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        // Drive is connected and the cloud home opens
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return open(JaldaVioActivity.class, shadowOf(login).getNextStartedActivity());
    }

    private void assertUploaded(byte[] content) throws InterruptedException {
        waitFor(() -> drive.getFiles().size() == 2 && drive.getFiles().get(1).content.length == content.length);
        LocalDriveServer.StoredFile folder = drive.getFiles().get(0);
        assertEquals("Hide It", folder.name);
        LocalDriveServer.StoredFile uploaded = drive.getFiles().get(1);
        assertTrue(uploaded.name, uploaded.name.matches("beach_[0-9a-f]{24}"));
        assertEquals(Collections.singletonList(folder.id), uploaded.parents);
        assertEquals("image/*", uploaded.mimeType);
        assertArrayEquals(content, uploaded.content);
        // the vault row is marked uploaded, so the next backup leaves it out
        waitFor(() -> AppDatabase.getInstance(app).fileDao().getAllNeedUploadFiles().isEmpty());
    }

    private static byte[] photoBytes() {
        // more than one 256 KiB upload chunk
        byte[] content = new byte[300 * 1024];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) (i * 31);
        }
        return content;
    }

    @Test
    public void signingInBacksUpTheVaultToDrive() throws Exception {
        byte[] content = photoBytes();
        hidePhoto(content);
        signIn();
        // automatic backup, the default, uploads the vault file right after sign-in
        assertUploaded(content);
    }

    @Test
    public void backUpNowUploadsWhenBackupIsManual() throws Exception {
        AppHelper.putInt("backup_type", 2);
        byte[] content = photoBytes();
        String vaultPath = hidePhoto(content);
        JaldaVioActivity home = signIn();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, drive.getFiles().size());

        RecyclerView list = home.findViewById(R.id.cloud_home_list);
        rowTitled(list, app.getString(R.string.string_487)).performClick();
        assertUploaded(content);

        // the file's upload mark is lost: the next backup finds its copy on Drive and uploads no second one
        AppDatabase.getInstance(app).fileDao().updateCloudUploadFileState(0, vaultPath);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        rowTitled(list, app.getString(R.string.string_487)).performClick();
        waitFor(() -> AppDatabase.getInstance(app).fileDao().getAllNeedUploadFiles().isEmpty());
        assertEquals(2, drive.getFiles().size());
    }

    @Test
    public void wifiOnlyBackupWaitsForWifi() throws Exception {
        connectTo(NetworkCapabilities.TRANSPORT_CELLULAR);
        byte[] content = photoBytes();
        hidePhoto(content);
        signIn();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, drive.getFiles().size());

        connectTo(NetworkCapabilities.TRANSPORT_WIFI);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertUploaded(content);
    }

    @Test
    public void anotherAccountGetsTheVaultBackedUpAgain() throws Exception {
        byte[] content = photoBytes();
        hidePhoto(content);
        JaldaVioActivity home = signIn();
        assertUploaded(content);

        // log out on the cloud home, which goes back to the cloud login screen
        home.findViewById(R.id.cloud_home_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_confirm).performClick();
        waitFor(home::isFinishing);
        Intent loginAgain = shadowOf(home).getNextStartedActivity();
        assertEquals(CloudLoginActivity.class.getName(), loginAgain.getComponent().getClassName());

        // another Google account, with its own Drive
        LocalDriveServer otherDrive = new LocalDriveServer(1L << 30);
        otherDrive.start();
        try {
            AppHelper.putString(CloudDriveManager.KEY_DRIVE_ROOT_URL, otherDrive.getRootUrl());
            shadowOf(AccountManager.get(app)).addAccount(new Account("other@example.com", "com.google"));
            app.getSharedPreferences(SignInHubActivity.SETTINGS_FILE, Context.MODE_PRIVATE).edit()
                    .putString(SignInHubActivity.SETTING_ACCOUNT_NAME, "other@example.com").commit();
            signIn(loginAgain);
            waitFor(() -> otherDrive.getFiles().size() == 2 && otherDrive.getFiles().get(1).content.length == content.length);
            assertArrayEquals(content, otherDrive.getFiles().get(1).content);
            assertEquals(2, drive.getFiles().size());
        } finally {
            otherDrive.stop();
        }
    }

    @Test
    @Config(application = TestAppApplication.class)
    public void startAfterARestartReconnectsDriveAndBacksUpAgain() throws Exception {
        signIn();
        waitFor(() -> drive.getFiles().size() == 1);
        byte[] content = photoBytes();
        hidePhoto(content);

        restartApp();
        // the start-up finds the signed-in account and its Drive (the backup folder there), and
        // automatic backup runs again
        assertUploaded(content);
        assertTrue(CloudDriveManager.Companion.getInstance().isDriveReady(app));
    }

    @Test
    @Config(application = TestAppApplication.class)
    public void aStartWithNobodySignedInKeepsScheduledWorkAndTheLoginShowsNoError() throws Exception {
        // the recall notice the app schedules when it goes to the background
        OneTimeWorkRequest recall = new OneTimeWorkRequest.Builder(PelraTroWorker.class)
                .setInitialDelay(30, TimeUnit.SECONDS).build();
        WorkManager.getInstance(app).enqueue(recall).getResult().get();
        restartApp();
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfoById(recall.getId()).get().getState());

        Router.build("cloudLogin").navigate(app, -1);
        open(CloudLoginActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().isEmpty());
    }

    @Test
    public void backUpNowShowsItsProgressThenTheBackupTimeAndNoFailure() throws Exception {
        AppHelper.putInt("backup_type", 2);
        hidePhoto("beach.jpg", photoBytes());
        hidePhoto("dunes.jpg", photoBytes());
        RecyclerView list = signIn().findViewById(R.id.cloud_home_list);
        SupportSQLiteDatabase vault = AppDatabase.getInstance(app).getOpenHelper().getWritableDatabase();
        synchronized (drive) {
            // Drive answers nothing until the first file's upload has begun, and from then on the
            // vault takes no write: the run holds right after it has reported that file
            rowTitled(list, app.getString(R.string.string_487)).performClick();
            waitFor(() -> AppDatabase.getInstance(app).fileDao().getAllVideos().stream().anyMatch(row -> row.otherValueInt1 == 2));
            vault.beginTransaction();
        }
        try {
            waitFor(() -> backupRowSubtitle(list).equals(app.getString(R.string.f_photos_sub_count, 1, 2)));
        } finally {
            vault.endTransaction();
        }
        waitFor(() -> !CloudDriveManager.Companion.getInstance().getSyncState().isRunning() && drive.getFiles().size() == 3);
        String backupTime = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(new Date(AppHelper.getLong("backup_time", 0)));
        assertEquals(app.getString(R.string.string_490, backupTime), backupRowSubtitle(list));
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            assertFalse(app.getString(R.string.base_get_data_failed).equals(((CustomToast) toast).text));
        }
    }

    @Test
    @Config(application = TestAppApplication.class)
    public void fullDriveRefusesTheUploadAndTheVaultShowsTheStorageNotice() throws Exception {
        // a Drive with less free space than the photo takes
        LocalDriveServer fullDrive = new LocalDriveServer(100 * 1024);
        fullDrive.start();
        try {
            AppHelper.putString(CloudDriveManager.KEY_DRIVE_ROOT_URL, fullDrive.getRootUrl());
            signIn();
            waitFor(() -> fullDrive.getFiles().size() == 1);
            String vaultPath = hidePhoto(photoBytes());
            // automatic backup after the next start, with no cloud screen open
            restartApp();

            // the vault home asks for a waiting cloud notice whenever it comes back to the front
            // (GalleryHomeActivity.handleWindowFocusChanged; that screen halts at its signature check here)
            AppCompatActivity vaultHome = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            CloudProvider cloud = ServiceRegistry.get(CloudProvider.class);
            boolean[] shown = new boolean[1];
            waitFor(() -> shown[0] |= cloud.needShowCloudErrorNotice(vaultHome, true));
            Dialog notice = ShadowDialog.getLatestDialog();
            assertTrue(notice instanceof DriveStorageNoticeDialog);
            assertTrue(notice.isShowing());
            assertEquals(app.getString(R.string.cloud_storage_full_title),
                    ((TextView) notice.findViewById(R.id.common_dialog_title)).getText().toString());
            assertEquals(1, fullDrive.getFiles().size());
            assertEquals(vaultPath, AppDatabase.getInstance(app).fileDao().getAllNeedUploadFiles().get(0).filePath);
        } finally {
            fullDrive.stop();
        }
    }
}
