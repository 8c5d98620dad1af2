/*
 * Binds the rows of a list built from TypedItem entries in three layouts. Each row type maps to
 * its own view binding class. bindItem fills rows of type 3 (title, content, optional icon) and
 * type 1 (title, content, and either a button or a notice). Clicks on the button or notice go
 * through one shared debounced listener, which passes the clicked view's id on to the public
 * listener field.
 */
package com.lorvizo.business.setting.uninstall.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.lorvizo.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter;
import com.lorvizo.business.setting.databinding.SettingItemUninstallButtonBinding;
import com.lorvizo.business.setting.databinding.SettingItemUninstallNormalBinding;
import com.lorvizo.business.setting.databinding.SettingItemUninstallTitleBinding;

import adapterbase.BindingViewHolder;
import adapterbase.MultiItem;

import res.ResourceUtils;

import ui.item.TypedItem;

import app.common.StringUtils;

import ui.listener.ItemClickListener;
import ui.listener.DebouncedClickListener;

public class PreventAppUninstallAdapter extends BaseMultiItemVbRecAdapter {

    /**
     * Receives clicks with a null item and the clicked view's id, so the id alone tells the button
     * from the notice; it may be null, and then clicks are ignored.
     */
    public ItemClickListener<TypedItem> listener;

    /**
     * One instance is shared by every bound row, so its debouncing spans all rows rather than each
     * view.
     */
    public DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (listener != null) {
                listener.onItemClick(null, v.getId());
            }
        }
    };

    /**
     * The keys are the view types that bindItem switches on; the values are the binding classes
     * the base adapter inflates for them.
     */
    public PreventAppUninstallAdapter(Context context) {
        super(context, null);

        layoutClasses.put(1, SettingItemUninstallButtonBinding.class);
        layoutClasses.put(2, SettingItemUninstallTitleBinding.class);
        layoutClasses.put(3, SettingItemUninstallNormalBinding.class);
    }

    @Override
    public void bindItem(BindingViewHolder holder, MultiItem item, int index) {
        TypedItem typedItem = (TypedItem) item;
        switch (holder.viewType) {
            case 3: {
                SettingItemUninstallNormalBinding binding = holder.getBinding(SettingItemUninstallNormalBinding.class);
                if (binding != null) {
                    binding.unTitle.setText(typedItem.title);
                    // Expanded rows show a fixed string resource parsed as HTML instead of the
                    // item's own content.
                    if (typedItem.expanded) {
                        String fullText = ResourceUtils.getString(2131755360);
                        binding.unContent.setText(Html.fromHtml(fullText));
                    } else {
                        // content holds a string resource id; this one id is formatted with
                        // another resource string as its argument, while other ids are set as-is.
                        if (2131755374 == typedItem.content) {
                            String cols = ResourceUtils.getString(2131755054);
                            binding.unContent.setText(ResourceUtils.formatString(typedItem.content, cols));
                        } else {
                            binding.unContent.setText(typedItem.content);
                        }
                    }
                    // Zero means no icon, and then the ImageView keeps whatever image it already
                    // holds, including one from a recycled row.
                    if (typedItem.iconRes != 0) {
                        binding.unOrderIcon.setImageResource(typedItem.iconRes);
                    }
                }
                break;
            }
            case 1: {
                SettingItemUninstallButtonBinding binding = holder.getBinding(SettingItemUninstallButtonBinding.class);
                if (binding != null) {
                    binding.ubTitle.setText(typedItem.title);
                    // This content id takes two format arguments, both read from other string
                    // resources.
                    if (typedItem.content == 2131755623) {
                        String cols1 = ResourceUtils.getString(2131755054);
                        String cols2 = ResourceUtils.getString(2131755306);
                        binding.ubContent.setText(ResourceUtils.formatString(typedItem.content, cols1, cols2));
                    } else {
                        binding.ubContent.setText(typedItem.content);
                    }
                    // The button and the notice swap on checked, so exactly one of them is
                    // visible.
                    binding.ubButton.setVisibility(typedItem.checked ? View.GONE : View.VISIBLE);
                    binding.ubNotice.setVisibility(typedItem.checked ? View.VISIBLE : View.GONE);
                    if (typedItem.checked) {
                        String text = ResourceUtils.formatString(2131755375,
                                ResourceUtils.getString(2131755054), ResourceUtils.getString(2131755333));
                        binding.ubNotice.setText(StringUtils.toSpanned(text));
                    }
                    // The listeners are set on every bind, so a recycled view always forwards to
                    // this adapter's listener.
                    binding.ubButton.setOnClickListener(clickListener);
                    binding.ubNotice.setOnClickListener(clickListener);
                }
                break;
            }
        }
    }
}
