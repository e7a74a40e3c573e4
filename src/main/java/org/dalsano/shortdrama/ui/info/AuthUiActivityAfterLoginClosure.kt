/*
 * A suspending function object that an AuthUiActivity coroutine runs after sign-in. It holds the
 * keepLocal flag and the activity. Both the success callback and the failure callback end by
 * finishing that activity.
 */
package org.dalsano.shortdrama.ui.info

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.quavitix.app.R
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

/*
 * 登录成功之后，在 IO 线程从服务端下载书架数据，完成后提示结果并关闭页面
 */
internal class AuthUiActivityAfterLoginClosure(
    private val keepLocal: Boolean,
    private val activity: AuthUiActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is unused. The call is moved onto Dispatchers.IO, and invoke returns
        // only after downloadShelf itself returns.
        withContext(Dispatchers.IO) {
            // keepLocal is inverted before it is passed, so true here reaches downloadShelf as
            // false.
            AccountManagerService.downloadShelf(!keepLocal, {
                ToastHelper.showToast(appStr(R.string.download_data_to_clouding_success))
                activity.finish()
            }, {
                ToastHelper.showToast(appStr(R.string.download_data_to_clouding_failed))
                activity.finish()
            })
        }
    }
}
