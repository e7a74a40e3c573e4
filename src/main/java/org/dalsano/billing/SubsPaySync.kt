package org.dalsano.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.api.bean.UserInfo
import org.dalsano.shortdrama.raldeRexApp

/**
 * The user's subscription as the app knew it before a sync: whose it is and the subscription
 * expiry (UTC seconds) the server had given.
 */
data class SubsPaySyncRecord(val uid: String, val subsExpired: Long)

/** The current user's subscription as the app holds it now. */
fun getSubsPaySyncRecord(): SubsPaySyncRecord {
    val user = AccountManagerService.CURRENT_USER()
    return SubsPaySyncRecord(user.uid, user.subs_goldvip_expired)
}

/** The purchased subscriptions the billing client reports (BillingClientLifecycle sends them to the server). */
private fun purchasedSubs(): List<Purchase> =
    raldeRexApp.INSTANCE.billingClientLifecycle?.subPurchases?.value.orEmpty()
        .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }

/** The user read from the server, when it carries a later subscription expiry than [record]. */
private suspend fun extendedUser(record: SubsPaySyncRecord): UserInfo? {
    val user = runCatching { AccountManagerService.doUpdateUserInfoV2(true) }.getOrNull() ?: return null
    return user.takeIf { it.uid == record.uid && it.subs_goldvip_expired > record.subsExpired }
}

/**
 * After a subscription bought on this screen: the server grants it once the purchase has been
 * acknowledged to it, so the user is read again (after 3 s, then up to 4 times 5 s apart) until the
 * subscription shows. Returns the new user with the record from before, or null when nothing
 * changed.
 */
suspend fun backgroundSubsPaySync(record: SubsPaySyncRecord): Pair<UserInfo, SubsPaySyncRecord>? =
    withContext(Dispatchers.IO) {
        if (purchasedSubs().isEmpty()) return@withContext null
        delay(3000L)
        repeat(4) { attempt ->
            extendedUser(record)?.let { return@withContext Pair(it, record) }
            if (attempt < 3) delay(5000L)
        }
        null
    }

/**
 * Subscriptions reported when a screen comes up (app start, a renewal, a purchase made elsewhere):
 * the server is asked only when the client holds a subscription that the user's record no longer
 * covers; a single read.
 */
suspend fun backgroundSyncWhenAppAppear(): Pair<UserInfo, SubsPaySyncRecord>? =
    withContext(Dispatchers.IO) {
        if (purchasedSubs().isEmpty()) return@withContext null
        val record = getSubsPaySyncRecord()
        // The same five-minute grace as UserInfo.isVip
        if (record.subsExpired + 5 * 60 >= TimeUtil.getUTCTimeInSeconds()) return@withContext null
        extendedUser(record)?.let { Pair(it, record) }
    }
