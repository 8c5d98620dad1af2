/*
 * Binds one camouflage-icon item from setting_item_camouflage_icon: a plain ConstraintLayout root
 * holding a stroke frame, a rounded icon image and a default label. inflate produces the layout
 * root, and bind then looks up the frame, image and label in that order. The first missing child
 * ends the lookup with a NullPointerException naming its id. Otherwise bind returns a binding
 * holding all three children.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvizo.bases.widge.shape.ShapeFrameLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingItemCamouflageIconBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeFrameLayout strokeLayout;

    @NonNull
    public final ShapeableImageView iconImage;

    @NonNull
    public final ShapeTextView defaultText;

    /**
     * Stores fl_stroke as strokeLayout, iv_icon as iconImage and tv_default as defaultText,
     * without checks. Argument order must match the call in bind.
     */
    public SettingItemCamouflageIconBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ShapeFrameLayout fl_stroke, @NonNull ShapeableImageView iv_icon,
                                             @NonNull ShapeTextView tv_default) {
        this.rootView = rootView;
        this.strokeLayout = fl_stroke;
        this.iconImage = iv_icon;
        this.defaultText = tv_default;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingItemCamouflageIconBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the item root starts detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingItemCamouflageIconBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the item root itself. A non-null parent supplies
        // layout parameters suited to that container.
        View root = inflater.inflate(R.layout.setting_item_camouflage_icon, parent, false);
        if (attachToParent) {
            // If attachToParent is true, the parent must be non-null, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingItemCamouflageIconBinding bind(@NonNull View rootView) {

        // Outside the labeled block so the id of the failed lookup is still readable after the
        // break.
        int id;
        missingId:
        {
            // Search order is stroke frame, then icon, then label. A layout lacking both fl_stroke
            // and tv_default reports fl_stroke.
            id = R.id.fl_stroke;
            ShapeFrameLayout fl_stroke = ViewBindings.findChildViewById(rootView, id);
            if (fl_stroke == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ShapeableImageView iv_icon = ViewBindings.findChildViewById(rootView, id);
            if (iv_icon == null) {
                break missingId;
            }

            id = R.id.tv_default;
            ShapeTextView tv_default = ViewBindings.findChildViewById(rootView, id);
            if (tv_default == null) {
                break missingId;
            }

            // Unlike the dialog bindings, this root is cast to a plain ConstraintLayout; any other
            // root type throws ClassCastException.
            return new SettingItemCamouflageIconBinding((ConstraintLayout) rootView, fl_stroke,
                    iv_icon, tv_default);
        }
        // Converts the failing id to a name such as one ending in id/tv_default for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
