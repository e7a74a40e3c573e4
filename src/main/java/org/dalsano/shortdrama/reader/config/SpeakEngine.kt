package org.dalsano.shortdrama.reader.config

import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.getPrefInt
import org.dalsano.core.extension.getPrefString
import org.dalsano.core.extension.putPrefInt
import org.dalsano.core.extension.putPrefString

/**
 * The read-aloud settings: the text-to-speech engine (null for the system's default) and the
 * speech rate, kept in the app preferences.
 */
object SpeakEngine {
    private const val KEY_ENGINE = "ttsEngine"
    private const val KEY_RATE = "ttsSpeechRate"

    var engine: String?
        get() = appCtx.getPrefString(KEY_ENGINE)
        set(value) {
            appCtx.putPrefString(KEY_ENGINE, value)
        }

    /** 1 is normal speed; kept as tenths. */
    var speechRate: Float
        get() = appCtx.getPrefInt(KEY_RATE, 10) / 10f
        set(value) {
            appCtx.putPrefInt(KEY_RATE, (value * 10).toInt().coerceIn(1, 40))
        }
}
