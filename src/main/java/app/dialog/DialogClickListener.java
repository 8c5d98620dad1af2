/*
 * Same callback shape as DialogClickCallback: a view, a position and a checked flag.
 */
package app.dialog;

import android.view.View;

public interface DialogClickListener {
    void dialogClick(View view, int position, boolean checked);
}
