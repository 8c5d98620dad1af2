/*
 * Screen that asks why the user is uninstalling. initCreate sizes the header and creates the list
 * adapter, and initData fills the adapter with one toggleable item per reason string. The
 * uninstall button opens the system app-details page, then logs one event plus one event for each
 * selected reason. Back, from the title bar or the system, logs a decline event before leaving,
 * and each resume logs a show event.
 */
package com.lorvizo.business.setting.uninstall;

import app.detail.GalleryUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import veldaren.calculatorvault.photovault.hider.R;

import app.recents.BarHeightUtils;

import app.base.activity.BaseActivity;

import ui.item.ItemState;

import ui.listener.DebouncedClickListener;

import ui.listener.ItemClickListener;

import com.lorvizo.business.setting.databinding.SettingActivityUninstallFeedbackBinding;
import com.lorvizo.business.setting.uninstall.adapter.UninstallFeedbackAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppUninstallFeedbackActivity extends BaseActivity<SettingActivityUninstallFeedbackBinding> implements ItemClickListener {
    public UninstallFeedbackAdapter adapter;

    /**
     * String ids of the reasons. The order matters because each logged reason event uses the
     * 1-based position in this array.
     */
    public final int[] reasonTitles = {
            R.string.st_settings_uninstall_reason_1,
            R.string.st_settings_uninstall_reason_2,
            R.string.st_settings_uninstall_reason_3,
            R.string.st_settings_uninstall_reason_4
    };

    @Override
    public void initCreate(Bundle savedInstanceState) {
        mViewBinding.contentLayout.setPadding(0, BarHeightUtils.getStatusBarHeight(this),0,0);
        ViewGroup.LayoutParams layoutParams = mViewBinding.uninstallBackground.getLayoutParams();
        // The background takes about two thirds of the screen height; for example, 2400 px *
        // 0.6627 = 1590.48, which rounds to 1590.
        layoutParams.height = Math.round(getResources().getDisplayMetrics().heightPixels * 0.6627F);
        mViewBinding.uninstallBackground.setLayoutParams(layoutParams);
        // 1 is LinearLayoutManager.VERTICAL.
        mViewBinding.feedbackList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        adapter = new UninstallFeedbackAdapter(this,this);
        mViewBinding.feedbackList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        List<ItemState> list = new ArrayList<>(reasonTitles.length);
        for (int title : reasonTitles) {
            ItemState itemState = new ItemState();
            // The reason's string resource id is stored in the item's count field.
            itemState.setCount(title);
            list.add(itemState);
        }
        // Guards against initData running before initCreate has created the adapter.
        if (adapter != null) {
            adapter.setData(list);
        }
    }

    @Override
    public void initListener() {
        mViewBinding.titleBinding.rootView.setLeftBack(clickListener);
        mViewBinding.uninstallButton.setOnClickListener(clickListener);
    }

    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.uninstall_fd_uninstall) {
                Context context = thisActivity();
                // Open the system details page of this app, where it can be uninstalled
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                GalleryUtils.logAction("uninstall", "uninstall_fdb_yes1");
                if (adapter != null) {
                    adapter.ensureData();
                    if (adapter.items.size() > 0) {
                        adapter.ensureData();
                        List<ItemState> list = adapter.items;
                        ArrayList<Integer> selectList = new ArrayList<>();
                        // Collects the 0-based positions of active items. For example, choosing
                        // reasons 1 and 3 gives [0, 2], which is logged as uninstall_fdb_yes2_1
                        // and uninstall_fdb_yes2_3.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isActive()) {
                                selectList.add(i);
                            }
                        }
                        if (selectList.size() > 0) {
                            for (Integer object : selectList) {
                                GalleryUtils.logAction("uninstall", "uninstall_fdb_yes2_" + (object + 1));
                            }
                        }
                    }
                }
            } else if (v.getId() == R.id.title_bar_left) {
                onBackPressed();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Logged before super so the event is recorded before the activity finishes.
        GalleryUtils.logAction("uninstall", "uninstall_fdb_no");
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base onCreate runs.
        autoAdapterStatusBarG = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean useImmersiveStatusBar() {
        return true;
    }

    @Override
    public boolean needLoadOpenAd() {
        return false;
    }

    @Override
    public boolean needLockByCal() {
        return false;
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Flips the tapped reason and redraws only that row. The cast assumes the adapter reports
        // ItemState objects.
        ItemState itemState = (ItemState) o;
        itemState.setActive(!itemState.isActive());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the system settings page logs another show
        // event.
        GalleryUtils.logAction("uninstall", "uninstall_fdb_show");
    }
}
