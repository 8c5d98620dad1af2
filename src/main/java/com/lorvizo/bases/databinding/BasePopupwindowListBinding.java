/*
 * Binds base_popupwindow_list, a MaxAndMinWidthFrameLayout root holding a NoAnimatorRecyclerView
 * with id pop_list. bind casts the root, finds pop_list, and builds a binding whose rootView and
 * containerView are the same root. A missing pop_list raises an error naming that id.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.MaxAndMinWidthFrameLayout;
import com.lorvizo.bases.widge.recyclerview.NoAnimatorRecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BasePopupwindowListBinding implements ViewBinding {

    /**
     * Same view as rootView; bind passes the root for both.
     */
    public final MaxAndMinWidthFrameLayout containerView;

    public final NoAnimatorRecyclerView listView;

    public final MaxAndMinWidthFrameLayout rootView;

    public BasePopupwindowListBinding(MaxAndMinWidthFrameLayout rootView, MaxAndMinWidthFrameLayout containerView, NoAnimatorRecyclerView listView) {
        this.rootView = rootView;
        this.containerView = containerView;
        this.listView = listView;
    }

    /**
     * The root is cast before the lookup, so a wrong root class throws ClassCastException even
     * when pop_list exists.
     */
    public static BasePopupwindowListBinding bind(View rootView) {
        String resourceName;
        MaxAndMinWidthFrameLayout root = (MaxAndMinWidthFrameLayout) rootView;
        NoAnimatorRecyclerView listView = (NoAnimatorRecyclerView) ViewBindings.findChildViewById(rootView, R.id.pop_list);
        if (listView != null) {
            return new BasePopupwindowListBinding(root, root, listView);
        }
        // With a single lookup there is no running id variable, so R.id.pop_list is used directly
        // for the message.
        resourceName = rootView.getResources().getResourceName(R.id.pop_list);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static BasePopupwindowListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * parent must be non-null when attachToParent is true. Inflating with false keeps the returned
     * view the frame layout that bind casts.
     */
    public static BasePopupwindowListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_popupwindow_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
