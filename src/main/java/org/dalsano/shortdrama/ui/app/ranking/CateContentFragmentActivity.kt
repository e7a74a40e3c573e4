/*
 * Shows one category's content by hosting a CateContentFragment in a dark-themed single-fragment
 * activity with no title bar. Instance stores the CateData with AppParamUtils.putParam and passes
 * the result as the "cateData" extra. onActivityPreSetContentView pulls that data back into
 * dataConfig, and createContentFragment builds the fragment from it.
 */
package org.dalsano.shortdrama.ui.app.ranking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.app.core.androidxlazyload.BaseViewModel
import org.dalsano.quavitix.artmoze.mapper.CateData
import org.dalsano.core.app.AppParamUtils
import org.dalsano.core.app.constant.Theme
import org.dalsano.shortdrama.ui.SingleFragmentActivity

class CateContentFragmentActivity : SingleFragmentActivity<BaseViewModel>(true, Theme.Dark) {

    override var hasShowTitleBar = false

    override var fragmentTag: String = "cateContentFragment"
    var dataConfig: CateData? = null

    override val viewModel: BaseViewModel by viewModels()

    override fun createContentFragment(): Fragment? {
        // Returns null when dataConfig was never set, so no content fragment is created.
        return dataConfig?.let { CateContentFragment.newInstance(this, true, it, null) }
    }

    override fun onActivityPreSetContentView(savedInstanceState: Bundle?) {
        super.onActivityPreSetContentView(savedInstanceState)
        // The category data is passed as a key into AppParamUtils rather than as a parcelable extra
        val dataConfig = intent.getStringExtra("cateData")?.let { AppParamUtils.pull(it) } as? CateData
        // Only a pulled CateData is kept; a missing extra or another type leaves dataConfig
        // unchanged.
        dataConfig?.let { this.dataConfig = it }
    }

    companion object {
        @JvmStatic
        fun Instance(context: Context, cateData: CateData): Intent {
            val intent = Intent(context, CateContentFragmentActivity::class.java)
            // The result is read back with getStringExtra, so it must be a String for the lookup
            // to work.
            intent.putExtra("cateData", AppParamUtils.putParam(cateData))
            intent.putExtra("hasShowTitleBar", false)
            // NEW_TASK lets a non-activity context start this; CLEAR_TOP removes activities above
            // an existing instance.
            intent.flags =
                (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }
}
