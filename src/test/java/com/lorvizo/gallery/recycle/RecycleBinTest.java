/*
 * Drives the vault's recycle bin end to end under Robolectric. Each test imports one photo into
 * folder Trip and sends it to the bin with the first bottom-bar action. It then opens
 * RecycleBinActivity and waits until its adapter holds two items. The shared helper checks the
 * entry's path and selects all before the restore or delete button is pressed. Outcomes are read
 * from the folder listing, the file on disk and the media table behind MediaIndexer.
 */
package com.lorvizo.gallery.recycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvizo.gallery.VaultTestBase;
import com.lorvizo.gallery.folderdetail.dialog.FileNotExistNoticeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.cloud3.MediaIndexer;
import app.global.MainApplication;
import app.media.bean.VideoBean;

/** The recycle bin: deleted vault files land there, come back on restore and go for good on delete. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class RecycleBinTest extends VaultTestBase {

    /** Opens the bin and selects everything in it; the list holds its header row and the file. */
    static RecycleBinActivity openBinAndSelectAll(String vaultPath) throws InterruptedException {
        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        // The count is polled rather than read once, because the list fills after setup returns.
        waitFor(() -> bin.adapter.getItemCount() == 2);
        // items is read right after this refresh, so index 1 is the entry that was just counted.
        bin.adapter.refreshItems();
        assertEquals(vaultPath, bin.adapter.items.get(1).imageBean.path);
        // the screen's buttons take no click within half a second of the last one (or of boot)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Clicked only after the idle above, or the guard would drop it; select-all must then mark
        // exactly the one binned file.
        bin.mViewBinding.selectAllLayout.performClick();
        assertEquals(1, bin.mViewModel.selectedItems.size());
        // Idles again so the caller's next button click is also past the guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return bin;
    }

    @Test
    public void deletedPhotoIsRestoredFromTheBinAndThenDeletedForGood() throws Exception {
        // Keeps the photo's vault path, which must come back unchanged after the round trip
        // through the bin.
        importIntoVault(newPhoto("Trip", "a.jpg"), "Trip");
        String vaultPath = openFolder("Trip").get(0).imageBean.path;

        // The first bottom-bar action on Trip takes the photo out of the folder; the empty listing
        // shows it left.
        bottomBarAction(0, "Trip");
        assertTrue(openFolder("Trip").isEmpty());

        RecycleBinActivity bin = openBinAndSelectAll(vaultPath);
        bin.mViewBinding.restoreLayout.performClick();
        confirm();
        // Restore counts as finished once the progress dialog is cleared to null; the same path
        // back in Trip shows the file returned to where it was.
        waitFor(() -> bin.progressDialog == null);
        assertEquals(vaultPath, openFolder("Trip").get(0).imageBean.path);

        // Bins the restored photo again and reopens the bin, which the helper again expects to
        // hold only that path.
        bottomBarAction(0, "Trip");
        RecycleBinActivity bin2 = openBinAndSelectAll(vaultPath);
        bin2.mViewBinding.deleteLayout.performClick();
        confirm();
        waitFor(() -> bin2.progressDialog == null);
        // Permanent delete must remove the file, its media row and the folder entry.
        assertFalse(new File(vaultPath).exists());
        assertTrue(MediaIndexer.getMediaDao().getAllVideos().isEmpty());
        assertTrue(openFolder("Trip").isEmpty());
    }

    @Test
    public void binPurgesFilesDeletedThirtyOrMoreDaysAgo() throws Exception {
        importIntoVault(newPhoto("Trip", "a.jpg"), "Trip");
        String vaultPath = openFolder("Trip").get(0).imageBean.path;
        bottomBarAction(0, "Trip");
        // The binned photo is the only media row, so get(0) picks it.
        VideoBean row = MediaIndexer.getMediaDao().getAllVideos().get(0);
        // The test treats trackEnd as the deletion time: it is backdated by exactly 30 days, the
        // boundary the test name covers, and saved before the bin opens.
        row.trackEnd = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30);
        MediaIndexer.getMediaDao().updateMediaList(Collections.singletonList(row));

        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        // Still two items after the purge, because the file's entry is replaced by the empty row.
        waitFor(() -> bin.adapter.getItemCount() == 2);
        bin.adapter.refreshItems();
        // the header and the "bin is empty" row
        assertEquals(1023, bin.adapter.items.get(1).itemType);
        assertFalse(new File(vaultPath).exists());
        assertTrue(MediaIndexer.getMediaDao().getAllVideos().isEmpty());
    }

    @Test
    public void binRowWhoseFileIsGoneIsDroppedFromItsNotice() throws Exception {
        importIntoVault(newPhoto("Trip", "a.jpg"), "Trip");
        String vaultPath = openFolder("Trip").get(0).imageBean.path;
        bottomBarAction(0, "Trip");
        // Removes the vault file while its row stays in the media table and the bin.
        assertTrue(new File(vaultPath).delete());

        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        waitFor(() -> bin.adapter.getItemCount() == 2);
        // Idles past the click guard before tapping position 1, the binned entry, which shows a
        // FileNotExistNoticeDialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bin.mViewBinding.filesList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // the notice's red button takes the row out of the bin
        ((FileNotExistNoticeDialog) ShadowDialog.getLatestDialog()).binding.cancel.performClick();
        // Both waits poll because removal is not immediate: first the table empties, then the list
        // settles on the header and the same 1023 row type the purge test expects.
        waitFor(() -> MediaIndexer.getMediaDao().getAllVideos().isEmpty());
        waitFor(() -> bin.adapter.getItemCount() == 2 && bin.adapter.items.get(1).itemType == 1023);
    }
}
