package org.dalsano.core.app

import android.app.Activity
import android.text.Spanned

// Small helpers the base screens call unqualified.

/** HTML text as styled text (see AndroidP.fromHtml). */
fun fromHtml(html: String): Spanned = AndroidP.fromHtml(html)

/** The activity is finishing or already destroyed, so no dialog or popup may be shown on it. */
fun Activity.isActivityDestroyed(): Boolean = AndroidP.isActivityDestroyed(this)

/**
 * The purchase result listener of a LegdoBaseActivity: a cancel shows the "payment cancelled" tip
 * for a purchase this screen started; cancel and failure clear its pay-started flag.
 */
typealias BasePurchaseResultListener = LegdoBaseActivityBasePurchaseResultListenerClosure2x1
