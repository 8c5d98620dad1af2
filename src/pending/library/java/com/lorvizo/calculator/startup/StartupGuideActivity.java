/*
 * Runs a three-page onboarding pager and then sends the user either into the app or to the
 * permission guide route. The next button moves forward, and on the last page it calls goWhere
 * instead. Skip calls goWhere from any page, and back steps one page back. goWhere either decides
 * the route at once or asks for the permission, and onRequestPermissionsResult feeds the answer
 * back into goNextPage or goWhere. currentPosition is updated by the page listener and read by the
 * click handlers to number their log events.
 */
package com.lorvizo.calculator.startup;

import app.router.Router;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import base.BaseBindingActivity;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.app.ActivityStackManager;
import com.lorvizo.bases.router.provider.GalleryProvider;
import com.lorvizo.business.calculator.databinding.CalActivityStartupGuideBinding;

import adapter.GuidePagerAdapter;

import prefs.AppPreferences;

import java.util.ArrayList;

import vault.VaultManager;

import service.ServiceLocator;

import app.detail.GalleryUtils;

import listener.DebouncedClickListener;

import permission.PermissionHelper;

import system.SystemVersionChecker;

public class StartupGuideActivity extends BaseBindingActivity<CalActivityStartupGuideBinding> {

    /**
     * Passed to PermissionHelper.request and matched in onRequestPermissionsResult; results for
     * other request codes are ignored.
     */
    private final int REQUEST_CODE = 0x400;

    /**
     * Paired with texts by index, so both arrays need the same length; res.length - 1 is treated
     * everywhere as the last page.
     */
    private final int[] res = {
            R.drawable.cal_img_guide_one,
            R.drawable.cal_img_guide_two,
            R.drawable.cal_img_guide_three,
    };

    private final int[] texts = {
            R.string.hider_splash_toast1,
            R.string.hider_splash_toast2,
            R.string.hider_splash_toast3,
    };
    private boolean mIsFirstShow;
    /**
     * Records which positions have already logged their show event; position 0 is marked in
     * initViewPager.
     */
    private SparseBooleanArray EVENT = new SparseBooleanArray(texts.length);
    /**
     * Zero-based, so log suffixes add one: position 1 produces "_2".
     */
    private int currentPosition = 0;
    /**
     * Decides from the pager's current item rather than currentPosition; repeat taps inside the
     * 200 debounce window are dropped.
     */
    private final DebouncedClickListener clickListener = new DebouncedClickListener(200) {
        @Override
        public void onDebouncedClick(View v) {
            final int currentItem = mViewBinding.guidePager.getCurrentItem();
            if (currentItem == res.length - 1) {
                goWhere(false);
                GalleryUtils.logAction("welcome_page", "guide_welcome_start_click");
            } else {
                // The suffix numbers the page being left, not the page being moved to.
                GalleryUtils.logAction("welcome_page", "guide_welcome_next_click_" + (currentPosition + 1));
                mViewBinding.guidePager.setCurrentItem(currentItem + 1, true);
            }
        }
    };

    /**
     * Both branches end in finish(), so the guide closes whichever route is taken.
     */
    private void goNextPage(boolean permission) {
        if (permission) {
            AppPreferences.put("show_startup_guide", false);
        }
        if (permission) {
            GalleryProvider galleryProvider = ServiceLocator.get(GalleryProvider.class);
            // If the locator has no provider, the scan and recovery are skipped but entering the
            // app still goes ahead.
            if (galleryProvider != null) {
                galleryProvider.startScanSystemFileService();
                galleryProvider.recoverPrivateData();
            }
            VaultManager.getInstance()
                    .setMode(2);
            ActivityStackManager.initWatcher();
            // The permission is now granted, so the refusal flag that goWhere checks is cleared.
            AppPreferences.storage.remove("permissionRefuse");
            AppPreferences.enterApp(this);
        } else {
            Router.build("native://permissionGuide").navigate(this, -1);
        }
        finish();
    }

