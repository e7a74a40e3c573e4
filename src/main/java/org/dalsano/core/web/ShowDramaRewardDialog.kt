/*
 * Announces a drama-specific reward by posting the user-info-updated message and then showing
 * either the top reward animation dialog with a start-play button or, without an activity, a long
 * toast. Both show reward_drama_success_tip formatted with the drama title, n.element and the
 * caller-supplied freeEpisodeCount. It changes no setting itself, so the total shown is exactly
 * the freeEpisodeCount argument. Both Ref values are read when the function runs.
 */
package org.dalsano.core.web

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.jvm.internal.Ref
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.TipDialogUtil
import org.dalsano.core.extension.appStr

/**
 * 显示短剧奖励获取成功提示对话框
 * 
 * 当用户成功获取短剧观看激励时显示此对话框，包含奖励信息和播放按钮
 * 
 * @param activity 当前活动上下文，可为null
 * @param dramaTitle 解锁的短剧标题
 * @param n 奖励的免费集数
 * @param freeEpisodeCount 当前用户的免费集数总数
 * @param dramaId 短剧ID，用于跳转播放页面
 */
internal fun showDramaRewardDialog(
    activity: LegdoBaseActivity<*, *>?,
    dramaTitle: Ref.ObjectRef<String>,
    n: Ref.IntRef,
    freeEpisodeCount: Int,
    dramaId: String
) {
    if (activity != null) { // 有活动上下文时显示对话框

        // 通知UI更新，确保显示最新的免费集数
        LiveEventBus.get<Int>(APPMSG.MSG_UI_USER_INFO_UPDATED.toString()).post(0)

        // 显示顶部动画风格的奖励对话框，包含详细的奖励信息
        TipDialogUtil.showTopRewardAnimationStyleDialog(
            activity,
            "",
            AndroidP.fromHtml(  // 将HTML格式的字符串转换为可显示的文本
                java.lang.String.format(
                    appStr(org.quavitix.app.R.string.reward_drama_success_tip),
                    dramaTitle.element,  // 短剧标题
                    n.element,  // 本次奖励的集数
                    freeEpisodeCount  // 当前总集数
                )
            ),
            appStr(org.quavitix.app.R.string.start_play),  // 播放按钮文本
            "res://R.drawable.ic_reward_tip",  // 奖励图标资源路径
            0,
            -1,
            {
                // 点击播放按钮时的回调函数
                // 构建短剧播放页面的深度链接URI
                val uri = StringBuilder()
                    .append(appStr(org.quavitix.app.R.string.app_scheme))
                    .append("://")
                    .append(appStr(org.quavitix.app.R.string.app_host))
                    .append("/playerV1?id=")
                    .append(dramaId)  // 添加短剧ID参数
                    .toString()
                // 使用URI助手打开短剧播放页面，标记来源为"push"
                UriHelper.openUri(activity, uri, "push")
            },
            null,
            true
        )
    } else { 
        // 无活动上下文时，显示简单的Toast提示信息
        
        LiveEventBus.get<Int>(APPMSG.MSG_UI_USER_INFO_UPDATED.toString()).post(0)

        // Without an activity there is no play button; the message text is the same, but nothing
        // opens the drama.
        ToastHelper.showLong(
            AndroidP.fromHtml(
                java.lang.String.format(
                    appStr(org.quavitix.app.R.string.reward_drama_success_tip),
                    dramaTitle.element,
                    n.element,
                    freeEpisodeCount
                )
            )
        )
    }
}
