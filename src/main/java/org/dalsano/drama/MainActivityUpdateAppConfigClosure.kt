/*
 * Puts the main screen into a loading state by hiding the pager, the bottom navigation and any
 * error view, then showing the progress view with the config-update text. The progress view is
 * inflated from its stub on first use and kept on the activity for later calls.
 */
package org.dalsano.drama

import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.quavitix.app.databinding.ActMainBinding
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

internal class MainActivityUpdateAppConfigClosure(
  private val mainViewBinding: ActMainBinding,
  private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    mainViewBinding.mainViewPager.gone()
    mainViewBinding.bottomNavigationView.gone()
    activity.errorViewRoot?.gone()
    // A ViewStub can only be inflated once, so the inflated root is cached on the activity and
    // reused after that.
    if (activity.progressViewRoot == null) {
      activity.progressViewRoot = mainViewBinding.progressViewStub.inflate()
    }

    activity.progressViewRoot?.findViewById<TextView>(R.id.loading_tv_text)?.apply {
      textSize = 16.5f
      text = R.string.update_app_config.appStr()
    }

    activity.progressViewRoot?.visible()
  }
}
