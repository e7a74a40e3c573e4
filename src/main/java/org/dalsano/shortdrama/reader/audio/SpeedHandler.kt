/*
 * Shows the current playback speed, formatted to one decimal place such as 1.5X, and makes the
 * label visible.
 */
package org.dalsano.shortdrama.reader.audio

import org.quavitix.app.databinding.LabReadingActAudioPlayBinding
import org.dalsano.core.extension.visible

internal class SpeedHandler(private val binding: LabReadingActAudioPlayBinding) : Function1<Float, Unit> {

  override fun invoke(speed: Float) {
    binding.tvSpeed.text = String.format("%.1fX", speed)
    binding.tvSpeed.visible()
  }
}
