package org.dalsano.shortdrama.reader.audio

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.appbar.AppBarLayout
import java.text.SimpleDateFormat
import org.dalsano.core.app.BookCover
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.extension.observeEvent
import org.dalsano.shortdrama.reader.audio.wv.WVAudioPlay
import org.dalsano.shortdrama.reader.audio.wv.WvPlayerViewModel
import org.dalsano.shortdrama.reader.service.audio.AudioPlay
import org.quavitix.app.databinding.LabReadingActAudioPlayBinding

/**
 * The audio-book player screen: title and cover of the book, play/pause, previous/next chapter,
 * ±15 s, a seek bar with the times, and the speed.
 */
class AudioPlayActivity : LegdoBaseActivity<LabReadingActAudioPlayBinding, WvPlayerViewModel>() {

    override val viewModel: WvPlayerViewModel by ViewModelLazy(
        WvPlayerViewModel::class,
        ActivityViewModelStoreProvider(this),
        DefaultViewModelFactoryProvider(this),
        ActivityCreationExtrasProvider(null, this),
    )

    /** True while the user drags the seek bar, so that progress events don't move it. */
    var adjustProgress = false
    val progressTimeFormat: SimpleDateFormat by lazy(ProgressTimeFormatProvider)
    private var speed = 1f

    override fun getViewBinding(): LabReadingActAudioPlayBinding =
        LabReadingActAudioPlayBinding.inflate(layoutInflater)

    override fun titleBar(): AppBarLayout? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        viewModel.wvBook.observe(this, FunctionObserver(NovelLoadedHandler(binding, this)))
        binding.playerProgress.setOnSeekBarChangeListener(SeekBarProgressListener(binding, this))
        binding.fabPlayStop.setOnClickListener(AudioPlayClickListener(this, 0))
        binding.ivSkipPrevious.setOnClickListener(AudioPlayClickListener(this, 1))
        binding.ivSkipNext.setOnClickListener(AudioPlayClickListener(this, 2))
        binding.ivFastRewind.setOnClickListener(AudioPlayClickListener(this, 3))
        binding.ivFastForward.setOnClickListener(AudioPlayClickListener(this, 4))
        binding.tvSpeed.setOnClickListener(AudioPlayClickListener(this, 5))
        binding.ivChapter.setOnClickListener(AudioPlayClickListener(this, 6))
        binding.ivBack.setOnClickListener(AudioPlayClickListener(this, 7))
        viewModel.initData(intent).onSuccess {
            WVAudioPlay.book?.let { viewModel.wvBook.postValue(it) }
        }
    }

    override fun observeLiveBus() {
        super.observeLiveBus()
        val binding = binding ?: return
        observeEvent("WVaudioState", observer = PlayStatusHandler(binding))
        observeEvent("WVaudioProgress", observer = ProgressHandler(binding, this))
        observeEvent("WVaudioSize", observer = TotalTimeHandler(binding, this))
        observeEvent("WVaudioSubTitle", observer = SubTitleHandler(binding))
        observeEvent("audioSpeed", observer = SpeedHandler(binding))
        observeEvent("audioDs", observer = TimerHandler(binding))
    }

    fun upCover(path: String) {
        val binding = binding ?: return
        BookCover.load(this, path).into(binding.audioPlayerIvCover)
    }

    private fun seekBy(millis: Long) {
        val book = WVAudioPlay.book ?: return
        WVAudioPlay.adjustProgress(this, book.lastWatchOffset + millis)
    }

    private fun changeSpeed() {
        speed = if (speed >= 2f) 0.5f else speed + 0.25f
        WVAudioPlay.adjustSpeed(this, speed)
        SpeedHandler(binding ?: return).invoke(speed)
    }

    companion object {
        /** Play or pause. */
        @JvmStatic
        fun onPlayStopClick(activity: AudioPlayActivity, view: View) = AudioPlay.playOrPause(activity)

        /** Previous chapter. */
        @JvmStatic
        fun onSkipPreviousClick(activity: AudioPlayActivity, view: View) = WVAudioPlay.prev(activity)

        /** Next chapter. */
        @JvmStatic
        fun onSkipNextClick(activity: AudioPlayActivity, view: View) = WVAudioPlay.next(activity)

        /** Back 15 seconds. */
        @JvmStatic
        fun onFastRewindClick(activity: AudioPlayActivity, view: View) = activity.seekBy(-15000)

        /** On 15 seconds. */
        @JvmStatic
        fun onFastForwardClick(activity: AudioPlayActivity, view: View) = activity.seekBy(15000)

        /** Next speed. */
        @JvmStatic
        fun onSpeedClick(activity: AudioPlayActivity, view: View) = activity.changeSpeed()

        /** Chapter list of the book. */
        @JvmStatic
        fun onChapterClick(activity: AudioPlayActivity, view: View) {
            val book = WVAudioPlay.book ?: return
            activity.startActivity(
                org.dalsano.shortdrama.reader.ui.toc.ChapterListActivity.create(activity, book.id, book.lastWatchEpisode, true)
            )
        }

        /** Back. */
        @JvmStatic
        fun onBackClick(activity: AudioPlayActivity, view: View) = activity.finish()
    }
}
