/*
 * Binds base_popupwindow_checkbos, whose root view is a RadioGroup; the binding holds that root
 * and looks up no children.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class BasePopupwindowCheckbosBinding implements ViewBinding {

    public final RadioGroup rootView;

    /**
     * Only rootView is stored; bind passes the same RadioGroup as both arguments.
     */
    public BasePopupwindowCheckbosBinding(RadioGroup rootView, RadioGroup radioGroup) {
        this.rootView = rootView;
    }

    /**
     * Null input throws NullPointerException with message rootView; a root that is not a
     * RadioGroup throws ClassCastException.
     */
    public static BasePopupwindowCheckbosBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        RadioGroup radioGroup = (RadioGroup) rootView;
        return new BasePopupwindowCheckbosBinding(radioGroup, radioGroup);
    }

    public static BasePopupwindowCheckbosBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates detached and attaches afterwards when asked, so bind always gets the RadioGroup
     * itself. parent must be non-null when attachToParent is true.
     */
    public static BasePopupwindowCheckbosBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_popupwindow_checkbos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
