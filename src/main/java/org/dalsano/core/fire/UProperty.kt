/*
 * Keeps analytics user-property names and status strings as constants, and forwards a property
 * name and value to Firebase Analytics.
 */
package org.dalsano.core.fire

import com.google.firebase.analytics.FirebaseAnalytics
import org.dalsano.core.extension.appCtx

object UProperty {

    const val cancel_pay = "cancel_pay" //用户取消支付

    const val novip = "novip"

    const val vip = "vip"

    const val final_vip = "final_vip"

    private const val login_state = "login_state" //登录状态

    private const val pay_state = "pay_state" //订阅状态

    private const val u_style = "u_style"

    private const val u_readtime = "u_readtime"

    private const val u_apptime = "u_apptime"

    private const val utag1 = "utag1"

    private const val utag2 = "utag2"
    private const val utag3 = "utag3"
    private const val utag4 = "utag4"

    /**
     * Each call fetches the FirebaseAnalytics instance for the application context and passes the
     * value on unchanged, including null.
     */
    fun setUserProperty(up: String, value: String?) {
        // Firebase
        FirebaseAnalytics.getInstance(appCtx).setUserProperty(up, value)
    }

}
