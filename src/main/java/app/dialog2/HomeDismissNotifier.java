/*
 * Posts 0 on the "homeDialogDismiss" bus event when a dialog it is attached to is dismissed, for
 * listeners waiting on home dialogs.
 */
package app.dialog2;

import android.content.DialogInterface;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class HomeDismissNotifier implements DialogInterface.OnDismissListener {
    public static final HomeDismissNotifier INSTANCE = new HomeDismissNotifier();

    @Override
    public final void onDismiss(DialogInterface it) {
        LiveEventBus.get("homeDialogDismiss", int.class).post(0);
    }
}
