/*
 * Shows the storage-permission guide layout with the saved locale applied, a secure-window flag
 * taken from the screenshot setting, immersive system bars and a hidden navigation bar, then logs
 * that the guide was shown. When a loop calls handlerLoop after permission is granted, the page
 * relaunches itself with a jumpParams marker.
 */
package com.lorvizo.calculator.permissguide;

import app.detail.GalleryUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.utils.handler.LoopLifecycleHandler;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.helper.AppHelper;
import app.loop.HandlerLoopListener;
import app.recents.BarHeightUtils;
import locale.LocaleHelper;
import storage.StoragePermissions;

public class DebugPermissionGuidePageActivity extends AppCompatActivity implements HandlerLoopListener {

    /**
     * Intent extra key that startSelf sets to true, marking the relaunch that follows a granted
     * permission.
     */
    private static final String PARAMS = "jumpParams";
    private boolean mRunNewIntent = false;
    private int from;
    private LoopLifecycleHandler mLoopLifecycleHandler;

    /**
     * Only source code 1 from the permissionParams extra is logged as "1"; every other value,
     * including the default 0, is logged as "2".
     */
    private boolean fromHomeAdd() {
        return 1 == from;
    }

    /**
     * Logs success twice, once tagged by source and once with the shared tag "3", posts 1 on the
     * getStoragePermissionSuccess bus channel for listeners elsewhere, then closes this page.
     */
    private void permissionRequestSuccessful() {
        GalleryUtils.logStoragePermission("storage_guide_set_ok", fromHomeAdd() ? "1" : "2");
        GalleryUtils.logStoragePermission("storage_guide_set_ok", "3");
        LiveEventBus.get("getStoragePermissionSuccess")
                .post(1);
        finish();
    }

    /**
     * Relaunches this activity with jumpParams set to true and FLAG_ACTIVITY_CLEAR_TOP, so any
     * activities above an existing instance in the task are removed.
     */
    private static void startSelf(Context context) {
        Intent in = new Intent(context, DebugPermissionGuidePageActivity.class);
        in.putExtra(PARAMS, true);
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(in);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.applySavedLocale(newBase));
    }

    /**
     * The screenshot_switch setting defaults to true, so the window keeps FLAG_SECURE, which
     * blocks screenshots and screen recording, unless the user has turned that setting off.
     */
    public void checkScreenShort() {
        boolean screenshotSwCh = AppHelper.getBoolean("screenshot_switch", Boolean.TRUE);
        if (screenshotSwCh) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Returns true after relaunching this page once storage permission is held, and false while it
     * is still missing; the argument is not read.
     */
    @Override
    public boolean handlerLoop(int arg1) {
        if (StoragePermissions.hasStoragePermission()) {
            startSelf(this);
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        checkScreenShort();
        BarHeightUtils.setImmersive(this, null);
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        from = in.getIntExtra("permissionParams", 0);
        setContentView(R.layout.cal_activity_permission_low);
        setNavaBarVisible(false);
        BarHeightUtils.adaptStatusBarHeight(findViewById(R.id.root));
        initListener();
        // Each show is logged twice, once with the source tag "1" or "2" and once with the shared
        // tag "3".
        GalleryUtils.logStoragePermission("storage_guide", fromHomeAdd() ? "1" : "2");
        GalleryUtils.logStoragePermission("storage_guide", "3");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The navigation bar is hidden again on every focus change, not only in onCreate.
        setNavaBarVisible(false);
    }

    @Override
    public void handlerLoopEnd() {
        // no op.
    }

    public void setNavaBarVisible(boolean visible) {
        BarHeightUtils.setNavBarVisible(this, visible);
    }

    private void initListener() {
    }

}
