/*
 * Declares a view model for the bookshelf that adds nothing to BaseViewModel.
 */
package org.dalsano.shortdrama.ui.shelf

import android.app.Application
import com.app.core.androidxlazyload.BaseViewModel

class BookshelfViewModel(application: Application) : BaseViewModel(application) {
}
