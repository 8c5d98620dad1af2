/*
 * Inflates or wraps the lock_app_viewpager layout and gives callers typed references to its two
 * NoAnimatorRecyclerViews and its guide text view, with the FrameLayout root returned by getRoot.
 * Both inflate overloads end in bind, which does every child lookup, so a view built elsewhere
 * from the same layout can be wrapped by calling bind directly.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.recyclerview.NoAnimatorRecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockAppViewpagerBinding implements ViewBinding {
    public final NoAnimatorRecyclerView recyclerView;
    public final NoAnimatorRecyclerView rvGuide;
    public final FrameLayout rootView;
    public final AppCompatTextView tvGuide;

    public LockAppViewpagerBinding(FrameLayout rootView, NoAnimatorRecyclerView recyclerView, NoAnimatorRecyclerView rvGuide, AppCompatTextView tvGuide) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.rvGuide = rvGuide;
        this.tvGuide = tvGuide;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static LockAppViewpagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LockAppViewpagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so parent only supplies layout
        // parameters and the inflated root, not parent, is returned. Attaching is then done by
        // hand, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.lock_app_viewpager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LockAppViewpagerBinding bind(View rootView) {
        // id is set to each view just before its lookup, so the exception names the first missing
        // view. If recycler_view is found but rv_guide is not, the message names rv_guide and
        // tv_guide is never checked.
        int id = R.id.recycler_view;
        NoAnimatorRecyclerView recyclerView = (NoAnimatorRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView != null) {
            id = R.id.rv_guide;
            NoAnimatorRecyclerView rvGuide = (NoAnimatorRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_guide);
            if (rvGuide != null) {
                id = R.id.tv_guide;
                AppCompatTextView tvGuide = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_guide);
                if (tvGuide != null) {
                    return new LockAppViewpagerBinding((FrameLayout) rootView, recyclerView, rvGuide, tvGuide);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
