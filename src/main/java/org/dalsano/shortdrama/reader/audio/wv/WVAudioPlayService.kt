package org.dalsano.shortdrama.reader.audio.wv

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.reader.ContentProcessor
import org.dalsano.shortdrama.reader.UNovelCacheHelp
import org.jalbelia.module.novel.UNovelApiRepo

/**
 * Plays the chapters of [WVAudioPlay.book] by reading their text with the system text-to-speech
 * engine. Positions are in milliseconds, reckoned from the characters at [CHARS_PER_SECOND] at
 * speed 1. Posts "WVaudioState", "WVaudioSize", "WVaudioProgress" and "WVaudioSubTitle".
 */
class WVAudioPlayService : Service(), TextToSpeech.OnInitListener {

    companion object {
        const val ACTION_PLAY = "play"
        const val ACTION_PAUSE = "pause"
        const val ACTION_RESUME = "resume"
        const val ACTION_STOP = "stop"
        const val ACTION_NEXT = "next"
        const val ACTION_PREV = "prev"
        const val ACTION_SEEK = "seek"
        const val ACTION_SPEED = "speed"
        private const val CHARS_PER_SECOND = 4f

        private var isRun = false

        fun isRun(): Boolean = isRun

        /** Playing time of [chars] characters at speed 1. */
        fun charsToMillis(chars: Int): Long = (chars * 1000f / CHARS_PER_SECOND).toLong()
    }

    private val scope = MainScope()
    private var tts: TextToSpeech? = null
    private var ttsReady = false
    private var pendingStart = false
    private var speed = 1f
    private var text = ""
    /** Start offsets (characters) of the sentences queued, by utterance id. */
    private val sentenceStarts = arrayListOf<Int>()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        isRun = true
        tts = TextToSpeech(this, this)
    }

    override fun onDestroy() {
        isRun = false
        tts?.stop()
        tts?.shutdown()
        scope.cancel()
        setStatus(0)
        super.onDestroy()
    }

    override fun onInit(status: Int) {
        ttsReady = status == TextToSpeech.SUCCESS
        if (!ttsReady) {
            LiveEventBus.get<Int>(APPMSG.WV_AUDIO_HELPER_CHAPTER_ERROR.toString()).post(0)
            stopSelf()
            return
        }
        tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {
                val index = utteranceId?.toIntOrNull() ?: return
                WVAudioPlay.book?.let {
                    it.lastWatchOffset = charsToMillis(sentenceStarts.getOrElse(index) { 0 })
                    LiveEventBus.get<Int>("WVaudioProgress").post(it.lastWatchOffset.toInt())
                }
            }

            override fun onDone(utteranceId: String?) {
                if (utteranceId?.toIntOrNull() == sentenceStarts.size - 1) {
                    scope.launch { moveChapter(1) }
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) {
            }
        })
        if (pendingStart) speak()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_PLAY -> loadContent()
            ACTION_PAUSE -> {
                tts?.stop()
                saveProgress()
                setStatus(3)
            }
            ACTION_RESUME -> speak()
            ACTION_STOP -> stopSelf()
            ACTION_NEXT -> scope.launch { moveChapter(1) }
            ACTION_PREV -> scope.launch { moveChapter(-1) }
            ACTION_SEEK -> {
                WVAudioPlay.book?.lastWatchOffset = intent.getLongExtra("position", 0L)
                if (WVAudioPlay.status == 1) speak()
            }
            ACTION_SPEED -> {
                speed = intent.getFloatExtra("speed", 1f).coerceIn(0.25f, 4f)
                tts?.setSpeechRate(speed)
                if (WVAudioPlay.status == 1) speak()
            }
        }
        return START_NOT_STICKY
    }

    private fun millisToChars(millis: Long): Int = (millis * CHARS_PER_SECOND / 1000f).toInt()

    /** Loads the text of the book's current chapter, from the cache or its site, then plays it. */
    private fun loadContent() {
        val book = WVAudioPlay.book
        if (book == null) {
            WVAudioPlayServiceLoadContentClosure1x1x2x1.invoke()
            stopSelf()
            return
        }
        setStatus(2)
        Coroutine.async(scope, Dispatchers.IO) {
            val chapter = book.lastWatchEpisode
                ?: appDbV1.chapterDao.getChapterList(book.id, 0, 0).firstOrNull()
                ?: return@async null
            book.lastWatchEpisode = chapter
            val cache = UNovelCacheHelp.getContentCache(book, chapter)
                ?: UNovelApiRepo.apiRepo.episodeContent(book, chapter)
                ?: return@async null
            chapter to ContentProcessor.get(book.title, book.id).getContent(book, chapter, cache).joinToString("\n")
        }.onSuccess { result ->
            if (result == null) {
                WVAudioPlayServiceLoadContentClosure1x1x1x1.invoke()
                setStatus(0)
                return@onSuccess
            }
            text = result.second
            LiveEventBus.get<String>("WVaudioSubTitle").post(result.first.title)
            LiveEventBus.get<String>(APPMSG.WV_AUDIO_HELPER_CHAPTER_CHANGED.toString()).post(result.first.title)
            LiveEventBus.get<Int>("WVaudioSize").post(charsToMillis(text.length).toInt())
            speak()
        }.onError {
            LiveEventBus.get<Int>(APPMSG.WV_AUDIO_HELPER_CHAPTER_ERROR.toString()).post(0)
            setStatus(0)
        }
    }

    /** Speaks the chapter text from the book's position on, sentence by sentence. */
    private fun speak() {
        if (!ttsReady) {
            pendingStart = true
            return
        }
        pendingStart = false
        val engine = tts ?: return
        val book = WVAudioPlay.book ?: return
        engine.stop()
        sentenceStarts.clear()
        var start = millisToChars(book.lastWatchOffset).coerceIn(0, text.length)
        var id = 0
        while (start < text.length) {
            var end = text.indexOfAny(charArrayOf('。', '！', '？', '.', '!', '?', '\n'), start)
            end = if (end < 0) text.length else end + 1
            val sentence = text.substring(start, end)
            if (sentence.isNotBlank()) {
                sentenceStarts.add(start)
                engine.speak(sentence, TextToSpeech.QUEUE_ADD, null, (id++).toString())
            }
            start = end
        }
        setStatus(if (sentenceStarts.isEmpty()) 0 else 1)
        if (sentenceStarts.isEmpty()) scope.launch { moveChapter(1) }
    }

    /** Goes [step] chapters on (1) or back (-1) and plays from its start. */
    private suspend fun moveChapter(step: Int) {
        val book = WVAudioPlay.book ?: return
        val order = (book.lastWatchEpisode?.order ?: 0) + step
        val next: UNovelChapter? = withContext(Dispatchers.IO) {
            if (order < 0) null else appDbV1.chapterDao.getChapter(book.id, order)
        }
        if (next == null) {
            val event = if (step > 0) APPMSG.WV_AUDIO_HELPER_CHAPTER_TO_BOOKEND else APPMSG.WV_AUDIO_HELPER_CHAPTER_TO_BOOKSTART
            LiveEventBus.get<Int>(event.toString()).post(order)
            if (step > 0) setStatus(0)
            return
        }
        book.lastWatchEpisode = next
        book.lastWatchOffset = 0
        saveProgress()
        loadContent()
    }

    private fun saveProgress() {
        val book = WVAudioPlay.book ?: return
        Coroutine.async(scope, Dispatchers.IO, WVAudioPlayServiceSaveProgressClosure(book))
    }

    private fun setStatus(status: Int) {
        WVAudioPlay.status = status
        LiveEventBus.get<Int>("WVaudioState").post(status)
    }
}
