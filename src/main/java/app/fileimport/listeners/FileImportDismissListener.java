/*
 * When the popup window is dismissed, calls SystemFileImportActivity.animateArrow with true on the
 * stored activity and does nothing else.
 */
package app.fileimport.listeners;

import android.widget.PopupWindow;

import com.lorvizo.gallery.fileimport.SystemFileImportActivity;

public class FileImportDismissListener implements PopupWindow.OnDismissListener {

    public final SystemFileImportActivity activity;

    public FileImportDismissListener(SystemFileImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        SystemFileImportActivity.animateArrow(activity, true);
    }
}
