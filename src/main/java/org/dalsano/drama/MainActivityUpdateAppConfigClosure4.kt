/*
 * Handles the result of a config update. On success, when there is a first theater home and no
 * required update, it restores the pager and navigation, hides the progress and error views, and
 * passes the homes to the activity. Every other case, failure included, shows the update-failed
 * tip.
 */
package org.dalsano.drama

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.quavitix.app.databinding.ActMainBinding
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.shortdrama.raldeRexApp

internal class MainActivityUpdateAppConfigClosure4(
  private val mainViewBinding: ActMainBinding,
  private val activity: MainActivity,
) : suspend (CoroutineScope, Boolean) -> Unit {

  override suspend fun invoke(scope: CoroutineScope, success: Boolean) {
    if (success) {
      val appConfig = raldeRexApp.appConfig
      val theaterHome1 = appConfig.theaterHome1
      // A missing first home or a pending required update is treated as failure and falls through
      // to the tip.
      if (theaterHome1 != null && !appConfig.isNeedUpdate()) {
        mainViewBinding.mainViewPager.visible()
        mainViewBinding.bottomNavigationView.visible()
        activity.progressViewRoot?.gone()
        activity.errorViewRoot?.gone()
        // In review mode the third home is passed as null.
        activity.initData(
          theaterHome1,
          appConfig.theaterHome2,
          if (raldeRexApp.appConfig.reviewMode) null else appConfig.theaterHome3,
        )
        // Returning here keeps the failure tip from also showing.
        return
      }
    }

    activity.showUpdateConfigFailedTipMessage(R.string.update_app_config_failed.appStr())
  }
}
