/*
 * Returns the string AppHelper stores under "otg_real_path_2", or an empty string by default.
 */
package app.paths

import android.content.Context
import app.helper.AppHelper

open class OtgPathStore(
    val context: Context,
) {
    fun getOtgRealPath(): String {
        return AppHelper.getStringOrDefault("otg_real_path_2", "")!!
    }
}
