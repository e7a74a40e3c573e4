/*
 * Reflects each reported playback position on the seek bar and elapsed-time label.
 */
package org.dalsano.shortdrama.reader.audio

import org.quavitix.app.databinding.LabReadingActAudioPlayBinding

internal class ProgressHandler(private val binding: LabReadingActAudioPlayBinding, private val activity: AudioPlayActivity) :
  Function1<Int, Unit> {

  override fun invoke(position: Int) {
    // Skipped while the user drags the bar; the label below still updates.
    if (!activity.adjustProgress) {
      binding.playerProgress.progress = position
    }
    binding.tvDurTime.text = activity.progressTimeFormat.format(position.toLong())
  }
}
