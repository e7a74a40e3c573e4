package org.dalsano.shortdrama.reader.service.help

import android.content.Context
import android.content.Intent
import org.dalsano.shortdrama.reader.service.aloud.BaseReadAloudService
import org.dalsano.shortdrama.reader.service.aloud.TTSReadAloudService

/**
 * Starts and steers the read-aloud service of the reader.
 */
object ReadAloud {
    private var aloudClass: Class<*> = TTSReadAloudService::class.java

    /** Picks the service that reads aloud: the system text-to-speech engine. */
    fun upReadAloudClass() {
        aloudClass = TTSReadAloudService::class.java
    }

    fun play(context: Context, play: Boolean = true) {
        val intent = Intent(context, aloudClass)
        intent.action = BaseReadAloudService.ACTION_PLAY
        intent.putExtra("play", play)
        context.startService(intent)
    }

    fun pause(context: Context) {
        if (BaseReadAloudService.isRun()) send(context, BaseReadAloudService.ACTION_PAUSE)
    }

    fun resume(context: Context) {
        if (BaseReadAloudService.isRun()) send(context, BaseReadAloudService.ACTION_RESUME)
    }

    fun stop(context: Context) {
        if (BaseReadAloudService.isRun()) send(context, BaseReadAloudService.ACTION_STOP)
    }

    fun prevParagraph(context: Context) {
        if (BaseReadAloudService.isRun()) send(context, BaseReadAloudService.ACTION_PREV)
    }

    fun nextParagraph(context: Context) {
        if (BaseReadAloudService.isRun()) send(context, BaseReadAloudService.ACTION_NEXT)
    }

    fun upSpeechRate(context: Context, rate: Float) {
        if (BaseReadAloudService.isRun()) {
            val intent = Intent(context, aloudClass)
            intent.action = BaseReadAloudService.ACTION_SPEECH_RATE
            intent.putExtra("rate", rate)
            context.startService(intent)
        }
    }

    private fun send(context: Context, action: String) {
        val intent = Intent(context, aloudClass)
        intent.action = action
        context.startService(intent)
    }
}
