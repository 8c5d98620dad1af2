/*
 * Guides the user to the system settings page to grant storage permission and closes itself once
 * permission is held. The settings button starts a polling loop in which handlerLoop checks the
 * permission and, when it is granted, relaunches this page with jumpParams set; onNewIntent then
 * stops the loop and reports success. onResume also checks the permission directly, unless a new
 * intent has already arrived. On success the page logs twice, posts on the
 * getStoragePermissionSuccess bus channel and finishes.
 */
package com.lorvizo.calculator.permissguide;

import app.detail.GalleryUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.utils.handler.LoopLifecycleHandler;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.helper.AppHelper;
import app.loop.HandlerLoopListener;
import app.recents.BarHeightUtils;
import app.global.AppStateManager;
import hooks.ErrorHooks;
import locale.LocaleHelper;
import storage.StoragePermissions;
import ui.listener.DebouncedClickListener;

public class PermissionGuidePageActivity extends AppCompatActivity implements HandlerLoopListener {

    private static final String PARAMS = "jumpParams";
    /**
     * Set by the first onNewIntent and never cleared, so after that every onResume returns before
     * it checks the permission.
     */
    private boolean mRunNewIntent = false;
    private int from;
    /**
     * Created lazily by the first settings click and then reused, with this activity acting as
     * both its lifecycle owner and its loop listener.
     */
    private LoopLifecycleHandler mLoopLifecycleHandler;

    private boolean fromHomeAdd() {
        return 1 == from;
    }

    private void initListener() {
        findViewById(R.id.go_setting).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // skipNextLock is called before the system settings page opens, so that leaving
                // the app for settings is not handled as a normal trip away from the app.
                AppStateManager.instance.getLockLiveData().skipNextLock();
                ErrorHooks.openAppSettings(PermissionGuidePageActivity.this);

                // 不知道从系统设置里边返回前取的权限有没有改变，所以轮询判断一直到权限成功
                if (mLoopLifecycleHandler == null) {
                    mLoopLifecycleHandler = LoopLifecycleHandler.createLifecycleBound(
                            PermissionGuidePageActivity.this, -1, 200, PermissionGuidePageActivity.this);
                } else if (mLoopLifecycleHandler.isLooping()) {
                    mLoopLifecycleHandler.stop();
                }
                mLoopLifecycleHandler.start();

                // The settings click is logged with the source tag and again with the shared tag
                // "3", the same pattern used for the show and success events.
                GalleryUtils.logStoragePermission("storage_guide_set", fromHomeAdd() ? "1" : "2");
                GalleryUtils.logStoragePermission("storage_guide_set", "3");
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reports success: logs under storage_guide_set_ok, posts 1 on getStoragePermissionSuccess,
     * then finishes.
     */
    private void permissionRequestSuccessful() {
        GalleryUtils.logStoragePermission("storage_guide_set_ok", fromHomeAdd() ? "1" : "2");
        GalleryUtils.logStoragePermission("storage_guide_set_ok", "3");
        LiveEventBus.get("getStoragePermissionSuccess")
                .post(1);
        finish();
    }

    /**
     * Relaunches this page with jumpParams set to true and FLAG_ACTIVITY_CLEAR_TOP, clearing
     * anything above an existing instance.
     */
    private static void startSelf(Context con) {
        Intent in = new Intent(con, PermissionGuidePageActivity.class);
        in.putExtra(PARAMS, true);
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        con.startActivity(in);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.applySavedLocale(newBase));
    }

    public void checkScreenShort() {
        boolean screenshotSwCh = AppHelper.getBoolean("screenshot_switch", Boolean.TRUE);
        if (screenshotSwCh) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Called by the polling loop; it returns true and relaunches this page once permission is
     * held, and returns false while permission is missing.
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
    public void handlerLoopEnd() {
        // no op.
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
        GalleryUtils.logStoragePermission("storage_guide", fromHomeAdd() ? "1" : "2");
        GalleryUtils.logStoragePermission("storage_guide", "3");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Polling is stopped first because the permission result has now arrived through this
        // intent.
        if (mLoopLifecycleHandler != null && mLoopLifecycleHandler.isLooping()) {
            mLoopLifecycleHandler.stop();
        }
        mRunNewIntent = true;
        // Only the relaunch from startSelf carries jumpParams set to true; other intents stop the
        // loop and set the flag but report nothing.
        boolean isBack = intent.getBooleanExtra(PARAMS, false);
        if (isBack) {
            permissionRequestSuccessful();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a relaunch from startSelf has been handled, resumes skip the check, so success is
        // not reported a second time.
        if (mRunNewIntent) {
            return;
        }
        // On return from settings the permission is checked directly, so a running loop is no
        // longer needed.
        if (mLoopLifecycleHandler != null && mLoopLifecycleHandler.isLooping()) {
            mLoopLifecycleHandler.stop();
        }
        // If the user granted permission before returning, success is reported here without
        // waiting for the loop.
        boolean hasPermission = StoragePermissions.hasStoragePermission();
        if (hasPermission) {
            permissionRequestSuccessful();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        setNavaBarVisible(false);
    }

    public void setNavaBarVisible(boolean visible) {
        BarHeightUtils.setNavBarVisible(this, visible);
    }

}
