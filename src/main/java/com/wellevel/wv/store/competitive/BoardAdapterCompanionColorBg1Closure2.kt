/*
 * Supplies five fixed Int values as a new boxed Array on each invoke; the Bg2 provider holds the
 * same values rotated.
 */
package com.wellevel.wv.store.competitive

import kotlin.Function0

internal object BoardAdapterCompanionColorBg1Closure2 : Function0<Array<Int>> {
    override fun invoke(): Array<Int> {
        return arrayOf(
            -0xc0e,
            -0xd0209,
            -0x60f,
            -0xc0301,
            -0x20a01
        )
    }
}
