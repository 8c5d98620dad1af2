/*
 * Binds the layout base_dialog_srorage_request to typed view references. inflate creates the
 * layout and hands its root to bind, which finds ten required children by id in turn and fails
 * with the first missing id's resource name. Otherwise it wraps the root and the found views in a
 * binding whose public fields expose a subset of them.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseDialogSrorageRequestBinding implements ViewBinding {

    public final AppCompatImageView closeIcon;

    /**
     * Holds the view found by id lock_content_bg; its declared type is plain View, so bind applies
     * no cast to it.
     */
    public final View contentBackground;

    public final ShapeTextView goSettingButton;

    public final ShapeConstraintLayout root;

    /**
     * Holds the view with id permission_notice_text, not the one with id permission_dec; bind
     * finds both but passes permission_notice_text into this slot.
     */
    public final TextView permissionDesc;

    public final FrameLayout textContainer;

    public BaseDialogSrorageRequestBinding(ShapeConstraintLayout root, AppCompatImageView closeIcon, ShapeTextView goSettingButton, TextView lockContent, AppCompatImageView lockContentBack, View contentBackground, AppCompatImageView lockContentIcon, FrameLayout textContainer, TextView permissionDec, TextView permissionDesc, Space space) {
        this.root = root;
        this.closeIcon = closeIcon;
        this.goSettingButton = goSettingButton;
        this.contentBackground = contentBackground;
        this.textContainer = textContainer;
        this.permissionDesc = permissionDesc;
    }

    /**
     * Checks children in order close, go_setting, lock_content, lock_content_back,
     * lock_content_bg, lock_content_icon, lock_text_container, permission_dec,
     * permission_notice_text, space. Every one must be present and of its cast type, including
     * those the binding keeps no field for.
     */
    public static BaseDialogSrorageRequestBinding bind(View view) {
        String resourceName;
        // i follows the lookup in progress. If lock_content_icon is missing, i is
        // R.id.lock_content_icon when the chain falls through, and that is the id named in the
        // exception.
        int i = R.id.close;
        AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (closeIcon != null) {
            i = R.id.go_setting;
            ShapeTextView goSettingButton = (ShapeTextView) ViewBindings.findChildViewById(view, i);
            if (goSettingButton != null) {
                i = R.id.lock_content;
                TextView lockContent = (TextView) ViewBindings.findChildViewById(view, i);
                if (lockContent != null) {
                    i = R.id.lock_content_back;
                    AppCompatImageView lockContentBack = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                    if (lockContentBack != null) {
                        i = R.id.lock_content_bg;
                        View contentBackground = ViewBindings.findChildViewById(view, i);
                        if (contentBackground != null) {
                            i = R.id.lock_content_icon;
                            AppCompatImageView lockContentIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                            if (lockContentIcon != null) {
                                i = R.id.lock_text_container;
                                FrameLayout textContainer = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                if (textContainer != null) {
                                    i = R.id.permission_dec;
                                    TextView permissionDec = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (permissionDec != null) {
                                        i = R.id.permission_notice_text;
                                        TextView permissionDesc = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (permissionDesc != null) {
                                            i = R.id.space;
                                            Space space = (Space) ViewBindings.findChildViewById(view, i);
                                            if (space != null) {
                                                // The root is cast, not looked up, so the inflated
                                                // layout's top view must be a ShapeConstraintLayout.
                                                return new BaseDialogSrorageRequestBinding((ShapeConstraintLayout) view, closeIcon, goSettingButton, lockContent, lockContentBack, contentBackground, lockContentIcon, textContainer, permissionDec, permissionDesc, space);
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
        // Only reached on a null lookup; getResourceName expands the id into its package-qualified
        // name for the message.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * No parent, so the root is created without parent-derived layout params and stays detached.
     */
    public static BaseDialogSrorageRequestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    public static BaseDialogSrorageRequestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is given for layout params but attachToParent is forced false, so inflate returns
        // the layout's own root, which bind needs to cast. Attaching is then done separately.
        View root = inflater.inflate(R.layout.base_dialog_srorage_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
