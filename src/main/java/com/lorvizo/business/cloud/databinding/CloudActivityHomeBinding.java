/*
 * Gives typed access to the views of the cloud_activity_home layout: a ConstraintLayout with a
 * bottom container, a list, a logout button, a back icon, an faq icon and a title. inflate builds
 * the tree and hands the root to bind. bind finds six children in a fixed order, casts each to its
 * declared class, and either constructs the binding or throws naming the first missing id.
 */
package com.lorvizo.business.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CloudActivityHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout bottomContainer;

    public final AppCompatImageView faqIcon;

    /**
     * Cast to the library NoAnimatorRecyclerView, so the layout must declare that class under
     * cloud_home_list.
     */
    public final NoAnimatorRecyclerView recyclerList;

    public final ShapeTextView logoutButton;

    public final AppCompatImageView backIcon;

    /**
     * title is required by bind and passed in here but is not stored, so the binding exposes five
     * child views besides the root.
     */
    public CloudActivityHomeBinding(ConstraintLayout rootView,
            FrameLayout bottomContainer, AppCompatImageView faqIcon,
            NoAnimatorRecyclerView recyclerList, ShapeTextView logoutButton,
            AppCompatImageView backIcon, TextView title) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.faqIcon = faqIcon;
        this.recyclerList = recyclerList;
        this.logoutButton = logoutButton;
        this.backIcon = backIcon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CloudActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CloudActivityHomeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With a non-null parent, the inflater uses it for layout params only. The view is
        // attached afterwards by addView if requested, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.cloud_activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CloudActivityHomeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cloud_home_bottom_container;
            FrameLayout bottomContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.cloud_home_faq;
            AppCompatImageView faqIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (faqIcon == null) {
                break missingId;
            }

            id = R.id.cloud_home_list;
            NoAnimatorRecyclerView recyclerList = (NoAnimatorRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.cloud_home_logout;
            ShapeTextView logoutButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            // iv_back and tv_title carry no cloud_home prefix; they are matched the same way, by
            // searching the views below this root.
            id = R.id.iv_back;
            AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new CloudActivityHomeBinding((ConstraintLayout) rootView, bottomContainer,
                    faqIcon, recyclerList, logoutButton, backIcon, title);
        }
        // Reached after a break, when id holds the first id whose lookup returned null. For
        // example, it holds cloud_home_faq if the faq icon is absent while the bottom container
        // was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
