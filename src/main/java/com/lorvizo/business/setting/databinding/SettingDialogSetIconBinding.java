/*
 * Binds the setting_dialog_set_icon layout: a rounded icon image, a top container, a Lottie
 * animation view, cancel and set buttons, and label, processing and tip texts. inflate creates the
 * layout's root and passes it to bind. bind finds each of the eight children by id, in the order
 * they are declared, and either builds the binding or throws a NullPointerException naming the
 * first id not found. The constructor stores each child under a field name that differs from its
 * layout id.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeLinearLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * 设置切换图标的弹窗
 */
public final class SettingDialogSetIconBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView iconImage;

    @NonNull
    public final ShapeLinearLayout topLayout;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ShapeTextView cancelButton;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView processingText;

    @NonNull
    public final ShapeTextView setButton;

    @NonNull
    public final TextView tipText;

    /**
     * Maps each argument to its field: iv_icon to iconImage, ll_top to topLayout, lottie_view to
     * animationView, tv_cancel to cancelButton, tv_label to labelText, tv_processing to
     * processingText, tv_set to setButton and tv_tip to tipText. Keep this mapping in step with
     * the argument order used in bind.
     */
    public SettingDialogSetIconBinding(@NonNull ShapeConstraintLayout rootView,
                                        @NonNull ShapeableImageView iv_icon, @NonNull ShapeLinearLayout ll_top,
                                        @NonNull LottieAnimationView lottie_view, @NonNull ShapeTextView tv_cancel,
                                        @NonNull TextView tv_label, @NonNull TextView tv_processing,
                                        @NonNull ShapeTextView tv_set, @NonNull TextView tv_tip) {
        this.rootView = rootView;
        this.iconImage = iv_icon;
        this.topLayout = ll_top;
        this.animationView = lottie_view;
        this.cancelButton = tv_cancel;
        this.labelText = tv_label;
        this.processingText = tv_processing;
        this.setButton = tv_set;
        this.tipText = tv_tip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingDialogSetIconBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, giving a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingDialogSetIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Attach is false here so the inflater returns the layout root itself. A non-null parent
        // only contributes layout parameters.
        View root = inflater.inflate(R.layout.setting_dialog_set_icon, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingDialogSetIconBinding bind(@NonNull View rootView) {

        // Must live outside the labeled block; after a break it names the child that was missing.
        int id;
        missingId:
        {
            // Lookups run top to bottom. If iv_icon and tv_tip are both missing, only iv_icon is
            // reported, because the first failure breaks out.
            id = R.id.iv_icon;
            ShapeableImageView iv_icon = ViewBindings.findChildViewById(rootView, id);
            if (iv_icon == null) {
                break missingId;
            }

            id = R.id.ll_top;
            ShapeLinearLayout ll_top = ViewBindings.findChildViewById(rootView, id);
            if (ll_top == null) {
                break missingId;
            }

            // The found view is cast to LottieAnimationView on assignment, so a different view
            // type under this id raises ClassCastException here.
            id = R.id.lottie_view;
            LottieAnimationView lottie_view = ViewBindings.findChildViewById(rootView, id);
            if (lottie_view == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            ShapeTextView tv_cancel = ViewBindings.findChildViewById(rootView, id);
            if (tv_cancel == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tv_label = ViewBindings.findChildViewById(rootView, id);
            if (tv_label == null) {
                break missingId;
            }

            id = R.id.tv_processing;
            TextView tv_processing = ViewBindings.findChildViewById(rootView, id);
            if (tv_processing == null) {
                break missingId;
            }

            id = R.id.tv_set;
            ShapeTextView tv_set = ViewBindings.findChildViewById(rootView, id);
            if (tv_set == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tv_tip = ViewBindings.findChildViewById(rootView, id);
            if (tv_tip == null) {
                break missingId;
            }

            // Every child was found. The root must be a ShapeConstraintLayout, or the cast throws
            // ClassCastException.
            return new SettingDialogSetIconBinding((ShapeConstraintLayout) rootView, iv_icon,
                    ll_top, lottie_view, tv_cancel, tv_label, tv_processing, tv_set, tv_tip);
        }
        // Turns the failing numeric id into a name such as package:id/tv_set for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
