/*
 * Records the installed version code and a first-launch time in preferences, waits delaySeconds,
 * then polls once a second for up to ten seconds, raising the splash progress bar until app
 * post-init finishes or the activity's ad-init callback flag is set.
 */
package org.dalsano.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.quavitix.app.databinding.ActSplashBinding
import org.dalsano.core.extension.getPrefInt
import org.dalsano.core.extension.putPrefInt
import org.dalsano.core.extension.putPrefLong
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.raldeRexApp

internal class WelcomeActivityInitDataClosure2(
    private val delaySeconds: Long,
    private val binding: ActSplashBinding,
    private val activity: WelcomeActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            val savedVerCode = activity.getPrefInt("saveVerCode", 0)
            val verCode = raldeRexApp.VERSION_CODE
            // Writes only when nothing valid is stored or the version changed; only a stored value
            // of 0 or less also sets firstAppTime, so that time survives upgrades.
            if (savedVerCode != verCode || savedVerCode <= 0) {
                if (savedVerCode <= 0) {
                    // 首次记录初始启动时间
                    activity.putPrefLong("firstAppTime", TimeUtil.getTimeInSeconds())
                }
                activity.putPrefInt("saveVerCode", verCode)
            }
        }
        runCatching { delay(delaySeconds * 1000) }
        var loadingProgress = 0
        // 最多等待 10 次，每次 1 秒，直到初始化完成或广告回调返回
        while (!raldeRexApp.isPostInited() && !activity.adInitCallBacked && loadingProgress < 10) {
            runCatching {
                delay(1000)
                runOnUI {
                    // Each pass adds 2 points, so the ten passes add at most 20, e.g. from 10% to
                    // 30%.
                    binding.loadingProgress.progress += 2
                    binding.tvProcess.text = "${binding.loadingProgress.progress}%"
                }
            }

            loadingProgress++
        }
    }
}
