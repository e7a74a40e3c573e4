/*
 * Closes the open dialogs and turns a redeem response into UI. A successful response shows the top
 * reward dialog, and anything else shows a toast.
 */
package org.dalsano.core.app.widget.dialog

import org.quavitix.app.R
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.api.TipDialogConfig
import org.dalsano.shortdrama.api.bean.BaseDataBean
import org.dalsano.shortdrama.api.bean.I8String

/** 关闭所有弹窗后处理兑换结果：成功展示 tips 弹窗或默认成功提示，失败 toast */
internal fun showRedeemResult(
    activity: LegdoBaseActivity<*, *>,
    bean: BaseDataBean<TipDialogConfig>?,
) {
    // If closing the dialogs throws, the exception is swallowed so that the result is still shown.
    runCatching { closeAllDialogs(activity) }
    if (bean?.isSuccess() == true) {
        bean.data?.let {
            TipDialogUtil.showTopRewardAnimationStyleDialog(activity, it)
        } ?: run {
            val cfg = TipDialogConfig().apply {
                content = I8String(appStr(R.string.redeem_reward_success))
            }
            TipDialogUtil.showTopRewardAnimationStyleDialog(activity, cfg)
        }
    } else {
        // Two cases fall back to the timeout text: a null bean, as when the request threw, and a
        // failed bean with no message.
        ToastHelper.showToast(bean?.msg ?: appStr(R.string.app_neterror_timeout))
    }
}
