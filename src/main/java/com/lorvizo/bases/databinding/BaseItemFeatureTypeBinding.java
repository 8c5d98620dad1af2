/*
 * Binds base_item_feature_type, a layout that is a single AppCompatTextView, so bind needs no
 * child lookups.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class BaseItemFeatureTypeBinding implements ViewBinding {

    public final AppCompatTextView rootView;

    /**
     * Same object as rootView. bind passes the one cast view for both, so text set through either
     * field shows on the same view.
     */
    public final AppCompatTextView textView;

    public BaseItemFeatureTypeBinding(AppCompatTextView rootView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * Rejects null with a NullPointerException naming rootView, then casts; a root of another
     * class fails with ClassCastException.
     */
    public static BaseItemFeatureTypeBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        AppCompatTextView appCompatTextView = (AppCompatTextView) rootView;
        return new BaseItemFeatureTypeBinding(appCompatTextView, appCompatTextView);
    }

    public static BaseItemFeatureTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Attaching happens after inflating with false, so bind receives the text view itself. parent
     * must not be null when attachToParent is true.
     */
    public static BaseItemFeatureTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_item_feature_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
