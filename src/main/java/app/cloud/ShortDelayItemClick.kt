/*
 * Passes the row's StorageInfo and position to the adapter's click callback, when one is set,
 * through a DebouncedClickListener built with 500.
 */
package app.cloud

import android.view.View
import com.lorvizo.business.cloud.ui.adapter.JaldaVioAdapter
import storage2.StorageInfo
import ui.listener.DebouncedClickListener

class ShortDelayItemClick(
    val adapter: JaldaVioAdapter,
    val item: StorageInfo,
    val position: Int
) : DebouncedClickListener(500) {

    override fun onDebouncedClick(v: View?) {
        adapter.clickCallback?.onItemClick(item, position)
    }
}
