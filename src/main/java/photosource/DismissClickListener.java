/*
 * Unlike the camera and gallery listeners, it holds no PhotoSourceChooser, so a click can only
 * close the dialog it was given.
 */
package photosource;

import android.app.Dialog;
import android.view.View;

/** "Cancel" in the add-photo sheet: only closes it. */
public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
