/*
 * Groups file helpers on one object with no fields: copying assets, single files and whole folders
 * to disk, creating and deleting files and folders, and reading files, assets or streams into
 * bytes or strings. Most methods catch their own exceptions and log them through
 * printStackTraceOnDebug. They then report failure by returning false, null, an empty string or
 * nothing at all. Many deletions go through deleteFileSafely, which renames a file to a timestamp
 * name in the same folder before deleting it. The byte-array writeFromBuffer builds on creatDirs,
 * deleteFile and creatFile in that order, and readFiletoString relies on isFileExist and then
 * readData.
 */
package org.dalsano.shortdrama.cache

import android.content.Context
import android.content.res.AssetManager
import android.text.TextUtils
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.UUID
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.getExternalCache

/**
 * Callers use FileHelper.method directly; calls share no state beyond the file system itself.
 */
object FileHelper {

    /**
     * 从内部文件复制到外部
     */
    fun copyAssetsData(ctx: Context, srcPath: String?, destPath: String?) {
        // Both streams are nullable so the finally block can close whichever one was opened before
        // a failure.
        var ins: InputStream? = null
        var fos: FileOutputStream? = null
        try {
            // The parent folder of destPath is made first, so a deep destination works even when
            // its folders do not exist yet.
            creatDirs(File(destPath).parent)
            val destFile = File(destPath)
            // srcPath is forced non-null; a null path throws here, lands in the catch below, and
            // nothing is written.
            ins = ctx.assets.open(srcPath!!)
            // An existing destination is removed through deleteFileSafely rather than overwritten
            // in place.
            if (destFile.exists()) {
                deleteFileSafely(destFile)
            }
            val buffer = ByteArray(1024)
            var c = 0
            fos = FileOutputStream(destFile)
            // Copies in 1024-byte chunks; the loop ends once read returns a count that is not
            // positive.
            while ((ins.read(buffer)).also { c = it } > 0) {
                fos.write(buffer, 0, c)
            }
            fos.flush()
        } catch (e: Exception) {
            // Any failure is only logged, and the method returns normally with no result to check.
            printStackTraceOnDebug(e)
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output close.
            try {
                if (ins != null) {
                    ins.close()
                }
            } catch (e: Exception) {
                printStackTraceOnDebug(e)
            }
            try {
                if (fos != null) {
                    fos.close()
                }
            } catch (e: Exception) {
                printStackTraceOnDebug(e)
            }
        }
    }

    /**
     * 复制文件夹
     *
     * @param src 源文件夹
     * @param dst 目标文件夹
     * @param filter 过滤器
     */
    fun copyDir(src: String?, dst: String, filter: FileFilter?) {
        // Null or empty paths end the copy silently.
        if (TextUtils.isEmpty(src)) return
        if (TextUtils.isEmpty(dst)) return
        val file = File(src)
        if (file.exists() && file.isDirectory) {
            val desFile = File(dst)
            // The destination is wiped first, so the result mirrors src instead of merging with
            // what was already there.
            deleteFileDirectory(desFile)
            desFile.mkdirs()
            // With a filter, only matching entries are listed, and the same filter is passed down
            // into every subfolder.
            val subFiles = if (filter == null) {
                file.listFiles()
            } else {
                file.listFiles(filter)
            }
            if (subFiles.isNotEmpty()) {
                for (f in subFiles) {
                    if (f.isFile) {
                        // Files keep their own names; this calls the path-based copyFile overload
                        // at the end of the object.
                        copyFile(f.absolutePath, dst, f.name)
                    } else if (f.isDirectory) {
                        // The child path is built with File, so dst needs no trailing separator;
                        // with "out" and a folder "a" the copy goes to "out/a".
                        copyDir(f.absolutePath, File(dst, f.name).path, filter)
                    }
                }
            }
        }
    }

