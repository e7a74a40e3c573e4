/*
 * Hosts one category fragment in a full-screen dark screen. The companion builds an Intent
 * carrying version, path and index extras, and onActivityPreSetContentView reads them back for
 * createContentFragment.
 */
package org.dalsano.shortdrama.ui.app.ranking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.app.core.androidxlazyload.BaseViewModel
import org.dalsano.core.app.constant.Theme
import org.dalsano.shortdrama.ui.SingleFragmentActivity

class CateActivity : SingleFragmentActivity<BaseViewModel>(fullScreen = true, theme = Theme.Dark) {

    override val viewModel: BaseViewModel by viewModels()
    override var hasShowTitleBar: Boolean = false
    override var fragmentTag: String = "cateFragment"
    /**
     * Minus one means no version was passed, and createContentFragment then returns null.
     */
    var version: Long = -1
    var path: String? = null
    var index: Int = 0

    companion object {
        @JvmStatic
        fun Instance(context: Context, version: Long, path: String, index: Int = 0): Intent {
            return Intent(context, CateActivity::class.java).apply {
                putExtra("version", version)
                putExtra("path", path)
                putExtra("index", index)
                // NEW_TASK lets a non-activity context start this screen; CLEAR_TOP finishes any
                // activities above an existing instance in the task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
    }

    override fun createContentFragment(): Fragment? {
        // Only a version of zero or more builds the fragment, so a missing extra that reads as -1
        // yields no fragment.
        if (version >= 0) {
            return CateFragment.newInstance(
                activity = this,
                hasBack = true,
                version = version,
                path = path ?: "",
                index = index
            )
        }
        return null
    }

    override fun onActivityPreSetContentView(savedInstanceState: Bundle?) {
        super.onActivityPreSetContentView(savedInstanceState)
        version = intent.getLongExtra("version", -1)
        // A missing path extra becomes an empty string rather than null.
        path = intent.getStringExtra("path") ?: ""
        index = intent.getIntExtra("index", 0)
    }

}
