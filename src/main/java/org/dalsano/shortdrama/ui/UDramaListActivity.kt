/*
 * Shows a scrollable list of dramas loaded in one of three modes, which the launching intent
 * selects: a keyword search, a tag search, or a preconfigured list. The companion builders pack
 * the mode and its payload into intent extras. init reads them back, sets up the title bar, the
 * list and the pull-to-load layout, and then starts the first fetch. fetchData runs the mode's
 * loader through the view model, and showListItems merges each page into mListItems, which the
 * adapter reads by position. onNewIntent clears the list and runs init again on the same instance,
 * so init has to cope with being called more than once.
 */
package org.dalsano.shortdrama.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.app.core.androidxlazyload.BaseViewModel
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.ralderex.ad.v2.AdHelper
import org.quavitix.app.databinding.QuavitixCommonListActBinding
import org.quavitix.app.databinding.QuavitixItemDramaCommonListBinding
import org.quavitix.app.databinding.QuavitixItemDramaHistoryBinding
import org.dalsano.quavitix.artmoze.mapper.Tag
import org.dalsano.core.app.AppParamUtils
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.constant.Theme
import org.dalsano.core.app.exception.Resource404Exception
import org.dalsano.core.app.theme.ATH
import org.dalsano.core.app.theme.primaryColor
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dynamiclayout.ViewSwitcher
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.statusBarHeight
import org.dalsano.core.extension.visible
import org.dalsano.core.extension.appCtx as coreAppCtx
import org.dalsano.core.fire.UEvt
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.ListDataHelper
import org.dalsano.core.web.UriHelper
import org.dalsano.player.OpenDataUtil
import org.dalsano.shortdrama.api.bean.ListConfig
import org.dalsano.shortdrama.db.source_drama_id
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.ui.search.SearchHelper
import splitties.init.appCtx
import splitties.resources.color
import java.net.URLEncoder

/**
 * Meant to be started through the companion builders, which set the "dataType" and "data" extras
 * that init reads. An intent without "dataType" gives -1, and fetchData then shows the
 * load-failure view.
 */
class UDramaListActivity : LegdoBaseActivity<QuavitixCommonListActBinding, BaseViewModel>(true, Theme.Dark) {

    /**
     * The three mode values stored in dataType; from(), fetchData and the click handlers compare
     * against them.
     */
    companion object {
        val dataType_search = 0
        val dataType_tag_search = 1
        val dataType_from_config = 2

        /**
         * The config is not put into the intent itself: AppParamUtils.putParam returns a string
         * that travels as "data", and init turns it back into a ListConfig with
         * AppParamUtils.pull. NEW_TASK lets a non-activity context start this screen.
         */
        @JvmStatic
        fun InstanceForListConfig(context: Context, config: ListConfig): Intent {
            val intent = Intent(context, UDramaListActivity::class.java)
            intent.putExtra("dataType", dataType_from_config)
            intent.putExtra("data", AppParamUtils.putParam(config))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }

        @JvmStatic
        fun InstanceForSearch(context: Context, searchKey: String, contentType: Int, sites: List<String> = listOf()): Intent {
            val intent = Intent(context, UDramaListActivity::class.java)
            intent.putExtra("dataType", dataType_search)
            intent.putExtra("data", searchKey)
            intent.putExtra("contentType", contentType)
            intent.putStringArrayListExtra("sites", ArrayList(sites))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }

        @JvmStatic
        fun InstanceForTagSearch(context: Context, searchKey: String, contentType: Int): Intent {
            val intent = Intent(context, UDramaListActivity::class.java)
            intent.putExtra("dataType", dataType_tag_search)
            intent.putExtra("data", searchKey)
            intent.putExtra("contentType", contentType)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }

    }

    /**
     * Builds the source label passed to OpenDataUtil.playVideo when a row is opened. For example,
     * a config whose listId is abc gives "list_abc", and a null config gives "list_". A dataType
     * outside 0..2 gives "list".
     */
    private fun from(): String {
        return when (dataType) {
            dataType_search -> {
                "search"
            }
            dataType_tag_search -> {
               "tagSearch"
            }
            dataType_from_config -> {
                "list_${config?.listId ?: ""}"
            }
            else -> {
                "list"
            }
        }
    }

