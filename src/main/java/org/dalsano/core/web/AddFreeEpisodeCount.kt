package org.dalsano.core.web

import org.dalsano.core.app.AppSettings

/**
 * 增加用户的免费集数
 * 
 * @param n 要增加的免费集数数量
 * @return 增加后的免费集数
 */
internal suspend fun addFreeEpisodeCount(n: Int): Int {
    val settings = AppSettings.getInstance()
    settings.freeEpisodeCount += n
    // This reads the setting back after the write and returns that value. A negative n lowers the
    // stored count.
    return settings.freeEpisodeCount
}
