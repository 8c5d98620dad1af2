/*
 * Binds the lock_fragment_pin layout, exposing the change-type and reset actions, the guide and
 * error tips, the PinNumberIndicatorView and the LockPinCodeView under a ConstraintLayout root.
 * bind looks up seven children in a fixed order, the last being a Space with id top, and throws on
 * the first one absent. Both inflate overloads create the tree and route through bind, and getRoot
 * returns the same root that bind cast.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.lock.widge.LockPinCodeView;
import com.talvelor.gesture.view.pincode.PinNumberIndicatorView;
import com.talvelor.gesture.view.textview.GestureChangeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockFragmentPinBinding implements ViewBinding {
    public final TextView actionChangeType;
    public final TextView actionReset;
    public final GestureChangeTextView errorTip;
    public final GestureChangeTextView guideTip;
    public final PinNumberIndicatorView indicator;
    public final LockPinCodeView keyboardLayout;
    public final ConstraintLayout rootView;

    public LockFragmentPinBinding(ConstraintLayout rootView, TextView actionChangeType, TextView actionReset, GestureChangeTextView errorTip, GestureChangeTextView guideTip, PinNumberIndicatorView indicator, LockPinCodeView keyboardLayout, Space top) {
        this.rootView = rootView;
        this.actionChangeType = actionChangeType;
        this.actionReset = actionReset;
        this.errorTip = errorTip;
        this.guideTip = guideTip;
        this.indicator = indicator;
        this.keyboardLayout = keyboardLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static LockFragmentPinBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, for callers that place the root
        // themselves.
        return inflate(inflater, null, false);
    }

    public static LockFragmentPinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so this call returns the layout root and parent is used
        // only for layout parameters. Attaching happens afterwards, which requires parent to be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.lock_fragment_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LockFragmentPinBinding bind(View rootView) {
        // The lookup order is action_change_type, action_reset, error_tip, guide_tip, indicator,
        // keyboard_layout, top. id is set before each one, so a layout that lacks keyboard_layout
        // throws with that name even if top is also absent.
        int id = R.id.action_change_type;
        TextView actionChangeType = (TextView) ViewBindings.findChildViewById(rootView, R.id.action_change_type);
        if (actionChangeType != null) {
            id = R.id.action_reset;
            TextView actionReset = (TextView) ViewBindings.findChildViewById(rootView, R.id.action_reset);
            if (actionReset != null) {
                id = R.id.error_tip;
                GestureChangeTextView errorTip = (GestureChangeTextView) ViewBindings.findChildViewById(rootView, R.id.error_tip);
                if (errorTip != null) {
                    id = R.id.guide_tip;
                    GestureChangeTextView guideTip = (GestureChangeTextView) ViewBindings.findChildViewById(rootView, R.id.guide_tip);
                    if (guideTip != null) {
                        id = R.id.indicator;
                        PinNumberIndicatorView indicator = (PinNumberIndicatorView) ViewBindings.findChildViewById(rootView, R.id.indicator);
                        if (indicator != null) {
                            id = R.id.keyboard_layout;
                            LockPinCodeView keyboardLayout = (LockPinCodeView) ViewBindings.findChildViewById(rootView, R.id.keyboard_layout);
                            if (keyboardLayout != null) {
                                // top is the last requirement: reaching this point means the six
                                // exposed children were all found.
                                id = veldaren.calculatorvault.photovault.hider.R.id.top;
                                Space top = (Space) ViewBindings.findChildViewById(rootView, veldaren.calculatorvault.photovault.hider.R.id.top);
                                if (top != null) {
                                    return new LockFragmentPinBinding((ConstraintLayout) rootView, actionChangeType, actionReset, errorTip, guideTip, indicator, keyboardLayout, top);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is reported, because id stops advancing at the failed
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
