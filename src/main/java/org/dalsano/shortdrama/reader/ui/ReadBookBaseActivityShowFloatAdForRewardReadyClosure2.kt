/*
 * Clears the reader's ad container and then hides it. A reward-ad tap does the same cleanup before
 * it shows an ad.
 */
package org.dalsano.shortdrama.reader.ui

import org.quavitix.app.databinding.LabReadingActBookReadBinding
import org.dalsano.core.extension.gone

internal class ReadBookBaseActivityShowFloatAdForRewardReadyClosure2(private val binding: LabReadingActBookReadBinding) : () -> Unit {

    override operator fun invoke() {
        binding.readerLlAd.clear()
        binding.readerLlAd.gone()
    }
}
