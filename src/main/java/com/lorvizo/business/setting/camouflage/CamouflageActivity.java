/*
 * Lists the launcher aliases from AppIconManager in a three-column grid, with header entries
 * inserted before the first and fourth alias, and marks the alias reported as current. Tapping an
 * alias makes it the only enabled entry and records it as selectedIcon. The save button opens
 * SetIconDialog with the current and selected aliases. Selection state thus lives in the enabled
 * flags of the list entries plus these two fields.
 */
package com.lorvizo.business.setting.camouflage;

import app.detail.GalleryUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.base.activity.BaseActivity;
import ui.camouflage.CamouflageSpanSizeLookup;
import app.common.AppIconManager;
import app.hider.LauncherAlias;
import ui.listener.DebouncedClickListener;
import ui.listener.ItemClickListener;

import com.bumptech.glide.Glide;
import com.lorvizo.business.setting.camouflage.adapter.CamouflageRvAdapter;
import com.lorvizo.business.setting.camouflage.dialog.SetIconDialog;
import com.lorvizo.business.setting.databinding.SettingActivityCamouflageBinding;

import java.util.ArrayList;
import java.util.List;

public class CamouflageActivity extends BaseActivity<SettingActivityCamouflageBinding> implements ItemClickListener {
    public final static int DEFAULT_POSITION = 0;
    public CamouflageRvAdapter adapter;
    /**
     * The alias reported as current at creation; initCreate and onItemClick compare against it by
     * name, not identity.
     */
    public LauncherAlias currentIcon;
    /**
     * Null until the user taps a selectable entry in onItemClick.
     */
    public LauncherAlias selectedIcon;


    @Override
    public boolean needLockByCal() {
        return true;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        final List<LauncherAlias> list = new ArrayList<>();
        final List<LauncherAlias> aliases = AppIconManager.getInstance().getAliases();
        currentIcon = AppIconManager.getInstance().getCurrentAlias();
        // Headers go in before alias 0 and alias 3. Six aliases give a list of eight: header, a0,
        // a1, a2, header, a3, a4, a5. With three or fewer aliases the second header never appears.
        // Header entries use kind 0, which onItemClick treats as not selectable.
        for (int i = 0; i < aliases.size(); i++) {
            if (i == 0) {
                list.add(new LauncherAlias("title", LauncherAlias.AppAliasType.Calculator, 0));
            }
            if (i == 3) {
                list.add(new LauncherAlias("title", LauncherAlias.AppAliasType.Browser, 0));
            }
            LauncherAlias currentData = aliases.get(i);
            //现在的图标和当前列表的图标对比
            if (TextUtils.equals(currentIcon.name, currentData.name)) {
                currentData.enabled = true;
                // kind is passed to Glide as the image to load, and the preview stroke is cleared
                // only for non-default aliases.
                Glide.with(this).load(currentData.kind).into(mViewBinding.ivCurrent);
                if (!currentData.isDefaultAlias())
                    mViewBinding.ivCurrent.setStrokeWidth(0);
            } else {
                currentData.enabled = false;
            }
            list.add(currentData);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // The span lookup gets the same list the adapter shows, so its positions match the
        // adapter's.
        gridLayoutManager.setSpanSizeLookup(new CamouflageSpanSizeLookup(this, list));
        mViewBinding.rvIcon.setLayoutManager(gridLayoutManager);
        adapter = new CamouflageRvAdapter(this, this);
        mViewBinding.rvIcon.setAdapter(adapter);
        adapter.setData(list);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mViewBinding.ivBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });

        mViewBinding.tvSave.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                int position = DEFAULT_POSITION;
                // selectedIcon is passed as is and is still null if no entry has been tapped yet.
                new SetIconDialog(thisActivity(), currentIcon, selectedIcon).show();
                GalleryUtils.logAction("iconcf_set","iconcf_save_click");
            }
        });
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onItemClick(Object bean, int poi) {
        final LauncherAlias data = (LauncherAlias) bean;
        //已选中或没有图标的项 直接返回
        if (data.enabled || data.kind == 0) {
            return;
        }
        // Clearing every entry's enabled flag before setting the tapped one keeps at most one
        // entry enabled in the list.
        adapter.resetSelection();
        for (LauncherAlias mDatum : adapter.getData()) {
            mDatum.enabled = false;
        }
        this.selectedIcon = data;
        data.enabled = true;
        // After the whole list is refreshed, save is hidden when the tapped alias matches
        // currentIcon by name and shown for any other.
        adapter.notifyDataSetChanged();
        //如果选择的是默认数据 不显示保存按钮
        mViewBinding.tvSave.setVisibility(TextUtils.equals(currentIcon.name, data.name) ?
                View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        GalleryUtils.logAction("iconcf_set","iconcf_show");
    }
}
