/*
 * Passes the row's StorageInfo and position to the adapter's click callback, when one is set,
 * through a DebouncedClickListener built with 1000.
 */
package app.cloud

import android.view.View
import com.lorvizo.business.cloud.ui.adapter.JaldaVioAdapter
import storage2.StorageInfo
import ui.listener.DebouncedClickListener

class LongDelayItemClick(
    val adapter: JaldaVioAdapter,
    val item: StorageInfo,
    val position: Int,
) : DebouncedClickListener(1000) {

    override fun onDebouncedClick(v: View?) {
        adapter.clickCallback?.onItemClick(item, position)
    }
}
