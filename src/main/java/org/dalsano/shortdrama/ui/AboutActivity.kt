package org.dalsano.shortdrama.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.app.core.androidxlazyload.BaseViewModel
import com.google.android.material.appbar.AppBarLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.ActAboutBinding
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.raldeRexApp

/**
 * About screen (Me tab -> about, settings -> about): the app's name and version, and the
 * feedback address, which opens an e-mail to it.
 */
class AboutActivity : LegdoBaseActivity<ActAboutBinding, BaseViewModel>() {

    companion object {
        @JvmStatic
        fun Instance(context: Context): Intent {
            return Intent(context, AboutActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        @JvmStatic
        fun onBackClick(activity: AboutActivity, view: View?) {
            activity.finish()
        }

        @JvmStatic
        fun onEmailClick(activity: AboutActivity, view: View?) {
            UriHelper.sendFeedBackEmail(activity, appStr(R.string.about))
        }

        /** A click that is meant to do nothing. */
        @JvmStatic
        fun onEmptyClick(view: View?) {
        }
    }

    override val viewModel: BaseViewModel by viewModels()

    override fun getViewBinding(): ActAboutBinding = ActAboutBinding.inflate(layoutInflater)

    override fun titleBar(): AppBarLayout? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val binding = this.binding ?: return
        binding.ivBack.setOnClickListener(AboutClickListener(this, 0))
        binding.tvAppName.text = appStr(R.string.app_name)
        val version = runCatching {
            packageManager.getPackageInfo(packageName, 0).versionName
        }.getOrNull()
        binding.tvVersion.text = version ?: ""
        val email = raldeRexApp.appConfig.fbEmail
        if (email.isNullOrEmpty()) {
            binding.tvEmail.gone()
        } else {
            binding.tvEmail.visible()
            binding.tvEmail.text = email
            binding.tvEmail.setOnClickListener(AboutClickListener(this, 1))
        }
    }
}
