package org.dalsano.shortdrama.cache

import kotlin.jvm.JvmStatic
import kotlin.text.Regex

object PathUtil {
    // replaces characters that are unsafe in a path with '-'
    @JvmStatic
    fun formatStringForPath(subPath: String): String {
        // For example, "a/b.c?d" becomes "a-b-c-d".
        return subPath.replace(Regex("[\\&\\/\\+\\*\\.\\?\\^\\:]"), "-");
    }
}
