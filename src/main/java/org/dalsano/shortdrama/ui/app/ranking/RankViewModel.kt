/*
 * Declares a view model that adds no members, inheriting everything from BaseViewModel.
 */
package org.dalsano.shortdrama.ui.app.ranking

import android.app.Application
import com.app.core.androidxlazyload.BaseViewModel

class RankViewModel(application: Application) : BaseViewModel(application){

}
