package org.dalsano.shortdrama.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.app.core.androidxlazyload.BaseViewModel
import org.quavitix.app.R
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.ui.info.AppConfigFragment

/**
 * Settings screen: hosts AppConfigFragment (app icon, language, big font, keep-watching switch,
 * web pages) under a title bar.
 */
class AppConfigActivity : SingleFragmentActivity<BaseViewModel>(true) {

    companion object {
        @JvmStatic
        fun Instance(context: Context): Intent {
            return Intent(context, AppConfigActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    override var fragmentTag = "appConfigFragment"
    override var hasShowTitleBar = true

    override val viewModel: BaseViewModel by viewModels()

    override fun createContentFragment(): Fragment? = AppConfigFragment()

    override fun onActivityPreSetContentView(savedInstanceState: Bundle?) {
        super.onActivityPreSetContentView(savedInstanceState)
        // The title bar reads its title from the intent.
        if (intent.getStringExtra("title").isNullOrEmpty()) {
            intent.putExtra("title", appStr(R.string.action_settings))
        }
    }
}
