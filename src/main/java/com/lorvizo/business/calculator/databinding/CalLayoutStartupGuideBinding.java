/*
 * Gives typed access to the views of the cal_layout_startup_guide layout: a ConstraintLayout with
 * two placeholder views, an image container holding the page image, and title and content text.
 * inflate builds the tree from that layout and delegates to bind. bind checks seven ids in order
 * and either constructs the binding or throws an exception naming the first id that was absent.
 * The fields are final and set once in the constructor.
 */
package com.lorvizo.business.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CalLayoutStartupGuideBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Held as a plain View, so bind does no cast for it and any view type under center_placeholder
     * is accepted.
     */
    public final View centerPlaceholder;

    public final FrameLayout imgContainer;

    public final TextView pageContent;

    public final AppCompatImageView pageImg;

    public final TextView pageTitle;

    public final View topPlaceholder;

    /**
     * desc_container is part of the required set checked in bind and is passed in here, but the
     * binding does not expose it as a field.
     */
    public CalLayoutStartupGuideBinding(ConstraintLayout rootView,
            View centerPlaceholder, LinearLayout descContainer,
            FrameLayout imgContainer, TextView pageContent,
            AppCompatImageView pageImg, TextView pageTitle,
            View topPlaceholder) {
        this.rootView = rootView;
        this.centerPlaceholder = centerPlaceholder;
        this.imgContainer = imgContainer;
        this.pageContent = pageContent;
        this.pageImg = pageImg;
        this.pageTitle = pageTitle;
        this.topPlaceholder = topPlaceholder;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CalLayoutStartupGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CalLayoutStartupGuideBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the same path serves both cases; when attachToParent is
        // true, the root is added to the parent afterwards.
        View root = inflater.inflate(R.layout.cal_layout_startup_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CalLayoutStartupGuideBinding bind(View rootView) {
        int id;
        // Lookups run center_placeholder, desc_container, img_container, page_content, page_img,
        // page_title, top_placeholder. If, say, img_container is missing, the error names it and
        // the last four are never searched.
        missingId: {
            id = R.id.center_placeholder;
            View centerPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (centerPlaceholder == null) {
                break missingId;
            }

            id = R.id.desc_container;
            LinearLayout descContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (descContainer == null) {
                break missingId;
            }

            id = R.id.img_container;
            FrameLayout imgContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (imgContainer == null) {
                break missingId;
            }

            id = R.id.page_content;
            TextView pageContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pageContent == null) {
                break missingId;
            }

            id = R.id.page_img;
            AppCompatImageView pageImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (pageImg == null) {
                break missingId;
            }

            id = R.id.page_title;
            TextView pageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pageTitle == null) {
                break missingId;
            }

            id = R.id.top_placeholder;
            View topPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (topPlaceholder == null) {
                break missingId;
            }

            return new CalLayoutStartupGuideBinding((ConstraintLayout) rootView, centerPlaceholder,
                    descContainer, imgContainer, pageContent, pageImg, pageTitle, topPlaceholder);
        }
        // Turns the int id kept from the failed step into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
