package org.dalsano.player

import android.app.Application
import com.app.core.androidxlazyload.BaseViewModel

/**
 * View model of the screens that sell (player, subscriptions): coroutine work through execute and
 * the billing flow parameters come from BaseViewModel.
 */
class BillingViewModel(application: Application) : BaseViewModel(application)
