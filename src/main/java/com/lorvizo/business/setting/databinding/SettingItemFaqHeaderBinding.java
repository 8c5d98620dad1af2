/*
 * Binds setting_item_faq_header, a LinearLayout root with one description TextView. inflate
 * creates the header root and hands it to bind. bind requires the desc child and throws a
 * NullPointerException naming its id if it is absent.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingItemFaqHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView descText;

    /**
     * Stores the desc argument as descText without checking it.
     */
    public SettingItemFaqHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView desc) {
        this.rootView = rootView;
        this.descText = desc;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingItemFaqHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the header starts detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingItemFaqHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so bind receives the header root rather than the parent.
        View root = inflater.inflate(R.layout.setting_item_faq_header, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingItemFaqHeaderBinding bind(@NonNull View rootView) {

        // Lives outside the block so the single failing id is available after the break.
        int id;
        missingId:
        {
            // The search covers only views below rootView. A root that is itself the desc view
            // would not satisfy this lookup.
            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            // The header root must be a LinearLayout, or the cast throws ClassCastException.
            return new SettingItemFaqHeaderBinding((LinearLayout) rootView, desc);
        }
        // The exception message ends with the resource name of desc, such as package:id/desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
