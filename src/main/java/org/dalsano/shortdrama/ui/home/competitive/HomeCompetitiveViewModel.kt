/*
 * Holds the activity-scoped view model shared with HomeCompetitiveFragment.
 */
package org.dalsano.shortdrama.ui.home.competitive

import android.app.Application
import com.app.core.androidxlazyload.BaseViewModel

class HomeCompetitiveViewModel(application: Application) : BaseViewModel(application) {



}