    /**
     * If granted, the app is entered; if ignorePermission is set, or the version check fails, or
     * the user refused before, it goes to the permission guide; otherwise the permission is
     * requested.
     */
    private void goWhere(boolean ignorePermission) {
        if (PermissionHelper.isGranted()) {
            goNextPage(true);
        } else {
            if (ignorePermission) {
                goNextPage(false);
            } else if (SystemVersionChecker.isSupported()) {
                // Ask for the permission only if the user has not refused it before
                if (AppPreferences.getBoolean("permissionRefuse", false)) {
                    goNextPage(false);
                } else {
                    // The activity stays open here; the route is chosen later in
                    // onRequestPermissionsResult.
                    PermissionHelper.request(this, REQUEST_CODE);
                }
            } else {
                goNextPage(false);
            }
        }
    }

    private void initViewPager() {
        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < res.length; i++) {
            // Each page gets its own inflated view, with no parent, filled from the same index of
            // texts and res.
            View view = inflater.inflate(R.layout.cal_layout_startup_guide, null);
            TextView pageContent = view.findViewById(R.id.page_content);
            ImageView pageImg = view.findViewById(R.id.page_img);
            pageContent.setText(texts[i]);
            pageImg.setImageResource(res[i]);

            // Creates the adapter's list only if it is still null, so views from earlier loop
            // passes are kept.
            if (null == guidePagerAdapter.pages) {
                guidePagerAdapter.pages = new ArrayList<>();
            }
            guidePagerAdapter.pages.add(view);
        }

        // Page changes come from the buttons, which call setCurrentItem.
        mViewBinding.guidePager.setEnableHorizontalScroll(false);
        mViewBinding.guidePager.setAdapter(guidePagerAdapter);

        // The flag is read and then cleared, so show events are logged only during the first
        // display ever; page 1 is logged here and marked so it is not logged twice.
        mIsFirstShow = AppPreferences.getBoolean("welcomeFirstShow", true);
        AppPreferences.put("welcomeFirstShow", false);
        if (mIsFirstShow) {
            EVENT.put(0, true);
            GalleryUtils.logAction("welcome_page", "guide_welcome_show_1");
        }
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        initViewPager();
    }

    @Override
    public void initListener() {
        mViewBinding.guidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // On the last page skip is hidden and next reads "start"; back is hidden on page
                // 0. INVISIBLE keeps their layout space.
                mViewBinding.skipButton.setVisibility(position == res.length - 1 ? View.INVISIBLE : View.VISIBLE);
                mViewBinding.nextButton.setText(position == res.length - 1 ? R.string.start : R.string.rp_next);
                mViewBinding.nextButton.setAllCaps(true);
                mViewBinding.backButton.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);

                // On a first display, reaching position 1 logs "guide_welcome_show_2" once; going
                // back to it later logs nothing.
                if (mIsFirstShow && !EVENT.get(position)) {
                    GalleryUtils.logAction("welcome_page", "guide_welcome_show_" + (position + 1));
                    EVENT.put(position, true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mViewBinding.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goWhere(false);
                GalleryUtils.logAction("welcome_page", "guide_welcome_skip_click_" + (currentPosition + 1));
            }
        });

        mViewBinding.backButton.setOnClickListener(new DebouncedClickListener(200) {
            @Override
            public void onDebouncedClick(View v) {
                GalleryUtils.logAction("welcome_page", "guide_welcome_back_click_" + (currentPosition + 1));
                int currentItem = mViewBinding.guidePager.getCurrentItem();
                // Keeps the index from dropping below 0 even if the button is clicked on the first
                // page.
                if (currentItem > 0) {
                    mViewBinding.guidePager.setCurrentItem(currentItem - 1, true);
                }
            }
        });

        mViewBinding.nextButton.setOnClickListener(clickListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (REQUEST_CODE == requestCode) {
            // An empty result array leaves the user on the current page with nothing changed.
            if (grantResults.length > 0) {
                int result = PermissionHelper.handleResult(this, permissions, grantResults);
                // Result 3 stores the refusal and then re-runs goWhere, which now sees the flag
                // and goes to the permission guide unless access was granted meanwhile; result 1
                // enters the app; any other value does nothing.
                if (3 == result) {
                    AppPreferences.put("permissionRefuse", true);
                    goWhere(false);
                } else if (1 == result) {
                    goNextPage(true);
                }
            }
        }
    }
}
