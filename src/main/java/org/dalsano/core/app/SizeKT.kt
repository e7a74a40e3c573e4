package org.dalsano.core.app

import org.dalsano.core.extension.dp

/**
 * Common sizes in pixels (dp values converted with the system density).
 */
object SizeKT {
    val _1dp get() = 1.dp
    val _2dp get() = 2.dp
    val _3dp get() = 3.dp
    val _4dp get() = 4.dp
    val _5dp get() = 5.dp
    val _6dp get() = 6.dp
    val _8dp get() = 8.dp
    val _10dp get() = 10.dp
    val _12dp get() = 12.dp
    val _13dp get() = 13.dp
    val _15dp get() = 15.dp
    val _16dp get() = 16.dp
    val _18dp get() = 18.dp
    val _20dp get() = 20.dp
    val _28dp get() = 28.dp
    val _30dp get() = 30.dp
    val _50dp get() = 50.dp
    val _68dp get() = 68.dp
    val _85dp get() = 85.dp
    val _90dp get() = 90.dp
    val _95dp get() = 95.dp
    val _105dp get() = 105.dp
    val _130dp get() = 130.dp

    // The same sizes as functions, as some callers ask for them.
    @JvmName("get_2dpValue") fun get_2dp() = _2dp
    @JvmName("get_3dpValue") fun get_3dp() = _3dp
    @JvmName("get_4dpValue") fun get_4dp() = _4dp
    @JvmName("get_5dpValue") fun get_5dp() = _5dp
    @JvmName("get_6dpValue") fun get_6dp() = _6dp
    @JvmName("get_8dpValue") fun get_8dp() = _8dp
    @JvmName("get_10dpValue") fun get_10dp() = _10dp
    @JvmName("get_12dpValue") fun get_12dp() = _12dp
    @JvmName("get_16dpValue") fun get_16dp() = _16dp
    @JvmName("get_18dpValue") fun get_18dp() = _18dp
    @JvmName("get_20dpValue") fun get_20dp() = _20dp
    @JvmName("get_28dpValue") fun get_28dp() = _28dp
    @JvmName("get_30dpValue") fun get_30dp() = _30dp
    @JvmName("get_50dpValue") fun get_50dp() = _50dp
    @JvmName("get_68dpValue") fun get_68dp() = _68dp
    @JvmName("get_90dpValue") fun get_90dp() = _90dp
    @JvmName("get_95dpValue") fun get_95dp() = _95dp
    @JvmName("get_105dpValue") fun get_105dp() = _105dp
    @JvmName("get_130dpValue") fun get_130dp() = _130dp
}
