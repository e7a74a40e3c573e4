/*
 * Reacts to a change in the purchase list by starting a coroutine on the activity. It first checks
 * on the main thread whether the user is logged in, and stops if not. It then loads user info on
 * the IO dispatcher and hands the result back to the main thread.
 */
package org.dalsano.player

import androidx.lifecycle.Observer
import com.android.billingclient.api.Purchase
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.dalsano.shortdrama.api.bean.UserInfo

/**
 * [org.dalsano.player.DramaPlayerActivity] 订阅支付的本地状态变更事件
 */
class DramaPlayerActivitySubsPayMsgObserverClosure2x1(val activity: DramaPlayerActivity) : Observer<List<Purchase>> {
    override fun onChanged(value: List<Purchase>) {
        activity.async {
            // Starts as false. The main-thread step below receives this reference, and any value
            // other than true after that step ends the coroutine.
            val isLogin = AtomicReference<Boolean?>(false)
            withContext(
                Dispatchers.Main,
                DramaPlayerActivitySubsPayMsgObserverOnChangedClosure2x1x1x1x1(activity, isLogin)
            )

            if (isLogin.get() != true) {
                return@async
            }

            // The user may be null and is passed on unchanged to the final main-thread step.
            val user: UserInfo? = withContext(
                Dispatchers.IO,
                DramaPlayerActivitySubsPayMsgObserverOnChanged_loginResultClosure2x1x1x1x1()
            )

            withContext(
                Dispatchers.Main,
                DramaPlayerActivitySubsPayMsgObserverOnChangedClosure2x1x1x1x2(user, activity)
            )
        }
    }
}
