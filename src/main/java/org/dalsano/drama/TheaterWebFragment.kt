/*
 * Shows a web page in a pull-to-refresh WebView under an app bar, loading a URL passed in through
 * fragment arguments. The companion factory stores the URL either as a key into the host
 * CoreBaseActivity's parameter store or directly in the bundle. onFragmentViewCreated reads it
 * back and keeps the binding, then initData attaches the JS bridge, clients and refresh listener
 * before loading. The two nested clients reach the fragment only through weak references and stop
 * acting once it is collected. onDestroyView destroys the WebView and nulls the clients, listener
 * and binding, and initData rebuilds whichever of those three is null, so a recreated view gets
 * fresh ones.
 */
package org.dalsano.drama

import android.content.Intent
import android.net.MailTo
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels

import com.app.core.androidxlazyload.BaseViewModel
import com.app.core.androidxlazyload.CoreBaseActivity
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference
import java.net.URISyntaxException
import java.util.Locale

import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixTheaterHomeWebFragmentBinding
import org.quavitix.app.databinding.LlHomeWebTitleContentLayoutBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.IntentUtils
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.widget.snackbar
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.getCompatColor
import org.dalsano.core.extension.webResourceCacheData
import org.dalsano.core.util.Utils
import org.dalsano.core.web.JSCore
import org.dalsano.core.web.UriHelper
import org.dalsano.core.web.UrlUtils
import org.dalsano.shortdrama.raldeRexApp

class TheaterWebFragment : BaseFragment(R.layout.quavitix_theater_home_web_fragment) {
    var url: String? = null

    var hasBack = false
    /**
     * 标题
     */
    var title = ""
    private var binding: QuavitixTheaterHomeWebFragmentBinding? = null
    val viewModel: BaseViewModel by activityViewModels()
    /**
     * Created with the fragment, set to null in onDestroyView and recreated by initData when the
     * view is built again.
     */
    private var webViewClient: TheaterWebViewClient? = TheaterWebViewClient(WeakReference(this))
    private var webChromeClient: TheaterWebChromeClient? = TheaterWebChromeClient(WeakReference(this))
    // 下拉刷新监听器
    private var onRefreshListener: OnRefreshListener? = OnRefreshListener {
        // The url field is read when a refresh fires, not when the listener is created, so the
        // latest value is reloaded.
        binding?.actWebRefreshWebView?.loadUrl(url)
    }

    private fun initTitleBar(binding: QuavitixTheaterHomeWebFragmentBinding) {
        // The title layout is found by id inside the app bar and bound on its own. title must
        // already be set, which onFragmentViewCreated does before calling initData.
        val titleBarBinding =
            LlHomeWebTitleContentLayoutBinding.bind(binding.mainHomeTitleBar.findViewById(R.id.ll_home_title_content))
        titleBarBinding.tvHomeTitle.setTextColor(getCompatColor(R.color.artmoze_text_primary_color))
        titleBarBinding.tvHomeTitle.text = title
    }

    /**
     * 重写一些协议处理
     *
     * @return true表示我们自己处理了这些协议  则不需要在交给webView处理
     */
    private fun isMailOrIntent(url: String, view: WebView): Boolean {
        //处理mailto://
        if (url.startsWith("mailto:")) {
            // MailTo splits the URL into recipient, subject, body and cc for the mail intent, and
            // the WebView then reloads its current page.
            val mailTo = MailTo.parse(url)
            startActivity(Utils.newEmailIntent(mailTo.to, mailTo.subject, mailTo.body, mailTo.cc))
            view.reload()
            return true
        }

        if (url.startsWith("intent://")) {
            var intent: Intent? = null
            try {
                // A malformed URI leaves intent null, and no activity is started.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            } catch (e: URISyntaxException) {
            }

            if (intent != null) {
                // With the BROWSABLE category added and component and selector cleared, the system
                // resolves the intent only by its action, data and categories, never by an
                // explicit target named in the page.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                // A failed start, such as no matching app, is swallowed, and the URL still counts
                // as handled.
                kotlin.runCatching {
                    startActivity(intent)
                }
                return true
            }
        }
        //打开本地文件
        else if (URLUtil.isFileUrl(url) && !UrlUtils.isSpecialUrl(url)) {
            val file = File(url.replace("file://", ""))
            if (file.exists()) {
                //获取文件扩展名
                val extension = Utils.guessFileExtension(file.toString())
                val mime = MimeTypeMap.getSingleton()
                // Returns null for an unknown extension, and the intent is then sent with a null
                // type.
                val type = mime.getMimeTypeFromExtension(extension)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                kotlin.runCatching {
                    // The content URI from FileProvider, together with the read-grant flag, lets
                    // the receiving app open a private file. Any failure here is swallowed.
                    val uri = FileProvider.getUriForFile(
                        requireActivity(),
                        "org.cc.quavitix.shortdrama.fileprovider",
                        file
                    )
                    intent.setDataAndType(uri, type)
                    startActivity(intent)
                }
            } else {
                requireActivity().snackbar(R.string.browser_message_open_download_fail)
            }
            // Both a missing file and an opened file count as handled, so the WebView never loads
            // file URLs that reach this branch.
            return true
        }
        return false
    }

