/*
 * Abstract activity that hosts a pull-to-refresh web view and loads whatever url the subclass
 * supplies, both in refresh and on a pull gesture. initView wires a chrome client that feeds
 * progress and titles to the layout, a view client that serves cached responses and routes non-web
 * links, a JS bridge and the refresh listener. When a page finishes, any running refresh animation
 * ends. Lifecycle callbacks are forwarded to the web view before the base class handles them.
 */
package org.dalsano.core.web

import android.content.Intent
import android.net.MailTo
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import com.app.core.androidxlazyload.BaseViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.io.File
import java.io.FileInputStream
import java.net.URISyntaxException
import java.util.Locale
import org.quavitix.app.R
import org.quavitix.app.databinding.ActWebviewBinding
import org.dalsano.core.app.IntentUtils
import org.dalsano.core.app.VMBaseFragmentActivity
import org.dalsano.core.app.widget.snackbar
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.webResourceCacheData
import org.dalsano.core.util.Utils
import org.dalsano.shortdrama.raldeRexApp

abstract class BaseWebActivity : VMBaseFragmentActivity<ActWebviewBinding, BaseViewModel>() {
    override val viewModel: BaseViewModel by viewModels()

    override fun initView() {
        // The binding can be null, and then nothing is wired and no client, bridge or listener is
        // attached.
        val actWebRefreshWebView = contentBinding?.actWebRefreshWebView ?: return
        val jsCore = JSCore(this, actWebRefreshWebView)
        actWebRefreshWebView.apply {
            this.setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setJsCore(jsCore)
                .setRefreshListener(onRefreshListener)
        }
    }

    private val webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            contentBinding?.actWebRefreshWebView?.setProgress(newProgress)
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            // Titles that are just a URL are not shown
            if (title.lowercase(Locale.ROOT).contains(Regex("http(s)?://"))) return

