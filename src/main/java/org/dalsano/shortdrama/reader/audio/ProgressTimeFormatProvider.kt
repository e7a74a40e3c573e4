/*
 * Builds a minutes:seconds formatter for millisecond positions; UTC keeps the local offset out, so
 * 65000 formats as 01:05.
 */
package org.dalsano.shortdrama.reader.audio

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal object ProgressTimeFormatProvider : Function0<SimpleDateFormat> {

  override fun invoke(): SimpleDateFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
}
