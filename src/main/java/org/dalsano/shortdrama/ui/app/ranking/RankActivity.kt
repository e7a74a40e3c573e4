/*
 * Activity that hosts one ranking fragment. Instance builds the launch Intent with version, path
 * and index extras. onActivityPreSetContentView copies those extras into fields that
 * createContentFragment reads, so they must be loaded before the fragment is created. If the
 * version is missing or negative, no fragment is created.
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

class RankActivity: SingleFragmentActivity<BaseViewModel>(true, Theme.Dark) {

    companion object {
        @JvmStatic
        fun Instance(
            context: Context,
            version:Long,
            path:String,
            index:Int = 0,
        ): Intent {
            val intent = Intent(context, RankActivity::class.java)
            intent.putExtra("hasShowTitleBar", false)
            intent.putExtra("version",version);
            intent.putExtra("path",path);
            intent.putExtra("index",index)
            // NEW_TASK lets a non-activity Context start this activity, and CLEAR_TOP finishes any
            // activities above an existing RankActivity in the task.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }

     override var fragmentTag = "rankFragment"
     override var hasShowTitleBar = false

    /**
     * -1 marks a version that was not supplied; createContentFragment returns null unless the
     * value is at least 0.
     */
    var version:Long = -1
    var path: String? = null
    var index: Int  = 0

    override val viewModel: BaseViewModel by viewModels()

    override fun createContentFragment(): Fragment? =
        if (version >= 0) RankFragment.newInstance(
            this@RankActivity,
            true,
            version,
            path.orEmpty(),
            index,
        ) else null

    override fun onActivityPreSetContentView(savedInstanceState: Bundle?) {
        super.onActivityPreSetContentView(savedInstanceState)
        version = intent.getLongExtra("version", -1)
        // A missing path becomes an empty string, so path is never null from here on.
        path = intent.getStringExtra("path") ?: ""
        index = intent.getIntExtra("index", 0)
    }
}
