/*
 * Wraps the inflated setting_dialog_ask_like layout and keeps direct references to its root and to
 * its good, not-really and title text views. Both inflate overloads end in bind, and bind can also
 * be called on a view inflated elsewhere. bind looks up each required child by id in a fixed
 * order. If a child is missing, it throws a NullPointerException naming the first id it could not
 * find, so a binding it returns has every field set.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingDialogAskLikeBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final ShapeTextView goodText;

    @NonNull
    public final ShapeTextView notReallyText;

    @NonNull
    public final TextView titleText;

    /**
     * Only stores the given views and performs no lookups or checks. Code that calls it directly
     * instead of going through bind must supply the matching children itself.
     */
    public SettingDialogAskLikeBinding(@NonNull ShapeConstraintLayout rootView,
                                        @NonNull AppCompatImageView iv_emoji, @NonNull ShapeTextView goodText,
                                        @NonNull ShapeTextView notReallyText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.goodText = goodText;
        this.notReallyText = notReallyText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingDialogAskLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingDialogAskLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching is left to the explicit addView below, because inflating with attach set to
        // true would return the parent, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.setting_dialog_ask_like, parent, false);
        if (attachToParent) {
            // When attachToParent is true, the parent must be non-null; otherwise this call throws
            // a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingDialogAskLikeBinding bind(@NonNull View rootView) {

        // Declared outside the labeled block so that after any break it still holds the id of the
        // view that was not found.
        int id;
        missingId:
        {
            // Each step records its id first and then searches the views below rootView. Because
            // the steps run in this order, if both iv_emoji and tv_title are missing the error
            // names iv_emoji.
            id = R.id.iv_emoji;
            AppCompatImageView iv_emoji = ViewBindings.findChildViewById(rootView, id);
            if (iv_emoji == null) {
                break missingId;
            }

            id = R.id.tv_good;
            ShapeTextView tvGood = ViewBindings.findChildViewById(rootView, id);
            if (tvGood == null) {
                break missingId;
            }

            id = R.id.tv_not_really;
            ShapeTextView tvNotReally = ViewBindings.findChildViewById(rootView, id);
            if (tvNotReally == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All lookups succeeded. The cast requires the layout's root to be a
            // ShapeConstraintLayout and throws ClassCastException otherwise.
            return new SettingDialogAskLikeBinding((ShapeConstraintLayout) rootView, iv_emoji, tvGood,
                    tvNotReally, tvTitle);
        }
        // Reached only through a break. The numeric id becomes its resource name in the form
        // package:id/entry, so a missing tv_good yields a message ending in id/tv_good.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
