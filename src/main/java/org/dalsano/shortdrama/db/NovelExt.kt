/*
 * Derives read-only values from UNovel as var properties whose setters throw the value away, so
 * assigning to them changes nothing. needUpdated uses the episode count, the completion state and
 * the last check time to decide whether a drama should be refreshed.
 */
package org.dalsano.shortdrama.db

import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.dbv1.UNovel

var UNovel.cover: String
    get() = cover_url ?: ""
    set(value) {}

var UNovel.durChapterIndex: Int
    get() = lastWatchEpisode?.order ?: 0
    set(value) {}

var UNovel.lastWatchEpisodeTitle: String?
    get() = lastWatchEpisode?.title ?: ""
    set(value) {}

/**
 * True once an episode is recorded, even one with order 0, or once the watch offset is positive.
 */
var UNovel.hasRead: Boolean
    get() = lastWatchEpisode != null || lastWatchOffset > 0
    set(value) {}

var UNovel.needUpdatedDir: Boolean
    get() = needUpdated
    set(value) {}

/**
 * For example, total_episodes 20 and iscompleted 0 give false two days after the last check and
 * true after three days.
 */
var UNovel.needUpdated: Boolean
    get() = when {
        total_episodes > 0 && iscompleted > 0 -> {
            //有总集数且已完结, 不需要更新
            false
        }
        total_episodes <= 0 ->{
            //没有总集数, 需要更新
            true
        }
        else -> {
            //有总集数但未完结: 完结状态未知时更新, 否则按间隔更新
            iscompleted < 0 ||
                iscompleted == 0 && TimeUtil.getTimeInSeconds() - lastCheckTime >= 259200 //3天间隔
        }
    }
    set(value) {}

var UNovel.finished: Boolean
    get() = iscompleted > 0
    set(value) {}
