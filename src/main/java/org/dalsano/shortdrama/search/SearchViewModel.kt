package org.dalsano.shortdrama.search

import android.app.Application
import com.app.core.androidxlazyload.BaseViewModel

/**
 * View model of the search screen: its work (loading the hot-word nodes) runs through execute.
 */
class SearchViewModel(application: Application) : BaseViewModel(application) {

}
