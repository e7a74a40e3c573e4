/*
 * Reapplies the reader's look. It refreshes system UI, then the read view's background, style and
 * background alpha. Finally it reloads chapter content when recreate is true, or only redraws it
 * otherwise.
 */
package org.dalsano.shortdrama.reader.ui

import androidx.core.view.isVisible
import org.quavitix.app.databinding.LabReadingActBookReadBinding
import org.dalsano.core.extension.getStatusBarHeight
import org.dalsano.shortdrama.reader.ReadHelper

internal class ReadBookActivityObserveLiveBus1_6(
    private val binding: LabReadingActBookReadBinding,
    private val activity: ReadBookActivity
) : (Boolean) -> Unit {
    override fun invoke(recreate: Boolean) {
        activity.upSystemUiVisibility()
        // Returns early without an activity binding, so no view is touched.
        val activityBinding = activity.binding ?: return
        binding.readView?.upBg()
        // upStyle gets 0 when the top banner is visible, and the status bar height otherwise.
        binding.readView?.upStyle(if (activityBinding.bannerTop.isVisible) 0 else activity.getStatusBarHeight())
        binding.readView?.upBgAlpha()
        if (recreate) {
            ReadHelper.loadContent(false)
        } else {
            binding.readView?.upContent(resetPageOffset = false)
        }
    }

}
