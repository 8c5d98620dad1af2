/*
 * Gives typed access to the views of the cal_fragment_startup_guide layout. Both inflate overloads
 * build the tree from that layout and pass its root to bind. bind looks up each required child by
 * id and either returns an immutable binding or throws an exception naming the first id it could
 * not find. getRoot then hands back the ConstraintLayout at the top.
 */
package com.lorvizo.business.calculator.databinding;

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

public final class CalFragmentStartupGuideBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView pageContent;

    public final AppCompatImageView pageImg;

    public final TextView pageTitle;

    public final ShapeTextView start;

    public CalFragmentStartupGuideBinding(ConstraintLayout rootView,
            TextView pageContent, AppCompatImageView pageImg,
            TextView pageTitle, ShapeTextView start) {
        this.rootView = rootView;
        this.pageContent = pageContent;
        this.pageImg = pageImg;
        this.pageTitle = pageTitle;
        this.start = start;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CalFragmentStartupGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CalFragmentStartupGuideBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attachToRoot false, so layout params can be taken
        // from it while the view stays detached. Attaching is done by hand below, so
        // attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.cal_fragment_startup_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CalFragmentStartupGuideBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id still set to the missing one;
        // for example, if page_img is absent, page_title and start are never searched.
        missingId: {
            id = R.id.page_content;
            TextView pageContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pageContent == null) {
                break missingId;
            }

            id = R.id.page_img;
            AppCompatImageView pageImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (pageImg == null) {
                break missingId;
            }

            id = R.id.page_title;
            TextView pageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pageTitle == null) {
                break missingId;
            }

            id = veldaren.calculatorvault.photovault.hider.R.id.start;
            ShapeTextView start = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            return new CalFragmentStartupGuideBinding((ConstraintLayout) rootView, pageContent,
                    pageImg, pageTitle, start);
        }
        // getResourceName turns the int id back into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
