/*
 * Shows toasts for an activity and unlinks them when its lifecycle reaches destroy. The
 * constructor registers the helper as an observer of the host, showToast creates, links and
 * records one toast keyed by its text, and onDestroy clears each toast's link back to the helper
 * and discards the map.
 */
package com.lorvizo.bases.utils.toast;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.global.MainApplication;

import res.ResourceUtils;

import hider.toast.CustomToast;

import java.util.HashMap;

public class LifecycleToastHelper implements DefaultLifecycleObserver {

    public HashMap<String, CustomToast> toasts;

    public LifecycleToastHelper( AppCompatActivity host ) {
        host.getLifecycle().addObserver(this);
    }

    public void showToastRes(int res) {
        showToast(ResourceUtils.getString(res));
    }

    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Created lazily, and null again after onDestroy, so a later message starts a new map.
        if (null == toasts) {
            toasts = new HashMap<>(8);
        }
        CustomToast preToast = toasts.get(msg);
        // Text already in the map is not shown again.
        if (null == preToast) {
            CustomToast toast = new CustomToast(MainApplication.appContext);
            toast.configure(msg, 0, true, 0);
            toast.lifecycleHelper = this;
            toasts.put(msg, toast);
            toast.show();
        }
    }

    @Override
    public void onDestroy( @NonNull LifecycleOwner owner ) {
        if (null != toasts && toasts.size() > 0) {
            for (String key : toasts.keySet()) {
                CustomToast toast = toasts.get(key);
                if (null != toast) {
                    toast.lifecycleHelper = null;
                }
            }
            toasts.clear();
            toasts = null;
        }
    }
}
