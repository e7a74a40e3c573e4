/*
 * Shows a countdown to a target time, given in seconds since the epoch, as two-digit month, day,
 * hour, minute and second fields. startCountDown schedules a TimerTask that runs once a second.
 * Each run works out the seconds left, splits them into digit strings through getDifference and
 * posts a message. mHandler copies those strings into the TextViews, and once no time is left it
 * stops the timer and calls onFinished. The digit strings and remaining are written on the timer
 * thread and read on the handler's thread.
 */
package org.dalsano.core.app.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Timer
import java.util.TimerTask
import org.quavitix.app.R
import splitties.init.appCtx

class CountDownLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * In each pair, One holds the tens digit and Two the units digit of one field.
     */
    private var tvMonthOne: TextView? = null
    private var tvMonthTwo: TextView? = null
    private var tvDayOne: TextView? = null
    private var tvDayTwo: TextView? = null
    private var tvHourOne: TextView? = null
    private var tvHourTwo: TextView? = null
    private var tvMinuteOne: TextView? = null
    private var tvMinuteTwo: TextView? = null
    private var tvSecondOne: TextView? = null
    private var tvSecondTwo: TextView? = null

    /**
     * Target time in seconds; onAttachedToWindow restarts the countdown only when this is above
     * zero.
     */
    var endTime: Long = 0
    var onFinished: (() -> Unit)? = null

    /**
     * Each holds one decimal digit, written by getDifference on the timer thread and shown by
     * mHandler.
     */
    private var month_one: String = "0"
    private var month_two: String = "0"
    private var day_one: String = "0"
    private var day_two: String = "0"
    private var hour_one: String = "0"
    private var hour_two: String = "0"
    private var minute_one: String = "0"
    private var minute_two: String = "0"
    private var second_one: String = "0"
    private var second_two: String = "0"
    /**
     * A new task and timer are made on each start; stopTimer and onDetachedFromWindow set both to
     * null.
     */
    var task: TimerTask? = null
    var timer: Timer? = null
    /**
     * Stays true after a detach, because only stopTimer clears it; onAttachedToWindow relies on
     * this to resume.
     */
    private var isRun = false
    /**
     * Seconds left, never below zero; mHandler's finish check reads this rather than the digits.
     */
    private var remaining = 0L
    private val recLen = 11

    // targetTime 为结束时间（秒级时间戳），每秒刷新一次剩余时间
    fun startCountDown(targetTime: Long, onFinished: (() -> Unit)?) {
        endTime = targetTime
        // Cancels a countdown that is already running, so the earlier task stops posting before
        // the new one starts.
        stopTimer()
        isRun = false
        task = object : TimerTask() {
            override fun run() {
                val current = System.currentTimeMillis() / 1000
                // Example: a target of 1000 at a current time of 1045 gives -45, which the next
                // line clamps to 0.
                val l = targetTime - current
                val cur = if (l < 0) 0L else l
                remaining = cur
                // The returned text is not needed here; the call fills the digit fields.
                getDifference(cur)


                // mHandler acts only on what = 1.
                val message = Message()
                message.what = 1

                mHandler.sendMessage(message)

            }
        }
        timer = Timer()
        endTime = targetTime
        this.onFinished = onFinished
        if (!isRun) {
            // The first tick comes after one second and then one comes every second; until then
            // the digits keep the layout's initial text.
            timer!!.schedule(task, 1000, 1000)
        }
        isRun = true
    }

    /**
     * Handler() binds to the Looper of the thread that builds the view, so text updates run there
     * and not on the timer thread.
     */
    var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                tvMonthOne?.text = month_one

                tvMonthTwo?.text = month_two
                tvDayOne?.text = day_one

                tvDayTwo?.text = day_two
                tvHourOne?.text = hour_one

                tvHourTwo?.text = hour_two
                tvMinuteOne?.text = minute_one

                tvMinuteTwo?.text = minute_two
                tvSecondOne?.text = second_one

                tvSecondTwo?.text = second_two
                // Runs on the handler's thread after the view is refreshed, so the last frame
                // shows all zeros before onFinished fires. Finishing depends on the remaining
                // seconds reaching zero, not only on the shown digits.
                if (remaining <= 0L) {
                    stopTimer()
                    onFinished?.invoke()
                }


            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view detached mid-countdown still has isRun set, so it restarts from endTime with the
        // same callback.
        if (isRun) {
            stopTimer()
            if (endTime > 0) startCountDown(endTime, onFinished)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isRun) {
            // Dropping queued messages keeps a pending tick from updating the text or firing
            // onFinished after detach.
            mHandler.removeCallbacksAndMessages(null)
            task?.cancel()
            timer?.cancel()
        }
        task = null
        timer = null
    }

    fun stopTimer() {
        // isRun is reset to false here, so a stopped countdown is not restarted on reattach.
        if (isRun) {
            mHandler.removeCallbacksAndMessages(null)
            task?.cancel()
            timer?.cancel()
        }
        isRun = false
        task = null
        timer = null
    }

    // 得到相差的年月日时分秒
    private fun getDifference(period: Long): String {
        // Peels off units from the largest down. Example: 90061 s gives 0 years, 0 months, 1 day,
        // 3661 s left, then 1 hour, 61 s left, then 1 minute and 1 second. Years are removed
        // first, so the month value is at most 12 and whole years do not appear in the digits.
        var current = period
        val year = getYear(current)
        current -= year.toLong() * yearLevelValue
        val month = getMonth(current)
        current -= month.toLong() * monthLevelValue
        val day = getDay(current)// 时间差的时间天数
        current -= day.toLong() * dayLevelValue
        val hour = getHour(current)// 小时差
        current -= hour.toLong() * hourLevelValue
        val minute = getMinute(current)// 分钟差
        current -= minute.toLong() * minuteLevelValue
        val second = getSecond(current)// 秒差
        val ss = "$year" + "年" + month + "月" + day + "天" + hour + "时" + minute + "分" + second + "秒"
        // month   0  0
        if (("" + month).length > 1) {
            month_one = ("" + month).substring(0, 1)
            month_two = ("" + month).substring(1, 2)
        } else {
            month_one = "0"
            month_two = "" + month
        }
        // day    0  0
        if (("" + day).length > 1) {
            day_one = ("" + day).substring(0, 1)
            day_two = ("" + day).substring(1, 2)
        } else {
            day_one = "0"
            day_two = "" + day
        }

        if (("" + hour).length > 1) {
            hour_one = ("" + hour).substring(0, 1)
            hour_two = ("" + hour).substring(1, 2)
        } else {
            hour_one = "0"
            hour_two = "" + hour
        }

        if (("" + minute).length > 1) {
            minute_one = ("" + minute).substring(0, 1)
            minute_two = ("" + minute).substring(1, 2)
        } else {
            minute_one = "0"
            minute_two = "" + minute
        }

        if (("" + second).length > 1) {
            second_one = ("" + second).substring(0, 1)
            second_two = ("" + second).substring(1, 2)
        } else {
            second_one = "0"
            second_two = "" + second
        }

        return ss
    }

    // 得到相差的月份
    fun getMonth(period: Long): Int {
        // A month is a fixed 30 days (2,592,000 s), and integer division drops the remainder.
        return (period / monthLevelValue).toInt()
    }

    // 得到相差的天数
    fun getDay(period: Long): Int {
        return (period / dayLevelValue).toInt()
    }

    // 得到相差的年份
    fun getYear(period: Long): Int {
        // A year is a fixed 365 days, with no leap days.
        return (period / yearLevelValue).toInt()
    }

    // 得到相差的小时数
    fun getHour(period: Long): Int {
        return (period / hourLevelValue).toInt()
    }

    // 得到相差的分钟数
    fun getMinute(period: Long): Int {
        return (period / minuteLevelValue).toInt()
    }

    // 得到相差的秒数
    fun getSecond(period: Long): Int {
        // Expects a remainder already reduced below one minute by getDifference.
        return period.toInt()
    }

    /**
     * Takes two second timestamps and fills the digit fields as a side effect, just like the
     * private overload.
     */
    fun getDifference(nowTime: Long, targetTime: Long): String {
        val period = targetTime - nowTime // 秒差

        return getDifference(period)
    }

    companion object {
        /**
         * All unit values are in seconds.
         */
        private const val secondLevelValue: Long = 1
        private const val minuteLevelValue: Long = 60 * secondLevelValue
        private const val hourLevelValue: Long = 60 * minuteLevelValue
        private const val dayLevelValue: Long = 24 * hourLevelValue
        private const val monthLevelValue: Long = 30 * dayLevelValue
        private const val yearLevelValue: Long = 365 * dayLevelValue
    }

    init {
        // Inflates through the application context's inflater, attaching the layout's children to
        // this view.
        val inflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_countdown_ll, this)
        // If the layout lacks one of these ids, the cast throws during construction.
        tvMonthOne = findViewById<View>(R.id.tv_month_one) as TextView
        tvMonthTwo = findViewById<View>(R.id.tv_month_two) as TextView
        tvDayOne = findViewById<View>(R.id.tv_day_one) as TextView
        tvDayTwo = findViewById<View>(R.id.tv_day_two) as TextView
        tvHourOne = findViewById<View>(R.id.tv_hour_one) as TextView
        tvHourTwo = findViewById<View>(R.id.tv_hour_two) as TextView
        tvMinuteOne = findViewById<View>(R.id.tv_minute_one) as TextView
        tvMinuteTwo = findViewById<View>(R.id.tv_minute_two) as TextView

        tvSecondOne = findViewById<View>(R.id.tv_second_one) as TextView
        tvSecondTwo = findViewById<View>(R.id.tv_second_two) as TextView
    }
}
