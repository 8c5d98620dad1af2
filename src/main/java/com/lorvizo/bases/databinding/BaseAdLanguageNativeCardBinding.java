/*
 * Inflates or wraps the view tree of R.layout.base_ad_language_native_card and confirms that
 * thirteen required child ids are present before returning a binding. Both inflate overloads end
 * in bind, which looks the ids up under the root in a fixed order and stops at the first one that
 * is absent. The binding keeps one field, the root RelativeLayout, which getRoot returns.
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
import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * The public constructor does no lookups of its own, so the id checks happen only when an instance
 * comes from bind or inflate.
 */
public final class BaseAdLanguageNativeCardBinding implements ViewBinding {

    /**
     * Always a RelativeLayout when built through bind, because bind casts the root to that type
     * before constructing.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Receives the root plus each child bind found, in bind's lookup order, and stores rootView as
     * root.
     */
    public BaseAdLanguageNativeCardBinding(@NonNull RelativeLayout rootView, @NonNull ShapeTextView adActionButton, @NonNull LinearLayout adChoicesLinearLayout, @NonNull ImageView adCoverImageview, @NonNull RelativeLayout adCoverLayout, @NonNull LinearLayout adCoverMediaview, @NonNull LinearLayout adDesLayout, @NonNull TextView adDescribeTextview, @NonNull LinearLayout adIconContainer, @NonNull ImageView adIconImageview, @NonNull RelativeLayout adIconLayout, @NonNull AppCompatImageView adMark, @NonNull RelativeLayout adNativeLayout, @NonNull RelativeLayout rootLayout, @NonNull TextView adTitleTextview) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * With no parent, the inflater has nothing to build layout params from, so the root's layout_*
     * attributes are not applied until a caller adds it to a container.
     */
    @NonNull
    public static BaseAdLanguageNativeCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent fails with NullPointerException, since
     * addView is called on parent directly.
     */
    @NonNull
    public static BaseAdLanguageNativeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false still lets the parent generate the root's layout params, and
        // the call returns the inflated root rather than the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.base_ad_language_native_card, parent, false);
        // Adding the view here, after inflation, makes the root the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both paths go through bind, so an inflated layout that lacks a required id throws here
        // instead of returning.
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a RelativeLayout and that holds all thirteen ids. A
     * child found with the wrong type fails with ClassCastException, not the missing-view error.
     */
    @NonNull
    public static BaseAdLanguageNativeCardBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        // Each lookup writes id before searching, so on a break id names the view that was not
        // found and later lookups are skipped. For example, if ad_cover_layout is absent, the
        // first three lookups pass, id stays R.id.ad_cover_layout and execution jumps past the
        // block.
        missingId: {
            id = R.id.ad_action_button;
            ShapeTextView adActionButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (adActionButton == null) {
                break missingId;
            }

            id = R.id.ad_choices_linearLayout;
            LinearLayout adChoicesLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adChoicesLinearLayout == null) {
                break missingId;
            }

            id = R.id.ad_cover_imageview;
            ImageView adCoverImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (adCoverImageview == null) {
                break missingId;
            }

            id = R.id.ad_cover_layout;
            RelativeLayout adCoverLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (adCoverLayout == null) {
                break missingId;
            }

            id = R.id.ad_cover_mediaview;
            LinearLayout adCoverMediaview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adCoverMediaview == null) {
                break missingId;
            }

            id = R.id.ad_des_layout;
            LinearLayout adDesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adDesLayout == null) {
                break missingId;
            }

            id = R.id.ad_describe_textview;
            TextView adDescribeTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adDescribeTextview == null) {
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

            id = R.id.ad_mark;
            AppCompatImageView adMark = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (adMark == null) {
                break missingId;
            }

            id = R.id.ad_native_layout;
            RelativeLayout adNativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (adNativeLayout == null) {
                break missingId;
            }

            // The root is cast here and passed as a separate argument, so the constructor gets the
            // same object twice. A root that is not a RelativeLayout throws ClassCastException at
            // this point, before ad_title_textview is checked.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.ad_title_textview;
            TextView adTitleTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adTitleTextview == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view.
            return new BaseAdLanguageNativeCardBinding((RelativeLayout) rootView, adActionButton,
                    adChoicesLinearLayout, adCoverImageview, adCoverLayout, adCoverMediaview,
                    adDesLayout, adDescribeTextview, adIconContainer, adIconImageview, adIconLayout,
                    adMark, adNativeLayout, rootLayout, adTitleTextview);
        }
        // getResourceName turns the numeric id into package:type/entry text, so a missing
        // ad_cover_layout yields a message ending in id/ad_cover_layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned on this path; the caller sees a NullPointerException naming the
        // first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
