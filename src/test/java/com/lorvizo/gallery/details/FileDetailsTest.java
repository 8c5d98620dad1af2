/*
 * Drives a vault file's details screen under Robolectric. Each test hides one device file into a
 * vault folder with the base steps, then opens the details the way a tap in the folder would, and
 * acts on the screen. openDetails lets FileDetailsActivity.start issue its intent from a bare host
 * activity, then builds the real screen from that intent, so the screen sees the extras a tap
 * would pass. One test renames through the bottom bar's menu; the other taps play on a video page
 * and checks which file the player loads.
 */
package com.lorvizo.gallery.details;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lorvizo.gallery.VaultTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import app.global.MainApplication;
import gallery.detail.VideoDetailsFragment;
import gallery.player.VideoPlayerController;
import app.media.bean.ImageBean;

/** A vault file's details screen, opened from its folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class FileDetailsTest extends VaultTestBase {

    /** The details of the folder's first file, as a tap on it in the folder opens them. */
    static FileDetailsActivity openDetails(String folder) throws Exception {
        // The folder listing gives both the list passed to the screen and its first entry, so the
        // folder must hold at least one file or get(0) throws.
        List<ImageBean> files = openFolder(folder);
        AppCompatActivity folderScreen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Robolectric only records this start on the shadow application; nothing is shown until
        // the screen is built from the recorded intent below.
        FileDetailsActivity.start(folderScreen, null, files, files.get(0), 1051);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FileDetailsActivity screen = Robolectric.buildActivity(FileDetailsActivity.class, started).setup().get();
        // Runs the main looper work posted during setup and moves the clock a second on, past the
        // half-second click guard the base methods describe.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    @Test
    public void renamedFileShowsItsNewNameAndStaysReadableUnderItsRow() throws Exception {
        importIntoVault(newPhoto("Trip", "a.jpg"), "Trip");
        FileDetailsActivity screen = openDetails("Trip");
        // Before the rename, the title is the device file's name with its extension.
        assertEquals("a.jpg", screen.mViewBinding.tvTitle.getText().toString());

        // the bottom bar's last button opens its menu
        ((ViewGroup) screen.bottomBar).getChildAt(4).performClick();
        tapPopupRow("Rename");
        // Only the base name is typed, with no extension.
        typeName(screen.createFolderDialog, "holiday");
        waitFor(() -> !screen.createFolderDialog.isShowing());

        // The screen keeps the extension, so the typed "holiday" shows as holiday.jpg.
        assertEquals("holiday.jpg", screen.mViewBinding.tvTitle.getText().toString());
        ImageBean row = openFolder("Trip").get(0);
        assertEquals("holiday.jpg", row.imageBean.mimeType);
        // The three bytes newPhoto wrote must still be readable at the re-listed row's path, so
        // the rename kept the content.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(row.imageBean.path).toPath()));
    }

    @Test
    public void playOnAVideoCreatesThePlayerForItsVaultFile() throws Exception {
        // newPhoto writes the same three bytes under any name; here only the .mp4 name differs
        // from the photo test.
        importIntoVault(newPhoto("Clips", "clip.mp4"), "Clips");
        FileDetailsActivity screen = openDetails("Clips");
        VideoDetailsFragment page = null;
        // Keeps the last VideoDetailsFragment found; if there is none, page stays null and the
        // next line throws.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoDetailsFragment) {
                page = (VideoDetailsFragment) fragment;
            }
        }
        // The controller is read before the tap so that the wait can watch its player field get
        // set.
        VideoPlayerController video = page.videoPlayer;

        page.mViewBinding.ivStart.performClick();

        waitFor(() -> video.player != null);
        String vaultPath = openFolder("Clips").get(0).imageBean.path;
        // The media item must point at the vault copy, since importIntoVault has already shown
        // that the device file is gone.
        assertEquals(Uri.fromFile(new File(vaultPath)), video.player.getCurrentMediaItem().localConfiguration.uri);
        video.player.release();
    }
}
