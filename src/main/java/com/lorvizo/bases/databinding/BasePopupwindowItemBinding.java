/*
 * Binds base_popupwindow_item, a LinearLayout holding an icon found by id pop_item_icon and a name
 * label found by id pop_item_name. bind looks up the icon first and then the name, and throws
 * naming the first missing id. Otherwise it returns a binding exposing root, icon and name.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BasePopupwindowItemBinding implements ViewBinding {

    public final AppCompatImageView icon;

    public final ShapeTextView name;

    public final LinearLayout rootView;

    public BasePopupwindowItemBinding(LinearLayout rootView, AppCompatImageView icon, ShapeTextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
    }

    /**
     * If pop_item_icon is absent, the name lookup is skipped and i stays at R.id.pop_item_icon, so
     * the exception names the icon. Each child must also be of its cast class, or
     * ClassCastException is thrown.
     */
    public static BasePopupwindowItemBinding bind(View rootView) {
        String resourceName;
        int i = R.id.pop_item_icon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
        if (icon != null) {
            i = R.id.pop_item_name;
            ShapeTextView name = (ShapeTextView) ViewBindings.findChildViewById(rootView, i);
            if (name != null) {
                // The root is cast rather than looked up, so it must be a LinearLayout.
                return new BasePopupwindowItemBinding((LinearLayout) rootView, icon, name);
            }
        }
        resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static BasePopupwindowItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with false, then calls addView on parent if asked, so parent must be non-null in
     * that case.
     */
    public static BasePopupwindowItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_popupwindow_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
