/*
 * Dismisses the request-feature dialog on a debounced tap. When the dialog was opened from home,
 * it also posts a home dismiss event. It then logs a close event tagged by where the dialog was
 * opened.
 */
package app.dialog2

import android.view.View
import app.detail.GalleryUtils
import com.lorvizo.bases.global.dialog.RequestFeatureDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import ui.listener.DebouncedClickListener

class CloseClickListener(val dialog: RequestFeatureDialog) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {
        dialog.dismiss()
        if (dialog.fromHome) {
            LiveEventBus.get("homeDialogDismiss", Int::class.java).post(0)
        }
        // The origin picks the log suffix: _home or _set.
        if (dialog.fromHome) {
            GalleryUtils.logAction("new_feature", "new_feature_close_home")
        } else {
            GalleryUtils.logAction("new_feature", "new_feature_close_set")
        }
    }
}
