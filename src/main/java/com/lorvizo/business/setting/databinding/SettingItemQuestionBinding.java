/*
 * Binds setting_item_question: a FrameLayout root holding a question icon and a question title.
 * inflate creates the root and passes it to bind. bind looks up the icon and then the title,
 * throwing a NullPointerException with the first missing id's resource name. The constructor
 * stores the two views as iconImage and titleText.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingItemQuestionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    /**
     * Stores question_icon as iconImage and question_title as titleText, with no checks.
     */
    public SettingItemQuestionBinding(@NonNull FrameLayout rootView,
                                       @NonNull ImageView question_icon, @NonNull TextView question_title) {
        this.rootView = rootView;
        this.iconImage = question_icon;
        this.titleText = question_title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, producing a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Attach is false so the FrameLayout root itself is returned. A non-null parent only
        // shapes its layout parameters.
        View root = inflater.inflate(R.layout.setting_item_question, parent, false);
        if (attachToParent) {
            // When attachToParent is true, the parent must be non-null, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingItemQuestionBinding bind(@NonNull View rootView) {

        // Declared before the labeled block so its value survives the break.
        int id;
        missingId:
        {
            // The icon is checked before the title, so a layout missing both reports
            // question_icon.
            id = R.id.question_icon;
            ImageView question_icon = ViewBindings.findChildViewById(rootView, id);
            if (question_icon == null) {
                break missingId;
            }

            id = R.id.question_title;
            TextView question_title = ViewBindings.findChildViewById(rootView, id);
            if (question_title == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new SettingItemQuestionBinding((FrameLayout) rootView, question_icon,
                    question_title);
        }
        // Turns the missing id into its resource name, such as one ending in id/question_title,
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
