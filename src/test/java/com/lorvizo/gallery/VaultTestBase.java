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
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.database.db.HiderDatabase;
import com.lorvizo.gallery.fileimport.vm.FileImportViewModel;
import com.lorvizo.gallery.folderdetail.vm.PrivateFolderDetailViewModel;
import com.lorvizo.gallery.global.helper.BottomOperateHelper;
import com.lorvizo.gallery.home.dialog.CreateNewFolderDialog;
import com.lorvizo.gallery.home.vm.GalleryHomeViewModel;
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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.cloud3.MediaIndexer;
import app.gallery.ops.SelectionManager;
import app.hider.HiderConfig;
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
        HiderConfig.SingletonHolder.INSTANCE.spacePasswordCache = null;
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
        FileImportViewModel vm = new FileImportViewModel();
        List<ImageBean> listed = importList(vm);
        assertEquals(1, listed.size());
        assertEquals(photo.getAbsolutePath(), listed.get(0).imageBean.path);

        List<Integer> imported = new ArrayList<>();
        LiveEventBus.get("importSingleFileSuccess", Integer.class).observeForever(imported::add);
        vm.importFiles(listed, folder, true);
        waitFor(() -> !imported.isEmpty());
        assertFalse(photo.exists());
    }

    /** The device scan, then what the import screen (its view model) lists under "Recent". */
    public static List<ImageBean> importList(FileImportViewModel vm) throws Exception {
        MediaIndexer.syncWithDatabase();
        vm.asyncTask = SmartAsyncTask.create();
        vm.privateViewModel = new PrivateViewModel();
        List<LoadResult> results = new ArrayList<>();
        vm.resultLiveData.observeForever(results::add);
        vm.searchAndRefresh("Recent", "");
        waitFor(() -> !results.isEmpty());
        return results.get(results.size() - 1).items;
    }

    /**
     * The folder screen's bottom bar on the whole folder: the button at position (0 delete,
     * 1 unlock), then the confirmation; returns once the progress sheet has closed.
     */
    public static void bottomBarAction(int position, String folder) throws InterruptedException {
        bottomBarAction(position, openFolder(folder));
    }

    /** The same on the items selected on the vault home (folders) or in a folder (files). */
    public static void bottomBarAction(int position, List<ImageBean> selected) throws InterruptedException {
        BottomOperateHelper helper = bottomBar(selected);
        helper.childClickListener.onChildClick(null, position);
        confirm();
        assertNotNull(helper.progressDialog);
        waitFor(() -> helper.progressDialog == null);
    }

    /** The bottom bar of a vault screen with these items selected; its menu opens over the screen. */
    public static BottomOperateHelper bottomBar(List<ImageBean> selected) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BottomOperateHelper helper = new BottomOperateHelper(1, SmartAsyncTask.create(), host);
        helper.selector = new SelectionManager<>();
        helper.selector.getSelectedItems().addAll(selected);
        helper.anchorView = host.getWindow().getDecorView();
        return helper;
    }

    /** The views under root, laid out 720 px wide, whose text holds text. */
    public static ArrayList<View> viewsWithText(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** Taps the row of the list popup on screen that reads text. */
    public static void tapPopupRow(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ArrayList<View> found = viewsWithText(content, text);
        assertEquals(1, found.size());
        View row = found.get(0);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        // rows take no click within half a second of the last one (or of boot)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The folders the vault home lists, in its order (the cloud entry left out). */
    public static List<ImageBean> homeFolders() throws InterruptedException {
        GalleryHomeViewModel vm = new GalleryHomeViewModel();
        vm.asyncTask = SmartAsyncTask.create();
        vm.privateViewModel = new PrivateViewModel();
        List<FolderListState> states = new ArrayList<>();
        vm.listState.observeForever(states::add);
        vm.loadData();
        waitFor(() -> !states.isEmpty() && states.get(states.size() - 1).type == 2);
        List<ImageBean> folders = new ArrayList<>();
        for (ImageBean item : states.get(states.size() - 1).mediaList) {
            if (item.directoryBean != null) {
                folders.add(item);
            }
        }
        return folders;
    }

    /** The home's entry of the named folder. */
    public static ImageBean homeFolder(String name) throws InterruptedException {
        for (ImageBean folder : homeFolders()) {
            if (name.equals(folder.directoryBean.folderName)) {
                return folder;
            }
        }
        return null;
    }

    /** Types name into the name sheet (new folder or rename) and taps its confirm button. */
    public static void typeName(CreateNewFolderDialog sheet, String name) {
        sheet.binding.inputEdit.setText(name);
        // the button takes no click within half a second of the last one (or of boot)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sheet.binding.actionButton.performClick();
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
