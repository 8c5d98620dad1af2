package app.imagedecode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import java.io.IOException

/**
 * Decodes regions of an image, in the manner of [android.graphics.BitmapRegionDecoder].
 */
interface RegionDecoder {
    @Throws(IOException::class)
    fun init(context: Context, uri: Uri): Point

    /**
     * Both the region and the result may be null, so callers must handle a null bitmap.
     */
    fun decodeRegion(rect: Rect?, sampleSize: Int): Bitmap?

    val isReady: Boolean
    fun recycle()
}