    /**
     * Backing list for CommonAdapter. It is replaced when a pull-to-refresh completes, cleared by
     * onNewIntent, and appended to otherwise.
     */
    internal val mListItems: MutableList<UNovel> = mutableListOf()
    /**
     * Overwritten by init from the intent; it is -1 when the extra is missing.
     */
    var dataType = dataType_search
    private var mAdapter: CommonAdapter? = null
    var config: ListConfig? = null
    /**
     * Page position handed to ListDataHelper.listData in config mode. initData and refreshData
     * reset it to the config's startPage; the search modes do not touch it in this file.
     */
    val pageLoadConfig = ListDataHelper.ListDataPageIndex()
    /**
     * Passed to each ListDramaViewHolder.setData call; the value 1 shows the "updated by" line.
     */
    var data_listtype = 0

    override val viewModel: BaseViewModel by viewModels()

    /**
     * Created on first use. init calls its init with the title, content type and sites before
     * initData triggers any search.
     */
    private val searchHelper: SearchHelper by lazy(UDramaListActivitySearchHelperClosure2)

    /**
     * When set, the next showListItems call scrolls back to the top once and clears the flag.
     */
    var scrollTopFlag = false

    private var titleBarPadded = false

    override fun getViewBinding(): QuavitixCommonListActBinding {
        return QuavitixCommonListActBinding.inflate(layoutInflater);
    }

    /**
     * Uses the launch intent; later intents arrive through onNewIntent, which calls init too.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val intent = intent
        init(intent)
    }

    /**
     * The order matters here. dataType is read first because the title branch depends on it.
     * config is restored before initData so that its startPage applies. searchHelper.init runs
     * before initData because the search modes call searchHelper in fetchData.
     */
    private fun init(intent: Intent) {
        dataType = intent.getIntExtra("dataType", -1)
        // Without a binding nothing is wired and no fetch starts.
        val binding = this.binding ?: return

        binding.ivBack.onClickQuickSafely {
            finish()
        }
        var title: String = ""
        // If the pulled parameter is not a ListConfig, the user sees a toast, the activity
        // finishes, and the return skips every later setup step, so no fetch runs.
        if (dataType == dataType_from_config) {
            val data = intent.getStringExtra("data") ?: ""
            val configObj = AppParamUtils.pull(data)
            if (configObj is ListConfig) {
                config = configObj
                binding.tvTitle.isFocusable = false
                binding.tvTitle.isSelected = false
                // This local title shadows the outer one, so in config mode the outer title stays
                // empty and searchHelper.init receives an empty string.
                val title = XMViewUtil.localeString(configObj.title)
                binding.tvTitle.text = title
            } else {
                ToastHelper.showToast(appStr(org.quavitix.app.R.string.app_params_error))
                finish()
                return
            }
        } else {
            val searchKey = intent.getStringExtra("data") ?: ""
            title = searchKey
            // The key is cut to 25 characters. A 40-character key shows its first 25; a shorter
            // key shows whole, since minOf keeps the end index within range.
            binding.tvTitle.text = title.subSequence(0, minOf(title.length, 25))
        }
        ATH.setStatusBarColor(this, primaryColor, true, true)
        //padding immersive status height
        binding.searchTitleBar.run {
            val l = this.paddingLeft
            val t = paddingTop
            val r = paddingRight
            val b = paddingBottom
            // The status bar height is added on top of the padding already set, so the title bar
            // content starts below the immersive status bar. The height is added only once, even
            // when onNewIntent runs init again.
            if (!titleBarPadded) {
                this.setPadding(l, t + statusBarHeight, r, b)
                titleBarPadded = true
            }
        }
        // The content type is read only for the two search modes and stays 0 for config lists. The
        // search-start event fires on every init, including the ones from onNewIntent.
        var contentType = 0
        if (dataType == dataType_tag_search || dataType == dataType_search) {
            contentType = intent.getIntExtra("contentType", 0)
            //search and tag evt
            UEvt.searchStart()
        }
        initView()
        searchHelper.init(title, contentType, intent.getStringArrayListExtra("sites") ?: listOf())
        initData()
        // Passing true skips a collapsible banner here, leaving adMobInited false so that a later
        // call with false can still set it up.
        initAbmob(true)
    }

