/*
 * Starts the app the way a launcher does, under Robolectric with native graphics. The first test
 * launches SplashActivity from the package's launch intent. It expects the activity tracker to
 * list the splash and a load-error dialog to show while Decoder is not ready. It prints the
 * dialog's texts and what was started, then draws the splash and dialog into
 * target/start/splash.png. The second test sends a launch intent marked as brought to front and
 * expects the splash to finish at once. It then has the gallery compare index a new photo and drop
 * it after the file is deleted. newPhoto and waitFor come from the base class.
 */
package veldaren.calculatorvault.photovault.hider;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.cloud3.MediaIndexer;
import app.global.AppStateManager;
import app.helper.AppHelper;
import app.registry.ServiceRegistry;
import app.router.RouterLoader;
import com.dordanix.decode.Decoder;
import com.lorvizo.bases.router.provider.GalleryProvider;
import com.lorvizo.gallery.VaultTestBase;

/**
 * The start as the host does it: Robolectric creates AppApplication from the manifest and launches
 * the launcher SplashActivity. Prints what the screen shows and where it leads, and writes
 * target/start/splash.png. README: mvn -B test -Dtest=StartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends VaultTestBase {

    @Test
    public void launcherSplashStopsAtTheLoadErrorGate() throws Exception {
        // By the time the test body runs, Robolectric has created the application from the
        // manifest and the router table already holds the calculator route.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        assertTrue(RouterLoader.routeTable.containsKey("calculator"));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // The main looper is idled so work the splash posted during setup has run before the
        // checks that follow.
        shadowOf(Looper.getMainLooper()).idle();
        SplashActivity splash = controller.get();
        // the start-up's activity tracker follows the screens
        assertTrue(AppStateManager.instance.activityStack.contains(splash));

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is expected only while Decoder is not ready. Its title is read by resource id
        // and must be among the dialog's visible texts.
        assertTrue(!Decoder.ready);
        assertNotNull("the load-error dialog", dialog);
        assertTrue(dialog.isShowing());
        String title = splash.getString(2131755648);

        List<String> texts = new ArrayList<>();
        collectTexts(dialog.getWindow().getDecorView(), texts);
        // getNextStartedActivity returns null when the splash started nothing, and the printout
        // then reports that the dialog's buttons end the process.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Screen: " + splash.getClass().getSimpleName()
                + (splash.isFinishing() ? " (finishing)" : ""));
        System.out.println("Dialog: " + texts);
        System.out.println("Leads to: " + (next == null ? "nothing started; the buttons end the process" : next.getComponent()));
        assertTrue(texts.contains(title));

        File out = new File("target/start/splash.png");
        out.getParentFile().mkdirs();
        View screen = splash.getWindow().getDecorView();
        View dialogView = dialog.getWindow().getDecorView();
        // The bitmap takes the size of the splash window's decor view. The dialog's view is drawn
        // over it after the canvas moves by half of each size difference, which centres it. For
        // example, a 1080-wide screen and a 900-wide dialog shift the dialog 90 px to the right.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
        dialogView.draw(canvas);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getPath());
    }

    @Test
    public void aLauncherTapThatOnlyBringsTheRunningAppBackLeavesTheDeviceFileCompareWorking() throws Exception {
        // the app already runs: the launcher brings its task to the front and the new splash closes
        Context app = RuntimeEnvironment.getApplication();
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT marks a launch that only resurfaced an existing task. In
        // that case the new splash must already be finishing after setup.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        assertTrue(Robolectric.buildActivity(SplashActivity.class, launch).setup().get().isFinishing());

        // the compare indexes a new device photo and drops it once it is deleted from the device
        File photo = newPhoto("Trip", "a.jpg");
        // needRecoverBackup is set before the compare runs.
        AppHelper.putInt("needRecoverBackup", 2);
        GalleryProvider gallery = ServiceRegistry.get(GalleryProvider.class);
        // The compare runs twice. After the first run, the photo must be indexed under its
        // absolute path. After the file is deleted, the second run must remove that entry. waitFor
        // polls each condition because the result is not there yet when the start call returns.
        gallery.startCompareSystemFileService();
        waitFor(() -> MediaIndexer.getMediaDao().findVideoByPath(photo.getAbsolutePath()) != null);
        assertTrue(photo.delete());
        gallery.startCompareSystemFileService();
        waitFor(() -> MediaIndexer.getMediaDao().findVideoByPath(photo.getAbsolutePath()) == null);
    }

    /**
     * Walks the views depth first and collects the non-empty text of visible TextViews in layout
     * order. Visibility is checked only on each view itself, so a visible TextView inside a hidden
     * parent is still collected.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
