package org.dalsano.shortdrama.reader.audio.wv

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter

/**
 * The book of the listen screen and the commands to its player service. [status]: 0 stopped,
 * 1 playing, 2 loading, 3 paused. Progress ([UNovel.lastWatchOffset]) is in milliseconds.
 */
object WVAudioPlay {
    var book: UNovel? = null
    var status: Int = 0
    var inBookshelf: Boolean = false
    @get:JvmName("readingDataValue")
    var readingData: WvAudioStartData? = null
    val titleData = MutableLiveData<String>()
    val coverData = MutableLiveData<String>()

    /** Makes [book] the book of the listen screen, at [chapter] and [offset] milliseconds. */
    fun start(book: UNovel, chapter: UNovelChapter?, offset: Long) {
        if (this.book?.id != book.id) readingData = null
        this.book = book
        chapter?.let { book.lastWatchEpisode = it }
        book.lastWatchOffset = offset
        inBookshelf = book.favFlag
    }

    /** The data the player was started with; the current book and chapter when none was given. */
    fun getReadingData(): WvAudioStartData? {
        if (readingData == null) {
            book?.let {
                readingData = WvAudioStartData(it.id, it, it.lastWatchEpisode, it.lastWatchOffset)
                titleData.postValue(it.title)
                it.cover_url?.let { cover -> coverData.postValue(cover) }
            }
        }
        return readingData
    }

    fun play(context: Context) = command(context, WVAudioPlayService.ACTION_PLAY)

    fun pause(context: Context) = command(context, WVAudioPlayService.ACTION_PAUSE)

    fun resume(context: Context) = command(context, WVAudioPlayService.ACTION_RESUME)

    fun next(context: Context) = command(context, WVAudioPlayService.ACTION_NEXT)

    fun prev(context: Context) = command(context, WVAudioPlayService.ACTION_PREV)

    fun stop(context: Context) = command(context, WVAudioPlayService.ACTION_STOP)

    fun adjustProgress(context: Context, position: Long) {
        command(context, WVAudioPlayService.ACTION_SEEK) { putExtra("position", position.coerceAtLeast(0L)) }
    }

    fun adjustProgress(context: Context, position: Int) = adjustProgress(context, position.toLong())

    fun adjustSpeed(context: Context, speed: Float) {
        command(context, WVAudioPlayService.ACTION_SPEED) { putExtra("speed", speed) }
    }

    /** Plays [chapter] from [offset] milliseconds on. */
    fun jumpChapter(context: Context, chapter: UNovelChapter, offset: Long) {
        val book = book ?: return
        book.lastWatchEpisode = chapter
        book.lastWatchOffset = offset
        command(context, WVAudioPlayService.ACTION_PLAY)
    }

    fun jumpChapter(context: Context, chapter: UNovelChapter, offset: Int) = jumpChapter(context, chapter, offset.toLong())

    private fun command(context: Context, action: String, extras: Intent.() -> Unit = {}) {
        val intent = Intent(context, WVAudioPlayService::class.java)
        intent.action = action
        intent.extras()
        context.startService(intent)
    }
}
