/*
 * String constants naming the two image display styles, text and full.
 */
package org.dalsano.shortdrama.reader.content

object ContentStyle {
    const val imgStyleText = "TEXT"
    const val imgStyleFull = "FULL"
}