    fun initData() {
        // Returns at once when called before the view is bound or after onDestroyView has cleared
        // the binding.
        val binding = this.binding ?: return
        // A null url becomes an empty string.
        val url = url ?: ""
        webViewClient = webViewClient ?: TheaterWebViewClient(WeakReference(this))
        webChromeClient = webChromeClient ?: TheaterWebChromeClient(WeakReference(this))
        onRefreshListener = onRefreshListener ?: OnRefreshListener {
            this.binding?.actWebRefreshWebView?.loadUrl(this.url)
        }

        initTitleBar(binding)

        //web
        val activity: LegdoBaseActivity<*, *>? = requireActivity() as? LegdoBaseActivity<*, *>
        // The JS bridge, clients and refresh listener are only attached when the host is a
        // LegdoBaseActivity. Otherwise the page still loads, but without this fragment's clients.
        if (activity != null) {
            binding.actWebRefreshWebView?.setJsCore(JSCore(activity, binding.actWebRefreshWebView))
                ?.setWebViewClient(webViewClient!!)
                ?.setWebChromeClient(webChromeClient)
                ?.setRefreshListener(onRefreshListener)
        }
        binding.actWebRefreshWebView.loadUrl(url)
    }

    override fun onDestroy() {
        url = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        url = null
        // The WebView is destroyed while the binding is still reachable. Failures during destroy
        // are ignored so that teardown can finish.
        runCatching {
            binding?.actWebRefreshWebView?.destroy()
        }
        webChromeClient = null
        webViewClient = null
        onRefreshListener = null
        binding = null
        super.onDestroyView()
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        var  binding = QuavitixTheaterHomeWebFragmentBinding.bind(view)
        // The binding must be stored before initData runs, because initData returns early when it
        // is null.
        this.binding=binding

        arguments?.let {
            hasBack = it.getBoolean("hasBack",false)

            val pageUrl = it.getString("pageUrl") ?: ""
            // When the argument holds a key and the host is a CoreBaseActivity, url is looked up
            // in the activity's parameter store and becomes null if the stored value is missing or
            // is not a String. In every other case it comes from pageUrl1, or is "" when that is
            // absent.
            when (val activity = requireActivity()) {
                is CoreBaseActivity -> {
                    if (pageUrl.isNotEmpty()){
                        url = activity.getFragmentParam(pageUrl) as? String
                    } else {
                        url = it.getString("pageUrl1") ?: ""
                    }
                }

                else -> {
                    url = it.getString("pageUrl1") ?: ""
                }
            }

            // The default only covers a missing key, and the elvis operator covers a stored null.
            title = it.getString("title", "")
                ?: ""


        }
        binding.mainHomeTitleBar.setBackgroundResource(R.drawable.app_top_header_bg)
        setSupportToolbar(binding.mainHomeTitleBar.toolbar)
        initData()

    }

    override fun onPause() {
        super.onPause()
        binding?.actWebRefreshWebView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.actWebRefreshWebView?.onResume()
    }

    override fun titleBar(): AppBarLayout? {
        return binding?.mainHomeTitleBar
    }

    companion object {
        /**
         * With an activity, only a key from putFragmentParam goes into the bundle, so the fragment
         * must be shown in a CoreBaseActivity that can resolve that key. Without one, the raw URL
         * goes into pageUrl1.
         */
        fun create(activity: CoreBaseActivity?,title:String,url:String): TheaterWebFragment {
            val fragment = TheaterWebFragment()
            val bundle = Bundle()
            bundle.putBoolean("hasBack",false)
            if (activity != null) {
                bundle.putString("pageUrl", activity.putFragmentParam(url))
            }else{
                bundle.putString("pageUrl1", url)
            }
            bundle.putString("title",title)
            fragment.arguments=bundle
            return fragment
        }
    }

