/*
 * Reads the protocol text asset, passes it through XMViewUtil.localeString, then on the main
 * thread inflates the user guide page into clUserGuide and hands it with the text to the activity;
 * any Throwable on that path shows the default splash instead.
 */
package org.dalsano.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.quavitix.app.databinding.ActSplashBinding
import org.quavitix.app.databinding.SplashViewPageUserGuideBinding
import org.dalsano.core.util.XMViewUtil

internal class WelcomeActivityInitViewClosure1x1(
    private val activity: WelcomeActivity,
    private val binding: ActSplashBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val inputStream = activity.assets.open("protocal_zh_tw.txt")
            // The bytes are decoded with the platform default charset.
            val myText = String(inputStream.readBytes())
            val finalText = XMViewUtil.localeString(myText)
            // Inflation and view setup switch to Main because views must be touched there.
            withContext(Dispatchers.Main) {
                val ugBinding = SplashViewPageUserGuideBinding.inflate(
                    activity.layoutInflater,
                    binding.clUserGuide,
                    true
                )
                activity.initFirstGuideView(ugBinding, finalText)
            }
        } catch (e: Throwable) {
            // 读取失败时显示默认启动页
            withContext(Dispatchers.Main) {
                activity.initDefaultSplashView()
            }
        }
    }
}
