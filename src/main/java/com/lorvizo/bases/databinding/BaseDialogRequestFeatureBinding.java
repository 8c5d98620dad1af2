/*
 * Binds the layout base_dialog_request_feature to typed view references. The inflate methods
 * create the layout and pass its root to bind, or a caller can pass an already inflated root to
 * bind directly. bind finds ten required children by id, one after another, and throws naming the
 * first id it cannot find. Otherwise it builds a binding whose public final fields give direct
 * access to the views with no further lookups.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;

import veldaren.calculatorvault.photovault.hider.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvizo.bases.widge.recyclerview.MaxHeightRecyclerView;
import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseDialogRequestFeatureBinding implements ViewBinding {

    /**
     * Same object as root, because bind passes the inflated root view for both, so container is
     * the dialog's top-level ShapeConstraintLayout and not a child of it.
     */
    public final ShapeConstraintLayout container;

    public final MaxHeightRecyclerView featureList;

    public final ShapeConstraintLayout root;

    public final View topView;

    public final AppCompatTextView contentText;

    public final AppCompatImageView closeIcon;

    public final AppCompatImageView imageIcon;

    public final AppCompatEditText otherEdit;

    public final ShapeTextView submitButton;

    public BaseDialogRequestFeatureBinding(ShapeConstraintLayout root, Barrier barrier, AppCompatEditText otherEdit, ShapeableImageView homeFolderCover, AppCompatImageView closeIcon, AppCompatImageView imageIcon, ShapeConstraintLayout container, MaxHeightRecyclerView featureList, View topView, AppCompatTextView contentText, ShapeTextView submitButton, AppCompatTextView titleText) {
        this.root = root;
        this.otherEdit = otherEdit;
        this.closeIcon = closeIcon;
        this.imageIcon = imageIcon;
        this.container = container;
        this.featureList = featureList;
        this.topView = topView;
        this.contentText = contentText;
        this.submitButton = submitButton;
    }

    /**
     * Resolves the children of view in the order barrier, et_other, home_folder_cover, iv_close,
     * iv_img, rv_feature, top, tv_content, tv_submit, tv_title. Each lookup sits inside the
     * previous null check, so the first missing id ends the chain. A child of the wrong class
     * fails with ClassCastException at its cast instead.
     */
    public static BaseDialogRequestFeatureBinding bind(View view) {
        String resourceName;
        // i always holds the id of the lookup in progress, so the code after the nest can report
        // exactly the failed one; a layout lacking iv_close leaves i at R.id.iv_close.
        int i = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
        if (barrier != null) {
            i = R.id.et_other;
            AppCompatEditText otherEdit = (AppCompatEditText) ViewBindings.findChildViewById(view, i);
            if (otherEdit != null) {
                i = R.id.home_folder_cover;
                ShapeableImageView homeFolderCover = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                if (homeFolderCover != null) {
                    i = R.id.iv_close;
                    AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                    if (closeIcon != null) {
                        i = R.id.iv_img;
                        AppCompatImageView imageIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                        if (imageIcon != null) {
                            // The root itself is cast rather than searched for, so view must be a
                            // ShapeConstraintLayout.
                            ShapeConstraintLayout container = (ShapeConstraintLayout) view;
                            i = R.id.rv_feature;
                            MaxHeightRecyclerView featureList = (MaxHeightRecyclerView) ViewBindings.findChildViewById(view, i);
                            if (featureList != null) {
                                i = veldaren.calculatorvault.photovault.hider.R.id.top;
                                View topView = ViewBindings.findChildViewById(view, i);
                                if (topView != null) {
                                    i = R.id.tv_content;
                                    AppCompatTextView contentText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                    if (contentText != null) {
                                        i = R.id.tv_submit;
                                        ShapeTextView submitButton = (ShapeTextView) ViewBindings.findChildViewById(view, i);
                                        if (submitButton != null) {
                                            i = R.id.tv_title;
                                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                            if (titleText != null) {
                                                return new BaseDialogRequestFeatureBinding(container, barrier, otherEdit, homeFolderCover, closeIcon, imageIcon, container, featureList, topView, contentText, submitButton, titleText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int id into its
        // package-qualified name for the message.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and stays
     * detached.
     */
    public static BaseDialogRequestFeatureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     */
    public static BaseDialogRequestFeatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is fixed at false here, so parent only supplies layout params and inflate
        // returns the layout's own root for bind to cast. If inflate attached, it would return
        // parent instead, so attaching is done separately below.
        View root = inflater.inflate(R.layout.base_dialog_request_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
