/*
 * Dismiss listener that, when built with true, posts 0 to the homeDialogDismiss event channel for
 * its observers; built with false, it does nothing.
 */
package app.listener2;

import android.content.DialogInterface;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class HomeDialogDismissListener implements DialogInterface.OnDismissListener {
    public final boolean notifyOnDismiss;

    public HomeDialogDismissListener(boolean notifyOnDismiss) {
        this.notifyOnDismiss = notifyOnDismiss;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (this.notifyOnDismiss) {
            LiveEventBus.get("homeDialogDismiss", Integer.TYPE).post(0);
        }
    }
}
