/*
 * A WebView subclass that applies a fixed set of settings when built and binds and later unbinds
 * page JavaScript objects. Every constructor that calls a super constructor runs doInit.
 * basicClear runs on detach and leaves the view reusable. clear is final because it ends in
 * destroy.
 */
package org.dalsano.core.web

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import org.dalsano.core.app.exception.printStackTraceOnDebug

@SuppressLint("JavascriptInterface")
class XWebView : WebView {


    /**
     * This holds each object passed to setJsCore so that clear can unbind its names. As a set, it
     * keeps one entry if the same object is registered twice.
     */
    val interfaces = mutableSetOf<XWebView.IJSInterface>()

    companion object {

        fun disableAccessibility(context: Context?) {
            context ?: return
        }

        fun getFixedContext(context: Context) = context


        /**
         * Long press handler: returning true consumes the event, so the default
         * text selection dialog is not shown.
         */
        private fun consumeLongClick(view: View): Boolean = true
    }

    /**
     * Delegates with null attributes to the two-argument constructor, so doInit runs there and
     * only once.
     */
    constructor(context: Context) : this(getFixedContext(context), null)
    constructor(context: Context, attrs: AttributeSet?) : super(getFixedContext(context), attrs) {
        disableAccessibility(getFixedContext(context))
        doInit()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(getFixedContext(context), attrs, defStyleAttr) {
        disableAccessibility(getFixedContext(context))
        doInit()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, privateBrowsing: Boolean) : super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing) {
        disableAccessibility(getFixedContext(context))
        doInit()
    }

    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(getFixedContext(context), attrs, defStyleAttr, defStyleRes) {
        disableAccessibility(getFixedContext(context))
        doInit()
    }


    private inner class LongClickListener : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean = consumeLongClick(v)
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun doInit() {
        // All settings share one try. If a call throws, every setting after it is skipped and
        // keeps its default.
        try {
            this.setOnLongClickListener(LongClickListener())
            val settings = this.settings
            //设置是否支持js
            settings.javaScriptEnabled = true
            //设置自适应屏幕，两者合用
            //将图片调整到适合webView的大小
            settings.useWideViewPort = true
            //缩放至屏幕的大小
            settings.loadWithOverviewMode = true
            //缩放操作
            settings.setSupportZoom(false)
            //隐藏原生的缩放控件
            settings.builtInZoomControls = false
            //缓存模式
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.setAllowFileAccess(true)
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setLoadsImagesAutomatically(true)
            //默认编码
            settings.defaultTextEncodingName = "utf-8"

            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)

            //Dom存储API
            settings.domStorageEnabled = true
            //设置数据库存储API是否可用。默认值为false。
            settings.databaseEnabled = true

            // Hide the vertical scroll bar
            this.isVerticalScrollBarEnabled = false
            // Hide the horizontal scroll bar
            this.isHorizontalScrollBarEnabled = false
            // Disable the over-scroll effect
            this.overScrollMode = View.OVER_SCROLL_NEVER
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        } catch (_: Throwable) {
        }
    }

    /**
     * Stops loading and drops cache, including disk files, and history without releasing the view,
     * so the instance can load again.
     */
    fun basicClear() {
        try {
            stopLoading()
            clearCache(true)
            clearHistory()
        } catch (e: Throwable) {
        }
    }


    /**
     * 安全的清理WebView
     */
    fun clear() {
        // Each interface is cleared and its names unbound before the set is emptied after the
        // loop, since removing while iterating would throw.
        try {
            stopLoading()
            interfaces.forEach {
                it.clear()
                it.names().forEach {
                    removeJavascriptInterface(it)
                }
            }
            interfaces.clear()
            webChromeClient = null

            clearCache(true)
            clearHistory()
            clearFormData()
            // Replaces the current document with an empty page before destruction.
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            try {
                // Removing an attached view from its parent triggers onDetachedFromWindow, so
                // basicClear runs again before destroy.
                removeAllViews()
                (parent as? ViewGroup)?.removeView(this)
            } catch (ignored: Throwable) {
            }
            destroy()
        } catch (_: Throwable) {
        }
    }

    /**
     * Any Exception from the base load goes to printStackTraceOnDebug and is not rethrown.
     */
    override fun loadUrl(url: String) {
        try {
            super.loadUrl(url)
        } catch (e: Exception) {
            e.printStackTraceOnDebug()
        }
    }


    /**
     * basicClear failures are swallowed so the superclass detach logic always runs.
     */
    override fun onDetachedFromWindow() {
        try {
            basicClear()
        } catch (_: Throwable) {
        }
        super.onDetachedFromWindow()
    }


    /**
     * Contract for objects exposed to page JavaScript. names lists each global name the object is
     * bound under, and clear is called before those names are removed.
     */
    interface IJSInterface {
        fun names(): List<String>
        fun clear()
    }


    @SuppressLint("JavascriptInterface")
    fun setJsCore(jsCore: IJSInterface): XWebView {
        // Registering the same object again rebinds its names, replacing any earlier binding under
        // those names.
        interfaces.add(jsCore)
        jsCore.names().forEach {
            addJavascriptInterface(jsCore, it)
        }
        return this
    }


    override fun setOverScrollMode(mode: Int) {
        try {
            super.setOverScrollMode(mode)
        } catch (e: Throwable) {
            try {
                val t = if (e.cause == null) e.toString() else e.cause.toString()
                val log = Log.getStackTraceString(e)
                // Only stack traces naming these WebView-missing errors reach
                // printStackTraceOnDebug. Any other Throwable is dropped silently.
                if (log.contains("android.content.pm.PackageManager\$NameNotFoundException") || log.contains("java.lang.RuntimeException: Cannot load WebView") || log.contains("android.webkit.WebViewFactory\$MissingWebViewPackageException: Failed to load WebView provider: No WebView installed")) {
                    e.printStackTraceOnDebug()
                }
            } catch (_: Throwable) {

            }
        }
    }


}
