/*
 * Unlocks a hidden photo with the folder bar's button at position 1, then checks where the file
 * lands and how its media row changes. The second test first puts a new file at the original path,
 * so the restore has to choose another name.
 */
package com.lorvizo.gallery.global.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorvizo.gallery.VaultTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import app.cloud3.MediaIndexer;
import app.global.MainApplication;
import app.media.bean.VideoBean;

/** The vault folder's bottom bar: unlocking files back to shared storage. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class BottomOperateTest extends VaultTestBase {

    @Test
    public void unlockPutsTheVaultPhotoBackWhereItCameFrom() throws Exception {
        File photo = newPhoto("Trip", "a.jpg");
        importIntoVault(photo, "Trip");
        // The vault path is read before the unlock, because afterwards the folder lists nothing.
        String vaultPath = openFolder("Trip").get(0).imageBean.path;

        bottomBarAction(1, "Trip");

        assertTrue(photo.exists());
        assertFalse(new File(vaultPath).exists());
        // The one media row points back at the device path in genre, with favorite cleared and
        // cover null.
        VideoBean row = MediaIndexer.getMediaDao().getAllVideos().get(0);
        assertEquals(photo.getAbsolutePath(), row.genre);
        assertFalse(row.favorite);
        assertNull(row.cover);
        assertTrue(openFolder("Trip").isEmpty());
    }

    @Test
    public void unlockNeverOverwritesAFileThatTookTheOldPlace() throws Exception {
        File photo = newPhoto("Trip", "a.jpg");
        importIntoVault(photo, "Trip");
        // Same folder and name as the hidden photo, so the original path is taken again.
        File newcomer = newPhoto("Trip", "a.jpg");

        bottomBarAction(1, "Trip");

        // The restored copy gets " (1)" before its extension, so a.jpg becomes a (1).jpg; the row
        // is found under that new path.
        File restored = new File(newcomer.getParentFile(), "a (1).jpg");
        assertTrue(newcomer.exists() && restored.exists());
        assertEquals(restored.getAbsolutePath(), MediaIndexer.getMediaDao().findVideoByPath(restored.getAbsolutePath()).genre);
    }
}
