/*
 * Shows one TheaterPage in a dark full-screen activity without a title bar. Instance stores the
 * page with AppParamUtils and passes only the returned key as the startPage extra. parseIntent
 * pulls the page back by that key, and createContentFragment wraps it in
 * ArtmozeDynamicNodeContentFragment.
 */
package org.dalsano.shortdrama.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.app.core.androidxlazyload.BaseViewModel
import org.dalsano.core.app.AppParamUtils
import org.dalsano.core.app.constant.Theme
import org.dalsano.shortdrama.api.bean.TheaterPage
import org.dalsano.shortdrama.ui.store.ArtmozeDynamicNodeContentFragment

class DynamicNodesListActivity : SingleFragmentActivity<BaseViewModel>(true, Theme.Dark) {

    override val viewModel: BaseViewModel by viewModels()

    var startPage: TheaterPage? = null

    override var hasShowTitleBar: Boolean = false

    override fun onActivityPreSetContentView(savedInstanceState: Bundle?) {
        super.onActivityPreSetContentView(savedInstanceState)
    }

    override fun parseIntent(intent: Intent) {
        val startPageKey = intent.getStringExtra("startPage") ?: ""
        // A missing extra, or a pulled value that is not a TheaterPage, leaves startPage null, so
        // the base class shows the parameter error and finishes.
        startPage = if (startPageKey.isNotEmpty()) {
            AppParamUtils.pull(startPageKey) as? TheaterPage
        } else {
            null
        }
    }

    override fun createContentFragment(): Fragment? {
        return startPage?.let { ArtmozeDynamicNodeContentFragment.create(it) }
    }

    /**
     * Only the data_path fallback is hashed; a non-null pageId goes into the tag as is.
     */
    override var fragmentTag: String = "dynamicNodesFragment_${startPage?.pageId ?: (startPage?.data_path ?: "").hashCode()}"

    companion object {

        @JvmStatic
        fun Instance(ctx: Context, artPage: TheaterPage): Intent {
            return Intent(ctx, DynamicNodesListActivity::class.java).apply {
                putExtra("startPage", AppParamUtils.putParam(artPage))
                // NEW_TASK allows launching from a non-activity Context, and CLEAR_TOP drops
                // activities above an existing instance of this activity in the task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }

    }
}