    /**
     * 复制文件到指定目录
     *
     * @param srcFile 源文件
     * @param dstDir 目标目录
     * @param filename ！为null或者为空则表示保持文件名不变；带扩展名的文件名
     */
    fun copyFile(srcFile: File, dstDir: String?, filename: String?): Boolean {
        // Returns false without touching dstDir when srcFile is missing or is a directory.
        if (srcFile.exists() && srcFile.isFile) {
            var newname: String? = filename
            // An empty or null filename keeps the source name, so copying a.txt to "out" with null
            // writes out/a.txt.
            if (TextUtils.isEmpty(newname)) {
                newname = srcFile.name
            }
            val dstFolder = File(dstDir)
            if (!dstFolder.exists() && !dstFolder.isDirectory) {
                dstFolder.mkdirs()
            }
            val dstFile = File(dstDir, newname)
            // Only a plain file is removed; a directory with the same name is left in place.
            if (dstFile.exists() && dstFile.isFile) {
                dstFile.delete()
            }
            var inChannel: FileInputStream? = null
            var outChannel: FileOutputStream? = null
            try {
                inChannel = FileInputStream(srcFile)
                outChannel = FileOutputStream(dstFile)
                // Copies in 512-byte chunks, unlike the 1024 bytes of the path overload.
                val c = ByteArray(512)
                var len = 0
                while ((inChannel.read(c).also { len = it }) != -1) {
                    outChannel.write(c, 0, len)
                }
                // true is returned from inside try; the finally block still closes both streams
                // before the method exits.
                return true
            } catch (e: IOException) {
                printStackTraceOnDebug(e)
            } finally {
                try {
                    outChannel?.close()
                } catch (e: Exception) {
                    printStackTraceOnDebug(e)
                }
                try {
                    inChannel?.close()
                } catch (e: Exception) {
                }
            }
        }
        return false
    }

    /**
     * 从assets中拷贝文件
     *
     * @param source asset的相对路径
     * @param dest 目标路径
     * @param isOverride 是否覆盖原来文件
     */
    fun copyFromAssets(
        assets: AssetManager,
        source: String?,
        dest: String,
        isOverride: Boolean
    ) {
        val destFile = File(dest)
        // With isOverride false, an existing dest is kept and nothing is read from assets.
        if (isOverride || !destFile.exists()) {
            var inStream: InputStream? = null
            var fos: FileOutputStream? = null
            try {
                inStream = assets.open(source!!)
                // FileOutputStream truncates an existing file, so no delete is needed; the parent
                // folder is not created here, so a missing one makes the open fail and the error
                // is logged.
                fos = FileOutputStream(dest)
                val buf = ByteArray(1024)
                var i = 0
                // Reads until read returns -1; a zero count writes nothing and loops again.
                while (((inStream.read(buf, 0, buf.size)).also { i = it }) >= 0) {
                    fos.write(buf, 0, i)
                }
            } catch (e: Exception) {
                printStackTraceOnDebug(e)
            } finally {
                try {
                    fos?.close()
                } catch (e: Exception) {
                    printStackTraceOnDebug(e)
                }
                try {
                    inStream?.close()
                } catch (e: Exception) {
                    printStackTraceOnDebug(e)
                }
            }
        }
    }

    /**
     * 创建目录
     */
    fun creatDirs(dirName: String?): File {
        val folder = File(dirName)
        try {
            // A plain file sitting at the folder path is deleted first so mkdirs can create the
            // folder there.
            if (folder.exists() && folder.isFile) {
                deleteFile(dirName)
            }
            if (!folder.exists()) {
                folder.mkdirs()
            }
        } catch (e: Exception) {
            printStackTraceOnDebug(e)
        }
        // The File is returned even when mkdirs failed, so callers who care must check exists
        // themselves.
        return folder
    }

    /**
     * 新建文件
     */
    fun creatFile(fullpath: String?): File {
        var file = File(fullpath)
        // An existing file is deleted so the returned file starts empty.
        if (file.exists()) {
            file.delete()
        }
        try {
            // A failure to create, such as a missing parent folder, is only logged, and the File
            // is still returned.
            file.createNewFile()
        } catch (e: Exception) {
            printStackTraceOnDebug(e)
        }
        return file
    }

