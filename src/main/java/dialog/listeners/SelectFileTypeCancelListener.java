/*
 * Dismisses the file-type selection dialog when its cancel control is clicked, through
 * DebouncedClickListener's onDebouncedClick hook, without passing on any choice.
 */
package dialog.listeners;

import android.view.View;

import com.lorvizo.gallery.home.dialog.SelectFileTypeDialog;
import ui.listener.DebouncedClickListener;

public class SelectFileTypeCancelListener extends DebouncedClickListener {

    private final SelectFileTypeDialog dialog;

    public SelectFileTypeCancelListener(SelectFileTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View view) {
        dialog.dismiss();
    }
}
