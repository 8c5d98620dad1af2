/*
 * Binds base_toast_layout, a FrameLayout root that must contain a ShapeFrameLayout with id
 * toast_container and a TextView with id toast_text. bind checks them in that order, throws naming
 * the first missing id, and returns a binding that keeps only the root.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeFrameLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseToastLayoutBinding implements ViewBinding {

    public final FrameLayout rootView;

    public BaseToastLayoutBinding(FrameLayout rootView, ShapeFrameLayout toastContainer, TextView toastText) {
        this.rootView = rootView;
    }

    /**
     * i is set before each lookup, so if toast_container is found but toast_text is not, the
     * message carries the resource name of toast_text.
     */
    public static BaseToastLayoutBinding bind(View rootView) {
        String resourceName;
        int i = R.id.toast_container;
        ShapeFrameLayout toastContainer = (ShapeFrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (toastContainer != null) {
            i = R.id.toast_text;
            TextView toastText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (toastText != null) {
                // The root is cast here, after both lookups, so it must be a FrameLayout.
                return new BaseToastLayoutBinding((FrameLayout) rootView, toastContainer, toastText);
            }
        }
        resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static BaseToastLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates detached, then adds the root to parent when attachToParent is true, which needs
     * parent to be non-null.
     */
    public static BaseToastLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_toast_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
