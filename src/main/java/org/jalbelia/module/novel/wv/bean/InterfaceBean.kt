/*
 * Serializable container that maps string keys to InterfaceAddressBean entries, plus a numeric
 * code and version.
 */
package org.jalbelia.module.novel.wv.bean

import java.io.Serializable
import java.util.HashMap
import kotlin.jvm.JvmField
import org.jalbelia.module.novel.wv.InterfaceAddressBean

class InterfaceBean : Serializable{
    /**
     * JvmField exposes each of these properties to Java as a plain public field, with no getter or
     * setter.
     */
    @JvmField
    var code:Int = 0
    @JvmField
    var version:Int = 1727718544
    @JvmField
    var data = HashMap<String, InterfaceAddressBean>()
}
