/*
 * Sets the seek bar's maximum to the total duration, matching the position units, and shows that
 * duration as mm:ss.
 */
package org.dalsano.shortdrama.reader.audio

import org.quavitix.app.databinding.LabReadingActAudioPlayBinding

internal class TotalTimeHandler(private val binding: LabReadingActAudioPlayBinding, private val activity: AudioPlayActivity) :
  Function1<Int, Unit> {

  override fun invoke(time: Int) {
    binding.playerProgress.max = time
    binding.tvAllTime.text = activity.progressTimeFormat.format(time.toLong())
  }
}
