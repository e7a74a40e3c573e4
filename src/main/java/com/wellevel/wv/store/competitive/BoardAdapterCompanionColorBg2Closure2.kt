/*
 * Holds the same five Int values as the Bg1 provider, rotated two places, so every index differs
 * from Bg1's.
 */
package com.wellevel.wv.store.competitive

import kotlin.Function0

internal object BoardAdapterCompanionColorBg2Closure2 : Function0<Array<Int>> {
    override fun invoke(): Array<Int> {
        return arrayOf(
            -0x60f,
            -0xc0301,
            -0x20a01,
            -0xc0e,
            -0xd0209
        )
    }
}
