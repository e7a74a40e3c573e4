/*
 * Copies each subtitle update straight into the player's subtitle text view.
 */
package org.dalsano.shortdrama.reader.audio

import org.quavitix.app.databinding.LabReadingActAudioPlayBinding

internal class SubTitleHandler(private val binding: LabReadingActAudioPlayBinding) : Function1<String, Unit> {

  override fun invoke(subtitle: String) {
    binding.tvSubTitle.text = subtitle
  }
}
