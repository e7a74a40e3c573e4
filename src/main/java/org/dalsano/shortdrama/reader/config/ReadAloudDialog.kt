package org.dalsano.shortdrama.reader.config

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import org.dalsano.core.app.BaseDialogFragment
import org.dalsano.core.app.widget.ITitleBar
import org.dalsano.core.app.widget.SeekBarChangeListener
import org.dalsano.core.extension.observeEvent
import org.dalsano.core.extension.showDialogFragment
import org.dalsano.shortdrama.reader.ReadHelper
import org.dalsano.shortdrama.reader.service.aloud.BaseReadAloudService
import org.dalsano.shortdrama.reader.service.help.ReadAloud
import org.dalsano.shortdrama.reader.ui.ReadBookActivity
import org.quavitix.app.R
import org.quavitix.app.databinding.LabReadingDialogReadAloudBinding

/**
 * The read-aloud controls of the reader: play/pause, previous and next chapter, stop, speech rate,
 * the chapter list and the engine setting.
 */
class ReadAloudDialog : BaseDialogFragment(R.layout.lab_reading_dialog_read_aloud) {

    private var binding: LabReadingDialogReadAloudBinding? = null

    override fun titleBar(): ITitleBar? = null

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val binding = LabReadingDialogReadAloudBinding.bind(view)
        this.binding = binding
        binding.ivPlayPause.setOnClickListener(ReadAloudClickListener(this, 0))
        binding.ivPlayPrev.setOnClickListener(ReadAloudClickListener(this, 1))
        binding.tvPre.setOnClickListener(ReadAloudClickListener(this, 1))
        binding.ivPlayNext.setOnClickListener(ReadAloudClickListener(this, 2))
        binding.tvNext.setOnClickListener(ReadAloudClickListener(this, 2))
        binding.llToStop.setOnClickListener(ReadAloudClickListener(this, 3))
        binding.ivStop.setOnClickListener(ReadAloudClickListener(this, 3))
        binding.llDir.setOnClickListener(ReadAloudClickListener(this, 4))
        binding.llSetting.setOnClickListener(ReadAloudClickListener(this, 5))
        binding.ivToBackstage.setOnClickListener(ReadAloudClickListener(this, 6))
        binding.ivTtsSpeechReduce.setOnClickListener(ReadAloudBindingClickListener(binding, this, 0))
        binding.ivTtsSpeechAdd.setOnClickListener(ReadAloudBindingClickListener(binding, this, 1))
        binding.seekTtsSpeechRate.max = 39
        binding.seekTtsSpeechRate.setOnSeekBarChangeListener(object : SeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                setSpeechRate(binding, (seekBar.progress + 1) / 10f)
            }
        })
        upSpeechRate(binding)
        upPlayState()
    }

    override fun observeLiveBus() {
        observeEvent<Int>(BaseReadAloudService.EVENT_STATE) { upPlayState() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun upPlayState() {
        binding?.ivPlayPause?.setImageResource(
            if (BaseReadAloudService.isPlay()) R.drawable.lab_reading_ic_pause_24dp else R.drawable.lab_reading_ic_play_24dp
        )
    }

    private fun upSpeechRate(binding: LabReadingDialogReadAloudBinding) {
        val rate = SpeakEngine.speechRate
        binding.seekTtsSpeechRate.progress = (rate * 10).toInt() - 1
        binding.tvTtsSpeed.text = String.format("%.1fX", rate)
    }

    private fun setSpeechRate(binding: LabReadingDialogReadAloudBinding, rate: Float) {
        SpeakEngine.speechRate = rate.coerceIn(0.1f, 4f)
        ReadAloud.upSpeechRate(requireContext(), SpeakEngine.speechRate)
        upSpeechRate(binding)
    }

    companion object {
        /** Play or pause. */
        @JvmStatic
        fun onPlayPauseClick(dialog: ReadAloudDialog, view: View) {
            val context = dialog.requireContext()
            when {
                !BaseReadAloudService.isRun() -> {
                    ReadAloud.upReadAloudClass()
                    ReadHelper.readAloud()
                }
                BaseReadAloudService.pause -> ReadAloud.resume(context)
                else -> ReadAloud.pause(context)
            }
        }

        /** Previous chapter. */
        @JvmStatic
        fun onPrevClick(dialog: ReadAloudDialog, view: View) = ReadAloud.prevParagraph(dialog.requireContext())

        /** Next chapter. */
        @JvmStatic
        fun onNextClick(dialog: ReadAloudDialog, view: View) = ReadAloud.nextParagraph(dialog.requireContext())

        /** Stop reading aloud. */
        @JvmStatic
        fun onStopClick(dialog: ReadAloudDialog, view: View) {
            ReadAloud.stop(dialog.requireContext())
            dialog.dismissAllowingStateLoss()
        }

        /** The chapter list of the reader. */
        @JvmStatic
        fun onChapterListClick(dialog: ReadAloudDialog, view: View) {
            (dialog.activity as? ReadBookActivity)?.openChapterList()
            dialog.dismissAllowingStateLoss()
        }

        /** The engine setting. */
        @JvmStatic
        fun onSettingClick(dialog: ReadAloudDialog, view: View) {
            dialog.showDialogFragment(SpeakEngineDialog())
        }

        /** Keeps reading in the background and closes the controls. */
        @JvmStatic
        fun onToBackstageClick(dialog: ReadAloudDialog, view: View) {
            dialog.dismissAllowingStateLoss()
        }

        /** Slower. */
        @JvmStatic
        fun onSpeechReduceClick(binding: LabReadingDialogReadAloudBinding, dialog: ReadAloudDialog, view: View) {
            dialog.setSpeechRate(binding, SpeakEngine.speechRate - 0.1f)
        }

        /** Faster. */
        @JvmStatic
        fun onSpeechAddClick(binding: LabReadingDialogReadAloudBinding, dialog: ReadAloudDialog, view: View) {
            dialog.setSpeechRate(binding, SpeakEngine.speechRate + 0.1f)
        }
    }
}
