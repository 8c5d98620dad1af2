/*
 * Binds base_view_cameraview, whose root view is a CameraView from the otaliastudios cameraview
 * library; the binding holds that root and does no child lookups.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import veldaren.calculatorvault.photovault.hider.R;

import com.otaliastudios.cameraview.CameraView;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class BaseViewCameraviewBinding implements ViewBinding {

    public final CameraView rootView;

    /**
     * Only rootView is stored; bind passes the same CameraView for both arguments.
     */
    public BaseViewCameraviewBinding(CameraView rootView, CameraView cameraView) {
        this.rootView = rootView;
    }

    /**
     * Null input throws NullPointerException with message rootView; a root that is not a
     * CameraView throws ClassCastException.
     */
    public static BaseViewCameraviewBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        CameraView cameraView = (CameraView) rootView;
        return new BaseViewCameraviewBinding(cameraView, cameraView);
    }

    public static BaseViewCameraviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it after a
     * detached inflate.
     */
    public static BaseViewCameraviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_view_cameraview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
