/*
 * Shows an in-app guide page for one of three permission kinds, chosen by the "paramsGuideType"
 * extra. initCreate reads the type and a flag, hides the bound layout that does not apply, fills
 * in the visible title and logs a guide event tagged with manufacturer and Android version. Either
 * confirm button goes through the debounced clickListener. That listener closes the page and, only
 * when the flag is 3, posts the guide type on the "permissionGuidePageClick" event bus.
 */
package com.lorvizo.lock.global.permission;

import app.detail.GalleryUtils;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.base.activity.BaseActivity;
import ui.listener.DebouncedClickListener;
import app.recents.AndroidVersionUtils;
import res.ResourceUtils;
import app.security.PermissionManager;

import com.lorvizo.lock.databinding.LockActivityNativeGuideBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import veldaren.calculatorvault.photovault.hider.R;

/**
 * 内部的引导页面
 */
public class PermissionEnableGuideActivity extends BaseActivity<LockActivityNativeGuideBinding> {

    /**
     * Guide kind from the launching intent: 1 and 2 show the main-permission layout and 3 the
     * background-start layout. A missing extra gives -1, which hits the default branch, leaves
     * both layouts visible with their default text and logs nothing.
     */
    public int guideType;
    /**
     * Set only from the intent; clickListener posts on the event bus only when this is 3, whatever
     * the guide type.
     */
    public int guideFlag;

    @Override
    public boolean useImmersiveStatusBar() {
        return true;
    }
    @Override
    public boolean changeStatusBarColor() {
        return false;
    }
    @Override
    public boolean needLoadOpenAd() {
        return false;
    }
    @Override
    public boolean resetLoadState() {
        return false;
    }
    @Override
    public boolean needLockByCal() {
        return false;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        guideType = getIntent().getIntExtra("paramsGuideType", -1);
        guideFlag = getIntent().getIntExtra("paramsGuideFlag", -1);
        String manufacturer = PermissionManager.getInstance().resolveManufacturer();
        String androidVersion = AndroidVersionUtils.getVersionName();
        switch (guideType) {
            case 1:
                // Types 1 and 2 differ only in the logged event name; the layout and the title
                // text are the same.
                mViewBinding.startBackground.root.setVisibility(View.GONE);
                mViewBinding.mainPermission.title.setText(ResourceUtils.getFormattedString(R.string.permission_perform_next
                        , ResourceUtils.getString(veldaren.calculatorvault.photovault.hider.R.string.app_name)));
                GalleryUtils.logPermissionGuide("guide_usage_click", "_", manufacturer, "_", androidVersion);
                break;
            case 2:
                mViewBinding.startBackground.root.setVisibility(View.GONE);
                mViewBinding.mainPermission.title.setText(ResourceUtils.getFormattedString(R.string.permission_perform_next
                        , ResourceUtils.getString(veldaren.calculatorvault.photovault.hider.R.string.app_name)));
                GalleryUtils.logPermissionGuide("guide_display_click", "_", manufacturer, "_", androidVersion);
                break;
            case 3:
                mViewBinding.mainPermission.root.setVisibility(View.GONE);
                String back = ResourceUtils.getString(R.string.permission_perform_background);
                // The format placeholder is filled with a string looked up by its raw resource id
                // rather than through R.
                String backversion = String.format(back, ResourceUtils.getString(2131755725));
                // When the PermissionManager manufacturer check passes and the device is exactly
                // API 25 (N_MR1), the title is rebuilt with a different argument and replaces the
                // one above.
                if (PermissionManager.getInstance().isXiaomi() && Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    backversion = ResourceUtils.getFormattedString(R.string.permission_perform_background, ResourceUtils.getString(R.string.xiaomi_900));
                }
                mViewBinding.startBackground.title.setText(backversion);
                GalleryUtils.logPermissionGuide("guide_backgroud_click", "_", manufacturer, "_", androidVersion);
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        // Both buttons share one listener; for types 1 to 3 only one of them is visible, so only
        // one can be tapped.
        mViewBinding.startBackground.confirm.setOnClickListener(clickListener);
        mViewBinding.mainPermission.confirm.setOnClickListener(clickListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Debounced so a quick double tap does not run finish and the bus post twice. The post still
     * runs after finish, because finish only asks the activity to close and does not end this
     * method.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            finish();
            if (guideFlag == 3) {
                LiveEventBus.get("permissionGuidePageClick").post(guideType);
            }
        }
    };

}
