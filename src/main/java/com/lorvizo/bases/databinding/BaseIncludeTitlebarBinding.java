/*
 * Binds base_include_titlebar, whose root view is itself an AppCommonTitleBar, so no child lookups
 * are needed and the binding just holds that root.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.AppCommonTitleBar;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class BaseIncludeTitlebarBinding implements ViewBinding {

    public final AppCommonTitleBar rootView;

    public BaseIncludeTitlebarBinding(AppCommonTitleBar rootView) {
        this.rootView = rootView;
    }

    /**
     * Throws NullPointerException with message rootView for null input, and ClassCastException if
     * the view is not an AppCommonTitleBar.
     */
    public static BaseIncludeTitlebarBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new BaseIncludeTitlebarBinding((AppCommonTitleBar) rootView);
    }

    public static BaseIncludeTitlebarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * attachToParent true requires a non-null parent. Inflating with false and adding afterwards
     * keeps the title bar, not parent, as the value passed to bind.
     */
    public static BaseIncludeTitlebarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_include_titlebar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
