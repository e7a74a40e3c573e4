/*
 * Passes history searches to the list callback registered under a content type's decimal string,
 * for example type 2 under "2"; release empties the registry.
 */
package org.dalsano.shortdrama.ui.history

import android.app.Application
import com.app.core.androidxlazyload.BaseViewModel
import org.dalsano.core.util.XMViewUtil

/* History Content View Model*/
class HistoryListViewModel(application: Application) : BaseViewModel(application) {
    interface DramaListCallBack {
        fun upList(newText: String?, contentType: Int)
    }

    private val callBackMap: LinkedHashMap<String, DramaListCallBack> = linkedMapOf()


    /**
     * Returns the live map itself, so callers register callbacks by putting into it.
     */
    fun getCallBacks(): MutableMap<String, HistoryListViewModel.DramaListCallBack> {
        return callBackMap
    }

    fun release() {
        callBackMap.clear()
    }

    /**
     * Content types with no registered callback are silently ignored.
     */
    fun startListSearch(newText: String?, contentType: Int) {
        val keyword = XMViewUtil.localeString(newText)
        callBackMap[contentType.toString()]?.upList(keyword, contentType)
    }
}