    ///////////////////////////////// WebViewClient  /////////////////////////////////
    class TheaterWebViewClient(private val fragmentRef: WeakReference<TheaterWebFragment>) : WebViewClient() {
        /**
         * 网页加载完成
         *
         * @param view
         * @param url
         */
        override fun onPageFinished(view: WebView, url: String) {
            val fragment = fragmentRef.get() ?: return
            // Ends the pull-to-refresh animation once the page has finished loading. Nothing
            // happens when no refresh is running.
            if (fragment.binding?.actWebRefreshWebView?.isRefreshing() == true) {
                fragment.binding?.actWebRefreshWebView?.finishRefresh()
            }
        }

        /**
         * Load errors are ignored, and the WebView shows its default handling.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        }


        /**
         * 如果本地已缓存该资源，直接用缓存文件响应请求，否则交给WebView处理
         */
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            return kotlin.runCatching {
                val urlStr = request?.url?.toString().orEmpty()
                // Only http and https requests are checked against the cache. Anything else,
                // including an empty URL, goes to the default handling.
                if (urlStr.isEmpty() || !urlStr.startsWith("http://") && !urlStr.startsWith("https://")) {
                    return@runCatching null
                }

                val imageData = urlStr.toString().webResourceCacheData()
                val imageUrl = imageData?.cachedPath.orEmpty().replace("file://", "")
                if (imageData == null || imageUrl.isEmpty()) {
                    return@runCatching null
                }
                val mimeType = imageData.mimeType
                val encoding = imageData.encoding
                val file = File(imageUrl)
                // Serving from disk requires the file to exist and both MIME type and encoding to
                // be non-empty. A null result, or an exception such as a failed stream open, falls
                // back to super via getOrNull.
                if (file.exists() && !encoding.isNullOrEmpty() && !mimeType.isNullOrEmpty()) {
                    return@runCatching WebResourceResponse(mimeType, encoding, FileInputStream(file))
                }
                null
            }.getOrNull() ?: super.shouldInterceptRequest(view, request)
        }

        /**
         * 接管web跳转到其他app或系统组件
         * 用户打开web链接，点击按钮跳转到其他页面等
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            // When the fragment has been collected, true is returned, so the navigation is
            // dropped.
            val fragment = fragmentRef.get() ?: return true
            if (request.url == null || view == null) {
                return super.shouldOverrideUrlLoading(view, request)
            }
            // Checks run in this order: web schemes, app schemes, any app that can open the URI,
            // mail, intent and file handling, IntentUtils, and finally the WebView default.
            val lowerCaseUrl = request.url.scheme.orEmpty().lowercase(Locale.ROOT)
            // http/https直接走WebView加载
            if (lowerCaseUrl == "http" || request.url.scheme == "https") {
                return super.shouldOverrideUrlLoading(view, request)
            }

            // 处理app自定义的scheme的url，解析参数，并跳转到相关页面
            val appSchemeList = raldeRexApp.getAppSchemaList()
            // A scheme matching the app's string resource or any entry in the app scheme list
            // opens an in-app page with the source "web".
            if (request.url.scheme == appStr(R.string.app_scheme) ||
                appSchemeList.contains(request.url.scheme)
            ){
                UriHelper.openUri(fragment.requireActivity(), request.url, "web")
                return true
            }

            // 其他scheme，如果可以打开其他页面直接跳转走，否则交给WebView处理
            if (UriHelper.startActivityForUri(fragment.requireActivity(), request.url.toString())){
                return true
            }

            /**
             * 处理mailto:// intent://
             */
            if (fragment.isMailOrIntent(request.url.toString(), view)) {
                return true
            }

            if (IntentUtils(fragment.requireActivity()).startActivityForUrl(view, request.url.toString())) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    class TheaterWebChromeClient(private val fragmentRef: WeakReference<TheaterWebFragment>) : WebChromeClient() {

        /**
         * WebView 加载进度回调
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            val fragment = fragmentRef.get() ?: return
            // Passes loading progress to the refresh WebView's progress indicator.
            fragment.binding?.actWebRefreshWebView?.setProgress(newProgress)
        }

        /**
         * 收到网页 title
         */
        override fun onReceivedTitle(view: WebView, title: String) {
            val fragment = fragmentRef.get() ?: return

            val lowerCase = title.lowercase(Locale.ROOT)
            if (title.isNotEmpty() && !lowerCase.contains(Regex("http(s)?://"))) {
                fragment.binding?.mainHomeTitleBar?.setTitle(title)
            }
        }
    }
}
