/*
 * Serializable update descriptor with defaults for every field, whose two computed getters supply
 * a fallback store link and a log chosen by the current language.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable
import org.dalsano.core.util.locale.LanguageUtils

data class UpdateAppConfig (
    var appId: String = "shortdrama",
    var channel: String = "play",
    var versionCode: Int = 1,
    var versionName: String = "1.0.0",
    var updateLog: String = "",
    var updateLogs: Map<String, String>? = null,
    var updateMode: Int = 0,
    var urlMode: Int = 0,
    var forceMinVercode: Int = 0,

): Serializable {
    /**
     * Assigning an empty string still reads back as the default store link.
     */
    var updateUrl: String = "https://play.google.com/store/apps/details?id=org.cc.quavitix.shortdrama"
        get() =
            if(field.isEmpty()) {
                "https://play.google.com/store/apps/details?id=org.cc.quavitix.shortdrama"
            }
            else field
    /**
     * The getter ignores its backing field: it returns the current language's entry, otherwise the
     * first map value, otherwise an empty string.
     */
    var appLog: String = ""
        get() =
            updateLogs?.get(LanguageUtils.languageCode) ?:
            updateLogs?.values?.firstOrNull() ?: ""
}
