/*
 * Handles seek-bar drags: the activity is flagged while touching so playback updates leave the
 * thumb alone, the label follows the drag, and release triggers the seek.
 */
package org.dalsano.shortdrama.reader.audio

import android.widget.SeekBar
import org.quavitix.app.databinding.LabReadingActAudioPlayBinding
import org.dalsano.core.app.widget.SeekBarChangeListener
import org.dalsano.shortdrama.reader.service.audio.AudioPlay

internal class SeekBarProgressListener(
  private val binding: LabReadingActAudioPlayBinding, private val activity: AudioPlayActivity
) : SeekBarChangeListener {

  override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    binding.tvDurTime.text = activity.progressTimeFormat.format(progress.toLong())
  }

  override fun onStartTrackingTouch(seekBar: SeekBar) {
    activity.adjustProgress = true
  }

  override fun onStopTrackingTouch(seekBar: SeekBar) {
    // The flag is cleared before seeking, and the seek uses only the final position.
    activity.adjustProgress = false
    AudioPlay.adjustProgress(activity, seekBar.progress)
  }
}
