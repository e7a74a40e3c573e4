package org.dalsano.shortdrama.reader.service.aloud

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import org.dalsano.shortdrama.reader.ReadHelper
import org.dalsano.shortdrama.reader.config.SpeakEngine

/**
 * Reads aloud with the system text-to-speech engine, one utterance a paragraph.
 */
class TTSReadAloudService : BaseReadAloudService(), TextToSpeech.OnInitListener {

    private var tts: TextToSpeech? = null
    private var ttsReady = false
    private var waitingToPlay = false

    override fun onCreate() {
        super.onCreate()
        val engine = SpeakEngine.engine
        tts = if (engine.isNullOrEmpty()) TextToSpeech(this, this) else TextToSpeech(this, this, engine)
    }

    override fun onInit(status: Int) {
        ttsReady = status == TextToSpeech.SUCCESS
        if (ttsReady) {
            tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {
                    nowSpeak = utteranceId?.toIntOrNull() ?: nowSpeak
                    upReadPosition()
                }

                override fun onDone(utteranceId: String?) {
                    if (utteranceId?.toIntOrNull() == contentList.size - 1) nextChapter()
                }

                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String?) {
                }
            })
            tts?.setSpeechRate(SpeakEngine.speechRate)
            if (waitingToPlay) play()
        } else {
            stopSelf()
        }
    }

    override fun play() {
        if (!ttsReady) {
            waitingToPlay = true
            return
        }
        waitingToPlay = false
        val engine = tts ?: return
        engine.stop()
        for (i in nowSpeak until contentList.size) {
            engine.speak(contentList[i], TextToSpeech.QUEUE_ADD, null, i.toString())
        }
    }

    override fun upSpeechRate(rate: Float) {
        SpeakEngine.speechRate = rate
        tts?.setSpeechRate(rate)
        if (!pause) play()
    }

    override fun pauseReadAloud() {
        super.pauseReadAloud()
        tts?.stop()
    }

    override fun resumeReadAloud() {
        super.resumeReadAloud()
        play()
    }

    override fun onDestroy() {
        tts?.stop()
        tts?.shutdown()
        tts = null
        super.onDestroy()
        ReadHelper.curPageChanged()
    }
}
