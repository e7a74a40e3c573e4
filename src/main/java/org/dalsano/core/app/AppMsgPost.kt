package org.dalsano.core.app

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Posts this [APPMSG] id on the event bus (keyed by the id's text, value 0), as the observers of
 * these ids expect.
 */
internal fun Int.pm() {
    LiveEventBus.get<Int>(this.toString()).post(0)
}
