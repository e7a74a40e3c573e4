/*
 * Shows a web page in a refreshable web view and can set a title bar text. The companion factories
 * build Intents that carry "url" and "title" extras and a caller-supplied from value. Each factory
 * also sets FLAG_ACTIVITY_NEW_TASK so the Intent can be started from a non-activity context.
 * initData depends on initView having already read those extras, and it sets the title only when
 * that title is non-empty before loading the url.
 */
package org.dalsano.core.web

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import org.quavitix.app.R
import org.dalsano.core.extension.addFrom
import org.dalsano.core.extension.appStr

class WebActivity : BaseWebActivity() {
    /**
     * Overrides the base property, and initView fills it from the "url" extra; it stays null if
     * that extra is absent.
     */
    override var url:String? = null
    private var title:String? = null // shown in the title bar when not empty

    companion object {
        @JvmStatic
        fun InstanceForUserServiceTerm(context: Context, from:String): Intent {
            val intent = Intent(context, WebActivity::class.java)
            intent.addFrom(from)
            intent.putExtra("url", Urls.serviceTermUrl)
            intent.putExtra("title", context.resources.getString(R.string.str_privacy_user_protocal))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

        fun InstanceForPrivacy(context: Context, from:String): Intent {
            val intent = Intent(context, WebActivity::class.java)
            intent.addFrom(from)
            intent.putExtra("url", Urls.userPrivayUrl)
            intent.putExtra("title", context.resources.getString(R.string.str_privacy_privacy))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

        fun InstanceForVIP(ctx :Context, from:String): Intent {
            val it = Intent(ctx, WebActivity::class.java)
            it.addFrom(from)
            it.putExtra("title", appStr(R.string.vip_protocal))
            it.putExtra("url", Urls.VIPHelpUrl)
            // Assigning flags replaces every flag set earlier, whereas the other factories add
            // their flag with addFlags.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return it
        }

        fun InstanceForBilling(ctx :Context, consume:Boolean, from:String): Intent {
            val it = Intent(ctx, WebActivity::class.java)
            it.addFrom(from)
            it.putExtra("title", appStr(R.string.app_prefer_ui_billing))
            it.putExtra("url", Urls.getBillings(consume))
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return it
        }

        /**
         * Leaves out the title extra when title is null or empty, so initData does not change the
         * title bar; url may be null.
         */
        fun Instance(context: Context?, title: String?, url: String?, from:String): Intent {
            val intent = Intent(context, WebActivity::class.java)
            intent.addFrom(from)
            intent.putExtra("url", url)
            if (!title.isNullOrEmpty())
                intent.putExtra("title", title)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }

    override fun initData() {
        if (!TextUtils.isEmpty(title)) {
            binding?.baseLayoutTitleBar?.setTitle(title)
        }
        contentBinding?.actWebRefreshWebView?.loadUrl(url)
    }

    override fun initView() {
        super.initView()
        contentBinding?.actWebRefreshWebView?.setRefreshEnable(true)

        // Read here so that initData, which uses url and title, finds them already set.
        url = intent.getStringExtra("url")
        title = intent.getStringExtra("title")
    }

    fun getPageTitle(): String? {
        return this.title
    }

    /**
     * Only stores the value, because the title bar text is applied from it in initData and not
     * here.
     */
    fun setTitle(title: String?) {
        this.title = title
    }

}
