package com.lorvizo.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.database.db.HiderDatabase;
import com.lorvizo.gallery.fileimport.vm.FileImportViewModel;
import com.lorvizo.gallery.folderdetail.vm.PrivateFolderDetailViewModel;
import com.lorvizo.gallery.global.helper.BottomOperateHelper;
import com.selvovan.basebusiness.PrivateViewModel;
import com.selvovan.room.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.cloud3.MediaIndexer;
import app.gallery.ops.SelectionManager;
import app.media.bean.ImageBean;
import gallery.home.tasks.FolderListState;
import loader.LoadResult;

/**
 * Shared storage with "all files access", the media and folder tables released after each test,
 * and the vault steps the later jobs start from: hiding a device photo through the import view
 * model and listing a vault folder through the folder screen's view model.
 */
public abstract class VaultTestBase {

    @Before
    public void grantSharedStorage() {
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    @Before
    @After
    public void releaseDatabases() {
        // each test gets a fresh data directory, so the DAOs and databases must not outlive it
        // (nor come in from another test class)
        MediaIndexer.mediaDao = null;
        MediaIndexer.folderDao = null;
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        if (HiderDatabase.instance != null) {
            HiderDatabase.instance.close();
            HiderDatabase.instance = null;
        }
    }

    /** Runs the main looper until the background work has brought about what the screen waits for. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    public static File newPhoto(String folder, String name) throws Exception {
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder + "/" + name);
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        return photo;
    }

    /** The device scan, then the import screen's list and its import into the vault folder. */
    public static void importIntoVault(File photo, String folder) throws Exception {
        MediaIndexer.syncWithDatabase();
        FileImportViewModel vm = new FileImportViewModel();
        vm.asyncTask = SmartAsyncTask.create();
        vm.privateViewModel = new PrivateViewModel();
        List<LoadResult> results = new ArrayList<>();
        vm.resultLiveData.observeForever(results::add);
        vm.searchAndRefresh("Recent", "");
        waitFor(() -> !results.isEmpty());
        List<ImageBean> listed = results.get(results.size() - 1).items;
        assertEquals(1, listed.size());
        assertEquals(photo.getAbsolutePath(), listed.get(0).imageBean.path);

        List<Integer> imported = new ArrayList<>();
        LiveEventBus.get("importSingleFileSuccess", Integer.class).observeForever(imported::add);
        vm.importFiles(listed, folder, true);
        waitFor(() -> !imported.isEmpty());
        assertFalse(photo.exists());
    }

    /**
     * The folder screen's bottom bar on the whole folder: the button at position (0 delete,
     * 1 unlock), then the confirmation; returns once the progress sheet has closed.
     */
    public static void bottomBarAction(int position, String folder) throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BottomOperateHelper helper = new BottomOperateHelper(1, SmartAsyncTask.create(), host);
        helper.selector = new SelectionManager<>();
        helper.selector.getSelectedItems().addAll(openFolder(folder));
        helper.childClickListener.onChildClick(null, position);
        confirm();
        assertNotNull(helper.progressDialog);
        waitFor(() -> helper.progressDialog == null);
    }

    /** Clicks the confirm button of the confirmation sheet on screen. */
    public static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        ((AppCommonDialog) ShadowDialog.getLatestDialog()).binding.confirm.performClick();
    }

    /** What the folder screen lists for the vault folder. */
    public static List<ImageBean> openFolder(String folder) throws InterruptedException {
        PrivateFolderDetailViewModel vm = new PrivateFolderDetailViewModel();
        vm.asyncTask = SmartAsyncTask.create();
        vm.privateViewModel = new PrivateViewModel();
        List<FolderListState> states = new ArrayList<>();
        vm.uiState.observeForever(states::add);
        vm.openFolder(true, folder);
        waitFor(() -> !states.isEmpty());
        return states.get(states.size() - 1).mediaList;
    }
}
