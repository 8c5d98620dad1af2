/*
 * Posts 0 on the "homeDialogDismiss" bus event whenever a dialog it is attached to is dismissed.
 */
package app.dialog2;

import android.content.DialogInterface;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class HomeDismissListener implements DialogInterface.OnDismissListener{
    public static final HomeDismissListener INSTANCE = new HomeDismissListener();

    @Override
    public final void onDismiss(DialogInterface it) {
        LiveEventBus.get("homeDialogDismiss", int.class).post(0);
    }
}
