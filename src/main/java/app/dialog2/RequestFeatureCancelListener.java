/*
 * Logs an analytics event when the request-feature dialog is cancelled, using a different action
 * for the home and settings entry points. Only the home case also posts the "homeDialogDismiss"
 * event that the home dismiss listeners use.
 */
package app.dialog2;

import android.content.DialogInterface;

import app.detail.GalleryUtils;

import com.lorvizo.bases.global.dialog.RequestFeatureDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

public final class RequestFeatureCancelListener implements DialogInterface.OnCancelListener{
    public final RequestFeatureDialog dialog;

    public RequestFeatureCancelListener(RequestFeatureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface it) {
        if (dialog.getFromHome()) {
            GalleryUtils.logAction("new_feature", "new_feature_close_home");
        } else {
            GalleryUtils.logAction("new_feature", "new_feature_close_set");
        }
        if (dialog.getFromHome()) {
            LiveEventBus.get("homeDialogDismiss", int.class).post(0);
        }
    }
}
