package com.app.core.qmui

import android.os.Build

/**
 * Tells device makers apart, for their notification layout quirks.
 */
object QMUIDeviceHelper {

    private val brand: String get() = (Build.BRAND ?: "").lowercase()
    private val manufacturer: String get() = (Build.MANUFACTURER ?: "").lowercase()

    /** Xiaomi, Redmi and POCO devices (MIUI / HyperOS). */
    @JvmStatic
    fun isXiaomi(): Boolean =
        manufacturer == "xiaomi" || brand == "xiaomi" || brand == "redmi" || brand == "poco"

    /** Vivo and iQOO devices. */
    @JvmStatic
    fun isVivo(): Boolean = manufacturer == "vivo" || brand == "vivo" || brand == "iqoo"
}
