package com.lorvizo.business.debug;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvizo.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter;
import com.lorvizo.business.debug.databinding.DebugSettingItemOneBinding;
import com.lorvizo.business.debug.databinding.DebugSettingItemTwoBinding;

import veldaren.calculatorvault.photovault.hider.R;

import adapterbase.BindingViewHolder;
import adapterbase.RecyclerHolder;

/**
 * The multi-item demo list: headers show their title in one line, other rows their title and
 * value. While the list is empty, the empty view set by setEmptyView is the only row.
 */
public class DebugListAdapter extends BaseMultiItemVbRecAdapter<DebugItem> {

    public DebugListAdapter(Context context) {
        super(context, null);
        layoutClasses.put(DebugItem.TYPE_TITLE, DebugSettingItemOneBinding.class);
        layoutClasses.put(DebugItem.TYPE_ITEM, DebugSettingItemTwoBinding.class);
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY && emptyView != null) {
            // The empty view is one view, so it is detached from any earlier holder first.
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            return new BindingViewHolder(emptyView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * The row bindings keep no text fields, so the texts are found by id in the row.
     */
    @Override
    public void bindItem(@NonNull BindingViewHolder holder, DebugItem item, int position) {
        TextView titleText = holder.itemView.findViewById(R.id.item_text);
        if (titleText != null) {
            titleText.setText(item.title);
        }
        TextView valueText = holder.itemView.findViewById(R.id.item_text2);
        if (valueText != null) {
            valueText.setText(item.value);
        }
    }
}
