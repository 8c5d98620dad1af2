/*
 * Wraps the lock_empty_search layout, whose only exposed view is its LinearLayout root, so the
 * inflate overloads and bind need no child lookups.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class LockEmptySearchBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LockEmptySearchBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static LockEmptySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LockEmptySearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lock_empty_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LockEmptySearchBinding bind(View rootView) {
        // With no children to check, bind can fail in only two ways. A null root throws
        // NullPointerException with the message rootView here, and a root that is not a
        // LinearLayout fails the cast below.
        Objects.requireNonNull(rootView, "rootView");
        return new LockEmptySearchBinding((LinearLayout) rootView);
    }
}
