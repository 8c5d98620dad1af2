package com.lorvizo.gallery.fileimport.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.database.db.HiderDatabase;
import com.lorvizo.gallery.folderdetail.vm.PrivateFolderDetailViewModel;
import com.selvovan.basebusiness.PrivateViewModel;
import com.selvovan.room.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.cloud3.MediaIndexer;
import app.global.MainApplication;
import app.media.bean.ImageBean;
import app.media.bean.VideoBean;
import gallery.home.tasks.FolderListState;
import loader.LoadResult;

/** Hiding device media in the vault, as the import screen does it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class FileImportTest {

    @Before
    public void setUp() {
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        // the "all files access" grant
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    @After
    public void tearDown() {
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

    /** Runs the main looper until the background work has posted what the screen waits for. */
    static void waitFor(List<?> posted) throws InterruptedException {
        for (int i = 0; i < 500 && posted.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(posted.isEmpty());
    }

    @Test
    public void importedPhotoLeavesSharedStorageAndShowsInItsVaultFolder() throws Exception {
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Trip/a.jpg");
        assertTrue(photo.getParentFile().mkdirs());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // the device scan fills the media table
        MediaIndexer.syncWithDatabase();

        // the import screen lists the device media
        FileImportViewModel vm = new FileImportViewModel();
        vm.asyncTask = SmartAsyncTask.create();
        vm.privateViewModel = new PrivateViewModel();
        List<LoadResult> results = new ArrayList<>();
        vm.resultLiveData.observeForever(results::add);
        vm.searchAndRefresh("Recent", "");
        waitFor(results);
        List<ImageBean> listed = results.get(results.size() - 1).items;
        assertEquals(1, listed.size());
        assertEquals(photo.getAbsolutePath(), listed.get(0).imageBean.path);

        // the import button hides the selection in the folder "Trip"
        List<Integer> imported = new ArrayList<>();
        LiveEventBus.get("importSingleFileSuccess", Integer.class).observeForever(imported::add);
        vm.importFiles(listed, "Trip", true);
        waitFor(imported);
        assertFalse(photo.exists());
        VideoBean row = MediaIndexer.getMediaDao().getAllVideos().get(0);
        assertTrue(row.favorite);
        assertEquals("Trip", row.cover);
        assertEquals(photo.getAbsolutePath(), row.subtitle);
        assertTrue(new File(row.genre).exists());
        assertNotNull(MediaIndexer.getFolderDao().findFile("Trip", "&"));

        // the folder screen shows it
        PrivateFolderDetailViewModel folder = new PrivateFolderDetailViewModel();
        folder.asyncTask = SmartAsyncTask.create();
        folder.privateViewModel = new PrivateViewModel();
        List<FolderListState> states = new ArrayList<>();
        folder.uiState.observeForever(states::add);
        folder.openFolder(true, "Trip");
        waitFor(states);
        List<ImageBean> shown = states.get(states.size() - 1).mediaList;
        assertEquals(1, shown.size());
        assertEquals(row.genre, shown.get(0).imageBean.path);
    }
}
