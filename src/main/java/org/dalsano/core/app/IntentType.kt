/*
 * Maps a file extension to a MIME type string for intents, or returns null when the extension is
 * not recognised. The Uri and File overloads only pull out an extension and pass it to the String
 * overload, which holds the whole table.
 */
package org.dalsano.core.app

import android.net.Uri
import java.io.File
import java.util.Locale

object IntentType {

    @JvmStatic
    fun from(uri: Uri): String? {
        // A null segment, or one with no dot (the empty default of substringAfterLast), resolves
        // to null.
        return from(uri.lastPathSegment?.substringAfterLast('.', ""))
    }

    @JvmStatic
    fun from(file: File): String? {
        return from(file.extension)
    }

    @JvmStatic
    fun from(path: String?): String? {
        // The argument must be a bare extension: "photo.png" gives null, while " PNG" is trimmed
        // and lowercased with Locale.ROOT to match "png".
        return when (path?.trim()?.lowercase(Locale.ROOT)) {
            "apk" -> {
                "application/vnd.android.package-archive"
            }

            "jpg", "png", "gif", "bmp", "jpeg" -> {
                "image/*"
            }

            "mp3", "wav", "ogg", "mid", "xmf", "m4a" -> {
                "audio/*"
            }

            "mp4" -> {
                "video/*"
            }

            "3gp" -> {
                "audio/*"
            }

            "txt", "json" -> {
                "text/plain"
            }

            else -> null
        }
    }
}
