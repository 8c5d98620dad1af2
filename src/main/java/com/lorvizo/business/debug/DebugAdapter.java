package com.lorvizo.business.debug;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorvizo.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter;
import com.lorvizo.business.debug.databinding.DebugItemLayoutBinding;
import com.lorvizo.business.debug.databinding.DebugItemSettingTitleBinding;

import java.util.List;

import adapterbase.BindingViewHolder;
import ui.listener.ItemClickListener;

/**
 * The debug menu list: header rows and action rows with an optional value. A click reports the
 * row's item and position to the listener.
 */
public class DebugAdapter extends BaseMultiItemVbRecAdapter<DebugItem> {
    /**
     * The rows shown; the same list as items once setItems or beginUpdate has run.
     */
    public List<DebugItem> data;

    public DebugAdapter(Context context, ItemClickListener<DebugItem> listener) {
        super(context, listener);
        layoutClasses.put(DebugItem.TYPE_ITEM, DebugItemLayoutBinding.class);
        layoutClasses.put(DebugItem.TYPE_TITLE, DebugItemSettingTitleBinding.class);
    }

    @Override
    public void setItems(List<DebugItem> list) {
        super.setItems(list);
        data = items;
    }

    /**
     * Points data at the shown list, so a row can be edited in place and then redrawn with
     * notifyItemChanged.
     */
    public void beginUpdate() {
        ensureItems();
        data = items;
    }

    @Override
    public void bindItem(@NonNull BindingViewHolder holder, DebugItem item, int position) {
        if (holder.binding instanceof DebugItemSettingTitleBinding) {
            ((DebugItemSettingTitleBinding) holder.binding).titleView.setText(item.title);
        } else if (holder.binding instanceof DebugItemLayoutBinding) {
            DebugItemLayoutBinding binding = (DebugItemLayoutBinding) holder.binding;
            binding.settingName.setText(item.title);
            binding.settingDescribe.setVisibility(TextUtils.isEmpty(item.value) ? View.GONE : View.VISIBLE);
            binding.settingDescribe.setText(item.value);
        }
    }
}
