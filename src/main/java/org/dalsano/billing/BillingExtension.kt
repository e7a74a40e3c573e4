/*
 * Turns Play Billing product and purchase data into display strings. It produces formatted offer
 * and original prices, picks the cheapest matching subscription offer, describes each pricing
 * phase and lists the start date of every billing cycle. priceInfo is the main entry point. It
 * sends one-time products through inAppPriceInfo and subscriptions through availableOfferDetails,
 * then formats the chosen offer's last pricing phase with offPrice and OriPrice. infoList walks an
 * offer's pricing phases in order, pairing each phase's info() text with dates taken from one
 * running date shared by all phases.
 */
package org.dalsano.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.max
import org.quavitix.app.R
import org.dalsano.core.extension.appStr

/**
 * Format template whose two %s slots take a product id and then a package name.
 */
val PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL = "https://play.google.com/store/account/subscriptions?product=%s&package=%s"
val PLAY_STORE_SUBSCRIPTION_URL = "https://play.google.com/store/account/subscriptions"

val ProductDetails.isInApp get() = productType == BillingClient.ProductType.INAPP
val ProductDetails.isSubs get() = productType == BillingClient.ProductType.SUBS
/**
 * Purchases are classified by a substring of their first product id, not by a product type; a
 * purchase with no products is neither in-app nor subscription.
 */
val Purchase.isInApp get() = products.firstOrNull()?.contains("inapp_") == true
val Purchase.isSubs get() = products.firstOrNull()?.contains("subs_") == true
fun ProductDetails.SubscriptionOfferDetails.offPrice(): String {
    // Only the last pricing phase is priced, so for a multi-phase offer this is the price of the
    // final phase in the list.
    val price = pricingPhases.pricingPhaseList.last()
    // Micros are cut to thousandths first, then to units: 4990000 becomes 4990, then 4.99, giving
    // USD4.99 with the currency code prefixed and no space.
    val priceStr = (price.priceAmountMicros / 1000).let { p ->
        "${price.priceCurrencyCode}${"%.2f".format(p / 1000f)}"
    }
    return priceStr
}

fun ProductDetails.priceInfo(
    planId: String? = "",
    tag: String? = "",
    offRate: Int
): Map<String, String> {
    // One-time products skip offer lookup; if no one-time price exists the result is an empty map
    // rather than a map of empty strings.
    if (isInApp) {
        val info = inAppPriceInfo() ?: return emptyMap()
        return mapOf(
            "offprice" to info.priceStr,
            "price" to (info.originalPriceStr(offRate) ?: "")
        )
    }
    // A null planId becomes the empty string; if no base plan matches, availableOfferDetails falls
    // back to every offer, so the cheapest offer overall is used.
    val offer = this.availableLeastPriceOffer(planId ?: "", tag) ?: return emptyMap()
    val offPrice = offer.offerDetails.offPrice()
    return mapOf(
        "offprice" to offPrice,
        "price" to offer.offerDetails.OriPrice(offRate)
    )
}

fun ProductDetails.SubscriptionOfferDetails.OriPrice(offRate: Int): String {
    val price = pricingPhases.pricingPhaseList.last()
    val p = price.priceAmountMicros / 1000
    // offRate is read as the offer price's share of the original in ten-thousandths: with p 4990
    // and offRate 5000, 4990 * 10000 / 5000 / 1000 gives 9.98; a value outside 1..9999 yields an
    // empty string, so no original price is shown.
    val originalPrice = if (offRate in 1..9999) {
        // 计算原始价格
        val originalPriceStr =
            "${price.priceCurrencyCode}${
                "%.2f".format(
                    p * 10000f / max(
                        1,
                        offRate
                    ) / 1000f
                )
            }"
        originalPriceStr
    } else {
        ""
    }

    return originalPrice

}

/**
 * 获取在这些标签下有效的优惠
 */
fun ProductDetails.availableLeastPriceOffer(
    planId: String,
    tag: String?
): OfferDetailsExt? {
    // The list is sorted by first-phase price, so the first entry is the offer whose opening phase
    // is cheapest.
    return availableOfferDetails(planId, tag).firstOrNull()
}

fun ProductDetails.availableLeastPriceOffers(
    planId: String,
    tag: String?
): List<OfferDetailsExt>? {
    return availableOfferDetails(planId, tag)
}
fun ProductDetails.availableOfferDetails(
    planId: String,
    tag: String?
): List<OfferDetailsExt> {
    if (!isSubs) {
        return emptyList()
    }
    val offers = mutableListOf<ProductDetails.SubscriptionOfferDetails>()
    this.subscriptionOfferDetails?.let {
        for (offerDetail in it) {
            // An offer qualifies only on an exact base plan id match and, when a tag is given,
            // only if it carries that tag; a null or empty tag accepts any tags.
            if (offerDetail.basePlanId == planId && ((tag ?: "").isEmpty() || offerDetail.offerTags.contains(
                    tag
                ))
            ) {
                offers.add(offerDetail)
            }
        }
    }
    // if no offer matches the plan and tag, fall back to
    // all offers of this product
    val available = if (offers.isEmpty()) this.subscriptionOfferDetails ?: emptyList() else offers
    // first() throws on an offer with no pricing phases; runCatching then keeps the unsorted order
    // instead of failing the lookup. A null subscriptionOfferDetails yields an empty list on
    // either path.
    val sortedOffers = runCatching {
        available.sortedBy { offer ->
            offer.pricingPhases.pricingPhaseList.first().priceAmountMicros
        }
    }.getOrDefault(available)

    // Indices are assigned after sorting, so index 0 marks the offer with the cheapest first phase
    // in this result.
    return sortedOffers.mapIndexed { index, offer -> OfferDetailsExt(index, offer) }
}

