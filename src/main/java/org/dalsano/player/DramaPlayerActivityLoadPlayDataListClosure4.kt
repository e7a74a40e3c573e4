/*
 * Handles a failed chapter request by sorting the error into three cases. Server-busy, timeout and
 * unknown-host errors show the exception message in a toast and a retry view whose retry keeps the
 * original autoPlay flag. A 404 shows a not-found page for the drama and logs an event with its
 * episode id. Any other error shows a generic failure string and a retry view whose retry forces
 * autoPlay on; each retry reloads the same novel, chapter, position and subtitle settings.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.exception.NetErrorServerBusyException
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.app.exception.NetErrorUnhostException
import org.dalsano.core.app.exception.Resource404Exception
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.gone
import org.dalsano.core.fire.UEvt
import org.dalsano.player.cc.SubtitleHelper
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter

/**
 * 播放器-请求章节出错
 */
internal class DramaPlayerActivityLoadPlayDataListClosure4(
    private val activity: DramaPlayerActivity,
    private val novel: UNovel,
    private val chapter: UNovelChapter,
    private val position: Long,
    private val autoPlay: Boolean,
    private val subtitleOn: Boolean,
    private val subtitle: SubtitleHelper.SubtitleData?,
) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        e.printStackTraceOnDebug()
        val isBusyOrTimeout = e is NetErrorServerBusyException ||
                e is NetErrorTimeoutException ||
                e is NetErrorUnhostException
        if (isBusyOrTimeout) {
            // Returns without any toast or retry view when the activity has no binding.
            val binding = activity.binding ?: return
            ToastHelper.showToast(e.message ?: "")
            binding.videoPlayer.gone()
            activity.showRetryView(
                e.message ?: "",
                LoadPlayDataListRetryFirst(
                    activity = activity,
                    novel = novel, chapter = chapter, position = position,
                    autoPlay = autoPlay, subtitleOn = subtitleOn, subtitle = subtitle,
                )
            )
        } else if (e is Resource404Exception) {
            // 内容404
            e.printStackTraceOnDebug()
            // This branch leaves the video player and retry view untouched.
            activity.showDramaContent404(novel.id)
            UEvt.logDramaEpisodeResource404(novel.id, chapter.episode_id)
        } else {
            e.printStackTraceOnDebug()
            ToastHelper.showToast(appCtx.getString(R.string.drama_info_failed))
            // Unlike the first branch, this one still shows the toast and retry view when binding
            // is null.
            activity.binding?.videoPlayer?.gone()
            activity.showRetryView(
                appStr(R.string.drama_info_failed),
                LoadPlayDataListRetrySecond(
                    activity = activity,
                    novel = novel, chapter = chapter,
                    position = position, subtitleOn = subtitleOn, subtitle = subtitle,
                )
            )
        }
    }
}
