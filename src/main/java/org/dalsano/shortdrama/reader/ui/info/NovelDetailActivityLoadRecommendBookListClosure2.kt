/*
 * Start step of the recommendation load: it hides the current recommendations and shows the
 * loading view. When rotate is set, it also spins the refresh icon with a rotation animation that
 * repeats without end.
 */
package org.dalsano.shortdrama.reader.ui.info

import android.view.animation.AnimationUtils
import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.quavitix.app.databinding.ActBookDetailBinding
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

internal class NovelDetailActivityLoadRecommendBookListClosure2(
    val binding: ActBookDetailBinding,
    val rotate: Boolean,
    val activity: NovelDetailActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        binding.recommends.gone()
        binding.vRecommendLoading.visible()
        if (rotate) {
            // The animation keeps running until it is cleared, and the failure step clears it with
            // clearAnimation.
            binding.ivRefresh.startAnimation(
                AnimationUtils.loadAnimation(activity, R.anim.reader_anim_full_rotation_infinitely)
            )
        }
    }
}
