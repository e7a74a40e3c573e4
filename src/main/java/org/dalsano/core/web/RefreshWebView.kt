/*
 * Wraps a web view in a pull-to-refresh layout with a progress bar, all inflated from one view
 * binding, and forwards calls to those child views. Most setters return this so calls can be
 * chained. destroy detaches the refresh listeners, clears the web view and drops its chrome
 * client.
 */
package org.dalsano.core.web

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.annotation.UiThread
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.quavitix.app.databinding.KsViewRefreshWebviewBinding
import org.dalsano.core.extension.appCtx

class RefreshWebView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * Inflated with appCtx instead of the constructor's context, and attached directly as children
     * of this layout.
     */
    val binding = KsViewRefreshWebviewBinding.inflate(LayoutInflater.from(appCtx), this)

    /**
     * Only this constructor calls doInit; the two-argument constructor used for XML inflation
     * skips it.
     */
    constructor(context: Context) : this(context, null) {
        doInit()
    }

    fun doInit() {
    }

    fun setJsCore(jsCore: XWebView.IJSInterface): RefreshWebView {
        binding.refreshWebWebView.setJsCore(jsCore)
        return this
    }

    fun destroy() {
        binding.refreshWebRefreshLayout.setOnRefreshListener(null)
        binding.refreshWebRefreshLayout.setOnRefreshLoadMoreListener(null)
        binding.refreshWebRefreshLayout.setOnLoadMoreListener(null)
        // A failure in clear() is swallowed so the chrome client below is still detached.
        runCatching {
            binding.refreshWebWebView.clear()
        }
        binding.refreshWebWebView.webChromeClient = null
    }

    fun setWebViewClient(client: WebViewClient): RefreshWebView {
        binding.refreshWebWebView.webViewClient = client
        return this
    }

    fun setWebChromeClient(client: WebChromeClient?): RefreshWebView {
        binding.refreshWebWebView.webChromeClient = client
        return this
    }

    fun setRefreshListener(onRefreshListener: OnRefreshListener?): RefreshWebView {
        binding.refreshWebRefreshLayout.setOnRefreshListener(onRefreshListener)
        return this
    }

    fun setRefreshEnable(enable: Boolean) {
        binding.refreshWebRefreshLayout.setEnableRefresh(enable)
    }

    @UiThread
    fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        // Any exception from evaluateJavascript is discarded, so a failed call returns quietly.
        runCatching {
            binding.refreshWebWebView.evaluateJavascript(script, callback)
        }
    }

    fun reload() {
        binding.refreshWebWebView.reload()
    }

    fun loadUrl(url: String?) {
        // A null url is passed on as an empty string.
        binding.refreshWebWebView.loadUrl(url ?: "")
    }

    /**
     * For example, 40 shows the bar at 40 and 100 hides it; any later value below 100 shows it
     * again.
     */
    fun setProgress(newProgress: Int) {
        binding.refreshWebProgressBar.progress = newProgress
        // Hide the progress bar once loading is complete
        binding.refreshWebProgressBar.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
    }

    fun onPause() {
        binding.refreshWebWebView.onPause()
    }

    fun onResume() {
        binding.refreshWebWebView.onResume()
    }

    fun finishRefresh() {
        binding.refreshWebRefreshLayout.finishRefresh()
    }

    fun isRefreshing(): Boolean {
        // True only in the Refreshing state, not while pulling or finishing.
        return binding.refreshWebRefreshLayout.state == RefreshState.Refreshing
    }

}
