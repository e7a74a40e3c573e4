/*
 * Takes a possibly null share template and closes open dialogs. It then either shows a failure
 * toast, or fills the template, builds the link from the configured player share URL, and opens
 * the share panel with ResumeVideoAction as its final argument.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.quavitix.app.databinding.ActivityVideoPlayerBinding
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.share.ShareUI
import org.dalsano.shortdrama.api.bean.ShareDataConfig
import org.dalsano.shortdrama.dbv1.UNovel

/**
 * 用于在协程中处理分享剧情的类
 *
 * 它通过解析传入的文本模板，替换其中的特定标记，然后使用这些信息触发分享面板的打开
 * 文本模板为空时显示失败消息并恢复视频播放
 * 文本模板可能包含占位符标记，如 #DRAMA_TITLE#、#EPISODE_TITLE# 和 #BRIEF#
 */
internal class DramaPlayerActivityOnActivityCreatedClosure13x1x3(
    private val novel: UNovel,
    private val episodeTitle: String,
    private val shareConfig: ShareDataConfig,
    private val episodeId: String,
    private val activity: DramaPlayerActivity,
    private val binding: ActivityVideoPlayerBinding
) : suspend (CoroutineScope, String?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, text: String?) {
        // Failures while closing dialogs are ignored, so the share step still goes on.
        runCatching {
            activity.closeDialogs()
        }
        // 检查传入的文本是否有效
        if (text.isNullOrEmpty()) {
            // 当文本为空时显示失败消息并恢复视频播放
            ToastHelper.showToast(appStr(R.string.open_uri_failed))
            // Playback is resumed here because the share panel, whose callback would resume it, is
            // never opened on this path.
            binding.videoPlayer.onVideoResume()
            return
        }

        // 获取剧情简介，并根据需要截断简介内容
        val brief: String = if ((novel.introduction ?: "").length > 50) {
            (novel.introduction ?: "").substring(0, 50) + "..."
        } else {
            // A null introduction becomes empty, and one of 50 characters or fewer is kept whole;
            // an 80-character introduction would instead become its first 50 characters plus
            // "...", 53 in all.
            novel.introduction ?: ""
        }

        // 使用剧情信息和简介替换文本模板中的占位符
        val shareText = text
            .replace("#DRAMA_TITLE#", novel.title)
            .replace("#EPISODE_TITLE#", episodeTitle)
            .replace("#BRIEF#", brief)

        // 生成分享链接，并根据集数ID进行替换
        var shareUrl = shareConfig.playerShareUrl
            .data()
            .replace("#DRAMAID#", novel.id.replace("apidrama__", ""))
        // With no episode ID the whole "&from_episode=#EPISODE_ID#" segment is cut, so the link
        // carries only the drama ID, which has any "apidrama__" text removed.
        shareUrl = if (episodeId.isEmpty()) {
            shareUrl.replace("&from_episode=#EPISODE_ID#", "")
        } else {
            shareUrl.replace("#EPISODE_ID#", episodeId)
        }

        // 触发分享面板的打开操作
        ShareUI.openSharePanel(
            activity,
            "",
            shareText,
            shareUrl,
            null,
            null,
            ResumeVideoAction(binding)
        )
    }


}
