package org.dalsano.drama.ui.info

import android.app.Application
import com.app.core.androidxlazyload.BaseViewModel

/**
 * Activity-scoped view model of the Me tab: sign-in, sign-out and user refresh run through
 * execute.
 */
class InfoViewModel(application: Application) : BaseViewModel(application) {

}
