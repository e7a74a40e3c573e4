/*
 * Calls closeAllDialogs, swallowing any exception it throws, and then shows the redeem-in-progress
 * loading text.
 */
package org.dalsano.core.app.widget.dialog

import org.quavitix.app.R
import org.dalsano.core.app.LegdoBaseActivity

/** 关闭所有弹窗并显示兑换 loading */
internal fun closeAllAndShowLoading(activity: LegdoBaseActivity<*, *>) {
    runCatching { closeAllDialogs(activity) }
    activity.showLoading(R.string.redeem_reward_ing)
}
