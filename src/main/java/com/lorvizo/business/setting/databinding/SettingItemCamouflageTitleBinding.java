/*
 * Binds setting_item_camouflage_title, a layout whose root view is itself the title ShapeTextView.
 * bind needs no child lookups: it checks the root against null and exposes the same view through
 * both fields.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

public final class SettingItemCamouflageTitleBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView rootView;

    @NonNull
    public final ShapeTextView titleText;

    /**
     * rootView and titleText receive the same object when built by bind, so changes through either
     * field affect one view.
     */
    public SettingItemCamouflageTitleBinding(@NonNull ShapeTextView rootView,
                                              @NonNull ShapeTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingItemCamouflageTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingItemCamouflageTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflated title view itself is returned and handed to bind.
        View root = inflater.inflate(R.layout.setting_item_camouflage_title, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingItemCamouflageTitleBinding bind(@NonNull View rootView) {
        // Explicit guard since no lookup would otherwise reject a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is not a ShapeTextView.
        ShapeTextView tv_title = (ShapeTextView) rootView;

        return new SettingItemCamouflageTitleBinding((ShapeTextView) rootView, tv_title);
    }
}
