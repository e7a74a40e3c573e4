/*
 * A full-page view shown between reading pages that hosts a feed ad and a continue button, which
 * stays disabled until a cooldown runs out. addAdView stores the callback and the cooldown and
 * builds a main-looper Handler that ticks every 300 ms and rewrites the button label. If the ad
 * has loaded, it is rendered and the countdown starts; otherwise the container is cleared and the
 * button is enabled at once. onDestroy drops the callback, the ad views and any pending ticks.
 */
package org.dalsano.shortdrama.reader.ui

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import io.ralderex.ad.v2.FeedTemplateAdView
import kotlin.math.max
import org.quavitix.app.R
import org.quavitix.app.databinding.ReadingLoadingLayoutBinding
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.mainLooper
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.shortdrama.reader.ReadBookConfig

class ReadMidPage : FrameLayout {

    val binding: ReadingLoadingLayoutBinding

    var timerHandler: Handler? = null
    var callBack: CallBack? = null
    private var adPos: Int = 0
    /**
     * Cooldown in seconds; with zero, the first tick already meets the end condition and enables
     * the button.
     */
    private var maxColdTime = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    init {
        binding = ReadingLoadingLayoutBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
        // The tap hands the current adPos to whichever callback the last addAdView stored.
        binding.tvContinue.onClickQuickSafely {
            callBack?.continueRead(adPos)
        }
        // Consume clicks on the page itself
        onClickQuickSafely {

        }
    }

    fun addAdView(
        readActivity: CallBack?,
        adView: FeedTemplateAdView,
        adTag: Int,
        bgColor: Int,
        coldTimeInSeconds: Int
    ) {
        callBack = readActivity
        maxColdTime = coldTimeInSeconds
        tag = adTag
        // A fresh handler is created for each ad, and ticks left over from the previous ad are dropped.
        timerHandler?.removeCallbacksAndMessages(null)
        run {
            timerHandler = object : Handler(mainLooper) {
                private var timeCount = 0
                private var tickTime = System.currentTimeMillis()

                override fun handleMessage(msg: Message) {
                    if (timeCount == 0) {
                        // The first tick backdates the start by 300 ms, so the delay before it
                        // counts. With a 5 s cooldown, the first label reads (5000 - 300) / 1000 =
                        // 4 seconds.
                        tickTime = System.currentTimeMillis() - 300
                    }
                    // Clearing the queue before each tick keeps a single chain of pending ticks
                    // alive.
                    removeCallbacksAndMessages(null)
                    timeCount++
                    try {
                        // Appends 1, 2, 3, 4, then 0 dots as ticks advance.
                        val dotSize = timeCount % 5
                        // Remaining time is floor-divided and clamped to at least 1. With 5 s
                        // total and 2.4 s elapsed, (5000 - 2400) / 1000 = 2.
                        val seconds =
                            max(
                                1L,
                                (maxColdTime * 1000 - (System.currentTimeMillis() - tickTime)) / 1000
                            ).toInt()
                        binding.tvContinue.text =
                            String.format(
                                appStr(R.string.reading_ad_loading),
                                seconds
                            ) + ".".repeat(dotSize)

                        // Once elapsed time reaches the cooldown, the counters reset and no
                        // further tick is scheduled, which ends the chain.
                        if (System.currentTimeMillis() - tickTime >= maxColdTime * 1000) {
                            timeCount = 0
                            tickTime = 0
                            binding.tvContinue.text = appStr(R.string.continue_playing1)
                            binding.tvContinue.isEnabled = true
                        } else {
                            sendEmptyMessageDelayed(1, 300)
                        }
                    } catch (e: Throwable) {
                        printStackTraceOnDebug(e)
                    }
                }
            }
        }
        if (adView.hasLoaded()) {
            // A View can have only one parent, so the ad is detached before it is added here.
            if (adView.parent != null) {
                (adView.parent as ViewGroup).removeView(adView)
            }
            binding.adContainer.removeAllViews()
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            adView.render()
            binding.adContainer.addView(adView, lp)
            setBackgroundColor(bgColor)
            binding.tvContinue.setTextColor(ReadBookConfig.getTextColor())
            binding.tvContinue.isEnabled = false
            // Until the first tick arrives 300 ms later, the label shows the loading text with 0.
            timerHandler?.sendEmptyMessageDelayed(1, 300)
            binding.tvContinue.text = String.format(
                appStr(R.string.reading_ad_loading),
                0
            )
        } else {
            // Without a loaded ad there is no countdown, so the reader can continue immediately.
            binding.adContainer.removeAllViews()
            binding.tvContinue.text = appStr(R.string.continue_playing1)
            binding.tvContinue.isEnabled = true
        }
    }

    fun onDestroy() {
        callBack = null
        binding.adContainer.removeAllViews()
        // Pending ticks are removed so the handler stops writing to the button after teardown.
        timerHandler?.removeCallbacksAndMessages(null)
        timerHandler = null
    }

    interface CallBack {

        /**
         * Receives the adPos held by the page when the continue button was tapped.
         */
        fun continueRead(adPos: Int)
    }

    companion object {

        /**
         * 300 ms, the same delay the tick handler uses between updates.
         */
        const val timeInterval = 300L

        /** A tap on the page itself is consumed, so it does not reach the reader below. */
        @JvmStatic
        fun onMidPageClick(page: ReadMidPage, view: android.view.View) {
        }

    }
}
