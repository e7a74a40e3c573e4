/*
 * View model that takes a SavedStateHandle and otherwise inherits all behavior from BaseViewModel.
 */
package org.dalsano.shortdrama.ui.app.ranking

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.app.core.androidxlazyload.BaseViewModel

class ViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(application){

}
