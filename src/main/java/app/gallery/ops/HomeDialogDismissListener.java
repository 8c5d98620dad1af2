/*
 * Dismiss listener that posts 0 on the homeDialogDismiss event channel whenever a home dialog
 * closes; the helper passed in is not stored.
 */
package app.gallery.ops;

import android.content.DialogInterface;

import com.lorvizo.gallery.global.helper.DialogDisplayHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class HomeDialogDismissListener implements DialogInterface.OnDismissListener {
    public HomeDialogDismissListener(DialogDisplayHelper helper) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The posted value is always 0, so subscribers learn only that a dismissal happened.
        LiveEventBus.get("homeDialogDismiss", Integer.class).post(0);
    }
}
