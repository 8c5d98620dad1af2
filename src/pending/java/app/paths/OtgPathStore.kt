package app.paths

import android.content.Context
import com.lorvizo.utils.ResourceUtils

open class OtgPathStore(
    val context: Context,
) {
    fun getOtgRealPath(): String {
        // The non-null assertion throws if getString still returns null.
        return ResourceUtils.getString("otg_real_path_2", "")!!
    }
}
