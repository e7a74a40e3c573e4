/*
 * Shows a loaded novel's title and hands its cover URL to the activity.
 */
package org.dalsano.shortdrama.reader.audio

import org.quavitix.app.databinding.LabReadingActAudioPlayBinding
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.dbv1.UNovel

internal class NovelLoadedHandler(
  private val binding: LabReadingActAudioPlayBinding, private val activity: AudioPlayActivity
) : Function1<UNovel, Unit> {

  override fun invoke(book: UNovel) {
    // A null title or cover_url becomes an empty string before use.
    binding.tvTitle.text = XMViewUtil.localeString(book.title ?: "")
    activity.upCover(book.cover_url ?: "")
  }
}
