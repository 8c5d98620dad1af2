/*
 * Gives typed access to the views of the cal_item_choose_language layout, whose root is a
 * ShapeFrameLayout holding an icon, a name label and a selection image. inflate builds the tree
 * and delegates to bind. bind finds the three children in a fixed order, casts each to its
 * declared class, and either builds the binding or throws naming the missing id.
 */
package com.lorvizo.business.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeFrameLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CalItemChooseLanguageBinding implements ViewBinding {
    public final ShapeFrameLayout rootView;

    public final AppCompatImageView languageIcon;

    public final TextView languageName;

    public final AppCompatImageView languageSelect;

    public CalItemChooseLanguageBinding(ShapeFrameLayout rootView,
            AppCompatImageView languageIcon, TextView languageName,
            AppCompatImageView languageSelect) {
        this.rootView = rootView;
        this.languageIcon = languageIcon;
        this.languageName = languageName;
        this.languageSelect = languageSelect;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root is neither attached nor given layout params from a
     * container.
     */
    public static CalItemChooseLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CalItemChooseLanguageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cal_item_choose_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run language_icon, language_name, language_select, and only the first absent one
     * is reported. A view of the wrong class under a found id fails with a ClassCastException
     * instead.
     */
    public static CalItemChooseLanguageBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.language_icon;
            AppCompatImageView languageIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (languageIcon == null) {
                break missingId;
            }

            id = R.id.language_name;
            TextView languageName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (languageName == null) {
                break missingId;
            }

            id = R.id.language_select;
            AppCompatImageView languageSelect = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (languageSelect == null) {
                break missingId;
            }

            // The root is cast, not searched for, so bind on a view that is not a ShapeFrameLayout
            // throws here after every child was found.
            return new CalItemChooseLanguageBinding((ShapeFrameLayout) rootView, languageIcon,
                    languageName, languageSelect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
