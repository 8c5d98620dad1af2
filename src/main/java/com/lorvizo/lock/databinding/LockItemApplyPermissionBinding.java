/*
 * Binds the lock_item_apply_permission layout, exposing three ShapeTextViews (permission_apply,
 * permission_desc, permission_name) and the permission_apply_finish image view under a
 * ConstraintLayout root. bind confirms that all four children exist before building the binding.
 * The inflate overloads inflate the layout and hand its root to bind.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockItemApplyPermissionBinding implements ViewBinding {
    public final ShapeTextView permissionApply;
    public final AppCompatImageView permissionApplyFinish;
    public final ShapeTextView permissionDesc;
    public final ShapeTextView permissionName;
    public final ConstraintLayout rootView;

    public LockItemApplyPermissionBinding(ConstraintLayout rootView, ShapeTextView permissionApply, AppCompatImageView permissionApplyFinish, ShapeTextView permissionDesc, ShapeTextView permissionName) {
        this.rootView = rootView;
        this.permissionApply = permissionApply;
        this.permissionApplyFinish = permissionApplyFinish;
        this.permissionDesc = permissionDesc;
        this.permissionName = permissionName;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static LockItemApplyPermissionBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root is returned detached and gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    public static LockItemApplyPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the call returns this layout's root. When attachToParent
        // is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.lock_item_apply_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LockItemApplyPermissionBinding bind(View rootView) {
        // Checks run permission_apply, permission_apply_finish, permission_desc, permission_name,
        // and id tracks the current one. If permission_desc is absent, the message names
        // permission_desc and permission_name is never looked up.
        int id = R.id.permission_apply;
        ShapeTextView permissionApply = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.permission_apply);
        if (permissionApply != null) {
            id = R.id.permission_apply_finish;
            AppCompatImageView permissionApplyFinish = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.permission_apply_finish);
            if (permissionApplyFinish != null) {
                id = R.id.permission_desc;
                ShapeTextView permissionDesc = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.permission_desc);
                if (permissionDesc != null) {
                    id = R.id.permission_name;
                    ShapeTextView permissionName = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.permission_name);
                    if (permissionName != null) {
                        return new LockItemApplyPermissionBinding((ConstraintLayout) rootView, permissionApply, permissionApplyFinish, permissionDesc, permissionName);
                    }
                }
            }
        }
        // getResourceName renders the failing id as package:id/entry, giving the exact missing
        // view rather than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