    /**
     * Not reset by onNewIntent, so the banner is set up at most once per activity instance.
     */
    var adMobInited = false
    /**
     * Once a run gets past the collapsible check, adMobInited is set even when the ad stays
     * hidden, so the visibility decision is not made again.
     */
    fun initAbmob(skipIfCollapsible: Boolean) {
        val binding = this.binding ?: return
        var checkLoad = true
        raldeRexApp.appConfig.adConfigV1.listBannerDoc?.let {
            if (it.isCollapsible && skipIfCollapsible) {
                checkLoad = false
            }
        }
        if (adMobInited == false && checkLoad) {
            val listBannerDoc = raldeRexApp.appConfig.adConfigV1.listBannerDoc
            // The banner shows only when a banner config exists, common-list ads are allowed and
            // ads are not force-hidden; otherwise the view is GONE.
            val canShowAd = listBannerDoc != null && AdHelper.isShowCommonListAd() && !AdHelper.isForceHideAd()
            binding.adView.setVisibility(if (canShowAd) View.VISIBLE else View.GONE)
            if (canShowAd && listBannerDoc != null) {
                binding.adView.initAD(listBannerDoc)
            }
            adMobInited = true
        }
    }

    /**
     * Applies the config's startPage before the first fetch; without a config the paging state is
     * left as it is.
     */
    fun initData() {
        config?.let {
            pageLoadConfig.replace(it.startPage)
        }
        fetchData()
    }

    /**
     * Runs on every init. A new adapter replaces the old one. The decoration-count check stops
     * repeated calls from stacking extra 4dp gaps. Pull-to-refresh starts disabled, and fetchData
     * enables it only for config lists.
     */
    fun initView() {
        val binding = this.binding ?: return

        mAdapter = CommonAdapter()
        // The error and empty views share one retry action, which restarts from the first page
        // through refreshData.
        val errorAction = { _: ViewSwitcher -> refreshData() }
        binding.contentView.setErrorAction(errorAction)
        binding.contentView.setEmptyAction(errorAction)
        if (binding.ssListRecyleView.itemDecorationCount == 0) {
            binding.ssListRecyleView.addItemDecoration(
                RecyclerViewItemDecoration.instance(4.dp, appCtx.color(org.quavitix.app.R.color.transparent))
            )
        }
        binding.ssListRecyleView.layoutManager = LinearLayoutManager(applicationContext)
        binding.ssListRecyleView.adapter = mAdapter
        binding.ssListRefreshLayout.setEnableRefresh(false)
        binding.ssListRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }

