package org.dalsano.core.app

import java.io.File
import java.util.regex.Pattern

object FileUtils {

    /** Makes the folder (and its parents) when it does not exist yet; returns whether it exists. */
    @JvmStatic
    fun createFolderIfNotExist(folder: File): Boolean {
        if (folder.isDirectory) return true
        return folder.mkdirs() || folder.isDirectory
    }

    @JvmStatic
    fun createFolderIfNotExist(path: String): Boolean = createFolderIfNotExist(File(path))

    /** Deletes the file or folder (with its content) at [path]; a missing one counts as deleted. */
    @JvmStatic
    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        if (!file.exists()) return true
        return file.deleteRecursively()
    }

    /** A readable, non-empty regular file. */
    @JvmStatic
    fun isValidFile(file: File?): Boolean =
        file != null && file.isFile && file.canRead() && file.length() > 0

    /** Whether the file's name matches [pattern] as a whole. */
    @JvmStatic
    fun matchesPattern(pattern: Pattern, file: File): Boolean = pattern.matcher(file.name).matches()
}
