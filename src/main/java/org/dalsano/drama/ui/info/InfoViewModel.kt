package org.dalsano.drama.ui.info

import android.app.Application
import com.app.core.androidxlazyload.BaseViewModel

/**
 * Activity-scoped view model of the account tab: runs its sign-in, sign-out and e-mail login work
 * through BaseViewModel.execute.
 */
class InfoViewModel(application: Application) : BaseViewModel(application)
