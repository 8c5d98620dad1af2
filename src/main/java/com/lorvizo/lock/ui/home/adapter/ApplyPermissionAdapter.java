/*
 * RecyclerView adapter for a list of permission rows, one CategoryItem each. A row shows the
 * item's title and a description taken from sortOrder as a string resource. It shows the apply
 * button while enabled is false and the finished mark once it is true. Rows are clickable only
 * while visible is true. updatePermissionState finds an item by titleResId, updates visible and
 * enabled, and rebinds that single row only when a value actually changed.
 */
package com.lorvizo.lock.ui.home.adapter;

import android.content.Context;
import android.view.View;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import com.lorvizo.lock.databinding.LockItemApplyPermissionBinding;

import app.appinfo.CategoryItem;
import ui.listener.ItemClickListener;
import app.lock.adapter.ApplyPermissionClickListener;
import adapterbase.BaseViewHolder;
import res.ResourceUtils;

public class ApplyPermissionAdapter extends BaseViewBindRecycleAdapter {
    @Override
    public Class<? extends androidx.viewbinding.ViewBinding> bindingClass() {
        return LockItemApplyPermissionBinding.class;
    }


    public ItemClickListener<CategoryItem> listener;

    public ApplyPermissionAdapter(Context context, ItemClickListener<CategoryItem> listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object data, int position) {
        CategoryItem item = (CategoryItem) data;
        LockItemApplyPermissionBinding binding = (LockItemApplyPermissionBinding) holder.binding;
        binding.permissionName.setText(item.title);

        // sortOrder is used as a string resource id; 0 means the description is not set, so a
        // recycled row keeps its previous text.
        if (item.sortOrder != 0) {
            binding.permissionDesc.setText(item.sortOrder);
        }
        
        int subtitleResId = item.sortOrder;
        // The two tip strings are shown as they are; any other resource is formatted with the
        // lock_guide_permission_tips string as its argument.
        if (subtitleResId != 0 && subtitleResId != R.string.lock_access_physical_files_tips &&
                subtitleResId != R.string.lock_share_your_files_tips) {
            binding.permissionDesc.setText(ResourceUtils.getContextFormattedString(context, subtitleResId,
                    ResourceUtils.getContextString(context, R.string.lock_guide_permission_tips)));
        } else if (subtitleResId != 0) {
            binding.permissionDesc.setText(subtitleResId);
        }
        // INVISIBLE rather than GONE keeps the row's layout the same in both states.
        binding.permissionApply.setVisibility(item.enabled ? View.INVISIBLE : View.VISIBLE);
        binding.permissionApplyFinish.setVisibility(item.enabled ? View.VISIBLE : View.INVISIBLE);

        if (item.visible) {
            // A new click listener per bind carries this item and position; clearing it for
            // non-visible items stops stale clicks on recycled rows.
            holder.itemView.setOnClickListener(new ApplyPermissionClickListener(this, 1000, item, position));
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }
    public void updatePermissionState(int titleResId, boolean visible, boolean enabled) {
        ensureData();
        int index = -1;
        // Linear scan that stops at the first match, so with duplicate titleResId values only the
        // first row is updated.
        for (int i = 0; i < items.size(); i++) {
            if (((CategoryItem) items.get(i)).titleResId == titleResId) {
                index = i;
                break;
            }
        }
        // An unknown titleResId is ignored.
        if (index < 0) {
            return;
        }
        ensureData();
        if (index >= items.size()) {
            return;
        }
        ensureData();
        CategoryItem categoryItem = (CategoryItem) items.get(index);
        if (categoryItem == null) return;

        boolean modify = false;
        if (categoryItem.visible != visible) {
            categoryItem.visible = visible;
            modify = true;
        }
        if (categoryItem.enabled != enabled) {
            categoryItem.enabled = enabled;
            modify = true;
        }
        // Rebinds just this one row, and only when visible or enabled changed, so repeated calls
        // with the same state cause no redraw.
        if (modify) {
            notifyItemRangeChanged(index, 1);
        }
    }
}
