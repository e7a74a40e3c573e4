/*
 * Shows a search screen where the user types a keyword, sees and edits past keywords kept per
 * content type, and opens a results list, while a list of recommended items and an optional banner
 * ad fill the rest of the screen. onActivityCreated reads the intent extras, sets the title, then
 * runs initView (input listeners and list), initData (history from the database and
 * recommendations through the view model) and initAbmob. The mutable list searchHistorys mirrors
 * the history rows for the current searchType; every change writes the database first and then
 * redraws the history view through updateSearchHistory. Recommendations come from the API, fall
 * back to a cached copy, and are parsed into beans that SearchRecommendsAdapter renders by each
 * bean's layout resource.
 */
package org.dalsano.shortdrama.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import io.ralderex.ad.v2.AdHelper
import io.ralderex.ad.v2.BannerConfigDoc
import java.lang.ref.WeakReference
import org.jalbelia.module.drama.ApiDramaApiRepo
import org.quavitix.app.R
import org.quavitix.app.databinding.ActSearchLayoutBinding
import org.json.JSONObject
import org.dalsano.quavitix.artmoze.ArtmozeManger
import org.dalsano.quavitix.artmoze.BaseViewHolder
import org.dalsano.quavitix.artmoze.VerticalSpaceItemDecoration
import org.dalsano.quavitix.artmoze.mapper.ArtmozeNodeTypes
import org.dalsano.quavitix.artmoze.mapper.BaseArtmozeBean
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.app.theme.ATH
import org.dalsano.core.app.theme.primaryColor
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.app.widget.SearchHistoryLayout
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.GSON
import org.dalsano.core.extension.addFrom
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.statusBarHeight
import org.dalsano.core.extension.visible
import org.dalsano.core.util.Utils
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.api.bean.DynamicNodeData
import org.dalsano.shortdrama.cache.CacheHelper
import org.dalsano.shortdrama.dbv1.SearchHistoryRecord
import org.dalsano.shortdrama.dbv1.getAppDbV1
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.search.widget.SearchableAppCompatAutoCompleteTextView
import org.dalsano.shortdrama.ui.UDramaListActivity
import splitties.init.appCtx
import splitties.resources.color
import splitties.systemservices.inputMethodManager

