package org.dalsano.shortdrama.reader.ui.cache

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.app.core.androidxlazyload.BaseViewModel

/**
 * State of the offline-cache screen: the book whose row must be redrawn, and per book the progress
 * and message of an export.
 */
class CacheViewModel(application: Application) : BaseViewModel(application) {
    val upAdapterLiveData = MutableLiveData<String>()
    val exportProgress = hashMapOf<String, Int>()
    val exportMsg = hashMapOf<String, String>()
}