fun ProductDetails.inAppPriceInfo(): AppPriceInfo? {
    if (!isInApp) {
        return null
    }
    val p = this.oneTimePurchaseOfferDetails ?: return null
    // The price text is rebuilt from micros; formattedPrice only acts as a presence check here.
    if (p.formattedPrice != null) {
        val priceStr = "${p.priceCurrencyCode}${
            "%.2f".format(
                p.priceAmountMicros / 1000000f
            )
        }"
        // The stored amount is in thousandths of a unit, the same scale offPrice and OriPrice use.
        return AppPriceInfo(priceStr, p.priceAmountMicros / 1000, p.priceCurrencyCode)
    }
    return null
}

fun ProductDetails.PricingPhase.info(): String {
    // Zero or negative prices are described as free, with wording chosen by how the phase recurs.
    if (priceAmountMicros <= 0) {
        // 免费
        return when (recurrenceMode) {
            ProductDetails.RecurrenceMode.INFINITE_RECURRING -> {
                appStr(R.string.permanent_free_trial)
            }

            ProductDetails.RecurrenceMode.FINITE_RECURRING -> {
                // If the duration cannot be converted, or converts to an empty string, the phase
                // is shown as permanently free rather than as a trial of some length.
                ISODurationConverter.convertToLocalizedString(billingPeriod)
                    ?.let { durationStr ->
                        if (durationStr.isEmpty()) {
                            appStr(R.string.permanently_free)
                        } else {
                            appStr(R.string.free_trial_duration_1, durationStr)
                        }
                    }
                    ?: appStr(R.string.permanently_free)
            }

            ProductDetails.RecurrenceMode.NON_RECURRING -> {
                appStr(R.string.permanently_free)
            }

            else -> {
                appStr(R.string.unknown_subscription_mode)
            }
        }
    } else {
        val durationStr =
            ISODurationConverter.convertToLocalizedString(billingPeriod)
        return when (recurrenceMode) {
            ProductDetails.RecurrenceMode.INFINITE_RECURRING -> {
                appStr(R.string.cycle_label_with_price_1).format(durationStr, formattedPrice)
            }

            ProductDetails.RecurrenceMode.FINITE_RECURRING -> {
                // A finite phase repeating more than once gets a second line stating how many
                // renewals it allows, joined with an HTML line break tag; a single cycle is shown
                // as not renewing.
                if (billingCycleCount > 1) {
                    val frequency =
                        appStr(R.string.cycle_label_with_price_1).format(
                            durationStr,
                            formattedPrice
                        )
                    val deadline =
                        appStr(R.string.renewable_up_to).format(billingCycleCount)
                    "$frequency<br/>$deadline"
                } else {
                    appStr(R.string.cycle_without_renew_with_price_1).format(durationStr, formattedPrice)
                }
            }

            ProductDetails.RecurrenceMode.NON_RECURRING -> {
                // Non-recurring phases show the one-time price and the period it covers on two
                // lines separated by an HTML break tag.
                appStr(R.string.one_time_price).format(formattedPrice) +
                        "<br/>" + appStr(R.string.cycle_without_renew_1).format(durationStr)
            }

            else -> {
                appStr(R.string.unknown_subscription_mode)
            }
        }
    }
}

fun ProductDetails.SubscriptionOfferDetails.infoList(): List<OfferDurationInfo> {
    // lastDate advances across all phases, so each phase's dates continue where the previous phase
    // ended.
    var lastDate = LocalDate.now()
    val currDate = LocalDate.now()
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    val phaseList = this.pricingPhases
    val size = phaseList.pricingPhaseList.size

    return phaseList.pricingPhaseList.mapIndexed { index, pricingPhase ->

        val durations = ISODurationConverter.convertDurationToPairs(pricingPhase.billingPeriod)
        val theStartTimes: List<String> = if (!durations.isNullOrEmpty()) {
            // A cycle count of zero still produces one start date for the phase.
            val cycle = max(1, pricingPhase.billingCycleCount)

            (0 until cycle).map {
                val curStartTime = appStr(R.string.start_date_info).format(
                    if (lastDate == currDate) {
                        appStr(R.string.date_today)
                    } else {
                        lastDate.format(formatter)
                    }
                )

                // Each pair is an amount and a temporal unit; applying them in order moves
                // lastDate one billing period forward. For example, a monthly phase with 3 cycles
                // starting today yields today, +1 month and +2 months, and the next phase starts
                // at +3 months.
                durations.forEach { theDuration ->
                    lastDate = lastDate.plus(theDuration.first.toLong(), theDuration.second)
                }

                curStartTime
            }
        } else {
            emptyList()
        }

        // Stage titles appear only for multi-phase offers; a finite first phase is labelled a
        // limited offer, and later finite phases carry their 1-based stage number.
        val stageTitle = if (size > 1) {
            if (pricingPhase.recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING ||
                pricingPhase.recurrenceMode == ProductDetails.RecurrenceMode.NON_RECURRING
            ) {
                appStr(R.string.stage_title).format(index + 1)
            } else if (pricingPhase.recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING) {
                if (index > 0) {
                    appStr(R.string.limited_offer_stage).format(index + 1)
                } else {
                    appStr(R.string.limited_offer)
                }
            } else {
                ""
            }
        } else {
            ""
        }

        OfferDurationInfo(
            stageTitle,
            pricingPhase.info(),
            theStartTimes
        )
    }
}