class SearchActivity : LegdoBaseActivity<ActSearchLayoutBinding, SearchViewModel>(true) {
    companion object {
        @JvmStatic
        fun onBackClick(activity: SearchActivity, view: View?) {
            activity.finish()
        }

        /** Clears the search history of the screen's content type (nothing to do when empty). */
        @JvmStatic
        fun onClearHistoryClick(activity: SearchActivity, view: View?) {
            if (activity.searchHistorys.isEmpty()) {
                return
            }
            // Clears the database rows for this content type, then the in-memory list, then
            // redraws, so the view never shows rows that are already gone.
            getAppDbV1().getSearchHistoryDao().clear(activity.searchType)
            activity.searchHistorys.clear()
            activity.updateSearchHistory()
        }

        /**
         * Builds the launch intent. A null key stores no extra. A key of at most 10 characters,
         * such as "abc", is stored raw without localizing. A 12-character key is replaced by the
         * first 10 characters of its localized form.
         */
        @JvmStatic
        fun instance(
            context: Context,
            key: String? = null,
            searchType: Int = 0,//0 for short-series , 1 for novels
            from: String,
        ): Intent {
            return Intent(context, SearchActivity::class.java).apply {
                addFrom(from)
                // For a null key this localizes the string "null", but the result is only used
                // when the key is longer than 10 characters.
                val localeKey = XMViewUtil.localeString(key.toString())
                var searchKey = key
                // long keys are cut to their first 10 localized characters
                if ((key ?: "").length > 10) {
                    searchKey = localeKey.substring(0, 10)
                } else if (key == null) {
                    searchKey = ""
                }
                // Empty keys are not stored, so onActivityCreated reads null and falls back to "".
                if (!searchKey.isNullOrEmpty()) {
                    putExtra("searchKey", searchKey)
                }
                this.putExtra("searchType", searchType)
                // NEW_TASK lets a non-activity context start the screen; CLEAR_TOP finishes any
                // activities stacked above an existing SearchActivity in the task.
                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
    }

    /**
     * Initial input text taken from the "searchKey" extra; it is read in onActivityCreated and
     * again in initView, which also puts it in the input box.
     */
    var keyword: String? = null

    private val apiRepo: ApiDramaApiRepo by lazy {
        ApiDramaApiRepo()
    }


    var searchAdapter: SearchRecommendsAdapter? = null
    /**
     * Set once initAbmob gets past its checks, so the banner is set up at most once per activity.
     */
    var adMobInited = false

    /**
     * In-memory copy of the history rows for searchType. It is filled once in initData, and
     * saveHistory, the delete callbacks and the clear handlers keep it in step with the DAO.
     */
    private var searchHistorys = mutableListOf<SearchHistoryRecord>()
    override fun titleBar(): AppBarLayout? {
        return null
    }

    /**
     * Content type taken from the intent: 0 for short series, 1 for novels. It selects the history
     * rows, the title and the type passed to the results screen.
     */
    var searchType = 0

    private fun initSearchView() {
        val binding = this.binding ?: return
        // Empties the input and puts focus back on it so the user can type again at once.
        binding.ivClearInput.onClickQuickSafely {
            binding.tvInput.setText("")
            binding.tvInput.requestFocusFromTouch()
        }
        // The search button only rejects empty text here; doSearch applies the trim and length
        // rules.
        binding.tvOp.onClickQuickSafely {
            if (!binding.tvInput.text.isNullOrEmpty()) {
                doSearch()
            } else {
                ToastHelper.showToast(
                    appStr(R.string.search_book_key_invalid_tip)
                )
            }
        }
        binding.tvInput.also {
            // One listener object handles keys, focus changes and editor actions, and holds the
            // activity only through a weak reference.
            val clz = SearchListenerClass(WeakReference(this))
            it.setOnKeyListener(clz)
            it.onFocusChangeListener = clz
            it.setOnEditorActionListener(clz)
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }

    }

    override fun getViewBinding(): ActSearchLayoutBinding {
        return ActSearchLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Decides whether the banner may be set up now. With no config or a non-collapsible banner,
     * canUse is true on any call. With a collapsible banner, the call from onActivityCreated
     * (true) returns without marking anything, and the call after recommendations load (false)
     * goes ahead. Once past the checks, the ad is shown only when a config exists and AdHelper
     * allows it; otherwise it is hidden. Either way adMobInited becomes true.
     */
    fun initAbmob(
        notInvokeWhenLoadCollapsibleBanner: Boolean
    ) {
        val binding = this.binding ?: return
        val adConfigDoc: BannerConfigDoc? =
            raldeRexApp.getAppConfig().adConfigV1.listBannerDoc
        val canUse = if (adConfigDoc == null) {
            true
        } else if (!adConfigDoc.isCollapsible) {
            true
        } else !notInvokeWhenLoadCollapsibleBanner
        if (adMobInited || !canUse) {
            return
        }
        if (null != adConfigDoc && AdHelper.isShowDetilBannerAd() && !AdHelper.isForceHideAd()) {
            binding.adView.visible()
            binding.adView.initAD(adConfigDoc)
        } else {
            binding.adView.gone()
        }
        adMobInited = true
    }

    fun initData() {
        val binding = this.binding ?: return
        // With search disabled, only the no-work tip is shown; no history or recommendations are
        // loaded.
        if (!raldeRexApp.getAppConfig().isEnableSearch) {
            binding.searchLlNoWorkTip.visible()
            return
        }
        binding.viewSearchHistory.also { _ui ->
            _ui.itemSearchHistoryView.setCallback(historyCallBack)
            // Same steps as onClearHistoryClick, wired to the delete icon inside the history
            // block.
            _ui.ivDelete.onClickQuickSafely {
                if (searchHistorys.isEmpty()) {
                    return@onClickQuickSafely
                }
                getAppDbV1().getSearchHistoryDao().clear(searchType)
                searchHistorys.clear()
                updateSearchHistory()
            }
        }
        // Loads this content type's history; updateSearchHistory then sorts it newest first.
        searchHistorys.addAll(
            getAppDbV1().getSearchHistoryDao().all(searchType)
        )
        updateSearchHistory()

        // The list the block returns goes to onSuccess. A failure goes to onError and a
        // cancellation to onCancel, and both show an empty list so the content view still appears.
        viewModel.execute {
            val cat = AccountManagerService.CURRENT_USER().defaultContentTag()
            val list = mutableListOf<BaseArtmozeBean>()
            // The key includes the user's default content tag, so each tag keeps its own cached
            // recommendations.
            val cacheKey = "search_recommends_v2_$cat"
            // falls back to the cached recommendations when the request fails or returns nothing
            val data = runCatching {
                apiRepo.searchRecommends(
                    cat
                ).let { res ->
                    val dt = res?.data
                    if (null != dt) {
                        CacheHelper.saveCacheString(
                            this@SearchActivity, cacheKey, GSON.toJson(dt), 14400
                        )
                        dt
                    } else {
                        CacheHelper.loadCacheString(
                            this@SearchActivity,
                            cacheKey
                        )?.let {
                            GSON.fromJson(it, DynamicNodeData::class.java)
                        }
                    }
                }
            }.getOrElse {
                CacheHelper.loadCacheString(
                    this@SearchActivity,
                    cacheKey
                )?.let {
                    GSON.fromJson(it, DynamicNodeData::class.java)
                }
            }
            // Each entry is parsed into a JSONObject. Entries whose "type" is missing (read as -1)
            // or not above bean_none are skipped. Each entry sits in its own runCatching, so one
            // bad entry is dropped without losing the others.
            data?.apply {
                for (dt in this.data) {
                    kotlin.runCatching {
                        val node = JSONObject(dt)
                        if (node.optInt(
                                "type", -1
                            ) > ArtmozeNodeTypes.bean_none
                        ) {
                            val bean = ArtmozeManger.createAramozeBean(node)
                            if (null != bean) {
                                list.add(bean)
                            }
                        }
                    }

                }
            }
            list
        }.onSuccess {
            // Runs with false so a collapsible banner that initAbmob(true) held back is set up
            // now.
            initAbmob(false)
            setData(it)
        }.onError {
            it.printStackTraceOnDebug()
            setData(emptyList())
        }.onStart {
        }.onCancel {
            setData(emptyList())
        }

    }


    /**
     * Created lazily on first use in initData. A tapped history item fills the input, moves the
     * caret to the end and searches at once.
     */
    val historyCallBack: SearchHistoryLayout.HistoryCallback by lazy {
        object : SearchHistoryLayout.HistoryCallback {
            override fun onClickItemSearchHistory(key: String) {
                val binding = this@SearchActivity.binding ?: return
                binding.tvInput.setText(key)
                binding.tvInput.setSelection(key.length)
                doSearch()
            }

            override fun onDeleteItemHistory(key: String) {
                // Only the first record with a matching key is removed; an unknown key does
                // nothing.
                val history = searchHistorys.firstOrNull {
                    it.key == key
                } ?: return
                getAppDbV1().getSearchHistoryDao().delete(history)
                searchHistorys.remove(history)
                updateSearchHistory()
            }
        }
    }

    private fun updateSearchHistory() {
        val binding = this.binding ?: return
        // Sorts by negated posttime so the newest comes first: times 100, 300, 200 give keys -100,
        // -300, -200, which order the records as 300, 200, 100.
        if (searchHistorys.size > 1) {
            searchHistorys.sortBy { -it.posttime }
        }
        binding.viewSearchHistory.itemSearchHistoryView.also {
            it.setData(true, searchHistorys)
            it.postInvalidate()
        }
    }

    /**
     * Trims the input before checking it. Text that is empty after trimming does nothing, and no
     * toast is shown. " a " becomes "a", which is under two characters and shows the invalid-key
     * toast. "ab" is saved to history and opens the results screen for searchType.
     */
    fun doSearch() {
        val binding = this.binding ?: return
        // Reading the text is wrapped so any exception yields "" and the search simply does
        // nothing.
        val key = runCatching {
            binding.tvInput.text
        }.getOrElse { "" }.trim().toString()
        if (key.isNotEmpty()) {
            if (key.isNotBlank() && key.length >= 2) {
                binding.tvInput.clearFocus()
                // Writes the trimmed key back into the input and puts the caret at its end before
                // leaving the screen.
                binding.tvInput.setText("$key")
                binding.tvInput.setSelection("$key".length)
                // History is saved before the results screen starts, so the list is already
                // updated when the user comes back.
                saveHistory(key)
                UriHelper.startActivitySafty(
                    this,
                    UDramaListActivity.InstanceForSearch(
                        this, key, searchType
                    )
                )
            } else {
                ToastHelper.showToast(
                    appStr(R.string.search_book_key_invalid_tip)
                )
            }
        }
    }

    fun initView() {
        val binding = this.binding ?: return
        // Keeps the soft keyboard hidden when the screen opens; any failure setting the mode is
        // ignored.
        runCatching {
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            )
        }
        initSearchView()
        binding.searchRecyclerView.layoutManager = LinearLayoutManager(
            this
        )
        searchAdapter = SearchRecommendsAdapter().also {
            binding.searchRecyclerView.adapter = it
        }
        binding.searchRecyclerView.addItemDecoration(
            RecyclerViewItemDecoration.instance(
                12.dp, appCtx.color(R.color.transparent)
            )
        )
        // The list cannot take focus, so focus stays with the input box.
        binding.searchRecyclerView.isFocusable = false
        binding.searchRecyclerView.setHasFixedSize(true)
        binding.searchRecyclerView.isFocusableInTouchMode = false
        // A touch-down on the list hides the keyboard; returning false leaves the event to the
        // list so scrolling still works.
        binding.searchRecyclerView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                Utils.hideInputMethod(
                    this, currentFocus
                )
            }
            false
        }

        keyword = intent.getStringExtra(
            "searchKey"
        ) ?: ""
        keyword.also {
            binding.tvInput.setText(it)
            binding.tvInput.setSelection("$it".length)
        }
    }

