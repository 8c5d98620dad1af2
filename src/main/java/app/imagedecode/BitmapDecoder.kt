package app.imagedecode

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.IOException

/**
 * Decodes a full [Bitmap] from a [Uri].
 */
interface BitmapDecoder {
    /**
     * Never returns null; implementations signal failure by throwing.
     */
    @Throws(IOException::class)
    fun decode(context: Context, uri: Uri): Bitmap
}
