/*
 * Runs as a no-argument function that shows an alert with the app config's FB tip text, or an
 * empty message when that text is null, and opens the given URI only if the user confirms.
 */
package org.dalsano.core.web

import android.content.Context
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.widget.dialog.alert
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.raldeRexApp

/**
 * FB提示对话框处理类
 * 处理FB相关的提示对话框显示和用户交互
 * @param context 应用上下文
 * @param uri 用户确认后要打开的URI
 */
internal class FbTipAction(private val context: Context, private val uri: String) :
    () -> Unit {

    override fun invoke() {
        // 从应用配置中获取FB提示消息
        val tipMsg = raldeRexApp.appConfig.fbTipMsg?.data() ?: ""

        // 安全地将活动强制转换为LegdoBaseActivity，并检查活动是否已销毁
        val activity =
            if (context is LegdoBaseActivity<*, *> && !AndroidP.isActivityDestroyed(context)) {
                // Any other context, or an activity that is already destroyed, ends the call
                // silently. No dialog appears and the URI is not opened.
                context
            } else null

        // 如果活动无效，直接返回
        if (activity == null) return

        // 使用扩展函数显示警告对话框
        activity.alert(appStr(org.quavitix.app.R.string.dialog_title)) {
            // 设置对话框消息内容
            message = tipMsg
            // 设置确认按钮点击事件，以来源"fb"打开uri
            okButton {
                // The URI opens with the source tag "fb"; the cancel button only dismisses the
                // dialog.
                UriHelper.openUri(activity, uri, "fb")
            }
            // 设置取消按钮点击事件，仅关闭对话框
            cancelButton {}
        }
    }
}
