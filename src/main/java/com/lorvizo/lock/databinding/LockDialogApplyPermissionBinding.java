/*
 * Binds the lock_dialog_apply_permission layout, exposing its icon, title and body text views,
 * close image and permission list under a ConstraintLayout root. Callers either inflate it,
 * optionally attaching it to a parent, or pass an existing root to bind. bind checks that all five
 * children exist before building the object.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.recyclerview.NoAnimatorRecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockDialogApplyPermissionBinding implements ViewBinding {
    public final AppCompatImageView innerIcon;
    public final TextView innerText;
    public final TextView innerTitle;
    public final AppCompatImageView permissionClose;
    public final NoAnimatorRecyclerView permissionList;
    public final ConstraintLayout rootView;

    public LockDialogApplyPermissionBinding(ConstraintLayout rootView, AppCompatImageView innerIcon, TextView innerText, TextView innerTitle, AppCompatImageView permissionClose, NoAnimatorRecyclerView permissionList) {
        this.rootView = rootView;
        this.innerIcon = innerIcon;
        this.innerText = innerText;
        this.innerTitle = innerTitle;
        this.permissionClose = permissionClose;
        this.permissionList = permissionList;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static LockDialogApplyPermissionBinding inflate(LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout parameters from a container, so the
        // caller must supply them if it adds the view somewhere.
        return inflate(inflater, null, false);
    }

    public static LockDialogApplyPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lock_dialog_apply_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LockDialogApplyPermissionBinding bind(View rootView) {
        // Lookups run in the order inner_icon, inner_text, inner_title, permission_close,
        // permission_list and stop at the first miss. id always holds the view being looked up, so
        // the thrown message names that one and none after it.
        int id = R.id.inner_icon;
        AppCompatImageView innerIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.inner_icon);
        if (innerIcon != null) {
            id = R.id.inner_text;
            TextView innerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.inner_text);
            if (innerText != null) {
                id = R.id.inner_title;
                TextView innerTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.inner_title);
                if (innerTitle != null) {
                    id = R.id.permission_close;
                    AppCompatImageView permissionClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.permission_close);
                    if (permissionClose != null) {
                        id = R.id.permission_list;
                        NoAnimatorRecyclerView permissionList = (NoAnimatorRecyclerView) ViewBindings.findChildViewById(rootView, R.id.permission_list);
                        if (permissionList != null) {
                            // The root cast throws ClassCastException, not the missing-view
                            // exception, if the layout's top element is not a ConstraintLayout.
                            return new LockDialogApplyPermissionBinding((ConstraintLayout) rootView, innerIcon, innerText, innerTitle, permissionClose, permissionList);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id into a
        // readable name of the form package:id/entry, so the failure points at the layout entry to
        // check.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
