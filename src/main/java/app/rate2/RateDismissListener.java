/*
 * Android dialog dismiss listener with an empty handler, so dismissal runs no code here.
 */
package app.rate2;

import android.content.DialogInterface;

public class RateDismissListener implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {

    }
}
