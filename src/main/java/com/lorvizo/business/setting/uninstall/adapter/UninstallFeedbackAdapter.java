/*
 * Shows a single-layout list of ItemState entries: each row gets its text from count and its
 * selected state from active.
 */
package com.lorvizo.business.setting.uninstall.adapter;

import android.content.Context;

import adapterbase.BaseViewHolder;

import com.lorvizo.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import com.lorvizo.business.setting.databinding.SettingItemUninstallFeedbackBinding;

import ui.item.ItemState;

import ui.listener.ItemClickListener;

public class UninstallFeedbackAdapter extends BaseViewBindRecycleAdapter {
    @Override
    public Class<? extends androidx.viewbinding.ViewBinding> bindingClass() {
        return SettingItemUninstallFeedbackBinding.class;
    }


    public UninstallFeedbackAdapter(Context context, ItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object obj, int position) {
        // obj must be an ItemState, or the cast throws; the holder's binding is assumed to be the
        // class that bindingClass returns.
        ItemState itemState = (ItemState) obj;
        ((SettingItemUninstallFeedbackBinding) holder.binding).itemTitle.setText(itemState.count);
        ((SettingItemUninstallFeedbackBinding) holder.binding).itemSelected.setSelected(itemState.active);
    }

}
