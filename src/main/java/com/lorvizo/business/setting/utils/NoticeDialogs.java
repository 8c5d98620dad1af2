package com.lorvizo.business.setting.utils;

import android.app.Activity;

import com.lorvizo.bases.component.dialog.AppCommonDialog;

import res.ResourceUtils;
import veldaren.calculatorvault.photovault.hider.R;

/** The single-button notices of the "remove ads" purchase: no network, and Google Play billing unavailable. */
public final class NoticeDialogs {

    private NoticeDialogs() {
    }

    public static void showNoNetworkDialog(Activity activity) {
        show(activity, R.drawable.base_ic_net_error, R.string.cloud_no_network_connected, R.string.cloud_please_connect_network);
    }

    public static void showCanNotPurchaseDialog(Activity activity) {
        show(activity, R.drawable.base_ic_password_note, R.string.purchase_unavailable_title, R.string.purchase_unavailable_google);
    }

    private static void show(Activity activity, int imageRes, int title, int message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AppCommonDialog.DialogParams params = new AppCommonDialog.DialogParams();
        params.context = activity;
        params.imageRes = imageRes;
        params.title = ResourceUtils.getString(title);
        params.message = ResourceUtils.getString(message);
        params.confirmText = ResourceUtils.getString(R.string.base_got_it);
        params.hideFirstButton = true;
        params.cancelOnTouchOutside = true;
        new AppCommonDialog(activity, params).show();
    }
}