            // Load-more asks for the next page with no refresh flag.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                fetchData()
            }
        })

        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Rewinds config paging to startPage, then fetches again.
     */
    fun refreshData() {
        config?.let {
            pageLoadConfig.replace(it.startPage)
        }
        fetchData(true)
    }

    /**
     * Whether the page replaces or extends the list depends on the refresh layout's state rather
     * than on a parameter: only while it is Refreshing is mListItems cleared first. An empty page
     * shows the empty view if nothing is loaded yet; otherwise it shows a "no more" toast and
     * keeps the rows. For example, with 20 rows loaded and an empty next page, the toast appears,
     * the 20 rows stay, and load-more is turned off.
     */
    fun showListItems(items: List<UNovel>, hasMoreData: Boolean) {
        val binding = this.binding ?: return

        val refreshLayout = binding.ssListRefreshLayout
        val refreshState = refreshLayout.state
        if (refreshState == RefreshState.Refreshing) {
            mListItems.clear()
        }

        if (items.isNotEmpty()) {
            binding.contentView.showContentView()
            mListItems.addAll(items)
            mAdapter?.notifyDataSetChanged()
            updateRereshLayoutState(hasMoreData)
        } else {
            if (mListItems.isEmpty()) {
                binding.contentView.showEmptyView()
            } else {
                ToastHelper.showToast(resources.getString(org.quavitix.app.R.string.txt_no_more))
            }
            // An empty page always turns load-more off, whatever hasMoreData said.
            updateRereshLayoutState(false)
        }
        if (scrollTopFlag) {
            scrollTopFlag = false
            binding.ssListRecyleView.scrollTo(0, 0)
        }
    }

    /**
     * Ends whichever indicator is running, with no delay for load-more, and leaves load-more
     * enabled only when another page exists.
     */
    fun updateRereshLayoutState(hasMoreData: Boolean) {
        val binding = this.binding ?: return

        binding.ssListRefreshLayout.finishLoadMore(0)
        binding.ssListRefreshLayout.finishRefresh()
        binding.ssListRefreshLayout.setEnableLoadMore(hasMoreData)
    }

    /**
     * A negative dataType means the intent carried no mode, so the load-failure view is shown.
     * Each mode runs its loader inside viewModel.execute and hands start, success, cancel and
     * error handling to separate callback objects that receive the binding and this activity.
     */
    fun fetchData(refreshData: Boolean = false) {
        val binding = this.binding ?: return

        if (dataType < 0) {
            binding.contentView.showErrorView(appStr(org.quavitix.app.R.string.txt_load_fail))
            return
        }
        when (dataType) {
            dataType_search -> {
                // Search results cannot be pulled to refresh; only further pages can be loaded.
                binding.ssListRefreshLayout.setEnableRefresh(false)
                viewModel
                    .execute {
                        searchHelper.search(this@UDramaListActivity)
                    }.onStart(null, UDramaListActivityFetchDataClosure2(binding, this))
                    .onSuccess(null, UDramaListActivityFetchDataClosure3(binding, this))
                    .onCancel(null, UDramaListActivityFetchDataClosure4(binding, this))
                    .onError(null, UDramaListActivityFetchDataClosure5(binding, this))
            }
            dataType_tag_search -> {
                binding.ssListRefreshLayout.setEnableRefresh(false)
                viewModel
                    .execute {
                        searchHelper.tagSearch(this@UDramaListActivity)
                    }.onStart(null, UDramaListActivityFetchDataClosure7(binding, this))
                    .onSuccess(null, UDramaListActivityFetchDataClosure8(binding, this))
                    .onCancel(null, UDramaListActivityFetchDataClosure9(binding, this))
                    .onError(null, UDramaListActivityFetchDataClosure10(binding, this))
            }
            dataType_from_config -> {
                binding.ssListRefreshLayout.setEnableRefresh(true)
                viewModel
                    .execute {
                        // A missing config or a null page becomes a Resource404Exception instead
                        // of a result.
                        val itemConfig = config ?: throw Resource404Exception()
                        val items = ListDataHelper.listData(itemConfig, pageLoadConfig)
                            ?: throw Resource404Exception()
                        items
                    }.onStart(null, UDramaListActivityFetchDataClosure12(binding, this))
                    .onSuccess(null, UDramaListActivityFetchDataClosure13(binding, this))
                    .onCancel(null, UDramaListActivityFetchDataClosure14(binding, this))
                    .onError(null, UDramaListActivityFetchDataClosure15(binding, this))
            }
            else -> {
                // Reached for positive dataType values other than 0, 1 and 2.
                binding.contentView.showErrorView(appStr(org.quavitix.app.R.string.txt_load_fail))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val binding = this.binding ?: return
        binding.adView.onPause()
    }

    override fun onResume() {
        super.onResume()
        val binding = this.binding ?: return
        binding.adView.onResume()
    }

    /**
     * The content view and the ad are released before the base class tears down.
     */
    override fun onDestroy() {
        this.binding?.contentView?.clear()
        this.binding?.adView?.onDestroy()
        super.onDestroy()
    }

    /**
     * setIntent makes later getIntent calls return the new intent. The list is cleared before init
     * so that results for the new request are not appended to the old rows. The ad flag and the
     * title padding flag keep their values.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        mListItems.clear()
        init(intent)
    }

    /**
     * This screen uses its own searchTitleBar, padded in init, instead of an AppBarLayout.
     */
    override fun titleBar(): AppBarLayout? {
        return null
    }

    /**
     * Reads mListItems directly, so every change to that list has to be followed by a notify call.
     * getItemViewType returns 0, which selects the common list row in onCreateViewHolder.
     */
    inner class CommonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 1) {
                val binding = QuavitixItemDramaHistoryBinding.inflate(layoutInflater)
                // A view inflated without a parent has no layout params, so full-width,
                // wrap-height params are set here.
                binding.root.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                DramaViewHolder(binding)
            } else {
                val binding = QuavitixItemDramaCommonListBinding.inflate(layoutInflater)
                binding.root.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                ListDramaViewHolder(binding)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is DramaViewHolder) {
                holder.setData(mListItems[position])
            } else if (holder is ListDramaViewHolder) {
                holder.setData(mListItems[position], data_listtype)
            }
        }

        override fun getItemCount(): Int {
            return mListItems.size
        }

        override fun getItemViewType(position: Int): Int {
            return 0
        }
    }

    /**
     * The click handlers are attached once, in init, and read mData at click time, so a recycled
     * holder opens whatever row it was last bound to. Clicks before the first bind are ignored.
     * The row and its play button do the same thing.
     */
    inner class ListDramaViewHolder(val binding: QuavitixItemDramaCommonListBinding) : RecyclerView.ViewHolder(binding.root) {
        private var mData: UNovel? = null

        init {
            binding.root.onClickQuickSafely {
                val data = mData ?: return@onClickQuickSafely
                if (dataType_search == dataType || dataType_tag_search == dataType) {
                    //search and tag evt
                    UEvt.search_item_click(data.source_drama_id ?: "")
                }
                UriHelper.startActivitySafty(
                    this@UDramaListActivity, OpenDataUtil.playVideo(
                        coreAppCtx, data, from()
                    )
                )
            }
            binding.btnPlay.onClickQuickSafely {
                val data = mData ?: return@onClickQuickSafely
                if (dataType_search == dataType || dataType_tag_search == dataType) {
                    //search and tag evt
                    UEvt.search_item_click(data.source_drama_id ?: "")
                }
                UriHelper.startActivitySafty(
                    this@UDramaListActivity, OpenDataUtil.playVideo(
                        coreAppCtx, data, from()
                    )
                )
            }
        }

        /**
         * Maps content type to flags and button text. 0 shows the drama flag and "play", 1 shows
         * no flag and "read", 2 shows the audio flag and "listen", and any other value shows no
         * flag and "play".
         */
        private fun updateType(contentType: Int) {
            when (contentType) {
                0 -> {
                    binding.ivDramaFlag.visible()
                    binding.ivAudioFlag.gone()
                    binding.btnPlay.setText(org.quavitix.app.R.string.start_play)
                }
                1 -> {
                    binding.ivDramaFlag.gone()
                    binding.ivAudioFlag.gone()
                    binding.btnPlay.setText(org.quavitix.app.R.string.start_read)
                }
                2 -> {
                    binding.ivDramaFlag.gone()
                    binding.ivAudioFlag.visible()
                    binding.btnPlay.setText(org.quavitix.app.R.string.start_listen)
                }
                else -> {
                    binding.ivDramaFlag.gone()
                    binding.ivAudioFlag.gone()
                    binding.btnPlay.setText(org.quavitix.app.R.string.start_play)
                }
            }
        }

        fun setData(data: UNovel, data_listtype: Int) {
            mData = data
            updateType(data.contentType)
            // Read-only items (content type 1) hide the button, even though updateType has just
            // set its text.
            binding.btnPlay.visibility =
                if (data.contentType == 1) View.GONE else View.VISIBLE
            XMViewUtil.setText(binding.tvName, data.title ?: "")
            binding.tvInfo.maxLines = 2
            val info = data.generalIntrodctionInfo()
            if (info.isNullOrEmpty()) {
                binding.tvInfo.gone()
            } else {
                binding.tvInfo.visible()
                binding.tvInfo.text = info
            }
            binding.tvSummary.setText(data.generalSingleLineFormatInfo())
            ImageLoader.setCoverData(
                this@UDramaListActivity,
                binding.ivCover,
                data.cover_url ?: "",
                true,
                true,
                6.dp
            )
            // Each tag becomes a deep link to a tag search built from the app's scheme and host.
            // The tag is URL-encoded as UTF-8 so that spaces or ampersands cannot break the query;
            // "a b", for example, becomes q=a+b.
            val tags = data.tagList.map { tag ->
                Tag(
                    tag,
                    "${appStr(org.quavitix.app.R.string.app_scheme)}://${appStr(org.quavitix.app.R.string.app_host)}/searchTag?q=${URLEncoder.encode(tag, "UTF-8")}",
                    ""
                )
            }
            // Hides the tag strip when the item has no tags, so that no empty row takes up space.
            if (tags.isEmpty()) {
                binding.tags.gone()
            } else {
                binding.tags.visible()
                binding.tags.setData(tags)
            }
            // The "updated by" line appears, and gets its text, only when data_listtype is 1.
            binding.tvUdpatedby.visibility = if (data_listtype == 1) View.VISIBLE else View.GONE
            if (data_listtype == 1) {
                binding.tvUdpatedby.setText(data.updatedBy())
            }
        }
    }

    /**
     * A history-style row. It binds with history set to true, so the button offers to continue
     * rather than to start. Its click handling matches ListDramaViewHolder.
     */
    inner class DramaViewHolder(val binding: QuavitixItemDramaHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        private var mData: UNovel? = null

        init {
            binding.root.onClickQuickSafely {
                val data = mData ?: return@onClickQuickSafely
                if (dataType_search == dataType || dataType_tag_search == dataType) {
                    //search and tag evt
                    UEvt.search_item_click(data.source_drama_id ?: "")
                }
                UriHelper.startActivitySafty(
                    this@UDramaListActivity, OpenDataUtil.playVideo(
                        coreAppCtx, data, from()
                    )
                )
            }
            binding.btnPlay.onClickQuickSafely {
                val data = mData ?: return@onClickQuickSafely
                if (dataType_search == dataType || dataType_tag_search == dataType) {
                    //search and tag evt
                    UEvt.search_item_click(data.source_drama_id ?: "")
                }
                UriHelper.startActivitySafty(
                    this@UDramaListActivity, OpenDataUtil.playVideo(
                        coreAppCtx, data, from()
                    )
                )
            }
        }

        /**
         * Same flag mapping as the list row. history picks a "continue" string per content type
         * instead of the start string.
         */
        private fun updateType(contentType: Int, history: Boolean) {
            when (contentType) {
                0 -> {
                    binding.ivDramaFlag.visible()
                    binding.ivAudioFlag.gone()
                    binding.btnPlay.setText(if (history) org.quavitix.app.R.string.continue_playing else org.quavitix.app.R.string.start_play)
                }
                1 -> {
                    binding.ivDramaFlag.gone()
                    binding.ivAudioFlag.gone()
                    binding.btnPlay.setText(if (history) org.quavitix.app.R.string.continue_playing1 else org.quavitix.app.R.string.start_read)
                }
                2 -> {
                    binding.ivDramaFlag.gone()
                    binding.ivAudioFlag.visible()
                    binding.btnPlay.setText(if (history) org.quavitix.app.R.string.continue_playing2 else org.quavitix.app.R.string.start_listen)
                }
                else -> {
                    binding.ivDramaFlag.gone()
                    binding.ivAudioFlag.gone()
                    binding.btnPlay.setText(if (history) org.quavitix.app.R.string.continue_playing else org.quavitix.app.R.string.start_play)
                }
            }
        }

        fun setData(data: UNovel) {
            mData = data
            updateType(data.contentType, true)
            // The last-watched line is kept to a single line.
            binding.tvLasttime.maxLines = 1
            XMViewUtil.setText(binding.tvName, data.title)
            XMViewUtil.setText(binding.tvLasttime, data.watchInfoWithHighlight())
            binding.tvSummary.setText(data.generalSingleLineFormatInfo())
            ImageLoader.setCoverData(
                this@UDramaListActivity,
                binding.ivCover,
                data.cover_url ?: "",
                true,
                true,
                6.dp
            )
        }
    }

}