            binding?.baseLayoutTitleBar?.setTitle(title)
        }
    }
    private val webViewClient = object : WebViewClient() {
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            // A null request or null url becomes "", which skips the cache lookup below.
            val url = if (request?.url != null) request.url.toString() else ""
            if (url.isNotEmpty() && (url.startsWith("http://") || url.startsWith("https://"))) {
                // Any exception in the lookup or while opening the file is swallowed, and the
                // request falls back to the default network load.
                runCatching {
                    val cacheBean = url.webResourceCacheData()
                    val cachePath = (cacheBean?.cachedPath ?: "").replace("file://", "")
                    if (cacheBean != null && cachePath.isNotEmpty()) {
                        val mimeType = cacheBean.mimeType
                        val encoding = cacheBean.encoding
                        val cachedFile = File(cachePath)
                        // The cached copy is served only if the file exists and both encoding and
                        // MIME type are non-empty. Because runCatching is inline, this return
                        // leaves shouldInterceptRequest itself.
                        if (cachedFile.exists() && (!encoding.isNullOrEmpty() && !mimeType.isNullOrEmpty())) return WebResourceResponse(
                            mimeType, encoding, FileInputStream(cachedFile)
                        )
                    }
                }
            }
            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            val uri = request.url
            if (uri != null && view != null) {
                val isHttp = (uri.scheme ?: "").lowercase(Locale.ROOT) == "http" || uri.scheme == "https"
                // Web links go to the default handling, so the web view loads them itself.
                if (isHttp) return super.shouldOverrideUrlLoading(view, request)
                val appSchemaList = raldeRexApp.appSchemaList
                // App-specific schemes are checked first. Once matched, UriHelper opens the link
                // and no later handler is tried.
                if (uri.scheme == appStr(R.string.app_scheme) || appSchemaList.contains(uri.scheme)) {
                    UriHelper.openUri(this@BaseWebActivity, uri, "web")
                    return true
                } else if (UriHelper.startActivityForUri(this@BaseWebActivity, "$uri")) return true
                // The remaining handlers run in order: UriHelper, then mail, intent and file URLs,
                // then IntentUtils. The first that reports success consumes the link.
                if (isMailOrIntent("$uri", view)) return true
                val intentUtils = IntentUtils(this@BaseWebActivity)
                if (intentUtils.startActivityForUrl(view, uri.toString())) {
                    return true
                }
            }
            // Reached when the url or view is null, or when no handler claimed the link.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Only an active pull-to-refresh is finished, so ordinary page loads leave the layout
            // alone.
            if (contentBinding?.actWebRefreshWebView?.isRefreshing() == true) contentBinding?.actWebRefreshWebView?.finishRefresh()
        }
    }
    private val onRefreshListener: OnRefreshListener = OnRefreshListener { handleRefresh(this, it) }

    private fun continueLoadingUrl(webView: WebView, url: String, headers: Map<String, String>): Boolean {
        when {
            URLUtil.isNetworkUrl(url) -> {
            }
            URLUtil.isFileUrl(url) -> {
            }
            URLUtil.isAboutUrl(url) -> {
            }
            URLUtil.isDataUrl(url) -> {
            }
            else -> if (URLUtil.isJavaScriptUrl(url)) {
            } else {
                webView.stopLoading()
                return true
            }
        }
        return if (headers.isEmpty()) false else {
            webView.loadUrl(url, headers)
            true
        }
    }

    override fun getDataViewBinding(parent: ConstraintLayout?): ActWebviewBinding? =
        ActWebviewBinding.inflate(layoutInflater, parent, true)

    override fun initData() {
    }

    /**
     * Reloads the subclass url in the same way as a pull gesture does.
     */
    override fun refresh() {

        val actWebRefreshWebView = contentBinding?.actWebRefreshWebView ?: return
        actWebRefreshWebView.loadUrl(url)

    }

    @UiThread
    fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
        contentBinding?.actWebRefreshWebView?.evaluateJavascript(script, resultCallback)
    }

    abstract val url: String?

    override fun onDestroy() {
        // Each web view call is wrapped so that a failure there never keeps the super lifecycle
        // call from running.
        runCatching { contentBinding?.actWebRefreshWebView?.destroy() }
        super.onDestroy()
    }

    override fun onPause() {
        // Pauses the web view's processing while the activity is not in the foreground.
        runCatching { contentBinding?.actWebRefreshWebView?.onPause() }
        super.onPause()
    }

    override fun onResume() {
        runCatching { contentBinding?.actWebRefreshWebView?.onResume() }
        super.onResume()
    }

    companion object {
        fun handleRefresh(activity: BaseWebActivity, refreshLayout: RefreshLayout) {
            activity.contentBinding?.actWebRefreshWebView?.loadUrl(activity.url)
        }
    }

    /**
     * Returns true when it has consumed a mailto, intent or non-special file URL. For anything
     * else it returns false, so the caller moves on to IntentUtils.
     */
    private fun isMailOrIntent(
        url: String,
        wv: WebView
    ): Boolean {
        if (url.startsWith("mailto:")) {
            val mailTo = MailTo.parse(url)
            val i = Utils.newEmailIntent(
                mailTo.to, mailTo.subject,
                mailTo.body, mailTo.cc
            )
            startActivity(i)
            // After the email app is launched, the current page is reloaded.
            wv.reload()
            return true
        } else if (url.startsWith("intent://")) {
            var intent: Intent? = null
            try {
                // 接收来自intent协议的url，跳转Activity
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            } catch (e: URISyntaxException) {
                // 如果intent协议的url不合法，就不做跳转
            }
            // A malformed intent URL leaves intent null, so control falls through to return false.
            if (intent != null) {
                // The BROWSABLE category and the cleared component and selector mean only
                // activities that accept browsable intents can be reached, not a component named
                // inside the URL.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                // A launch failure, such as no matching activity, is ignored, and the link still
                // counts as handled.
                runCatching { startActivity(intent) }
                return true
            }
        } else if (URLUtil.isFileUrl(url) && !UrlUtils.isSpecialUrl(url)) {
            val cachedFile = File(url.replace("file://", ""))
            // When the file is missing, a snackbar is shown and nothing is launched.
            if (!cachedFile.exists()) {
                snackbar(this@BaseWebActivity, R.string.browser_message_open_download_fail)
            } else {
                // The MIME type comes from the guessed extension and may be null when the
                // extension is unknown.
                val ext = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(Utils.guessFileExtension("$cachedFile"))
                val auth = "org.cc.quavitix.shortdrama.fileprovider"
                // getUriForFile throws when the authority or path has no configured provider.
                // runCatching turns that into null, so no viewer is launched.
                val intent = runCatching {
                    Intent(Intent.ACTION_VIEW)
                        .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        .setDataAndType(
                            FileProvider.getUriForFile(this@BaseWebActivity, auth, cachedFile),
                            ext
                        )
                }.getOrNull()
                if (intent != null) runCatching { startActivity(intent) }
            }
            // File URLs are always consumed, even when the file is missing or no viewer could be
            // started.
            return true
        }
        return false
    }
}
