/*
 * Handles the redeem response: closes open dialogs, then on success shows the reward dialog and
 * resets the screen. Otherwise it shows the server message, or the timeout text when the response
 * is null.
 */
package org.dalsano.drama

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.quavitix.app.databinding.ActRedeemsCenterBinding
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.TipDialogUtil
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.api.TipDialogConfig
import org.dalsano.shortdrama.api.bean.BaseDataBean
import org.dalsano.shortdrama.api.bean.I8String

internal class RedeemsActivityOnActivityCreatedClosure4x1x2(
    val res: BaseDataBean<TipDialogConfig>?,
    val context: RedeemsActivity,
    val binding: ActRedeemsCenterBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { context.closeDialogs() }
        if (res?.isSuccess() == true) {
            // A successful response without data still gets a dialog that carries the local
            // success text.
            val config = res.data ?: TipDialogConfig().apply {
                content = I8String(appStr(R.string.redeem_reward_success))
            }
            TipDialogUtil.showTopRewardAnimationStyleDialog(context, config)
            context.clearInputContent()
        } else {
            ToastHelper.showToast(res?.msg ?: appStr(R.string.app_neterror_timeout))
        }
        // Runs on every path, so a failed attempt also empties the field.
        binding.llInput.editableText.clear()
    }
}
