/*
 * Hosts one content fragment in contentLayout under an optional title bar. onActivityCreated sets
 * up the title bar, then calls parseIntent. It then reuses the fragment already registered under
 * fragmentTag or asks createContentFragment for a new one. Subclasses must set any state those two
 * read during parseIntent.
 */
package org.dalsano.shortdrama.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.app.core.androidxlazyload.BaseViewModel
import com.google.android.material.appbar.AppBarLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.ActSingleFragmentBinding
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.constant.Theme
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

abstract class SingleFragmentActivity<VM : BaseViewModel>(
    fullScreen: Boolean = true,
    theme: Theme = Theme.Auto, toolBarTheme: Theme = Theme.Auto,
    transparent: Boolean = false,
    imageBg: Boolean = true
) : LegdoBaseActivity<ActSingleFragmentBinding, VM>(fullScreen, theme, toolBarTheme, transparent, imageBg) {

    override fun getViewBinding(): ActSingleFragmentBinding =
        ActSingleFragmentBinding.inflate(layoutInflater)

    abstract var hasShowTitleBar: Boolean

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val title = intent.getStringExtra("title") ?: ""
        if (hasShowTitleBar) {
            binding?.appTitleBar?.visible()
            binding?.appTitleBar?.setTitle(title)
        } else {
            binding?.appTitleBar?.gone()
        }

        intent.let {
            parseIntent(it)
        }
        val tag = fragmentTag
        // A fragment the manager already holds under this tag, such as one restored after
        // recreation, is reused instead of being rebuilt.
        val currentFragment = supportFragmentManager.findFragmentByTag(tag)
        val targetFragment = currentFragment?: createContentFragment()
        // A null fragment means the intent lacked usable parameters, so the activity shows an
        // error and closes.
        if (targetFragment == null) {
            ToastHelper.showToast(appStr (R.string.app_params_error))
            finish()
            return
        }
        // The tag is passed here so that the lookup above finds this fragment the next time.
        supportFragmentManager.beginTransaction().replace(R.id.contentLayout, targetFragment, tag).commit()
    }

    abstract var fragmentTag: String

    abstract fun createContentFragment(): Fragment?

    open fun parseIntent(intent: Intent) {

    }

    override fun titleBar(): AppBarLayout? {
        // Returns null while the bar is hidden, so callers get no app bar in that case.
        return if (hasShowTitleBar) binding?.appTitleBar else null
    }
}
