/*
 * Reacts to playback status changes by recording the status in AudioPlay and then switching the
 * play/stop button's icon.
 */
package org.dalsano.shortdrama.reader.audio

import org.quavitix.app.R
import org.quavitix.app.databinding.LabReadingActAudioPlayBinding
import org.dalsano.shortdrama.reader.service.audio.AudioPlay

internal class PlayStatusHandler(private val binding: LabReadingActAudioPlayBinding) : Function1<Int, Unit> {

  override fun invoke(status: Int) {
    AudioPlay.setStatus(status)
    // status 1 means playing, so the button offers pause
    if (status == 1) {
      binding.fabPlayStop.setImageResource(R.drawable.lab_reading_ic_pause_24dp)
    } else {
      // Any status other than 1, including unexpected values, shows the play icon.
      binding.fabPlayStop.setImageResource(R.drawable.lab_reading_ic_play_24dp)
    }
  }
}