    override fun observeLiveBus() {
        super.observeLiveBus()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Extras are read before initData runs, because the history query and the title depend on
        // searchType.
        keyword = intent.getStringExtra("searchKey") ?: ""
        searchType = intent.getIntExtra("searchType", 0)
        val binding = this.binding ?: return
        binding.ivBack.onClickQuickSafely {
            finish()
        }
        ATH.setStatusBarColor(
            this@SearchActivity, this@SearchActivity.primaryColor, true, true
        )
        // Adds the status bar height to the title bar's top padding, keeping its existing padding.
        with(binding.searchTitleBar) {
            setPadding(
                paddingLeft,
                paddingTop + this@SearchActivity.statusBarHeight,
                paddingRight,
                paddingBottom
            )
        }
        // Type 0 gets the drama suffix, type 1 the novel suffix; any other value shows only the
        // plain search title.
        binding.tvTitle.text = when (searchType) {
            0 -> {
                "${appStr(R.string.label_search_title)}•${appStr(R.string.app_tab_title_drama)}"
            }

            1 -> {
                "${appStr(R.string.label_search_title)}•${appStr(R.string.app_tab_title_novel)}"
            }

            else -> {
                "${appStr(R.string.label_search_title)}"
            }
        }

        // initView must come first, since it creates the adapter and listeners. initAbmob(true)
        // runs last and, for a collapsible banner, waits for the later call after data loads.
        initView()
        initData()
        initAbmob(true)
    }

