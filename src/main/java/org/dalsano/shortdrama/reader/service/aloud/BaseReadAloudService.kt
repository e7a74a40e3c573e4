package org.dalsano.shortdrama.reader.service.aloud

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.jeremyliao.liveeventbus.LiveEventBus
import org.dalsano.shortdrama.reader.ReadHelper

/**
 * A service that reads the current chapter aloud from the reading position, paragraph by
 * paragraph, and goes on with the next chapter. Its state is posted on [EVENT_STATE]
 * (0 stopped, 1 playing, 3 paused).
 */
abstract class BaseReadAloudService : Service() {

    companion object {
        const val ACTION_PLAY = "play"
        const val ACTION_PAUSE = "pause"
        const val ACTION_RESUME = "resume"
        const val ACTION_STOP = "stop"
        const val ACTION_SPEECH_RATE = "speechRate"
        const val ACTION_PREV = "prevParagraph"
        const val ACTION_NEXT = "nextParagraph"
        const val EVENT_STATE = "aloud_state"

        private var isRun = false
        var pause = true
            private set

        fun isRun(): Boolean = isRun

        fun isPlay(): Boolean = isRun && !pause
    }

    /** Paragraphs still to be read in the current chapter, with their chapter offsets. */
    protected val contentList = arrayListOf<String>()
    protected val contentStarts = arrayListOf<Int>()
    protected var nowSpeak = 0

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        isRun = true
        pause = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_PLAY -> {
                newReadAloud(intent.getBooleanExtra("play", true))
            }
            ACTION_PAUSE -> pauseReadAloud()
            ACTION_RESUME -> resumeReadAloud()
            ACTION_STOP -> stopSelf()
            ACTION_SPEECH_RATE -> upSpeechRate(intent.getFloatExtra("rate", 1f))
            ACTION_PREV -> if (!ReadHelper.moveToPrevChapter(true)) stopSelf()
            ACTION_NEXT -> nextChapter()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        isRun = false
        pause = true
        postState(0)
    }

    /** Splits the current chapter from the reading position into paragraphs and starts reading. */
    private fun newReadAloud(play: Boolean) {
        contentList.clear()
        contentStarts.clear()
        nowSpeak = 0
        val textChapter = ReadHelper.curTextChapter
        if (textChapter == null) {
            stopSelf()
            return
        }
        val startPos = textChapter.getReadLength(ReadHelper.durPageIndex)
        var offset = startPos
        textChapter.getContentFrom(startPos).split("\n").forEach {
            if (it.isNotBlank()) {
                contentList.add(it)
                contentStarts.add(offset)
            }
            offset += it.length + 1
        }
        if (play) {
            pause = false
            play()
            postState(1)
        } else {
            pause = true
            postState(3)
        }
    }

    protected open fun pauseReadAloud() {
        pause = true
        postState(3)
    }

    protected open fun resumeReadAloud() {
        pause = false
        postState(1)
    }

    /** Called when the paragraph [nowSpeak] starts: moves the reading position there. */
    protected fun upReadPosition() {
        contentStarts.getOrNull(nowSpeak)?.let {
            ReadHelper.durChapterPos = it
            ReadHelper.curPageChanged()
        }
    }

    /** Called when the last paragraph is done: goes on with the next chapter, or stops. */
    protected fun nextChapter() {
        if (!ReadHelper.moveToNextChapter(true)) stopSelf()
    }

    private fun postState(state: Int) {
        LiveEventBus.get<Int>(EVENT_STATE).post(state)
    }

    abstract fun play()

    /** Speech rate, 1 being normal. */
    protected open fun upSpeechRate(rate: Float) {
    }
}
