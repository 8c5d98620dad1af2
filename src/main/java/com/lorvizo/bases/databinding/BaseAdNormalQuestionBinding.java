/*
 * Inflates or wraps the view tree of R.layout.base_ad_normal_question and verifies eleven required
 * child ids before returning a binding. Each inflate overload hands its result to bind, which
 * looks the ids up in a fixed order and stops with an exception at the first one absent. The root
 * RelativeLayout is the only stored field and is what getRoot returns.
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
 * The constructor runs no checks, so the id guarantees apply only to instances produced by bind or
 * inflate.
 */
public final class BaseAdNormalQuestionBinding implements ViewBinding {

    /**
     * A RelativeLayout whenever the binding comes from bind, because of the cast there.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Receives the root and the eleven children bind found, in its lookup order, and keeps
     * rootView as root.
     */
    public BaseAdNormalQuestionBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView adActionButton, @NonNull ImageView adChoicesImageview, @NonNull LinearLayout adChoicesLinearLayout, @NonNull TextView adDescribeTextview, @NonNull ImageView adIcon, @NonNull LinearLayout adIconContainer, @NonNull ImageView adIconImageview, @NonNull RelativeLayout adIconLayout, @NonNull TextView adTitleTextview, @NonNull RelativeLayout nativeLayout, @NonNull LinearLayout textLayout) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * With no parent the root gets no layout params from its layout_* attributes until a caller
     * adds it to a container.
     */
    @NonNull
    public static BaseAdNormalQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent needs a non-null parent; addView is called on it with no
     * guard.
     */
    @NonNull
    public static BaseAdNormalQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the inflated root itself for bind, while a non-null parent
        // still generates its layout params.
        View root = inflater.inflate(R.layout.base_ad_normal_question, parent, false);
        // Attaching after inflation appends the root as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // All inflated trees go through bind, so a required id missing from the layout throws
        // here.
        return bind(root);
    }

    /**
     * Expects a RelativeLayout root holding all eleven ids; a child of the wrong type throws
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static BaseAdNormalQuestionBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        // Setting id before each search means a break leaves id on the absent view and skips every
        // later lookup. If ad_describe_textview is missing, three lookups pass and id stays
        // R.id.ad_describe_textview.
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

            // Reached only when all eleven lookups found a view; the cast of rootView here throws
            // ClassCastException if the root is not a RelativeLayout.
            return new BaseAdNormalQuestionBinding((RelativeLayout) rootView, adActionButton,
                    adChoicesImageview, adChoicesLinearLayout, adDescribeTextview, adIcon,
                    adIconContainer, adIconImageview, adIconLayout, adTitleTextview, nativeLayout,
                    textLayout);
        }
        // getResourceName converts the id to package:type/entry, so a missing ad_describe_textview
        // gives a message ending in id/ad_describe_textview.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing-view case ends with this NullPointerException; no binding is created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
