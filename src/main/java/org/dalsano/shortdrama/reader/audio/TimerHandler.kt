/*
 * Shows the timer minutes as text such as 15m and ties the label's visibility to the count being
 * above zero.
 */
package org.dalsano.shortdrama.reader.audio

import org.quavitix.app.databinding.LabReadingActAudioPlayBinding
import org.dalsano.core.extension.visible

internal class TimerHandler(private val binding: LabReadingActAudioPlayBinding) : Function1<Int, Unit> {

  override fun invoke(minute: Int) {
    binding.tvTimer.text = "${minute}m"
    binding.tvTimer.visible(minute > 0)
  }
}
