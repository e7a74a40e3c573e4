/*
 * Map of strings per language, seeded with one default for each listed code.
 */
package org.dalsano.shortdrama.api.bean

import org.dalsano.core.util.locale.LanguageUtils
import java.io.Serializable

class I8String(defaultStr: String): Serializable {
    val data  = mutableMapOf(
        "en" to defaultStr,
        "zh" to defaultStr,
        "zh-hk" to defaultStr,
        "zh-tw" to defaultStr,

        )

    fun data(): String{
        // An unknown language code falls back to the first stored value, or to "" when the map is
        // empty.
        return  data.getOrDefault(LanguageUtils.getLanguageCode(), data.values.firstOrNull().orEmpty())
    }
}
