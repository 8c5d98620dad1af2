/*
 * Binds the lock_fragment_fingerprint layout and exposes its cancel and confirm buttons alongside
 * the ConstraintLayout root. bind checks four children in a fixed order, the description and title
 * text views and then both buttons, and fails on the first one absent. The inflate overloads build
 * the view tree and delegate to bind.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockFragmentFingerprintBinding implements ViewBinding {
    public final ShapeTextView cancelButton;
    public final ShapeTextView confirmButton;
    public final ConstraintLayout rootView;

    public LockFragmentFingerprintBinding(ConstraintLayout rootView, TextView fingerDesc, TextView fingerTitle, ShapeTextView cancelButton, ShapeTextView confirmButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static LockFragmentFingerprintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LockFragmentFingerprintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater returns the new root rather than parent because attachToRoot is false.
        // Attaching afterwards with addView still lets that root be returned when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.lock_fragment_fingerprint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LockFragmentFingerprintBinding bind(View rootView) {
        // id follows the lookup chain finger_desc, finger_title, tv_cancel_button,
        // tv_confirm_button. For example, a layout lacking only tv_confirm_button passes three
        // checks and then throws with the resource name of tv_confirm_button.
        int id = R.id.finger_desc;
        TextView fingerDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.finger_desc);
        if (fingerDesc != null) {
            id = R.id.finger_title;
            TextView fingerTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.finger_title);
            if (fingerTitle != null) {
                id = R.id.tv_cancel_button;
                ShapeTextView cancelButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel_button);
                if (cancelButton != null) {
                    id = R.id.tv_confirm_button;
                    ShapeTextView confirmButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_confirm_button);
                    if (confirmButton != null) {
                        // Reached only when all four lookups succeeded, so every argument here is
                        // non-null.
                        return new LockFragmentFingerprintBinding((ConstraintLayout) rootView, fingerDesc, fingerTitle, cancelButton, confirmButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
