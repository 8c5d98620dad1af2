package ratedialog

import android.view.View

/**
 * Hides the given view when run (the fifth intro star, 500 ms after the ripple starts).
 */
class HideViewRunnable(private val view: View, val type: Int) : Runnable {
    override fun run() {
        view.visibility = View.INVISIBLE
    }
}
