/*
 * Gives typed access to the views of the cloud_dialog_drive_storage layout, whose root is a
 * ShapeConstraintLayout holding cancel and confirm buttons, content and title text, and an icon.
 * inflate builds the tree and delegates to bind. bind finds the five children in order and builds
 * the binding, or throws naming the first missing id.
 */
package com.lorvizo.business.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CloudDialogDriveStorageBinding implements ViewBinding {
    public final ShapeConstraintLayout rootView;

    public final ShapeTextView cancelButton;

    public final ShapeTextView confirmButton;

    /**
     * content, icon and title must be found by bind and are passed in, but only the two buttons
     * and the root are kept.
     */
    public CloudDialogDriveStorageBinding(ShapeConstraintLayout rootView,
            ShapeTextView cancelButton, ShapeTextView confirmButton,
            TextView content, AppCompatImageView icon, TextView title) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root has no container layout params and is not attached.
     */
    public static CloudDialogDriveStorageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CloudDialogDriveStorageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cloud_dialog_drive_storage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CloudDialogDriveStorageBinding bind(View rootView) {
        int id;
        // The common_dialog_ ids are checked in the order cancel, confirm, content, icon, title,
        // so a missing icon is reported only when the first three were found.
        missingId: {
            id = R.id.common_dialog_cancel;
            ShapeTextView cancelButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.common_dialog_confirm;
            ShapeTextView confirmButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.common_dialog_content;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.common_dialog_icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.common_dialog_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new CloudDialogDriveStorageBinding((ShapeConstraintLayout) rootView,
                    cancelButton, confirmButton, content, icon, title);
        }
        // getResourceName gives the full name of the failed id. The exception is a
        // NullPointerException carrying that name, not the result of a null dereference.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
