/*
 * Wraps the cal_view_language_guide layout, whose root is a LanguageFloatGuideComponent. inflate
 * builds the tree and passes it to bind. bind requires a ShapeTextView under guide_text and an
 * image under save_choose before building the binding, and throws naming the first one not found.
 */
package com.lorvizo.business.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;
import com.lorvizo.calculator.language.LanguageFloatGuideComponent;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CalViewLanguageGuideBinding implements ViewBinding {
    /**
     * The only field the binding exposes; the child views checked in bind are not stored.
     */
    public final LanguageFloatGuideComponent rootView;

    public CalViewLanguageGuideBinding(LanguageFloatGuideComponent rootView,
            ShapeTextView guideText, AppCompatImageView saveChoose) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CalViewLanguageGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CalViewLanguageGuideBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cal_view_language_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CalViewLanguageGuideBinding bind(View rootView) {
        int id;
        // Both children must exist for bind to succeed, checked in the order guide_text then
        // save_choose. A missing guide_text is reported even if save_choose is also absent.
        missingId: {
            id = R.id.guide_text;
            ShapeTextView guideText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (guideText == null) {
                break missingId;
            }

            id = R.id.save_choose;
            AppCompatImageView saveChoose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (saveChoose == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so it must itself be a
            // LanguageFloatGuideComponent.
            return new CalViewLanguageGuideBinding((LanguageFloatGuideComponent) rootView,
                    guideText, saveChoose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
