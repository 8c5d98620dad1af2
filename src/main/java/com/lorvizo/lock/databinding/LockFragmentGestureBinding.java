/*
 * Binds the lock_fragment_gesture layout, exposing the change-type and reset actions, the guide
 * and error tips and the pattern view under a ConstraintLayout root. bind looks up seven children,
 * including two Space views with ids bottom and top, and builds the binding only when all seven
 * are present. The inflate overloads create the view tree and pass its root to bind, so the same
 * checks apply whether the caller inflates the layout or supplies an existing view.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.talvelor.gesture.core.component.PatternViewComponent;
import com.talvelor.gesture.view.textview.GestureChangeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockFragmentGestureBinding implements ViewBinding {
    public final TextView actionChangeType;
    public final TextView actionReset;
    public final GestureChangeTextView errorTip;
    public final GestureChangeTextView guideTip;
    public final PatternViewComponent patternLockView;
    public final ConstraintLayout rootView;

    public LockFragmentGestureBinding(ConstraintLayout rootView, TextView actionChangeType, TextView actionReset, Space bottom, GestureChangeTextView errorTip, GestureChangeTextView guideTip, PatternViewComponent patternLockView, Space top) {
        this.rootView = rootView;
        this.actionChangeType = actionChangeType;
        this.actionReset = actionReset;
        this.errorTip = errorTip;
        this.guideTip = guideTip;
        this.patternLockView = patternLockView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static LockFragmentGestureBinding inflate(LayoutInflater inflater) {
        // Builds a detached tree: with no parent, the root is neither attached nor given a
        // container's layout parameters.
        return inflate(inflater, null, false);
    }

    public static LockFragmentGestureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lock_fragment_gesture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LockFragmentGestureBinding bind(View rootView) {
        // id is reassigned before each of the seven lookups, so when one returns null the
        // exception names that view. For example, if guide_tip is missing, the chain stops after
        // action_change_type, action_reset, bottom and error_tip, with id set to R.id.guide_tip.
        int id = R.id.action_change_type;
        TextView actionChangeType = (TextView) ViewBindings.findChildViewById(rootView, R.id.action_change_type);
        if (actionChangeType != null) {
            id = R.id.action_reset;
            TextView actionReset = (TextView) ViewBindings.findChildViewById(rootView, R.id.action_reset);
            if (actionReset != null) {
                id = veldaren.calculatorvault.photovault.hider.R.id.bottom;
                Space bottom = (Space) ViewBindings.findChildViewById(rootView, veldaren.calculatorvault.photovault.hider.R.id.bottom);
                if (bottom != null) {
                    id = R.id.error_tip;
                    GestureChangeTextView errorTip = (GestureChangeTextView) ViewBindings.findChildViewById(rootView, R.id.error_tip);
                    if (errorTip != null) {
                        id = R.id.guide_tip;
                        GestureChangeTextView guideTip = (GestureChangeTextView) ViewBindings.findChildViewById(rootView, R.id.guide_tip);
                        if (guideTip != null) {
                            // The pattern view is the sixth check. Even when it is found, a
                            // missing top Space after it still makes bind throw, naming R.id.top.
                            id = R.id.patter_lock_view;
                            PatternViewComponent patternLockView = (PatternViewComponent) ViewBindings.findChildViewById(rootView, R.id.patter_lock_view);
                            if (patternLockView != null) {
                                id = veldaren.calculatorvault.photovault.hider.R.id.top;
                                Space top = (Space) ViewBindings.findChildViewById(rootView, veldaren.calculatorvault.photovault.hider.R.id.top);
                                if (top != null) {
                                    // Every lookup succeeded here. The cast of rootView throws
                                    // ClassCastException if the layout root is not a
                                    // ConstraintLayout.
                                    return new LockFragmentGestureBinding((ConstraintLayout) rootView, actionChangeType, actionReset, bottom, errorTip, guideTip, patternLockView, top);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the stored int id to its package:id/entry form, so the message
        // identifies the missing view by name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
