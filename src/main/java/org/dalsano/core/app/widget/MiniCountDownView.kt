/*
 * Shows the time left until endTime (epoch seconds) as text, refreshed once a second until it
 * reaches zero. start() draws the value at once and schedules a java.util.Timer task. Each second
 * that task fires and drops any time-point callbacks whose threshold has been reached. It then
 * splits the remaining seconds into fields and posts updateUIAction to the UI thread.
 * updateUIAction formats those fields, and once every field is zero it stops the timer and calls
 * onFinished. pause() on detach leaves isRun set, so resume() on attach restarts the countdown
 * from the current clock.
 */
package org.dalsano.core.app.widget

import android.content.Context
import android.util.AttributeSet
import java.util.Timer
import java.util.TimerTask
import org.quavitix.app.R
import org.dalsano.core.app.AndroidP
import org.dalsano.core.extension.appStr
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.api.bean.CountDownExpiredDateConfig

class MiniCountDownView : AlwaysMarqueeTextView {
    companion object {
        /**
         * Orders callbacks by id, largest first, so later thresholds are checked first. The sorted
         * set treats equal ids as duplicates, so a second callback with an id already present is
         * not added.
         */
        private val IdComparator: Comparator<AtTimePointCallback> = Comparator { o1, o2 ->
            o2.id.compareTo(o1.id)
        }

        /**
         * One 30-day month is 2,592,000 seconds; each split step divides by one of these sizes.
         */
        private const val monthLevelValue = 60L * 60L * 24L * 30L
        private const val dayLevelValue = 60L * 60L * 24L
        private const val hourLevelValue = 60L * 60L
        private const val minuteLevelValue = 60L
        private const val secondLevelValue = 1L
        private const val yearLevelValue = 60L * 60L * 24L * 365L


        abstract class AtTimePointCallback {
            abstract val id: Long

            abstract fun atTime()
        }

        fun createAtTimePointCallback(atTime: Long, cb: () -> Unit): AtTimePointCallback =
            object : AtTimePointCallback() {
                // The id is a remaining-time threshold in seconds. For example, 60 fires on the
                // first tick where 60 or fewer seconds remain.
                override val id = atTime

                override fun atTime() {
                    cb()
                }
            }
    }

    /**
     * Threshold callbacks that have not fired yet. The timer task removes each one after calling
     * it, so every callback runs at most once.
     */
    private val timePointCallbacks = sortedSetOf(IdComparator)

    private val mdhmsFormat   by lazy { appStr(R.string.MdhmsFormat) }
    private val dhmsFormat  by lazy { appStr(R.string.dhmsFormat) }
    private val hmsFormat  by lazy { appStr(R.string.hmsFormat) }
    private val msFormat  by lazy { appStr(R.string.msFormat)}
    private var dateFormat: Int = 0
    /**
     * Optional wrapper that receives the formatted countdown as its single format argument; null
     * or empty shows the countdown alone.
     */
    private var fullFormatStr: String? = null

    var endTime: Long = 0L

    /**
     * Decimal strings without zero padding, set by updateDifference and read when the text is
     * formatted.
     */
    private var month_one = "0"
    private var day_one = "0"
    private var hour_one = "0"
    private var minute_one = "0"
    private var second_one = "0"

