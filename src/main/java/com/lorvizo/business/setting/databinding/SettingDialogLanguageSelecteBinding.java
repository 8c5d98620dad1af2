/*
 * Holds the views of the setting_dialog_language_selecte layout: its root, a close icon, a divider
 * view, a NumberPickerView for choosing the language and an OK button. Both inflate overloads
 * produce the layout's root and hand it to bind, which also accepts a view inflated elsewhere.
 * bind resolves five ids in order (close icon, divider, picker, OK button, title) and stops at the
 * first one that is missing. It then throws a NullPointerException carrying that id's resource
 * name. The root must be a ShapeConstraintLayout.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.NumberPickerView;
import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * 语言选择器
 */
public final class SettingDialogLanguageSelecteBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final NumberPickerView languagePicker;

    @NonNull
    public final ShapeTextView okButton;

    /**
     * Assigns the views to the public fields without checking them; bind is the path that
     * guarantees each one is non-null.
     */
    public SettingDialogLanguageSelecteBinding(@NonNull ShapeConstraintLayout rootView,
                                                @NonNull AppCompatImageView closeIcon, @NonNull View divider,
                                                @NonNull NumberPickerView languagePicker, @NonNull ShapeTextView okButton,
                                                @NonNull TextView titleText) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.languagePicker = languagePicker;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingDialogLanguageSelecteBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root is created detached and without
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingDialogLanguageSelecteBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root, which is what bind
        // expects. The optional parent only shapes its layout parameters.
        View root = inflater.inflate(R.layout.setting_dialog_language_selecte, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or a
            // NullPointerException is thrown here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingDialogLanguageSelecteBinding bind(@NonNull View rootView) {

        // Kept outside the labeled block so that the error path after a break can read the id that
        // failed.
        int id;
        missingId:
        {
            // Lookups search only the views below rootView, not rootView itself, and each one sets
            // id before searching so a failure reports the right name.
            id = R.id.iv_close;
            AppCompatImageView iv_close = ViewBindings.findChildViewById(rootView, id);
            if (iv_close == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.npv_language;
            // The result is cast to NumberPickerView at this assignment. A view of another type
            // under npv_language fails here with ClassCastException rather than producing null.
            NumberPickerView npvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (npvLanguage == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            ShapeTextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // The title must exist for bind to succeed. If it is the only missing view, the
            // message names tv_title.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new SettingDialogLanguageSelecteBinding((ShapeConstraintLayout) rootView,
                    iv_close, line, npvLanguage, tvOk, tvTitle);
        }
        // The break leaves id at the first missing view. Its resource name, for example one ending
        // in id/tv_ok, is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
