package helper

import android.webkit.MimeTypeMap

import app.helper.AppHelper

/**
 * MIME types of the vault's document types. A document's private type is its index in
 * AppHelper.getDocumentExtensions(), so mimeTypes[type] is the MIME type of that extension
 * ("application/octet-stream" when the platform knows none).
 */
object DeviceInfo {
    @JvmField
    val mimeTypes: List<String> = AppHelper.getDocumentExtensions().map {
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.removePrefix(".")) ?: "application/octet-stream"
    }
}
