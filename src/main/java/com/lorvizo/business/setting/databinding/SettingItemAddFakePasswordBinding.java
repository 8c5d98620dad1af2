/*
 * Wraps the setting_item_add_fake_password layout, whose only referenced view is its
 * ShapeLinearLayout root. inflate creates the root and passes it to bind, which checks it against
 * null and casts it.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeLinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SettingItemAddFakePasswordBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    public SettingItemAddFakePasswordBinding(@NonNull ShapeLinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingItemAddFakePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingItemAddFakePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the layout root itself comes back; the parent only supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.setting_item_add_fake_password, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingItemAddFakePasswordBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, this check is the only thing that rejects a null root. A
        // null would otherwise pass the cast unchanged.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a ShapeLinearLayout, or the cast throws ClassCastException.
        return new SettingItemAddFakePasswordBinding((ShapeLinearLayout) rootView);
    }
}
