/*
 * Handles a tap on a file-type entry by closing the selection dialog. Then, if typeAdapter is set,
 * it passes the tapped FileTypeIcon and its position to that adapter's onItemClick.
 */
package dialog.listeners;

import app.media2.FileTypeIcon;
import com.lorvizo.gallery.home.dialog.SelectFileTypeDialog;
import ui.listener.ItemClickListener;

public class SelectFileTypeItemListener implements ItemClickListener {

    private final SelectFileTypeDialog dialog;

    public SelectFileTypeItemListener(SelectFileTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(Object item, int position) {
        FileTypeIcon mediaBean = (FileTypeIcon) item;
        dialog.dismiss();
        if (dialog.typeAdapter != null) {
            dialog.typeAdapter.onItemClick(mediaBean, position);
        }
    }
}
