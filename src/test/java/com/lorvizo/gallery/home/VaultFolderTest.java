/*
 * Exercises folder jobs on the vault home. Rename, properties, delete and set-cover go through the
 * bottom bar built for one selected home folder. Folder creation goes through the home's more menu
 * while a decoy space is open. Position 3 of the bar opens a popup whose rows are tapped by their
 * text; the sheets and screens that follow are found through the shadow dialog or the recorded
 * intent. Results are read back through homeFolder, openFolder and the DAOs, or from the sheet's
 * own views.
 */
package com.lorvizo.gallery.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorvizo.gallery.VaultTestBase;
import com.lorvizo.gallery.databinding.GalleryActivityMainBinding;
import com.lorvizo.gallery.global.helper.BottomOperateHelper;
import com.lorvizo.gallery.home.cover.SetFolderCoverActivity;
import com.lorvizo.gallery.home.dialog.CreateNewFolderDialog;
import com.lorvizo.gallery.home.vm.GalleryHomeViewModel;
import com.lorvizo.database.db.HiderDatabase;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.selvovan.basebusiness.PrivateViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.cloud3.MediaIndexer;
import app.global.MainApplication;
import app.helper.AppHelper;
import app.hider.HiderConfig;
import app.media.bean.ImageBean;

/** The vault home's folder jobs: its more menu and the bottom bar on a selected folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class VaultFolderTest extends VaultTestBase {

    @Test
    public void renameFromTheBarGivesTheFolderAndItsFilesTheNewName() throws Exception {
        importIntoVault(newPhoto("Trip", "a.jpg"), "Trip");
        // The bar gets the folder's fresh home entry as its only selection.
        BottomOperateHelper bar = bottomBar(Collections.singletonList(homeFolder("Trip")));

        // Position 3 opens the popup menu whose rows tapPopupRow finds by text.
        bar.childClickListener.onChildClick(null, 3);
        tapPopupRow("Rename");
        typeName(bar.createFolderDialog, "Holiday");

        // Waits for the rename sheet to close before the home is listed again.
        waitFor(() -> !bar.createFolderDialog.isShowing());
        assertNull(homeFolder("Trip"));
        assertNotNull(homeFolder("Holiday"));
        // The file goes with the folder: the renamed folder lists the one imported photo.
        assertEquals(1, openFolder("Holiday").size());
    }

    @Test
    public void aFolderSPropertiesNameTheWeekdayItWasChangedOn() throws Exception {
        importIntoVault(newPhoto("Trip", "a.jpg"), "Trip");
        ImageBean trip = homeFolder("Trip");
        BottomOperateHelper bar = bottomBar(Collections.singletonList(trip));

        bar.childClickListener.onChildClick(null, 3);
        tapPopupRow("Properties");

        // The expected text is the US English weekday of the folder's lastModified followed by " ·
        // "; for example, a time that falls on a Tuesday gives "Tuesday · ". The default time zone
        // decides which day that is.
        String weekday = new SimpleDateFormat("EEEE", Locale.US).format(new Date(trip.directoryBean.lastModified));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Exactly one view of the sheet must contain that text; viewsWithText lays the sheet out
        // first.
        assertEquals(1, viewsWithText(sheet, weekday + " · ").size());
    }

    @Test
    public void anEmptyFolderIsDeletedFromTheHome() throws Exception {
        // Made directly through the view model in the space of the encoded space password, with no
        // file in it.
        new PrivateViewModel().createFolder("Empty", HiderConfig.getEncodedSpacePassword());
        ImageBean empty = homeFolder("Empty");
        assertNotNull(empty);

        // The delete is started from the home selection, not from inside the folder.
        bottomBarAction(0, Collections.singletonList(empty));

        assertNull(homeFolder("Empty"));
        // The folder disappears from both the home list and the folder table.
        assertNull(MediaIndexer.getFolderDao().findFile("Empty", HiderConfig.getEncodedSpacePassword()));
    }

    @Test
    public void theCoverPickedForAFolderIsStoredAndShownOnTheHome() throws Exception {
        importIntoVault(newPhoto("Trip", "a.jpg"), "Trip");
        // A second file gives the cover screen a picture other than the current cover.
        importIntoVault(newPhoto("Trip", "b.jpg"), "Trip");
        BottomOperateHelper bar = bottomBar(Collections.singletonList(homeFolder("Trip")));
        bar.childClickListener.onChildClick(null, 3);
        tapPopupRow("Set as cover");

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SetFolderCoverActivity screen = Robolectric.buildActivity(SetFolderCoverActivity.class, started).setup().get();
        // Waits for more than one item plus a preselected cover; the loop below skips entries
        // without an imageBean.
        waitFor(() -> screen.adapter.getItems().size() > 1 && screen.selectedCover != null);
        // the first picture starts as the cover; the user taps the other one and saves
        ImageBean other = null;
        // Keeps the last picture that is not the current cover; with two files, that is the other
        // one.
        for (ImageBean item : screen.adapter.getItems()) {
            if (item.imageBean != null && item != screen.selectedCover) {
                other = item;
            }
        }
        // Passes the half-second click guard and lets layout run, so the cell's holder exists when
        // it is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.mViewBinding.homeList.findViewHolderForAdapterPosition(screen.adapter.getItems().indexOf(other)).itemView.performClick();
        screen.mViewBinding.moveAction.performClick();

        String chosen = other.imageBean.path;
        // The cover is saved in the background, so the cover table is polled until Trip has a row.
        waitFor(() -> HiderDatabase.getInstance(RuntimeEnvironment.getApplication()).fileCoverInfoDao()
                .findCover("Trip", HiderConfig.getEncodedSpacePassword()) != null);
        assertEquals(chosen, HiderDatabase.getInstance(RuntimeEnvironment.getApplication()).fileCoverInfoDao()
                .findCover("Trip", HiderConfig.getEncodedSpacePassword()).coverFilePath);
        // The home entry for Trip carries the chosen path in its mimeType field.
        assertEquals(chosen, homeFolder("Trip").mimeType);
    }

    @Test
    public void aFolderCreatedFromTheMoreMenuOfADecoySpaceBelongsToThatSpace() throws Exception {
        // userPassword differs from the password of the space the calculator opened.
        AppHelper.putString("userPassword", "1234");
        // the calculator opened the decoy space of 5678
        AppHelper.putString("appSpacePassword", "5678");
        // The home is built by hand, since the signature check stops its own onCreate.
        GalleryHomeActivity home = behindSignatureCheck();

        home.handleMoreActionPop();
        // the menu's second entry
        home.handlePopupItemClick(home.mViewModel.items2.get(1));
        typeName((CreateNewFolderDialog) ShadowDialog.getLatestDialog(), "Diary");

        // The new folder is filed under 5678, the open space's password.
        waitFor(() -> MediaIndexer.getFolderDao().findFile("Diary", "5678") != null);
        assertNotNull(homeFolder("Diary"));
        // It is not filed under the encoded main password, so it stays out of the main space.
        assertNull(MediaIndexer.getFolderDao().findFile("Diary", HiderConfig.getEncodedPassword()));
    }

    /** The vault home built from its route's intent and set up as its onCreate goes on after the signature check. */
    static GalleryHomeActivity behindSignatureCheck() {
        // get() without setup creates the activity object but runs no lifecycle, so neither
        // onCreate nor its signature check runs.
        GalleryHomeActivity home = Robolectric.buildActivity(GalleryHomeActivity.class).get();
        // The fields onCreate would set are filled here: the binding is inflated and shown, and a
        // view model gets its task runner and private view model.
        home.mViewBinding = GalleryActivityMainBinding.inflate(home.getLayoutInflater());
        home.setContentView(home.mViewBinding.getRoot());
        home.mViewModel = new GalleryHomeViewModel();
        home.mViewModel.asyncTask = SmartAsyncTask.create();
        home.mViewModel.privateViewModel = new PrivateViewModel();
        return home;
    }
}
