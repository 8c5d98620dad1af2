package com.lorvizo.gallery.fileimport.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorvizo.gallery.VaultTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import app.cloud3.MediaIndexer;
import app.global.MainApplication;
import app.media.bean.ImageBean;
import app.media.bean.VideoBean;

/** Hiding device media in the vault, as the import screen does it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class FileImportTest extends VaultTestBase {

    @Test
    public void importedPhotoLeavesSharedStorageAndShowsInItsVaultFolder() throws Exception {
        File photo = newPhoto("Trip", "a.jpg");

        importIntoVault(photo, "Trip");

        assertFalse(photo.exists());
        VideoBean row = MediaIndexer.getMediaDao().getAllVideos().get(0);
        assertTrue(row.favorite);
        assertEquals("Trip", row.cover);
        assertEquals(photo.getAbsolutePath(), row.subtitle);
        assertTrue(new File(row.genre).exists());
        assertNotNull(MediaIndexer.getFolderDao().findFile("Trip", "&"));
        List<ImageBean> shown = openFolder("Trip");
        assertEquals(1, shown.size());
        assertEquals(row.genre, shown.get(0).imageBean.path);
    }
}
