/*
 * Binds one fake-password row from setting_item_fake_password: a ShapeLinearLayout root containing
 * a delete icon and a password text. inflate creates the row root and passes it to bind, which
 * requires iv_delete and then tv_password. If either is missing, bind throws a
 * NullPointerException with the first missing id's resource name. On success it returns a binding
 * holding both views.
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

import com.lorvizo.bases.widge.shape.ShapeLinearLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingItemFakePasswordBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final AppCompatImageView deleteIcon;

    @NonNull
    public final TextView passwordText;

    /**
     * Stores iv_delete as deleteIcon and tv_password as passwordText, with no validation of its
     * own.
     */
    public SettingItemFakePasswordBinding(@NonNull ShapeLinearLayout rootView,
                                           @NonNull AppCompatImageView iv_delete, @NonNull TextView tv_password) {
        this.rootView = rootView;
        this.deleteIcon = iv_delete;
        this.passwordText = tv_password;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingItemFakePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, leaving the row detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingItemFakePasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the row root itself is returned. The parent only lets the inflater
        // build matching layout parameters.
        View root = inflater.inflate(R.layout.setting_item_fake_password, parent, false);
        if (attachToParent) {
            // When attachToParent is true, a null parent makes this line throw a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingItemFakePasswordBinding bind(@NonNull View rootView) {

        // Kept outside the block so that after a break it holds the id that could not be found.
        int id;
        missingId:
        {
            // The delete icon is checked first, so a row missing both views reports iv_delete in
            // the message.
            id = R.id.iv_delete;
            AppCompatImageView iv_delete = ViewBindings.findChildViewById(rootView, id);
            if (iv_delete == null) {
                break missingId;
            }

            id = R.id.tv_password;
            TextView tv_password = ViewBindings.findChildViewById(rootView, id);
            if (tv_password == null) {
                break missingId;
            }

            // The row root must be a ShapeLinearLayout, or the cast throws ClassCastException.
            return new SettingItemFakePasswordBinding((ShapeLinearLayout) rootView, iv_delete, tv_password);
        }
        // Resolves the failing id to a name such as one ending in id/tv_password for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
