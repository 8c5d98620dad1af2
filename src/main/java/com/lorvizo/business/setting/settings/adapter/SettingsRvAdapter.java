/*
 * Binds the settings list, where the view type picks one of five layouts. Types 0 and 2 share the
 * plain settings row and are both bound by the default branch. Type 1 is a section title, type 3
 * the version row, and type 4 a row with a switch. Fields of each LabelItem drive the icon, the
 * text, the switch state and the marker dots. The version text is built on the first bind of a
 * version row and cached in versionText.
 */
package com.lorvizo.business.setting.settings.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;

import veldaren.calculatorvault.photovault.hider.R;

import adapterbase.BindingViewHolder;
import adapterbase.MultiItem;

import com.lorvizo.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter;
import com.lorvizo.business.setting.databinding.SettingItemSettingsBinding;
import com.lorvizo.business.setting.databinding.SettingItemSettingsTitleBinding;
import com.lorvizo.business.setting.databinding.SettingItemSwitchBinding;
import com.lorvizo.business.setting.databinding.SettingItemVersionBinding;

import util.ViewBindings;

import ui.item.LabelItem;

import ui.listener.ItemClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SettingsRvAdapter extends BaseMultiItemVbRecAdapter {
    /**
     * Null until the first version row binds; after that the cached text is reused.
     */
    public String versionText;
    /**
     * The same listener is also passed to the base adapter.
     */
    public ItemClickListener<LabelItem> listener;

    public SettingsRvAdapter(Context context, ItemClickListener listener) {
        super(context, listener);
        this.listener = listener;
        ///布局id集合
        layoutClasses.put(0, SettingItemSettingsBinding.class);
        layoutClasses.put(1, SettingItemSettingsTitleBinding.class);
        // Type 2 reuses the type 0 binding, and bindItem has no case for 0 or 2, so both go to the
        // default branch.
        layoutClasses.put(2, SettingItemSettingsBinding.class);
        layoutClasses.put(3, SettingItemVersionBinding.class);
        layoutClasses.put(4, SettingItemSwitchBinding.class);
    }

    @Override
    public void bindItem(BindingViewHolder holder, MultiItem item, int position) {
        LabelItem labelItem = (LabelItem) item;

        // Each branch does nothing when getBinding returns null.
        switch (holder.viewType) {
            case 1: {
                SettingItemSettingsTitleBinding binding = holder.getBinding(SettingItemSettingsTitleBinding.class);
                // rows is passed to setText as a string resource id.
                if (binding != null)
                    binding.title.setText(labelItem.rows);
                break;
            }
            case 3: {
                SettingItemVersionBinding binding = holder.getBinding(SettingItemVersionBinding.class);
                if (binding != null) {
                    if (versionText == null) {
                        PackageInfo packageInfo = ViewBindings.getPackageInfo(context);
                        String version = "";
                        if (packageInfo != null) {
                            // Concatenating with "" turns a null versionName into the text "null".
                            String versionName = packageInfo.versionName + "";
                            // Optional suffix read from assets/config.properties.
                            String suffix = "";
                            // A missing or unreadable config.properties is caught by the inner
                            // catch, leaving the properties empty and the suffix empty; the outer
                            // catch covers any other exception while loading.
                            try {
                                Properties properties = new Properties();
                                try (InputStream in = context.getAssets().open("config.properties")) {
                                    properties.load(in);
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                                if (properties.containsKey("version")) {
                                    suffix = properties.getProperty("version");
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // Example: versionName "a" with suffix "b" gives "ab", and the cached
                            // text becomes "Version ab".
                            version = String.format("%s%s", versionName, suffix);
                        }
                        // When packageInfo is null, version stays empty and the text is "Version "
                        // with a trailing space.
                        versionText = String.format("Version %s", version);
                    }
                    binding.version.setText(versionText);
                }
                break;
            }
            case 4: {
                SettingItemSwitchBinding binding = holder.getBinding(SettingItemSwitchBinding.class);
                if (binding != null) {
                    // A non-zero flag is used as a drawable resource; zero leaves the icon as it
                    // is.
                    if (labelItem.flag != 0)
                        binding.ivIcon.setImageResource(labelItem.flag);
                    binding.tvName.setText(labelItem.rows);
                    // The switch reflects the hidden field and the dot reflects selected.
                    binding.openSwitch.setChecked(labelItem.hidden);
                    binding.vDot.setVisibility(labelItem.selected ? View.VISIBLE : View.GONE);
                }
                break;
            }
            default: {
                SettingItemSettingsBinding binding = holder.getBinding(SettingItemSettingsBinding.class);
                if (binding != null) {
                    if (labelItem.flag != 0)
                        binding.ivIcon.setImageResource(labelItem.flag);
                    binding.tvName.setText(labelItem.rows);
                    // Only the row titled with en_cover_theme_title is shown in capitals.
                    binding.tvName.setAllCaps(labelItem.rows == R.string.en_cover_theme_title);
                    binding.ivNotice.setVisibility(labelItem.checked ? View.VISIBLE : View.GONE);
                    binding.vDot.setVisibility(labelItem.selected ? View.VISIBLE : View.GONE);
                    // The secondary text is set only for secondary rows, and the next two lines
                    // show or hide its label and image together under the same test.
                    if (labelItem.isSecondary()) {
                        binding.tvSelected.setText(labelItem.text);
                    }
                    binding.tvSelected.setVisibility(labelItem.isSecondary() ? View.VISIBLE : View.GONE);
                    binding.ivSelected.setVisibility(labelItem.isSecondary() ? View.VISIBLE : View.GONE);
                }
                break;
            }
        }

    }

    /** Makes sure the row list exists before the update row is looked up in it. */
    public void prepareUpdate() {
        ensureItems();
    }
}