    /**
     * 创建临时文件
     */
    fun createTmpFile(context: Context, suffix: String): File {
        // Builds tmp_<random UUID>.<suffix> under the external cache folder; only the path is
        // made, not the file.
        val fileName = context.getExternalCache().toString() + "/tmp_" + UUID.randomUUID() + "." + suffix
        return File(fileName)
    }

    /**
     * Deletes a file or folder recursively, children first, with plain File.delete; unlike
     * deleteFileDirectory it does no rename.
     */
    fun deleteDirectory(file: File?) {
        if (file == null) return
        if (file.isFile) {
            file.delete()
            return
        }
        val files = file.listFiles()
        // listFiles gives null for an unreadable folder; that case and an empty folder are both
        // deleted directly.
        if (files == null || files.isEmpty()) {
            file.delete()
            return
        }
        for (f in files) {
            deleteDirectory(f)
        }
        // The folder is deleted last, once its children are gone, since delete fails on a
        // non-empty folder.
        file.delete()
    }

    /**
     * 删除指定文件
     */
    fun deleteFile(fullPath: String?): Boolean {
        // Returns true whenever the file existed, even if deleteFileSafely then fails to remove
        // it.
        val file = File(fullPath)
        if (file.exists()) {
            deleteFileSafely(file)
            return true
        }
        return false
    }

    /**
     * Same recursion as deleteDirectory, but each entry goes through deleteFileSafely.
     */
    fun deleteFileDirectory(file: File?) {
        if (file == null) return
        if (file.isFile) {
            deleteFileSafely(file)
            return
        }
        val files = file.listFiles()
        if (files == null || files.isEmpty()) {
            deleteFileSafely(file)
            return
        }
        for (f in files) {
            deleteFileDirectory(f)
        }
        deleteFileSafely(file)
    }

    /**
     * 安全删除文件.
     */
    fun deleteFileSafely(file: File?): Boolean {
        if (file != null) {
            try {
                // The temporary name is dir/<current millis>, so the file leaves its old path
                // before the delete runs.
                val tmpPath = file.parent + File.separator + System.currentTimeMillis()
                val tmp = File(tmpPath)
                // The rename result is ignored; if it fails, tmp does not exist and delete returns
                // false.
                file.renameTo(tmp)
                return tmp.delete()
            } catch (e: Exception) {
                printStackTraceOnDebug(e)
                return false
            }
        }
        return false
    }

    /**
     * 判断本地文件是否可读
     */
    fun fileCanRead(filename: String?): Boolean {
        val localFile = File(filename)
        // Also false when the file does not exist.
        return localFile.canRead()
    }

    @JvmStatic
    fun isFileExist(filePath: String?): Boolean {
        // Empty or null paths give false before any File is built.
        if (TextUtils.isEmpty(filePath)) {
            return false
        }
        val f = File(filePath)
        return f.exists()
    }

    /**
     * 创建目录
     * @return <br>如果指定文件夹不存在，则先创建，创建成功返回true，不成功返回false.如果存在,也返回true
     */
    fun makeDir(dirPath: String?): Boolean {
        val dir = File(dirPath)
        // mkdirs returns false if creation fails; an existing path returns true even if it is a
        // plain file.
        return if (!dir.exists()) {
            dir.mkdirs()
        } else true
    }

    /**
     * 读取文件
     */
    fun readAssetsData(ctx: Context, path: String): String {
        val am = ctx.assets
        var ins: InputStream? = null
        try {
            ins = am.open(path)
            // The buffer is sized from available(), and the loop fills it, stopping early if the
            // stream ends.
            val size = ins.available()
            val data = ByteArray(size)
            var offset = 0
            var len: Int
            while (offset < size) {
                len = ins.read(data, offset, size - offset)
                if (len < 0) {
                    break
                }
                offset += len
            }
            return data.toString(charset = Charsets.UTF_8)
        } catch (e: Exception) {
            printStackTraceOnDebug(e)
        } finally {
            try {
                if (ins != null) {
                    ins.close()
                }
            } catch (e: Exception) {
                printStackTraceOnDebug(e)
            }
        }
        // An empty string is returned on any failure, so callers cannot tell a missing asset from
        // an empty one.
        return ""
    }

