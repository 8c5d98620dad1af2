/*
 * Drives the two folder-picker screens, each listing vault folders in a HomeAdapter.
 * MoveToActivity is opened from a folder's bottom bar to move its files. ShareImportActivity is
 * opened with shared file paths to hide them. pick waits for the target folder's row and taps it.
 * Both tests then press the screen's move button, wait for the screen to finish, and list the
 * folders again through the base helpers.
 */
package com.lorvizo.gallery.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvizo.gallery.VaultTestBase;
import com.lorvizo.gallery.global.helper.BottomOperateHelper;
import com.lorvizo.gallery.home.adapter.HomeAdapter;
import com.lorvizo.gallery.home.moveto.MoveToActivity;
import com.lorvizo.gallery.home.shareimport.ShareImportActivity;
import com.selvovan.basebusiness.PrivateViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.global.MainApplication;
import app.hider.HiderConfig;
import app.media.bean.ImageBean;

/** The folder picker that moves vault files and takes in shared photos. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class FolderPickerTest extends VaultTestBase {

    /** Waits for the picker to list folder, then taps its row. */
    static void pick(RecyclerView list, HomeAdapter adapter, String folder) throws InterruptedException {
        // The picker fills its list in the background, so row is polled until the folder shows up.
        waitFor(() -> row(adapter, folder) >= 0);
        // A second of looper time runs pending layout and passes the click guard before the holder
        // is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // row is called again here; if that position is not laid out, the holder is null and the
        // tap throws.
        list.findViewHolderForAdapterPosition(row(adapter, folder)).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Returns the first adapter position whose entry is a folder named folder, or -1 if there is
     * none; entries without a directoryBean are skipped.
     */
    static int row(HomeAdapter adapter, String folder) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ImageBean item = adapter.items.get(i);
            if (item.directoryBean != null && folder.equals(item.directoryBean.folderName)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void filesMovedFromAFolderShowInThePickedOne() throws Exception {
        importIntoVault(newPhoto("Trip", "a.jpg"), "Trip");
        // An empty second vault folder to move into, made in the space of the encoded space
        // password.
        new PrivateViewModel().createFolder("Work", HiderConfig.getEncodedSpacePassword());
        BottomOperateHelper bar = bottomBar(openFolder("Trip"));
        // bottomBar does not set folderPath, so the source folder is filled in here.
        bar.folderPath = "Trip";

        // the folder's bottom bar: Move opens the picker
        bar.childClickListener.onChildClick(null, 2);
        // Robolectric does not launch the picker; its recorded intent is taken and the screen is
        // built from it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MoveToActivity picker = Robolectric.buildActivity(MoveToActivity.class, started).setup().get();
        pick(picker.mViewBinding.homeList, picker.adapter, "Work");
        picker.mViewBinding.moveAction.performClick();

        // The move runs in the background; the picker finishing marks its end.
        waitFor(picker::isFinishing);
        assertTrue(openFolder("Trip").isEmpty());
        assertEquals(1, openFolder("Work").size());
    }

    @Test
    public void aSharedPhotoIsHiddenInThePickedFolder() throws Exception {
        importIntoVault(newPhoto("Trip", "a.jpg"), "Trip");
        // A second device file outside the vault: the one being shared.
        File shared = newPhoto("Chat", "s.jpg");

        // the vault home hands the shared paths on to the picker
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareImportActivity.class)
                .putStringArrayListExtra("params_data", new ArrayList<>(Collections.singletonList(shared.getAbsolutePath())));
        ShareImportActivity picker = Robolectric.buildActivity(ShareImportActivity.class, intent).setup().get();
        pick(picker.mViewBinding.homeList, picker.shareImportAdapter, "Trip");
        // The move button is pressed only once the view model has published a selection, so the
        // pick has taken effect before the tap.
        waitFor(() -> picker.mViewModel.selectedItems.getValue() != null);
        picker.mViewBinding.moveAction.performClick();

        waitFor(picker::isFinishing);
        assertFalse(shared.exists());
        // Trip now holds the earlier import plus the shared photo.
        assertEquals(2, openFolder("Trip").size());
    }
}
