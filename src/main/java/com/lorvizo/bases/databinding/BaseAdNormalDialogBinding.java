/*
 * Inflates or wraps the view tree of R.layout.base_ad_normal_dialog and confirms that eleven
 * required child ids exist before returning a binding. The inflate overloads hand the new root to
 * bind, which checks the ids in a fixed order and throws on the first absent one. The only stored
 * state is the root RelativeLayout, exposed through getRoot.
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
 * No checks run in the constructor, so the id guarantees come only from bind and the inflate
 * methods.
 */
public final class BaseAdNormalDialogBinding implements ViewBinding {

    /**
     * A RelativeLayout whenever the binding comes from bind, because bind casts the root to that
     * type.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Takes the root and the eleven children bind located, in the same order bind finds them, and
     * stores rootView as root.
     */
    public BaseAdNormalDialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView adActionButton, @NonNull ImageView adChoicesImageview, @NonNull LinearLayout adChoicesLinearLayout, @NonNull TextView adDescribeTextview, @NonNull ImageView adIcon, @NonNull LinearLayout adIconContainer, @NonNull ImageView adIconImageview, @NonNull RelativeLayout adIconLayout, @NonNull TextView adTitleTextview, @NonNull RelativeLayout nativeLayout, @NonNull LinearLayout textLayout) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root's layout_* attributes produce no layout params until
     * the view is placed in a container.
     */
    @NonNull
    public static BaseAdNormalDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since parent.addView is called without a
     * check.
     */
    @NonNull
    public static BaseAdNormalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the inflated root instead of the parent,
        // while the parent, when given, still supplies the root's layout params.
        View root = inflater.inflate(R.layout.base_ad_normal_dialog, parent, false);
        // Attaching after inflation puts the root at the end of the parent's children.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflated tree passes through bind, so a layout missing a required id throws before
        // any binding exists.
        return bind(root);
    }

    /**
     * Needs a RelativeLayout root holding all eleven ids; a found child whose type differs from
     * the cast throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static BaseAdNormalDialogBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        // id is assigned before each search, so a break leaves it on the view that was not found
        // and no later lookup runs. If ad_icon is absent, the first four lookups pass and id stays
        // R.id.ad_icon.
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

            // Reached only after all eleven lookups succeed; the cast of rootView here throws
            // ClassCastException if the root is not a RelativeLayout.
            return new BaseAdNormalDialogBinding((RelativeLayout) rootView, adActionButton,
                    adChoicesImageview, adChoicesLinearLayout, adDescribeTextview, adIcon,
                    adIconContainer, adIconImageview, adIconLayout, adTitleTextview, nativeLayout,
                    textLayout);
        }
        // getResourceName gives package:type/entry text, so an absent ad_icon produces a message
        // ending in id/ad_icon.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing-view case always ends in this NullPointerException; bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