    /**
     * Returns an open stream, or null if open throws; the caller owns the stream and must close
     * it.
     */
    fun readAssetsDataForInputStream(ctx: Context, path: String): InputStream? {
        return runCatching {
            ctx.assets.open(path)
        }.getOrNull()
    }

    /**
     * 读取文件
     *
     * @return 读取的数据，可能为null
     */
    @Throws(IOException::class)
    fun readData(f: File): ByteArray? {
        // A missing file throws FileNotFoundException, which readFiletoString catches; later read
        // errors are only logged and give null.
        if (!f.exists()) {
            throw FileNotFoundException(f.name)
        }
        // The file length only sets the starting capacity; the stream grows if more bytes arrive.
        val out = ByteArrayOutputStream(f.length().toInt())
        var inputStream: BufferedInputStream? = null
        var result: ByteArray? = null
        try {
            inputStream = BufferedInputStream(FileInputStream(f))
            val b = ByteArray(1024)
            var len = 0
            while (-1 != (inputStream.read(b, 0, 1024).also { len = it })) {
                out.write(b, 0, len)
            }
            result = out.toByteArray()
        } catch (e: IOException) {
            printStackTraceOnDebug(e)
        } finally
        {
            try {
                if (inputStream != null) {
                    inputStream.close()
                }
            } catch (e: IOException) {
                printStackTraceOnDebug(e)
            }
            try {
                out.close()
            } catch (e: IOException) {
                printStackTraceOnDebug(e)
            }
        }
        // result stays null when reading failed partway.
        return result
    }

    @Throws(IOException::class)
    fun readFiletoString(fullPath: String?, encoding: String?): String {
        // Existence is checked first, so an empty or null path throws FileNotFoundException.
        if (!isFileExist(fullPath)) {
            throw FileNotFoundException()
        }
        val buffer = try {
            readData(File(fullPath))
        } catch (e: FileNotFoundException) {
            printStackTraceOnDebug(e)
            throw FileNotFoundException()
        }
        if (buffer == null) {
            // A null buffer means readData hit a read error, and that is reported here as
            // FileNotFoundException.
            throw FileNotFoundException("数据为空")
        }
        try {
            // encoding must be a non-null charset name such as UTF-8.
            val charset = Charset.forName(encoding!!)
            return String(buffer, charset)
        } catch (e: UnsupportedEncodingException) {
            printStackTraceOnDebug(e)
        }
        return ""
    }

    /**
     * Does not close input; closing stays with the caller.
     */
    fun readStringFromBuffer(input: InputStream): String {
        try {
            // Reads until the end of the stream, whatever available() reports.
            val out = ByteArrayOutputStream()
            val data = ByteArray(1024)
            var len: Int
            while (input.read(data).also { len = it } != -1) {
                out.write(data, 0, len)
            }
            return String(out.toByteArray(), Charsets.UTF_8)
        } catch (e: Exception) {
            printStackTraceOnDebug(e)
        }
        // Returns an empty string after a read failure, discarding any bytes already read.
        return ""
    }

    fun renameFile(src: String?, dst: String?) {
        val srcFile = File(src)
        // Does nothing when src is missing.
        if (srcFile.exists()) {
            val desFile = File(dst)
            val desFileDir = desFile.parentFile
            if (!desFileDir.exists()) {
                // The destination folder is created because renameTo does not create parents.
                creatDirs(desFileDir.path)
            }
            if (desFile.exists() && desFile.isFile) {
                // An existing destination file is removed first so the rename can take its place.
                desFile.delete()
            }
            // The rename result is dropped; callers learn of a failure only by checking the paths.
            srcFile.renameTo(desFile)
        }
    }

