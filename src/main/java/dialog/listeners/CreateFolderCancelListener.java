/*
 * Dismisses the create-folder dialog when its cancel control is clicked; the click arrives through
 * DebouncedClickListener's onDebouncedClick hook, and nothing else runs.
 */
package dialog.listeners;

import android.view.View;

import com.lorvizo.gallery.home.dialog.CreateNewFolderDialog;
import ui.listener.DebouncedClickListener;

public class CreateFolderCancelListener extends DebouncedClickListener {

    private final CreateNewFolderDialog dialog;

    public CreateFolderCancelListener(CreateNewFolderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View view) {
        dialog.dismiss();
    }
}
