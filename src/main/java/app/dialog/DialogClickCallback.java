/*
 * Receives a dialog click as the view, a position and a checked flag.
 */
package app.dialog;

import android.view.View;

public interface DialogClickCallback {
    void dialogClick(View view, int position, boolean checked);
}
