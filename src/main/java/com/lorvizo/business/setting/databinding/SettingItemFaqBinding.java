/*
 * Binds one FAQ entry from setting_item_faq: a ShapeConstraintLayout root with an arrow icon, a
 * content text and a title text. inflate produces the entry root and hands it to bind. bind looks
 * up the arrow, content and title in that order and stops at the first missing one with a
 * NullPointerException naming its id. Otherwise it returns a binding holding the arrow, content
 * and title views.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingItemFaqBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final ShapeTextView contentText;

    @NonNull
    public final ShapeTextView titleText;

    /**
     * Maps iv_arrow to arrowIcon, tv_content to contentText and tv_title to titleText. Both texts
     * are ShapeTextView, so swapping the two arguments would compile without error.
     */
    public SettingItemFaqBinding(@NonNull ShapeConstraintLayout rootView,
                                  @NonNull AppCompatImageView iv_arrow, @NonNull ShapeTextView tv_content,
                                  @NonNull ShapeTextView tv_title) {
        this.rootView = rootView;
        this.arrowIcon = iv_arrow;
        this.contentText = tv_content;
        this.titleText = tv_title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Attach is false so the entry root is what comes back. The parent only affects its layout
        // parameters.
        View root = inflater.inflate(R.layout.setting_item_faq, parent, false);
        if (attachToParent) {
            // A null parent here with attachToParent set to true throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingItemFaqBinding bind(@NonNull View rootView) {

        // Declared outside the labeled block so the error path can read the failing id.
        int id;
        missingId:
        {
            // Lookups go arrow, content, title. An entry missing both tv_content and tv_title
            // reports tv_content.
            id = R.id.iv_arrow;
            AppCompatImageView iv_arrow = ViewBindings.findChildViewById(rootView, id);
            if (iv_arrow == null) {
                break missingId;
            }

            id = R.id.tv_content;
            ShapeTextView tv_content = ViewBindings.findChildViewById(rootView, id);
            if (tv_content == null) {
                break missingId;
            }

            id = R.id.tv_title;
            ShapeTextView tv_title = ViewBindings.findChildViewById(rootView, id);
            if (tv_title == null) {
                break missingId;
            }

            // The cast requires a ShapeConstraintLayout root and throws ClassCastException
            // otherwise.
            return new SettingItemFaqBinding((ShapeConstraintLayout) rootView, iv_arrow,
                    tv_content, tv_title);
        }
        // Builds the message from the missing id's name, for example one ending in id/iv_arrow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
