/*
 * Binds base_layout_recall_notification_head_up, whose LinearLayout root has to contain TextViews
 * with ids installTv and readyTv. bind verifies them in that order, throws naming the first one
 * not found, and keeps only the root in the binding.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseLayoutRecallNotificationHeadUpBinding implements ViewBinding {

    public final LinearLayout rootView;

    public BaseLayoutRecallNotificationHeadUpBinding(LinearLayout rootView, TextView installTv, TextView readyTv) {
        this.rootView = rootView;
    }

    /**
     * Each lookup overwrites i before running, so on failure i names the view that was missing.
     * With installTv absent, the second lookup never runs and the message names installTv.
     */
    public static BaseLayoutRecallNotificationHeadUpBinding bind(View rootView) {
        String resourceName;
        int i = R.id.installTv;
        TextView installTv = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (installTv != null) {
            i = R.id.readyTv;
            TextView readyTv = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (readyTv != null) {
                // A root of any class other than LinearLayout fails here with ClassCastException,
                // after both children were found.
                return new BaseLayoutRecallNotificationHeadUpBinding((LinearLayout) rootView, installTv, readyTv);
            }
        }
        resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static BaseLayoutRecallNotificationHeadUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates detached so the layout root comes back for bind to cast, then adds it to parent
     * only if asked; parent cannot be null in that case.
     */
    public static BaseLayoutRecallNotificationHeadUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_layout_recall_notification_head_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
