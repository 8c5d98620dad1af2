/*
 * Binds the lock_fragment_intruder_details layout, exposing an error text view and a
 * SubsamplingScaleImageView under a ConstraintLayout root. bind requires both children and throws
 * naming the first one absent. The inflate overloads inflate the layout and delegate to bind.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.subscaleview.SubsamplingScaleImageView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockFragmentIntruderDetailsBinding implements ViewBinding {
    public final AppCompatTextView intruderDetailError;
    public final ConstraintLayout rootView;
    public final SubsamplingScaleImageView subsamplingView;

    public LockFragmentIntruderDetailsBinding(ConstraintLayout rootView, AppCompatTextView intruderDetailError, SubsamplingScaleImageView subsamplingView) {
        this.rootView = rootView;
        this.intruderDetailError = intruderDetailError;
        this.subsamplingView = subsamplingView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static LockFragmentIntruderDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LockFragmentIntruderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself. When parent is given,
        // it only shapes the root's layout parameters until addView attaches it below.
        View root = inflater.inflate(R.layout.lock_fragment_intruder_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LockFragmentIntruderDetailsBinding bind(View rootView) {
        // intruder_detail_error is checked first, so a layout missing both children reports
        // intruder_detail_error. id moves to subsampling_view only after the first lookup
        // succeeds.
        int id = R.id.intruder_detail_error;
        AppCompatTextView intruderDetailError = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.intruder_detail_error);
        if (intruderDetailError != null) {
            id = R.id.subsampling_view;
            SubsamplingScaleImageView subsamplingView = (SubsamplingScaleImageView) ViewBindings.findChildViewById(rootView, R.id.subsampling_view);
            if (subsamplingView != null) {
                // The root cast fails with ClassCastException, not the missing-view exception,
                // when the top element is not a ConstraintLayout.
                return new LockFragmentIntruderDetailsBinding((ConstraintLayout) rootView, intruderDetailError, subsamplingView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
