/*
 * Inflates or wraps the view tree of R.layout.base_ad_normal_unlock_nobg and checks that eleven
 * required child ids exist before a binding is returned. The inflate overloads pass the new root
 * to bind, which searches for the ids in a fixed order and throws on the first absent one. Only
 * the root RelativeLayout is kept, returned by getRoot.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor does no lookups, so only bind and inflate ensure that every required child is
 * present.
 */
public final class BaseAdNormalUnlockNobgBinding implements ViewBinding {

    /**
     * Holds a RelativeLayout when built by bind, since bind casts the root to that type.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Gets the root and the eleven children in bind's lookup order and stores rootView as root.
     */
    public BaseAdNormalUnlockNobgBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView adActionButton, @NonNull ImageView adChoicesImageview, @NonNull LinearLayout adChoicesLinearLayout, @NonNull TextView adDescribeTextview, @NonNull ImageView adIcon, @NonNull LinearLayout adIconContainer, @NonNull ImageView adIconImageview, @NonNull RelativeLayout adIconLayout, @NonNull TextView adTitleTextview, @NonNull RelativeLayout nativeLayout, @NonNull LinearLayout textLayout) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * No parent is used, so the root's layout_* attributes give no layout params until the view is
     * placed in a container.
     */
    @NonNull
    public static BaseAdNormalUnlockNobgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, as addView is called on it directly.
     */
    @NonNull
    public static BaseAdNormalUnlockNobgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the inflated root rather than the parent,
        // and a given parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.base_ad_normal_unlock_nobg, parent, false);
        // Adding after inflation puts the root at the end of the parent's child list.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflated tree is checked by bind, so a layout lacking a required id throws at this
        // call.
        return bind(root);
    }

    /**
     * Needs a RelativeLayout root with all eleven ids; a child found with a different type throws
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static BaseAdNormalUnlockNobgBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        // Each lookup first stores its id, so a break leaves id on the view that was not found and
        // no later lookup runs. If ad_icon_layout is absent, seven lookups pass and id stays
        // R.id.ad_icon_layout.
        missingId: {
            id = R.id.ad_action_button;
            AppCompatTextView adActionButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (adActionButton == null) {
                break missingId;
            }

            id = R.id.ad_choices_imageview;
            ImageView adChoicesImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (adChoicesImageview == null) {
                break missingId;
            }

            id = R.id.ad_choices_linearLayout;
            LinearLayout adChoicesLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adChoicesLinearLayout == null) {
                break missingId;
            }

            id = R.id.ad_describe_textview;
            TextView adDescribeTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adDescribeTextview == null) {
                break missingId;
            }

            id = R.id.ad_icon;
            ImageView adIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.ad_icon_container;
            LinearLayout adIconContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adIconContainer == null) {
                break missingId;
            }

            id = R.id.ad_icon_imageview;
            ImageView adIconImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (adIconImageview == null) {
                break missingId;
            }

            id = R.id.ad_icon_layout;
            RelativeLayout adIconLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (adIconLayout == null) {
                break missingId;
            }

            id = R.id.ad_title_textview;
            TextView adTitleTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adTitleTextview == null) {
                break missingId;
            }

            id = R.id.native_layout;
            RelativeLayout nativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (nativeLayout == null) {
                break missingId;
            }

            id = R.id.text_layout;
            LinearLayout textLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }

            // Only reached once every lookup has succeeded; casting rootView here throws
            // ClassCastException if the root is not a RelativeLayout.
            return new BaseAdNormalUnlockNobgBinding((RelativeLayout) rootView, adActionButton,
                    adChoicesImageview, adChoicesLinearLayout, adDescribeTextview, adIcon,
                    adIconContainer, adIconImageview, adIconLayout, adTitleTextview, nativeLayout,
                    textLayout);
        }
        // getResourceName formats the id as package:type/entry, so a missing ad_icon_layout yields
        // a message ending in id/ad_icon_layout.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws on this path rather than returning, so a binding always comes with all
        // eleven children found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
