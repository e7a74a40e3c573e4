package org.dalsano.player

import androidx.lifecycle.Observer
import com.android.billingclient.api.Purchase
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class YTDramaPlayerActivitySubsPayMsgObserverClosure2x1(val activity:YTDramaPlayerActivity) : Observer<List<Purchase>> {
    override fun onChanged(value: List<Purchase>) {
        activity.async {
            // The check runs on Main; only when it sets the flag is the result fetched on IO and handed back to Main.
            val isLogin = AtomicReference<Boolean?>(false)
            withContext(Dispatchers.Main, YTDramaPlayerActivitySubsPayMsgObserverOnChangedClosure2x1x1x1x1(activity, isLogin))
            // Only a literal true continues; false or null left by the Main-thread closure ends
            // the coroutine before any IO work.
            if(isLogin.get() != true) return@async
            // Runs on IO so the blocking login-result fetch stays off the main thread; the result
            // returns to Main below.
            val userInfo = withContext(Dispatchers.IO, YTDramaPlayerActivitySubsPayMsgObserverOnChanged_loginResultClosure2x1x1x1x1())
            withContext(Dispatchers.Main, YTDramaPlayerActivitySubsPayMsgObserverOnChangedClosure2x1x1x1x2(userInfo, activity))
        }
    }
}
