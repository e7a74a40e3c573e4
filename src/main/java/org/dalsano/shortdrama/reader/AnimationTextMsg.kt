package org.dalsano.shortdrama.reader

/**
 * A waiting text whose trailing dots cycle ("", ".", "..", "...") each time the index advances,
 * so a repeating task can show that loading is still going on.
 */
class AnimationTextMsg(private val text: String, private val maxDots: Int = 3) {
    private var index = 0

    fun updateIndex() {
        index = (index + 1) % (maxDots + 1)
    }

    fun msg(): String = text + ".".repeat(index)
}
