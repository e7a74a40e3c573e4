/*
 * Builds the payment screen intent and starts it.
 */
package org.dalsano.billing

import android.content.Context
import android.content.Intent
import org.quavitix.app.R
import org.dalsano.core.extension.appStr
import org.dalsano.core.web.UriHelper
import org.dalsano.core.web.WebActivity
import org.dalsano.shortdrama.api.bean.AdSKU
import org.dalsano.shortdrama.raldeRexApp

object PayHelper {

    fun openPay(ctx: Context, _adSKUs: List<AdSKU>? = null, from: String) {
        val payUrlH5 = raldeRexApp.appConfig.payUrlH5 ?: ""
        // The native SubsMgrActivity is used when the H5 pay URL is null or empty, or when review
        // mode is on; otherwise that URL opens in WebActivity.
        val intent = if (payUrlH5.isEmpty() || raldeRexApp.appConfig.reviewMode) {
            SubsMgrActivity.Instance(ctx, _adSKUs?.toMutableList(), from)
        } else {
            WebActivity.Instance(ctx, appStr(R.string.app_info_func_subs_center), payUrlH5, from)
        }
        UriHelper.startActivitySafty(ctx, intent)
    }

}
