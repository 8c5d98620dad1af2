/*
 * Binds a settings list of SettingItem rows to three view-binding layouts chosen by view type:
 * section titles, plain or switch rows, and rows with a value text. Each row's tap, check change
 * or value tap is wrapped in a listener object that carries this adapter, the item and its
 * position. The update methods find a row by its title resource id in the shared items list,
 * change its fields and request a rebind, so bindItem redraws a row entirely from its SettingItem
 * fields.
 */
package com.lorvizo.lock.ui.setting.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapterbase.BindingViewHolder;
import adapterbase.MultiItem;

import com.lorvizo.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter;
import com.lorvizo.lock.databinding.LockItemSettingBinding;
import com.lorvizo.lock.databinding.LockItemSettingSwitchBinding;
import com.lorvizo.lock.databinding.LockItemSettingTitleBinding;

import java.util.List;

import settinglisteners.CheckChangeListener;
import settinglisteners.InfoClickListener;
import settinglisteners.RowClickListener;
import settinglisteners.ValueClickListener;

import app.appinfo.SettingItem;

import app.lock.LockSettings;

import ui.listener.ItemClickListener;

public class SettingListAdapter extends BaseMultiItemVbRecAdapter {
    public ItemClickListener<SettingItem> listener; //列表Item点击监听
    /**
     * A value of -1 means not yet found; the first refreshHighlight call that sees a negative
     * value searches the list for it.
     */
    public int highlightPosition = -1;

    public SettingListAdapter(Context context, ItemClickListener l) {
        super(context, null);
        listener = l;
        //按条目类型注册对应的ViewBinding
        layoutClasses.put(1, LockItemSettingTitleBinding.class);//标题
        // Keys are view type values; types 0 and 2 share the plain row layout, and bindItem's
        // default branch binds both.
        layoutClasses.put(2, LockItemSettingBinding.class);
        layoutClasses.put(3, LockItemSettingSwitchBinding.class);
        layoutClasses.put(0, LockItemSettingBinding.class);
    }
    @Override
    public void bindItem(BindingViewHolder holder, MultiItem bean, int position) {
        SettingItem item = (SettingItem) bean;
        // Switches on the holder's view type, while the branches below also test item.type, which
        // is a separate field.
        switch(holder.viewType) {
            case 1: {
                LockItemSettingTitleBinding binding = holder.getBinding(LockItemSettingTitleBinding.class);
                if (binding != null) {
                    binding.titleText.setText(item.titleRes);
                }
                break;
            }
            case 3: {
                LockItemSettingSwitchBinding binding = holder.getBinding(LockItemSettingSwitchBinding.class);
                if (binding != null) {
                    // A zero iconRes leaves the image view as it is.
                    if (0 != item.iconRes) {
                        binding.icon.setImageResource(item.iconRes);
                    }
                    binding.nameText.setText(item.titleRes);
                    // The value text is shown only when the item's own type is 3.
                    binding.selectedText.setVisibility(item.type == 3 ? View.VISIBLE : View.GONE);
                    // A non-zero valueRes wins over valueText, so valueRes 0 falls back to the
                    // plain string.
                    if (0 != item.valueRes) {
                        binding.selectedText.setText(item.valueRes);
                    } else {
                        binding.selectedText.setText(item.valueText);
                    }
                    // Only the value id 2131755909 is shown in capitals; every other value is
                    // shown as given.
                    binding.selectedText.setAllCaps(item.valueRes == 2131755909 ? true : false);
                    // A new listener is made on each bind so it holds the position this row now
                    // has.
                    binding.selectedText.setOnClickListener(new ValueClickListener(this, item, position));
                }
                break;
            }
            default: {
                LockItemSettingBinding binding = holder.getBinding(LockItemSettingBinding.class);
                if (binding != null) {
                    if (0 != item.iconRes) {
                        binding.icon.setImageResource(item.iconRes);
                    }
                    binding.nameText.setText(item.titleRes);
                    if (item.type == 2) {
                        // Clearing the listener before setChecked keeps a recycled view's old
                        // CheckChangeListener from firing for this item when its state is restored
                        // in code.
                        binding.switchButton.setOnCheckedChangeListener(null);
                        binding.switchButton.setChecked(item.checked);
                    }
                    binding.switchButton.setVisibility(item.type == 2 ? View.VISIBLE : View.GONE);
                    if (binding.switchButton.getVisibility() == View.VISIBLE) {
                        // For title 2131755244 with showInfo set, the interceptor covers the
                        // switch and routes taps to InfoClickListener, and the switch keeps the
                        // null listener set above. Other switch rows hide the interceptor and get
                        // a CheckChangeListener.
                        if (item.titleRes == 2131755244 && item.showInfo) {
                            binding.switchInterceptor.setVisibility(View.VISIBLE);
                            binding.switchInterceptor.setOnClickListener(new InfoClickListener(this, item, position));
                        } else {
                            binding.switchInterceptor.setVisibility(View.INVISIBLE);
                            binding.switchInterceptor.setOnClickListener(null);
                            binding.switchButton.setOnCheckedChangeListener(new CheckChangeListener(this, item, position));
                        }
                    } else {
                        // Rows without a switch take taps on the whole content layout.
                        binding.contentLayout.setOnClickListener(new RowClickListener(this, item, position));
                    }
                }
                break;
            }
        }
    }
    /**
     * Reapplies LockSettings to one cached row and rebinds it. On first use it picks the row after
     * the last item titled 2131755602; for example, a match at index 2 gives 3.
     */
    public void refreshHighlight() {
        ensureItems();
        List<SettingItem> models = this.items;
        // An empty list returns before any search.
        if (models.size() <= 0) return;
        if (highlightPosition < 0) {
            //取最后一个匹配标题之后的位置
            for (int i = 0; i<models.size(); i++) {
                if (models.get(i).titleRes == 2131755602) {
                    highlightPosition = i + 1;
                }
            }
        }
        // The range check covers no match (still -1) and a match in the last row, which gives an
        // index equal to size.
        if (highlightPosition >= 0 && highlightPosition < models.size()) {
            SettingItem item = models.get(highlightPosition);
            item.applyLockSettings(LockSettings.Holder.INSTANCE);
            notifyItemChanged(highlightPosition);
        }
    }
    /**
     * Stops at the first row with this title; the new valueRes takes priority over valueText when
     * the row is bound.
     */
    public void updateItemValue(int titleId, int value) {
        ensureItems();
        List<SettingItem> models = this.items;
        for (int i = 0;i<models.size();i++) {
            SettingItem item = models.get(i);
            if (item.titleRes == titleId) {
                item.valueRes = value;
                notifyItemChanged(i);
                break;
            }
        }
    }
    /**
     * checked and showInfo are always stored, but the row is rebound only when checked changes; a
     * change to showInfo alone waits for the next rebind.
     */
    public void updateItemChecked(RecyclerView v, int titleId, boolean checked, boolean showInfo) {
        ensureItems();
        List<SettingItem> models = this.items;
        for (int i = 0;i<models.size();i++) {
            SettingItem item = models.get(i);
            if (item.titleRes == titleId) {
                final boolean isChanged = item.checked != checked;
                item.checked = checked;
                item.showInfo = showInfo;
                if (isChanged) {
                    final int index = i;
                    // Posting to the RecyclerView runs the notify after the current message, so a
                    // caller such as a check-change callback or a layout pass finishes before the
                    // row is rebound.
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            SettingListAdapter.this.notifyItemChanged(index);
                        }
                    });
                }
                break;
            }
        }
    }
}
