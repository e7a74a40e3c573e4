/*
 * Runs the redeem flow in three steps. It closes dialogs and shows loading on the main thread,
 * calls the API on the IO dispatcher, and then shows the result back on the main thread.
 */
package org.dalsano.core.app.widget.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.core.app.LegdoBaseActivity

/** 兑奖：展示 loading -> 请求 -> 处理结果 */
internal class TipDialogUtilShowDuijiangDialogDialogClosure1x2x1(
    private val activity: LegdoBaseActivity<*, *>,
    private val code: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 先关闭所有弹窗并显示加载，结果返回后再关闭一次所有弹窗
        withContext(Dispatchers.Main) {
            closeAllAndShowLoading(activity)
        }
        // A null bean here means the request threw, and showRedeemResult reports that with a
        // toast.
        val bean = withContext(Dispatchers.IO) {
            fetchRedeemResult(code)
        }
        withContext(Dispatchers.Main) {
            showRedeemResult(activity, bean)
        }
    }
}
