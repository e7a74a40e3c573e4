package org.dalsano.core.web

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference
import java.util.Locale
import org.quavitix.app.R
import org.quavitix.app.databinding.FragmentXWebviewBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.IntentUtils
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.webResourceCacheData
import org.dalsano.shortdrama.raldeRexApp

/**
 * A web page as a pager tab: the page at the given url in a pull-to-refresh web view, with the app's
 * JS bridge when its screen is a LegdoBaseActivity. Cached web resources are served from their
 * files; links in the app's own schemes go to UriHelper, other non-web links to the apps that open
 * them; pulling down reloads the page.
 */
class XWebFragment : BaseFragment(R.layout.fragment_x_webview) {

    private var binding: FragmentXWebviewBinding? = null
    private var url: String = ""
    var title: String = ""
        private set

    private var onRefreshListener: OnRefreshListener? = OnRefreshListener {
        binding?.actWebRefreshWebView?.loadUrl(url)
    }

    override fun titleBar(): AppBarLayout? = null

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentXWebviewBinding.bind(view)
        this.binding = binding
        url = arguments?.getString(ARG_URL) ?: ""
        title = arguments?.getString(ARG_TITLE) ?: ""
        val web = binding.actWebRefreshWebView
        (activity as? LegdoBaseActivity<*, *>)?.let { web.setJsCore(JSCore(it, web)) }
        web.setWebViewClient(XWebViewClient(WeakReference(this)))
            .setWebChromeClient(XWebChromeClient(WeakReference(this)))
            .setRefreshListener(onRefreshListener)
        web.loadUrl(url)
    }

    override fun onPause() {
        super.onPause()
        binding?.actWebRefreshWebView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.actWebRefreshWebView?.onResume()
    }

    override fun onDestroyView() {
        runCatching { binding?.actWebRefreshWebView?.destroy() }
        onRefreshListener = null
        binding = null
        super.onDestroyView()
    }

    class XWebViewClient(private val fragmentRef: WeakReference<XWebFragment>) : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            val web = fragmentRef.get()?.binding?.actWebRefreshWebView ?: return
            if (web.isRefreshing()) web.finishRefresh()
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            val url = request?.url?.toString().orEmpty()
            if (url.startsWith("http://") || url.startsWith("https://")) {
                runCatching {
                    val cache = url.webResourceCacheData()
                    val path = cache?.cachedPath.orEmpty().replace("file://", "")
                    val file = File(path)
                    if (cache != null && path.isNotEmpty() && file.exists() &&
                        !cache.mimeType.isNullOrEmpty() && !cache.encoding.isNullOrEmpty()
                    ) {
                        return WebResourceResponse(cache.mimeType, cache.encoding, FileInputStream(file))
                    }
                }
            }
            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            val fragment = fragmentRef.get() ?: return true
            val activity = fragment.activity ?: return true
            val uri = request.url ?: return super.shouldOverrideUrlLoading(view, request)
            val scheme = uri.scheme.orEmpty().lowercase(Locale.ROOT)
            if (scheme == "http" || scheme == "https" || view == null) {
                return super.shouldOverrideUrlLoading(view, request)
            }
            if (uri.scheme == appStr(R.string.app_scheme) || raldeRexApp.appSchemaList.contains(uri.scheme)) {
                UriHelper.openUri(activity, uri, "web")
                return true
            }
            if (UriHelper.startActivityForUri(activity, uri.toString())) return true
            if (IntentUtils(activity).startActivityForUrl(view, uri.toString())) return true
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    class XWebChromeClient(private val fragmentRef: WeakReference<XWebFragment>) : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            fragmentRef.get()?.binding?.actWebRefreshWebView?.setProgress(newProgress)
        }
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_URL = "url"

        @JvmStatic
        fun create(title: String, url: String): XWebFragment = XWebFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_URL, url)
            }
        }
    }
}
