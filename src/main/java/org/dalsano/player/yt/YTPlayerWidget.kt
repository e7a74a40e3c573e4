/*
 * Formats seconds as minutes and zero-padded seconds, so 125.7 becomes 2:05.
 */
package org.dalsano.player.yt

fun formatTime(timeInSeconds: Float): String {
    return "%d:%02d".format((timeInSeconds / 60).toInt(), (timeInSeconds % 60).toInt());
}