    /**
     * 保存buffer到文件里
     *
     * @param fullPath 文件全路径，将自动创建目录
     * @param buffer  文件内容
     */
    fun writeFromBuffer(fullPath: String, buffer: ByteArray?): Boolean {
        var out: FileOutputStream? = null
        try {
            // The folder is everything before the last '/', so for /data/x/a.bin it is /data/x;
            // fullPath needs at least one '/'.
            val folderPos = fullPath.lastIndexOf('/')
            val folderName = fullPath.substring(0, folderPos)
            creatDirs(folderName)
            // deleteFile removes any old file, and creatFile then makes an empty one that the
            // stream fills.
            deleteFile(fullPath)
            val file = creatFile(fullPath)
            out = FileOutputStream(file)
            out.write(buffer)
            out.flush()
        } catch (exception: IOException) {
            printStackTraceOnDebug(exception)
            // Returns false only for IOException; otherwise true after the stream is closed.
            return false
        } finally {
            try {
                if (out != null) {
                    out.close()
                }
            } catch (e: Exception) {
                printStackTraceOnDebug(e)
            }
        }
        return true
    }

    /**
     * Takes ownership of buffer: the finally block closes it whether the copy succeeds or not.
     */
    fun writeFromBuffer(fullPath: String, buffer: InputStream): Boolean {
        var fos: FileOutputStream? = null
        try {
            val file = File(fullPath)
            val dir = file.parentFile
            // parentFile is null for a bare name, and then no folder is made.
            if (dir != null && !dir.exists()) {
                dir.mkdirs()
            }
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            fos = FileOutputStream(file)
            var size: Int
            // Copies in 8192-byte chunks until read returns -1.
            val b = ByteArray(8192)
            while (buffer.read(b).also { size = it } != -1) {
                fos.write(b, 0, size)
            }
            fos.flush()
        } catch (exception: IOException) {
            printStackTraceOnDebug(exception)
            return false
        } finally {
            try {
                buffer.close()
            } catch (e: Exception) {
                printStackTraceOnDebug(e)
            }
            try {
                fos?.close()
            } catch (e: Exception) {
                printStackTraceOnDebug(e)
            }
        }
        return true
    }

    /**
     * 复制文件到指定目录
     *
     * @param srcPath 源文件
     * @param dstDir 目标目录
     * @param filename ！为null或者为空则表示保持文件名不变；带扩展名的文件名
     */
    fun copyFile(srcPath: String?, dstDir: String?, filename: String?): Boolean {
        // Empty source or destination paths give false at once; past these checks, this does the
        // same as the File overload but with 1024-byte chunks.
        if (TextUtils.isEmpty(srcPath)) {
            return false
        }
        if (TextUtils.isEmpty(dstDir)) {
            return false
        }
        val src = File(srcPath)
        if (src.exists() && src.isFile) {
            var newname: String? = filename
            if (TextUtils.isEmpty(newname)) {
                newname = src.name
            }
            val dstFolder = File(dstDir)
            if (!dstFolder.exists() && !dstFolder.isDirectory) {
                dstFolder.mkdirs()
            }
            val dstFile = File(dstDir, newname)
            if (dstFile.exists() && dstFile.isFile) {
                dstFile.delete()
            }
            var inChannel: FileInputStream? = null
            var outChannel: FileOutputStream? = null
            try {
                inChannel = FileInputStream(src)
                outChannel = FileOutputStream(dstFile)
                val c = ByteArray(1024)
                var len = 0
                while ((inChannel.read(c).also { len = it }) != -1) {
                    outChannel.write(c, 0, len)
                }
                // true is returned only after every byte is written; the finally block still runs
                // and closes both streams.
                return true
            } catch (e: IOException) {
                printStackTraceOnDebug(e)
            } finally {
                try {
                    if (outChannel != null) {
                        outChannel.close()
                    }
                } catch (e: Exception) {
                    printStackTraceOnDebug(e)
                }
                try {
                    inChannel?.close()
                } catch (e: Exception) {
                }
            }
        }
        return false
    }
}
