package org.dalsano.core.extension

import java.nio.charset.Charset
import org.jalbelia.module.Ext.moduleId
import org.jalbelia.module.novel.UNovelApiRepo
import org.jalbelia.outsea.core.Booster

/**
 * Trims the text; null stays null.
 */
fun String?.safeTrim(): String? = this?.trim()

@JvmName("safeTrimOf")
fun safeTrim(text: String?): String? = text.safeTrim()

/**
 * A source id of a YouTube-hosted drama carries "yt_".
 */
fun String?.isYtVideo(): Boolean = (this ?: "").contains("yt_")

/**
 * 1 for an id of a novel source (its module prefix names a novel service), else 0 (a drama).
 */
fun String.contentType(): Int {
    val module = moduleId() ?: return 0
    return if (UNovelApiRepo.apiRepo.isNovel(module)) 1 else 0
}

/** Redeem codes have ten letters or digits; dashes between groups are only for reading. */
const val REDEEM_CODE_LENGTH = 10

private val redeemCodeRegex = Regex("^[A-Z0-9]{$REDEEM_CODE_LENGTH}$")

/**
 * Whether the text, without dashes and upper-cased, is a well-formed redeem code.
 */
fun String?.redeemCodeFormat(): Boolean {
    val code = (this ?: return false).replace("-", "").uppercase()
    return redeemCodeRegex.matches(code)
}

@JvmName("redeemCodeFormatOf")
fun redeemCodeFormat(code: String?): Boolean = code.redeemCodeFormat()

fun String.isMinLengthForRedeemCode(): Boolean = replace("-", "").length >= REDEEM_CODE_LENGTH

/** http(s) URL */
val String?.isAbsUrl: Boolean
    get() = this != null && (startsWith("http://", true) || startsWith("https://", true))

/** data: URL (base64 or plain payload) */
val String?.isDataUrl: Boolean
    get() = this != null && startsWith("data:", true) && contains(",")

/** content:// URI */
val String?.isContentScheme: Boolean
    get() = this != null && startsWith("content://", true)

/** "res://name" or "res://R.drawable.name": one of the app's drawables */
val String?.isResDrawable: Boolean
    get() = this != null && startsWith("res://", true)

/**
 * Decodes the bytes as text in the charset they appear to be in: a byte order mark decides
 * first, then valid UTF-8, else GB18030 (the Chinese sites' charset).
 */
fun ByteArray.toStringWithAutoDetectCharsetEncode(): String {
    if (size >= 3 && this[0] == 0xEF.toByte() && this[1] == 0xBB.toByte() && this[2] == 0xBF.toByte()) {
        return String(this, 3, size - 3, Charsets.UTF_8)
    }
    if (size >= 2 && this[0] == 0xFE.toByte() && this[1] == 0xFF.toByte()) {
        return String(this, 2, size - 2, Charsets.UTF_16BE)
    }
    if (size >= 2 && this[0] == 0xFF.toByte() && this[1] == 0xFE.toByte()) {
        return String(this, 2, size - 2, Charsets.UTF_16LE)
    }
    val decoder = Charsets.UTF_8.newDecoder()
    return runCatching {
        decoder.decode(java.nio.ByteBuffer.wrap(this)).toString()
    }.getOrElse {
        String(this, Charset.forName("GB18030"))
    }
}

/**
 * Decodes an X-string (the Booster encoding the backend uses for private payloads) and reads the
 * JSON inside as [clazz]; null for an empty string.
 */
fun <T> xStringToAny(xString: String?, clazz: Class<T>): T? {
    if (xString.isNullOrEmpty()) return null
    val json = Booster.dx1(xString)
    if (json.isNullOrEmpty()) return null
    return GSON.fromJson(json, clazz)
}
