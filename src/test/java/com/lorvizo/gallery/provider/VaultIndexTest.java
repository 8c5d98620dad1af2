package com.lorvizo.gallery.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lorvizo.bases.router.provider.GalleryProvider;
import com.lorvizo.gallery.VaultTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import app.cloud3.MediaIndexer;
import app.global.MainApplication;
import app.helper.AppHelper;
import app.helper.FileUtils;
import app.recovery.RecoverExecutor;
import app.recovery.RecoveryManager;
import app.registry.ServiceRegistry;

/** The media index beside the vault: the device-file compare and the restore after a reinstall. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class VaultIndexTest extends VaultTestBase {

    @Test
    public void compareAfterAHideAddsNewDeviceFilesAndDropsDeletedOnes() throws Exception {
        importIntoVault(newPhoto("Trip", "a.jpg"), "Trip");
        File added = newPhoto("Trip", "b.jpg");

        // the compare the provider runs once the recovery check is done
        AppHelper.putInt("needRecoverBackup", 2);
        ServiceRegistry.get(GalleryProvider.class).startCompareSystemFileService();
        waitFor(() -> MediaIndexer.getMediaDao().findVideoByPath(added.getAbsolutePath()) != null);

        // a second import in the same run compares again: b's row goes, c's comes and is listed alone
        assertTrue(added.delete());
        importIntoVault(newPhoto("Trip", "c.jpg"), "Trip");
        assertNull(MediaIndexer.getMediaDao().findVideoByPath(added.getAbsolutePath()));
        assertEquals(2, openFolder("Trip").size());
    }

    @Test
    public void theIndexOfTheVaultFilesComesBackAfterAReinstall() throws Exception {
        importIntoVault(newPhoto("Trip", "a.jpg"), "Trip");
        String vaultPath = openFolder("Trip").get(0).imageBean.path;
        File snapshot = new File(FileUtils.getHiddenAlbumPath(), "dm");
        waitFor(snapshot::exists);

        // a reinstall wipes the app's own data; shared storage keeps the vault folder
        Context app = RuntimeEnvironment.getApplication();
        releaseDatabases();
        for (String database : app.databaseList()) {
            app.deleteDatabase(database);
        }
        app.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE).edit().clear().commit();
        for (File cached : app.getCacheDir().listFiles()) {
            cached.delete();
        }
        RecoveryManager.instance = null;
        RecoverExecutor.Holder.INSTANCE.state = 0;
        assertTrue(MediaIndexer.getMediaDao().getAllVideos().isEmpty());

        // the start-up recovery the splash runs
        assertTrue(ServiceRegistry.get(GalleryProvider.class).checkAndRunAllRecoverTasks());
        waitFor(() -> AppHelper.getInt("needRecoverBackup", 0) == 2);

        assertNotNull(MediaIndexer.getMediaDao().findVideoByPath(vaultPath));
        assertEquals(vaultPath, openFolder("Trip").get(0).imageBean.path);
    }
}
