/*
 * Self-rescheduling task that shows the next welcome tip every 800 ms.
 */
package org.dalsano.drama

import org.dalsano.core.extension.mainHandler
import org.dalsano.core.extension.visible

/** 将加载中提示改为轮播文字消息的任务。 */
class WelcomeActivityUpdateloadingTipRunClosure(
    val activity: WelcomeActivity,
) : Runnable {

    override fun run() {
        // Without a binding the task ends and is not posted again.
        val binding = activity.binding ?: return
        activity.initTipMsg.updateIndex()

        binding.txtBottomTip.apply {
            visible()
            text = activity.initTipMsg.msg()
        }

        // 继续轮播
        mainHandler.removeCallbacks(this)
        // Removing first leaves at most one pending copy.
        mainHandler.postDelayed(this, 800)
    }
}