    private var isRun = false
    /**
     * Runs on the UI thread after the timer task posts it. runCatching drops any exception from
     * formatting or setText, so a bad format string leaves the old text in place.
     */
    val updateUIAction = Runnable {
        runCatching {
            val fullFormat = fullFormatStr
            val fullFormatText = if (fullFormat.isNullOrEmpty()) {
                formatDateString()
            } else {
                String.format(fullFormat, formatDateString())
            }
            setText(AndroidP.fromHtml(fullFormatText))
            // The countdown is treated as finished only when every field reads "0". month_one
            // holds the whole 30-day months that remain.
            if (month_one == "0" && day_one == "0" && hour_one == "0" && minute_one == "0" && second_one == "0") {
                // Cancelling the timer and removing queued posts keeps onFinished from being
                // called again by a later tick.
                stopTimer()
                onFinished?.invoke()
            }
        }
    }
    var timer: Timer? = null
    var task: TimerTask? = null
    var onFinished: (() -> Unit)? = null
    var onClear: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // dateFormat defaults to 0, the month-to-second layout. fullFormatStr is null when the
        // attribute is absent.
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.MiniCountDownView,
            defStyleAttr, 0
        )

        dateFormat = typedArray.getInt(R.styleable.MiniCountDownView_dateFormat, 0)
        fullFormatStr = typedArray.getString(R.styleable.MiniCountDownView_fullFormatStr)

        typedArray.recycle()
    }

    fun addCallback(cb: AtTimePointCallback) {
        timePointCallbacks.add(cb)
    }

    private fun formatDateString(): String {
        // Months are always stripped first, so layouts 1–3 hide them. For example, 40 days shows
        // as 10 days under layout 1.
        return when(dateFormat) {
            0 -> mdhmsFormat.format(month_one, day_one, hour_one, minute_one, second_one)
            1 -> dhmsFormat.format(day_one, hour_one, minute_one, second_one)
            2 -> hmsFormat.format(hour_one, minute_one, second_one)
            3 -> msFormat.format(minute_one, second_one)
            else -> mdhmsFormat.format(month_one, day_one, hour_one, minute_one, second_one)
        }
    }

    private fun getMonth(time: Long) = (time / monthLevelValue).toInt()

    private fun getDay(time: Long) = (time / dayLevelValue).toInt()

    private fun getHour(time: Long) = (time / hourLevelValue).toInt()

    private fun getMinute(time: Long) = (time / minuteLevelValue).toInt()

    /**
     * The input is already below 60 here, so no division is needed.
     */
    private fun getSecond(time: Long) = time.toInt()

    private fun getYear(time: Long) = (time / yearLevelValue).toInt()

    // Whole 30-day months go to month_one; the rest is split into days, hours, minutes and seconds.
    private fun updateDifference(during: Long) {
        // The whole remaining duration. For example, 400 days stays 400 days (34,560,000 s).
        val hours = during
        // Strips whole 30-day months from that duration, so 400 days becomes 10 days (864,000 s).
        val days = hours - getMonth(hours) * monthLevelValue
        // Despite its name, month counts the whole days left after removing months.
        val month = getDay(days)
        val m = days - month * dayLevelValue
        // Example: 3,725 s gives hour 1, leaving 125 s, then minute 2 and second 5.
        val hour = getHour(m)
        val h = m - hour * hourLevelValue
        val minute = getMinute(h)
        val second = getSecond(h - minute * minuteLevelValue)
        month_one = getMonth(hours).toString()
        day_one = month.toString()
        hour_one = hour.toString()
        minute_one = minute.toString()
        second_one = second.toString()
    }

    public final override fun onAttachedToWindow() {
        // resume() only restarts when a countdown was running before the detach.
        resume()
        super.onAttachedToWindow()
    }

    public final override fun onDetachedFromWindow() {
        // Cancels ticks without clearing isRun, so the next attach restarts the countdown.
        pause()
        super.onDetachedFromWindow()
    }

    fun pause() {
        if (isRun) {
            task?.cancel()
            timer?.cancel()
        }
        task = null
        timer = null
    }

    fun removeCallback(cb: AtTimePointCallback) {
        timePointCallbacks.remove(cb)
    }

    fun resume() {
        if (isRun) {
            // Restarting recomputes the remaining time from the clock, so time spent detached is
            // counted.
            stopTimer()
            if (endTime > 0L) start()
        }
    }

    fun start() {
        // stopTimer clears isRun and any pending UI update before the new timer is built.
        stopTimer()
        if (endTime <= 0L) return
        isRun = false
        val targetTimestamp = endTime
        val nowTime = TimeUtil.timeInSeconds
        var during = targetTimestamp - nowTime
        // A past endTime is clamped to 0, so the first tick shows all zeros and finishes.
        if (during < 0) during = 0

        // Draws the current value right away, because the first tick only comes after 1,000 ms.
        updateDifference(during)
        val fullFormat = fullFormatStr
        val fullFormatText = if (fullFormat.isNullOrEmpty()) {
            formatDateString()
        } else {
            String.format(fullFormat, formatDateString())
        }
        setText(AndroidP.fromHtml(fullFormatText))
        task = object : TimerTask() {
            // Runs on the Timer's background thread and only hands the UI work off through post().
            override fun run() {
                val nowTime = TimeUtil.timeInSeconds
                val timeDifference = endTime - nowTime
                val atTime =
                    if (timeDifference < 0L) {
                        0L
                    } else {
                        timeDifference
                    }
                // Fired callbacks are gathered and removed after the loop, so the set is not
                // changed while it is being iterated.
                mutableListOf<AtTimePointCallback>().apply {
                    if (!timePointCallbacks.isEmpty()) {
                        timePointCallbacks.forEach { cb ->
                            if (atTime <= cb.id) {
                                cb.atTime()
                                add(cb)
                            }
                        }
                        if(isNotEmpty()) {
                            timePointCallbacks.removeAll(toSet())
                        }
                    }
                }
                updateDifference(atTime)
                // Removing before posting keeps at most one UI update queued.
                removeCallbacks(updateUIAction)
                post(updateUIAction)
            }
        }
        val newTimer = Timer()
        timer = newTimer
        // isRun was cleared earlier in start(), so the task is always scheduled: first after 1,000
        // ms, then every 1,000 ms.
        if (!isRun) {
            newTimer.schedule(task!!, 1000, 1000)
        }
        isRun = true
    }

    /**
     * Unlike stopTimer, this also discards all pending threshold callbacks and reports through
     * onClear.
     */
    fun stop() {
        stopTimer()
        timePointCallbacks.clear()
        onClear?.invoke()
    }

    fun stopTimer() {
        if (isRun) {
            task?.cancel()
            timer?.cancel()
        }
        // With isRun false, resume() does nothing until start() is called again.
        isRun = false
        removeCallbacks(updateUIAction)
        task = null
        timer = null
    }

    fun start(
        countdownData: CountDownExpiredDateConfig,
        onFinished: (() -> Unit)?,
        onClear: (() -> Unit)?
    ) {
        countdownData.start()
        this.endTime = TimeUtil.localTimeInSeconds(countdownData.expiredTime())
        // Both listeners are replaced before start(), so the first tick and the finish use the new
        // ones.
        this.onFinished = onFinished
        this.onClear = onClear
        start()
    }
}
