/*
 * Wraps the lock_forget_password_notice layout, whose root is a ShapeFrameLayout returned from
 * getRoot. bind requires the notice_text child to be present before a binding is built, and both
 * inflate overloads end in bind.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeFrameLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockForgetPasswordNoticeBinding implements ViewBinding {
    public final ShapeFrameLayout rootView;

    public LockForgetPasswordNoticeBinding(ShapeFrameLayout rootView, ShapeTextView noticeText, ShapeFrameLayout rspLayout) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static LockForgetPasswordNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LockForgetPasswordNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so this returns the notice root;
        // addView then needs parent to be non-null.
        View root = inflater.inflate(R.layout.lock_forget_password_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LockForgetPasswordNoticeBinding bind(View rootView) {
        // notice_text is the single required child, so the exception below names R.id.notice_text
        // directly instead of tracking an id variable.
        ShapeTextView noticeText = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.notice_text);
        if (noticeText != null) {
            return new LockForgetPasswordNoticeBinding((ShapeFrameLayout) rootView, noticeText, (ShapeFrameLayout) rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.notice_text)));
    }
}
