/*
 * Tests the intruder photo flow, from wrong PIN tries on the lock window to the list and the
 * viewer. FrontCamera replaces Camera's shadow so the four-callback takePicture delivers fixed
 * JPEG bytes, and givePreviewSurface gives CameraView a preview surface it can open with. The
 * first test shows the lock through LockTestSupport, types three wrong PINs, and follows the
 * stored IntruderInfo into IntruderActivity and IntruderDetailActivity. The second inserts a
 * record directly and taps its row twice. listedAppNames leaves the photo row it found in photoRow
 * for the tests to tap, and tearDown closes the camera and resets the intruder settings.
 */
package com.lorvizo.lock.ui.intruder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvizo.database.db.HiderDatabase;
import com.lorvizo.lock.LockTestSupport;
import com.lorvizo.lock.serve.LockService;
import com.lorvizo.lock.ui.intruder.ac.IntruderActivity;
import com.lorvizo.lock.ui.intruder.ac.IntruderDetailActivity;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Preview;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.gesture.PinCodeView;
import app.global.MainApplication;
import app.lock.LockSettings;
import app.lockwindow.view.LockWindow;
import app.router.Router;
import app.storage2.IntruderInfo;
import veldaren.calculatorvault.photovault.hider.R;

/** Intruder selfies: the photo taken after wrong tries on the lock, stored, listed with the app and shown in the viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, shadows = IntruderTest.FrontCamera.class)
public class IntruderTest {
    private Application app;
    /**
     * Kept so tearDown can close the camera the lock window opened.
     */
    private LockWindow window;
    /**
     * Set by listedAppNames to the last photo row it saw.
     */
    private View photoRow;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LockTestSupport.release();
    }

    @After
    public void tearDown() {
        // Closes the camera only when a lock window with an intruder helper was shown, then resets
        // the settings the first test changed before releasing the shared state.
        if (window != null && window.intruderHelper != null) {
            window.intruderHelper.closeCameraView();
        }
        LockSettings settings = LockSettings.Holder.INSTANCE;
        settings.setIntruderEnabled(false);
        settings.passwordType = 0;
        settings.deviceId = null;
        LockTestSupport.release();
    }

    @Test
    public void threeWrongPinsTakeAPhotoThatIsStoredListedWithTheAppAndShown() throws Exception {
        LockSettings settings = LockSettings.Holder.INSTANCE;
        // PIN entry with intruder capture on; the 0000 typed below is what this test counts as a
        // wrong PIN.
        settings.setPasswordType(1);
        settings.deviceId = "1234";
        settings.setIntruderEnabled(true);
        // Camera permission and the fixed picture must be in place before the first wrong try
        // opens the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FrontCamera.picture = jpeg();
        // the device's front camera and its video profile
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        // A 480p profile of 640 by 480 is the only profile offered for camera 0.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P,
                ShadowCamcorderProfile.createProfile(0, 0, 0, 0, 0, 640, 480, 0, 0, 0, 0, 0));

        LockService service = LockTestSupport.showLock(app);
        window = service.floatWindow;
        PinCodeView pad = window.binding.lockLyContainer.gestureHelper.pincodeBinding.pinCodeView;
        // First wrong try; afterwards the helper must hold a CameraView.
        LockTestSupport.type(pad, "0000");
        CameraView camera = window.intruderHelper.getCameraView();
        assertNotNull("the first wrong try adds the camera", camera);
        // Swaps in the SurfaceView preview, then waits up to 250 times 20 ms, about five seconds,
        // for the camera to open.
        givePreviewSurface(camera);
        for (int i = 0; i < 250 && !camera.isOpened(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Two more wrong tries, each after a second of idling, bring the count to the three
        // checked in attemptCount below.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            LockTestSupport.type(pad, "0000");
        }

        List<IntruderInfo> stored = new ArrayList<>();
        // The photo is not stored at once, so the table is polled for up to about five seconds.
        for (int i = 0; i < 250 && stored.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            stored = HiderDatabase.getInstance(app).fakeSpaceInfoDao().getAll();
        }
        assertEquals(1, stored.size());
        assertEquals("com.example.mail", stored.get(0).packageName);
        assertEquals(3, stored.get(0).attemptCount);
        // The stored file must hold exactly the bytes FrontCamera handed over.
        assertArrayEquals("the camera's picture", FrontCamera.picture,
                Files.readAllBytes(new File(stored.get(0).filePath).toPath()));

        // Mail is the label showLock installed; the call also leaves photoRow on that row.
        assertEquals(Arrays.asList("Mail"), listedAppNames());

        // a tap on the row opens the photo viewer, which shows the stored photo
        photoRow.performClick();
        // The tap only records an intent; the viewer is built from it.
        IntruderDetailActivity viewer = Robolectric.buildActivity(IntruderDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ImageView photo = viewer.findViewById(R.id.subsampling_view);
        // Polls until the image view has a drawable, for up to about five seconds.
        for (int i = 0; i < 250 && photo.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the photo is drawn", photo.getDrawable());
        // The error view stays hidden when the photo loads.
        assertEquals(View.GONE, viewer.findViewById(R.id.intruder_detail_error).getVisibility());
    }

    @Test
    public void aSecondQuickTapOnThePhotoOpensTheViewerWithThePhotoAgain() throws Exception {
        // a photo the lock took over Mail
        LockTestSupport.installLauncherApp(app, "com.example.mail", "Mail");
        // A record for Mail with a path under the app's files directory and the current time.
        IntruderInfo taken = new IntruderInfo("com.example.mail", "Mail",
                new File(app.getFilesDir(), "intruder.jpg").getPath());
        taken.timestamp = System.currentTimeMillis();
        HiderDatabase.getInstance(app).fakeSpaceInfoDao().insert(taken);
        assertEquals(Arrays.asList("Mail"), listedAppNames());

        // the second tap lands before the viewer covers the list
        photoRow.performClick();
        // Drops the first tap's intent so the second tap's intent is the one the viewer is built
        // from.
        shadowOf(app).getNextStartedActivity();
        photoRow.performClick();
        IntruderDetailActivity viewer = Robolectric.buildActivity(IntruderDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The viewer must stay open and show the same record, read from its list at
        // currentPosition.
        assertFalse("the viewer stays open", viewer.isFinishing());
        assertEquals(taken.filePath, viewer.intruderList.get(viewer.currentPosition).filePath);
    }

    /**
     * Without GL under Robolectric the default preview never gets its surface: the camera gets
     * the SurfaceView preview, whose surface Robolectric's holder reports as ready.
     */
    private static void givePreviewSurface(CameraView camera) {
        // Keeps the parent and layout params so the view goes back in the same place after its
        // preview type changes.
        ViewGroup parent = (ViewGroup) camera.getParent();
        ViewGroup.LayoutParams params = camera.getLayoutParams();
        parent.removeView(camera);
        // The preview type is changed while the view is detached, then the view is re-added.
        camera.setPreview(Preview.SURFACE);
        parent.addView(camera, params);
        shadowOf(Looper.getMainLooper()).idle();
        SurfaceView surface = find(camera, SurfaceView.class);
        // Reports the surface as format 0, 480 wide and 640 tall.
        shadowOf(surface).getFakeSurfaceHolder().emitSurfaceChanged(0, 480, 640);
    }

    /** Opens the intruder list by its route and reads the app names of its photo rows. */
    private List<String> listedAppNames() throws Exception {
        // Router records the intent; the list activity is built from it.
        Router.build("intruderSelf").navigate(app, -1);
        IntruderActivity list = Robolectric.buildActivity(IntruderActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.intruder_list);
        List<String> names = new ArrayList<>();
        // Loops until a pass finds at least one named row, for up to about five seconds; names
        // then holds one entry per photo row from that pass.
        for (int i = 0; i < 250 && names.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // Laid out 5000 px tall so every row is bound as a child; children without an
            // intruder_lock_app text are skipped.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 5000);
            for (int r = 0; r < rows.getChildCount(); r++) {
                TextView name = rows.getChildAt(r).findViewById(R.id.intruder_lock_app);
                if (name != null) {
                    // photoRow ends as the last photo row in child order.
                    photoRow = rows.getChildAt(r);
                    names.add(name.getText().toString());
                }
            }
        }
        return names;
    }

    /**
     * Depth-first search returning the first view of the given type, the view itself included, or
     * null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static byte[] jpeg() {
        // A 48 by 64 bitmap in a single colour, compressed to JPEG at quality 90, gives bytes the
        // viewer can decode and the test can compare byte for byte.
        Bitmap bitmap = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(180, 120, 90));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * The front camera: ShadowCamera answers only the three-callback takePicture, while cameraview
     * calls the four-callback one; this one hands over a small picture.
     */
    @Implements(Camera.class)
    public static class FrontCamera extends ShadowCamera {
        /**
         * Static, so the test sets it before any Camera exists; every Camera in the test hands
         * over the same picture.
         */
        static byte[] picture;
        /**
         * The Camera this shadow stands for, passed on to the picture callback.
         */
        @RealObject
        private Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
            // Calls the shutter callback if one is given, then the JPEG callback at once; the raw
            // and postview callbacks are not called. The JPEG callback gets a clone, so changes to
            // that array leave picture intact for the byte comparison.
            if (shutter != null) {
                shutter.onShutter();
            }
            jpeg.onPictureTaken(picture.clone(), camera);
        }
    }
}
