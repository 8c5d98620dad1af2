/*
 * Gives typed access to the views of the cloud_activity_login layout: a ConstraintLayout with a
 * background view, back button, login icon, placeholder, login button and three text views.
 * inflate builds the tree and passes it to bind. bind requires all eight children in turn and then
 * constructs the binding, or throws naming the first id not found. The constructor keeps the root
 * and four children as final fields.
 */
package com.lorvizo.business.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CloudActivityLoginBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * A plain View, so bind accepts any view class under file_bg without a cast.
     */
    public final View fileBackground;

    public final AppCompatImageView backIcon;

    public final View topPlaceholder;

    public final ShapeTextView loginButton;

    /**
     * Takes all eight looked-up children in bind's order, but loginIcon, loginDesc, loginTitle and
     * title are not stored.
     */
    public CloudActivityLoginBinding(ConstraintLayout rootView,
            View fileBackground, AppCompatImageView backIcon,
            AppCompatImageView loginIcon, View topPlaceholder,
            ShapeTextView loginButton, TextView loginDesc,
            TextView loginTitle, TextView title) {
        this.rootView = rootView;
        this.fileBackground = fileBackground;
        this.backIcon = backIcon;
        this.topPlaceholder = topPlaceholder;
        this.loginButton = loginButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CloudActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the view is added with addView after
     * inflation rather than by the inflater.
     */
    public static CloudActivityLoginBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cloud_activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id before the lookup so that, on a break, id names the failing view. For
     * example, a layout lacking tv_cloud_login_desc fails there with the first five views already
     * found and the last two never searched.
     */
    public static CloudActivityLoginBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.file_bg;
            View fileBackground = ViewBindings.findChildViewById(rootView, id);
            if (fileBackground == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.iv_cloud_login_icon;
            AppCompatImageView loginIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (loginIcon == null) {
                break missingId;
            }

            id = R.id.top_placeholder;
            View topPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (topPlaceholder == null) {
                break missingId;
            }

            id = R.id.tv_cloud_login;
            ShapeTextView loginButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.tv_cloud_login_desc;
            TextView loginDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loginDesc == null) {
                break missingId;
            }

            id = R.id.tv_cloud_login_title;
            TextView loginTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loginTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child was found, so a wrong
            // root class surfaces as a ClassCastException here.
            return new CloudActivityLoginBinding((ConstraintLayout) rootView, fileBackground,
                    backIcon, loginIcon, topPlaceholder, loginButton, loginDesc, loginTitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
