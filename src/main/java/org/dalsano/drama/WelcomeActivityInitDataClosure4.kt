/*
 * Resets the splash progress bar to 10%, shows it, and starts a CountDownTimer kept in
 * activity.cdt that raises the bar every 50 ms for at least three seconds.
 */
package org.dalsano.drama

import android.os.CountDownTimer
import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.databinding.ActSplashBinding
import org.dalsano.core.extension.visible
import kotlin.math.ceil

internal class WelcomeActivityInitDataClosure4(
    private val disSeconds: Long,
    private val binding: ActSplashBinding,
    private val activity: WelcomeActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.updateloadingTipRun.run()
        binding.loadingProgress.max = 100
        binding.loadingProgress.progress = 10   // 不从0开始
        binding.tvProcess.text = "${binding.loadingProgress.progress}%"

        binding.llLoadingProgress.visible()

        var tempTarget = disSeconds.coerceAtLeast(3) * 1000
        val maxProgress = 70

        // 每 50ms 增加的进度，至少为 1
        val intervalDelay = (50 * maxProgress / tempTarget.toDouble()).let { ceil(it) }.toInt()
            .coerceAtLeast(1)
        activity.cdt = object : CountDownTimer(tempTarget, 50) {
            override fun onTick(millisUntilFinished: Long) {
                binding.loadingProgress.progress += intervalDelay
                binding.tvProcess.text = "${binding.loadingProgress.progress}%"
            }

            // Nothing runs at the end; the bar keeps the value left by the last tick.
            override fun onFinish() {
            }

        }
        activity.cdt?.start()
    }
}
