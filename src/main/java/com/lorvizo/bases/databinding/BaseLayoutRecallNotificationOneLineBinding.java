/*
 * Binds base_layout_recall_notification_one_line, a FrameLayout root that needs an ImageView with
 * id installIv and a TextView with id readyTv. bind finds them in that order and throws naming the
 * first missing id; the binding keeps only the root.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseLayoutRecallNotificationOneLineBinding implements ViewBinding {

    public final FrameLayout rootView;

    public BaseLayoutRecallNotificationOneLineBinding(FrameLayout rootView, ImageView installIv, TextView readyTv) {
        this.rootView = rootView;
    }

    /**
     * findChildViewById searches below view, so both ids must sit under the root. If installIv is
     * found but readyTv is not, i ends as R.id.readyTv and the message carries its resource name.
     */
    public static BaseLayoutRecallNotificationOneLineBinding bind(View rootView) {
        String resourceName;
        int i = R.id.installIv;
        ImageView installIv = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (installIv != null) {
            i = R.id.readyTv;
            TextView readyTv = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (readyTv != null) {
                // The root is cast only after both children are found, so a wrong root class
                // surfaces as ClassCastException rather than as the missing-view error.
                return new BaseLayoutRecallNotificationOneLineBinding((FrameLayout) rootView, installIv, readyTv);
            }
        }
        resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static BaseLayoutRecallNotificationOneLineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * With attachToParent true, parent must be non-null. inflate is told false so it returns this
     * layout's root rather than parent.
     */
    public static BaseLayoutRecallNotificationOneLineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_layout_recall_notification_one_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
