/*
 * Wraps the setting_dialog_thanks_for_rate layout, exposing its root, an OK button and a title
 * text. inflate creates the layout root and hands it to bind. bind checks that the emoji image, OK
 * button and title exist, in that order. A missing child stops the search and raises a
 * NullPointerException with that child's resource name.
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

/**
 * 感谢用户评价星级
 */
public final class SettingDialogThanksForRateBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final ShapeTextView okButton;

    @NonNull
    public final TextView titleText;

    /**
     * Keeps only the root, the OK button and the title. No validation happens here; bind is what
     * ensures the views exist.
     */
    public SettingDialogThanksForRateBinding(@NonNull ShapeConstraintLayout rootView,
                                              @NonNull AppCompatImageView iv_emoji, @NonNull ShapeTextView okButton,
                                              @NonNull TextView titleText) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingDialogThanksForRateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, so the root gets no container-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingDialogThanksForRateBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is the layout's root. The parent, if given, is
        // used only to build its layout parameters.
        View root = inflater.inflate(R.layout.setting_dialog_thanks_for_rate, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingDialogThanksForRateBinding bind(@NonNull View rootView) {

        // Declared before the labeled block so it still holds the failing id once control breaks
        // out.
        int id;
        missingId:
        {
            // Each step sets id and then searches below rootView. With this order, a layout
            // missing both iv_emoji and tv_ok reports iv_emoji.
            id = R.id.iv_emoji;
            AppCompatImageView iv_emoji = ViewBindings.findChildViewById(rootView, id);
            if (iv_emoji == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            ShapeTextView tv_ok = ViewBindings.findChildViewById(rootView, id);
            if (tv_ok == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tv_title = ViewBindings.findChildViewById(rootView, id);
            if (tv_title == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The root is cast to
            // ShapeConstraintLayout, which throws ClassCastException for any other root type.
            return new SettingDialogThanksForRateBinding((ShapeConstraintLayout) rootView, iv_emoji,
                    tv_ok, tv_title);
        }
        // Builds the message from the missing id's resource name, for example one ending in
        // id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
