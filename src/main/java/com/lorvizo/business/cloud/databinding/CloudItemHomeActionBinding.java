/*
 * Gives typed access to the views of the cloud_item_home_action layout: a ConstraintLayout with an
 * item icon, a title, a subtitle and an action slot made of a static icon and a Lottie animation
 * view. inflate builds the tree and passes it to bind. bind resolves the five children in order
 * and returns a binding holding all of them, or throws naming the first missing id.
 */
package com.lorvizo.business.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CloudItemHomeActionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView actionIcon;

    /**
     * Cast to the Lottie library's LottieAnimationView, so cloud_home_item_action_icon_lottie must
     * be that class in the layout.
     */
    public final LottieAnimationView actionLottie;

    public final AppCompatImageView itemIcon;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView title;

    public CloudItemHomeActionBinding(ConstraintLayout rootView,
            AppCompatImageView actionIcon, LottieAnimationView actionLottie,
            AppCompatImageView itemIcon, AppCompatTextView subtitle,
            AppCompatTextView title) {
        this.rootView = rootView;
        this.actionIcon = actionIcon;
        this.actionLottie = actionLottie;
        this.itemIcon = itemIcon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CloudItemHomeActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent gives the inflated row its layout params without attaching it. addView then attaches
     * the row only when attachToParent is true, which needs parent to be non-null.
     */
    public static CloudItemHomeActionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cloud_item_home_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CloudItemHomeActionBinding bind(View rootView) {
        int id;
        // Order is action icon, action Lottie, item icon, subtitle, title. If the Lottie view were
        // missing, the error names cloud_home_item_action_icon_lottie and the last three ids are
        // never looked up.
        missingId: {
            id = R.id.cloud_home_item_action_icon;
            AppCompatImageView actionIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = R.id.cloud_home_item_action_icon_lottie;
            LottieAnimationView actionLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (actionLottie == null) {
                break missingId;
            }

            id = R.id.cloud_home_item_icon;
            AppCompatImageView itemIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.cloud_home_subtitle;
            // Cast to AppCompatTextView, so the view found under cloud_home_subtitle must be an
            // instance of that class, or bind fails with a ClassCastException.
            AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.cloud_home_title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new CloudItemHomeActionBinding((ConstraintLayout) rootView, actionIcon,
                    actionLottie, itemIcon, subtitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
