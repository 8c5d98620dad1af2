/*
 * Covers both sides of the import screen: the hide itself and how a picked cell looks. The first
 * test hides one photo with the base import step. It then checks the media row, the folder record
 * and what the folder screen lists. The second test builds the screen's grid by hand around
 * SystemFileAdapter in a bare activity, picks the one listed file, and checks that its check
 * animation rests on its last frame after the rebind.
 */
package com.lorvizo.gallery.fileimport.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieDrawable;
import com.lorvizo.bases.widge.SelectedLottieAnimationView;
import com.lorvizo.gallery.VaultTestBase;
import com.lorvizo.gallery.fileimport.adapter.SystemFileAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import app.cloud3.MediaIndexer;
import app.global.MainApplication;
import app.media.bean.ImageBean;
import app.media.bean.VideoBean;
import veldaren.calculatorvault.photovault.hider.R;

/** Hiding device media in the vault, as the import screen does it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class FileImportTest extends VaultTestBase {

    @Test
    public void importedPhotoLeavesSharedStorageAndShowsInItsVaultFolder() throws Exception {
        File photo = newPhoto("Trip", "a.jpg");

        importIntoVault(photo, "Trip");

        assertFalse(photo.exists());
        // With one file imported, the first media row belongs to that photo: favorite is set,
        // cover holds the folder name, subtitle the original path, and genre a path to a file that
        // exists.
        VideoBean row = MediaIndexer.getMediaDao().getAllVideos().get(0);
        assertTrue(row.favorite);
        assertEquals("Trip", row.cover);
        assertEquals(photo.getAbsolutePath(), row.subtitle);
        assertTrue(new File(row.genre).exists());
        // A folder record for Trip must exist as well.
        assertNotNull(MediaIndexer.getFolderDao().findFile("Trip", "&"));
        List<ImageBean> shown = openFolder("Trip");
        assertEquals(1, shown.size());
        // The folder screen's only entry has the same path as the row's genre.
        assertEquals(row.genre, shown.get(0).imageBean.path);
    }

    @Test
    public void aPickedFileShowsItsCheckAfterTheRebind() throws Exception {
        newPhoto("Trip", "a.jpg");
        // importList runs the device scan and returns the last Recent result; a.jpg is the only
        // file on shared storage here.
        List<ImageBean> listed = importList(new FileImportViewModel());
        // the import screen's list: its adapter in select mode on a three-column grid
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        SystemFileAdapter adapter = new SystemFileAdapter(screen, (item, position) -> { });
        adapter.selectMode = true;
        list.setLayoutManager(new GridLayoutManager(screen, 3));
        list.setAdapter(adapter);
        screen.setContentView(list);
        adapter.setItems(listed);
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // this step findViewHolderForAdapterPosition would return null.
        layOut(list);
        // a pick re-binds the cell (SystemFileImportActivity.selectItem)
        adapter.toggleSelection(listed.get(0));
        // A second pass lets the rebind caused by the toggle reach the cell before its check view
        // is read.
        layOut(list);
        SelectedLottieAnimationView check = list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.selected_all_check);
        // Lottie loads its composition asynchronously, so the looper runs until the composition is
        // set; reading frames earlier would find no animation.
        waitFor(() -> check.getComposition() != null);
        assertTrue(check.getDrawable() instanceof LottieDrawable);
        assertEquals("at the check's end, where its mark shows", check.getMaxFrame(), check.getFrame(), 0f);
    }

    /**
     * A fixed 1080 by 1920 size gives the three-column grid room to place the first cell.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
