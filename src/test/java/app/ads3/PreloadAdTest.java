package app.ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.lorvizo.gallery.VaultTestBase;
import com.lorvizo.gallery.recycle.RecycleBinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.global.MainApplication;

/** Ad slots preloaded through the Flutter module (AdManager.preloadAd) on the screens that show them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class PreloadAdTest extends VaultTestBase {

    @Test
    public void recycleBinBannerEndsInNoFillAndItsAreaHides() {
        // installed from Google Play, where the app asks for ads
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        MainApplication.fromPlayStore = "com.android.vending".equals(app.getInstallerName());

        ActivityController<RecycleBinActivity> screen = Robolectric.buildActivity(RecycleBinActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecycleBinActivity bin = screen.get();

        // the module loaded each of the slot's ads in turn, none filled, and the slot was answered
        // with no ad: the ad area is gone
        assertTrue(AdManager.Holder.INSTANCE.getFullAd("FilesListBanner|FilesListBannerC").getAdLoaders().keySet()
                .containsAll(Arrays.asList("FilesListBanner", "FilesListBannerC")));
        assertEquals(View.GONE, bin.mViewBinding.adContainer.getVisibility());
        screen.pause().stop().destroy();
    }
}
