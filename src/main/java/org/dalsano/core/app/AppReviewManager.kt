package org.dalsano.core.app

import android.content.Context

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import org.dalsano.core.extension.appCtx
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.web.UriHelperProcessAppUriClosure32
import org.dalsano.shortdrama.raldeRexApp

object AppReviewManager {
    val manager: ReviewManager by lazy { ReviewManagerFactory.create(appCtx) }
    private var hasStartRequestState = false
    val reviewInfoLiveData = MutableLiveData<ReviewInfo?>()
    private var needActiveUserReivew = false

    /**
     * Marks the user as reviewed, clears the pending ReviewInfo and stamps the review time,
     * whatever the task outcome.
     */
    private fun onLaunchReviewComplete(onCompleteListener: () -> Unit, task: Task<Void?>) {
        AppSettings.getInstance().userReviewState = true
        onCompleteListener.invoke()
        reviewInfoLiveData.postValue(null)
        hasStartRequestState = false
        AppSettings.getInstance().userLastReviewTime = TimeUtil.getTimeInSeconds()
        AccountManagerService.updateUserReviewState()
    }

    /**
     * On failure the request flag is reset so a later startRequestReviewState can try again.
     */
    private fun onRequestReviewComplete(task: Task<ReviewInfo?>) {
        if (task.isSuccessful) {
            reviewInfoLiveData.postValue(task.result)
        } else {
            hasStartRequestState = false
        }
    }

    fun getNeedActiveUserReivew(): Boolean {
        val watchNum = AppSettings.getInstance().userWatchEpisNum
        val watchTime = AppSettings.getInstance().userTotalWatchTime
        val lastTime = AppSettings.getInstance().userLastReviewTime
        val res = raldeRexApp.getAppConfig()
        // Eligible once either the episode count or the total watch time reaches the configured
        // threshold.
        val cond2 = watchNum >= res.reviewWatchEpisNum || watchTime >= res.reviewTotalWatchTime
        // Also requires no recorded review and at least 900 seconds (15 * 60) since the last
        // review time.
        val cond3 = !AccountManagerService.userHasReview && TimeUtil.getTimeInSeconds() - lastTime >= 15 * 60 && !AppSettings.getInstance().userReviewState
        return cond2 && cond3
    }

    fun launchReviewFlow(
        activity: Activity,
        reviewInfo: ReviewInfo,
        onCompleteListener: () -> Unit
    ) {
        // Launches only while a request started by startRequestReviewState is still pending and
        // the user still qualifies.
        if (getNeedActiveUserReivew() && hasStartRequestState) {
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener { onLaunchReviewComplete(onCompleteListener, it) }
        }
    }

    fun setNeedActiveUserReivew(needActiveUserReivew: Boolean) {
        this.needActiveUserReivew = needActiveUserReivew
    }

    /**
     * Returns true only when a new request was started; the flag blocks concurrent requests until
     * completion or failure resets it.
     */
    fun startRequestReviewState(): Boolean {
        if (getNeedActiveUserReivew() && !hasStartRequestState) {
            hasStartRequestState = true
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { onRequestReviewComplete(it) }
            return true
        }
        return false
    }

    /**
     * Asks the user to rate the app (the rateUs app link): the rate-us dialog on a live activity.
     */
    fun requestReview(context: Context) {
        UriHelperProcessAppUriClosure32(context).invoke()
    }
}
