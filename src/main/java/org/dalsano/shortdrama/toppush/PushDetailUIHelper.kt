/*
 * Caps image height: width 800 with ratio 1.5 gives height 1200, so a cap of 800 shrinks width to
 * 533.
 */
package org.dalsano.shortdrama.toppush

// 宽度填满时若高度超过最大高度，则按比例缩小宽度
fun getAdjustFillWidthImageWidth(
    width: Int,
    wh_Ratio: Float,
    maxHeight: Int,
): Int {
    val imgHeight = (width * wh_Ratio).toInt()
    if (imgHeight > maxHeight) {
        return (maxHeight / wh_Ratio).toInt()
    }
    return width
}
