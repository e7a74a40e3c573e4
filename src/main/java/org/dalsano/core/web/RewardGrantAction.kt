/*
 * Runs as a no-argument function that adds n.element free episodes to AppSettings, posts the
 * user-info-updated message and then reports the reward. If dlg is true and activity is non-null,
 * it shows the top reward animation dialog; otherwise it shows a long toast. Both paths format the
 * same reward_success_tip_1 string with the reward and the new total. Because n is an IntRef, the
 * amount used is whatever element holds when invoke runs, not when the object was built.
 */
package org.dalsano.core.web

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.jvm.internal.Ref
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.TipDialogUtil
import org.dalsano.core.extension.appStr

/**
 * 奖励发放操作类
 *
 * 增加用户的免费观看次数，并给出界面反馈。
 * 支持两种提示方式：
 * 1. 对话框形式（dlg=true 且有活动上下文时）
 * 2. Toast提示形式（默认情况下）
 *
 * @param dlg 是否使用对话框显示奖励提示
 * @param activity Android活动上下文，用于显示对话框
 * @param n 要增加的免费观看次数
 */
internal class RewardGrantAction(
    private val dlg: Boolean,
    private val activity: LegdoBaseActivity<*, *>?,
    private val n: Ref.IntRef
) : () -> Unit {

    /**
     * Each branch adds the reward before formatting, so the total shown already includes it. For
     * example, a stored count of 3 and an element of 2 make the setting 5, and the message is
     * formatted with 2 and 5. The user-info message is posted after the add, so listeners read the
     * updated count. If an activity is present but dlg is false, the toast is still used.
     */
    override fun invoke() {
        // 使用对话框形式显示奖励提示
        if (dlg && activity != null) {
            // 将奖励次数添加到用户设置中
            AppSettings.getInstance().freeEpisodeCount += n.element
            // 发送用户信息更新消息，通知界面刷新
            LiveEventBus.get<Int>(APPMSG.MSG_UI_USER_INFO_UPDATED.toString()).post(0)
            // 显示顶部奖励动画对话框
            TipDialogUtil.showTopRewardAnimationStyleDialog(
                activity,
                "",
                AndroidP.fromHtml(  // 将HTML标签转换为Spannable文本
                    java.lang.String.format(
                        appStr(org.quavitix.app.R.string.reward_success_tip_1),  // 从资源文件获取格式化字符串
                        n.element,  // 奖励数量
                        AppSettings.getInstance().freeEpisodeCount  // 当前免费观看次数
                    )
                ),
                appStr(org.quavitix.app.R.string.ok),  // 确定按钮文本
                "res://R.drawable.ic_reward_tip",  // 奖励提示图标资源
                0,
                -1,
                {},
                null,
                false
            )
        } else {
            // 使用Toast形式显示奖励提示
            AppSettings.getInstance().freeEpisodeCount += n.element
            // 发送用户信息更新消息
            LiveEventBus.get<Int>(APPMSG.MSG_UI_USER_INFO_UPDATED.toString()).post(0)
            // 构建提示消息并显示Toast
            ToastHelper.showLong(
                AndroidP.fromHtml(  // 将HTML标签转换为可显示的文本
                    java.lang.String.format(
                        appStr(org.quavitix.app.R.string.reward_success_tip_1),  // 格式化字符串
                        n.element,  // 奖励数量
                        AppSettings.getInstance().freeEpisodeCount  // 当前免费观看次数
                    )
                )
            )
        }
    }
}
