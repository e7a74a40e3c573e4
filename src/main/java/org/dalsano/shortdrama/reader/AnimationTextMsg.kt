package org.dalsano.shortdrama.reader

/**
 * A waiting message whose trailing dots grow on each step: "text", "text.", "text..",
 * "text...", then again from none.
 */
class AnimationTextMsg(private val text: String, private val maxDots: Int = 3) {
    private var index = 0

    fun updateIndex() {
        index = (index + 1) % (maxDots + 1)
    }

    fun msg(): String = text.trimEnd('.', '…') + ".".repeat(index)
}
