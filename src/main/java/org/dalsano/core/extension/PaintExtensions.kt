/*
 * Gives the text line height: ascent is negative, so descent minus ascent plus leading is a
 * positive span.
 */
package org.dalsano.core.extension

import android.text.TextPaint

val TextPaint.textHeight get() = this.fontMetrics.let { it.descent - it.ascent + it.leading }
