/*
 * Decodes a whole image into an ARGB_8888 bitmap. It picks the source by the URI prefix: asset
 * URIs are opened through the AssetManager and all others through the content resolver. Both
 * streams are closed once decoding ends, and a null result from BitmapFactory becomes a
 * RuntimeException.
 */
package app.imagedecode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.IOException
import java.io.InputStream

/**
 * A [BitmapDecoder] that uses [BitmapFactory] to decode a [Bitmap], reading
 * `file:///android_asset/` URIs from the app assets and any other [Uri]
 * through the content resolver.
 */
class ContentBitmapDecoder : BitmapDecoder {
    @Throws(IOException::class)
    override fun decode(context: Context, uri: Uri): Bitmap {
        val uriString = uri.toString()
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        val bitmap: Bitmap?
        if (uriString.startsWith("file:///android_asset/")) {
            val assetName = uriString.substring(22)
            val assetManager = context.assets
            bitmap = assetManager.open(assetName).use { BitmapFactory.decodeStream(it, null, options) }
        } else {
            var inputStream: InputStream? = null
            try {
                val contentResolver = context.contentResolver
                // openInputStream may return null, and decodeStream then returns null, which
                // reaches the exception below.
                inputStream = contentResolver.openInputStream(uri)
                bitmap = BitmapFactory.decodeStream(inputStream, null, options)
            } finally {
                // Errors from close are swallowed so they cannot hide the decode result or an
                // earlier exception.
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (e: Exception) {
                        /* Ignore */
                    }
                }
            }
        }
        // A null bitmap means the data could not be decoded, so callers get an exception instead
        // of null.
        if (bitmap == null) {
            throw RuntimeException("Skia image region decoder returned null bitmap - image format may not be supported")
        }
        return bitmap
    }
}