    override val viewModel: SearchViewModel by viewModels()

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 31 and above the saved state is passed up as null, so the screen is built fresh
        // instead of restoring its views.
        if (Build.VERSION.SDK_INT >= 31) {
            super.onCreate(null)
        } else {
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Empties the adapter, clears the content view and destroys the ad view before
     * super.onDestroy.
     */
    override fun onDestroy() {
        searchAdapter?.also {
            it.clear()
        }
        searchAdapter = null

        this.binding?.apply {
            dfContentView.clear()
        }

        this.binding?.apply {
            adView?.onDestroy()
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // With no binding the key is consumed and super is not called.
        val binding = this.binding ?: return true
        // Enter while searchSearchView has focus starts SearchActivity again with CLEAR_TOP. The
        // key is still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_ENTER && binding.searchSearchView.hasFocus()) {
            val intent = Intent(this, SearchActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // This assignment replaces the flags added on the line above with NEW_TASK and
            // CLEAR_TOP together.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        this.binding?.apply {
            // Passes the pause to the ad view; onResume below passes the resume the same way.
            adView?.onPause()
        }
    }

    override fun onResume() {
        super.onResume()

        this.binding?.apply {
            adView?.onResume()
        }
    }

    /**
     * Reuses the record with the same key if one exists, so a keyword appears only once; otherwise
     * it creates a record tagged with searchType at the front of the list. In both cases the
     * record gets the current time, is written through insertOrUpdate, and the resort moves it to
     * the top. For example, "ab" saved earlier at time 100 jumps to first place when searched
     * again.
     */
    fun saveHistory(
        keyword: String
    ) {
        var model = searchHistorys.firstOrNull {
            it.key == keyword
        }
        if (null == model) {
            model = SearchHistoryRecord()
            model.key = keyword
            model.contentType = searchType
            searchHistorys.add(
                0, model
            )
        }
        model.posttime = System.currentTimeMillis()
        getAppDbV1().getSearchHistoryDao().insertOrUpdate(model)
        updateSearchHistory()
    }

    class SearchListenerClass(
        val wr: WeakReference<SearchActivity>
    ) : View.OnKeyListener, TextView.OnEditorActionListener, View.OnFocusChangeListener,
        SearchableAppCompatAutoCompleteTextView.PreFocusListener {
        /**
         * Returns true without acting once the activity is gone or has no binding, so the key is
         * consumed.
         */
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            val activity = wr.get() ?: return true
            val binding = activity.binding ?: return true
            // For Enter or Search the keyboard is hidden on both key down and key up. Only
            // ACTION_UP starts a search, so one press searches once. Both events are consumed.
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                binding.tvInput.apply {
                    inputMethodManager.hideSoftInputFromWindow(
                        this.windowToken, 0
                    )
                }
                if (event?.action == KeyEvent.ACTION_UP) {
                    val activity1 = wr.get()
                    activity1?.doSearch()
                }
                return true
            }
            return false
        }

        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            val activity = wr.get() ?: return false
            val binding = activity.binding ?: return false
            // Any of these IME actions, or an Enter key event, counts as a search request and is
            // consumed; other actions return false so the default handling applies.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEND || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                // An IME action sent with no key event, or an event with ACTION_UP, searches.
                if (event == null || event.action == KeyEvent.ACTION_UP) {
                    runCatching {
                        val activity1 = wr.get()
                        if (activity1 != null) {
                            val view = binding.tvInput
                            runCatching {
                                inputMethodManager.hideSoftInputFromWindow(
                                    view.windowToken, 0
                                )
                            }
                            activity1.doSearch()
                        }
                    }
                }

                return true
            }
            return false
        }

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            val activity = wr.get() ?: return
            val binding = activity.binding ?: return
            // Losing focus hides the keyboard; failures from the input method manager are ignored.
            if (!hasFocus) {
                val view = binding.tvInput ?: return
                runCatching {
                    inputMethodManager.hideSoftInputFromWindow(
                        view.windowToken, 0
                    )
                }
            }
        }

        override fun onPreFocus() {
        }
    }


    /**
     * Renders recommendation beans: each bean's layoutRes is the view type, ArtmozeManger builds
     * the holder for that resource, and the bean binds itself through convert.
     */
    class SearchRecommendsAdapter(
    ) : RecyclerView.Adapter<BaseViewHolder>() {
        var _data = mutableListOf<BaseArtmozeBean>()

        fun clear() {
            _data.clear()
            notifyDataSetChanged()
        }

        fun getItem(
            position: Int
        ): BaseArtmozeBean {
            return _data[position]
        }

        override fun getItemCount(): Int {
            return _data.size
        }

        /**
         * The layout resource is returned as the view type, so onCreateViewHolder receives it as
         * res.
         */
        override fun getItemViewType(
            position: Int
        ): Int {
            return _data[position].layoutRes
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder, position: Int
        ) {
            _data[position].convert(holder)
        }

        /**
         * Replaces the whole contents and redraws every row.
         */
        fun setData(_d: List<BaseArtmozeBean>) {
            _data.clear()
            _data.addAll(_d)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            viewGroup: ViewGroup, res: Int
        ): BaseViewHolder {
            return ArtmozeManger.createViewHolder(res, viewGroup)
        }


    }

    /**
     * Shows the content view, hides the no-work tip and puts a fresh adapter holding the list in
     * place of the one built in initView. An empty list still shows the content view with no rows.
     */
    fun setData(
        list: List<BaseArtmozeBean>
    ) {
        val binding = this.binding ?: return
        binding.dfContentView.showContentView()
        binding.searchLlNoWorkTip.gone()
        binding.searchRecyclerView.layoutManager = LinearLayoutManager(this)
        searchAdapter = SearchRecommendsAdapter().also {
            binding.searchRecyclerView.adapter = it
        }
        val divider =
            appCtx.resources.getDimensionPixelSize(R.dimen.artmoze_list_divider_height)
        binding.searchRecyclerView.addItemDecoration(
            VerticalSpaceItemDecoration(this, divider)
        )
        searchAdapter?.apply {
            setData(list)
            notifyDataSetChanged()
        }
    }
}
