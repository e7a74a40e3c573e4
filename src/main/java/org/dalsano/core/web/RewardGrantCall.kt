/*
 * Credits free episodes after a rewarded ad, shows the success dialog, and then pushes the updated
 * user state to the page.
 */
package org.dalsano.core.web

import com.google.android.gms.ads.rewarded.RewardItem

import io.ralderex.ad.v2.RewardConfigDoc

import kotlin.Unit

import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.LegdoBaseActivity

internal class RewardGrantCall(
    private val item: RewardItem,
    private val adDoc: RewardConfigDoc,
    private val core: JSCore,
    private val activity: LegdoBaseActivity<*, *>,
) : () -> Unit {
    override fun invoke() {
        val s = AppSettings.instance
        // Credit the larger of the ad network's reward and the configured amount
        s.freeEpisodeCount += (item.amount.coerceAtLeast(adDoc.amount))
        val freePlays = AppSettings.instance.freeEpisodeCount + 0
        val auto = AppSettings.instance.autoConsumeUnLockTickets
        // The dialog shows the configured amount, which can be less than the credit. For example,
        // with 3 from the network and 2 configured, 3 is added but 2 is shown.
        core.showDramaRewardSuccessDialog(activity, adDoc.amount, freePlays)
        // This runs after crediting so the page sees the new count.
        core.jsUserState()
    }
}
