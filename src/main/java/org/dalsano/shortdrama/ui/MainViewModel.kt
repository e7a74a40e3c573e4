/*
 * Empty view model that adds nothing to BaseViewModel beyond taking the Application.
 */
package org.dalsano.shortdrama.ui

import android.app.Application
import com.app.core.androidxlazyload.BaseViewModel

class MainViewModel(application: Application): BaseViewModel(application) {

}
