/*
 * Shows the detail screen for one novel whose source id comes from the launching intent. The
 * companion Instance methods build that intent. onActivityCreated runs initView to wire the views
 * and listeners, then initData to start the view-model load. updateView then fills the cover,
 * texts, table-of-contents entry and favourite button from a UNovel. The view model's bookData is
 * the shared state: most click handlers read its value at click time. Event-bus shelf and
 * read-info messages for the same book trigger a view-model call, and the banner ad view follows
 * onPause, onResume and onDestroy.
 */
package org.dalsano.shortdrama.reader.ui.info

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import io.ralderex.ad.v2.AdHelper
import java.util.Date
import kotlinx.coroutines.launch
import org.quavitix.app.R
import org.quavitix.app.databinding.ActBookDetailBinding
import org.dalsano.quavitix.artmoze.AramozeDynamicListAdapter
import org.dalsano.quavitix.artmoze.mapper.BaseArtmozeBean
import org.dalsano.core.AppConfigHelper
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.AppParamUtils
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.theme.ATH
import org.dalsano.core.app.theme.ColorUtils
import org.dalsano.core.app.theme.getPrimaryTextColor
import org.dalsano.core.app.theme.primaryColor
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.EventBusExtensionsObserveEventOClosure
import org.dalsano.core.extension.addFrom
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.applyBackgroundTint
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.statusBarHeight
import org.dalsano.core.extension.visible
import org.dalsano.core.fire.UEvt
import org.dalsano.core.util.ContentUtils
import org.dalsano.core.util.DateFormatUtil
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.db.finished
import org.dalsano.shortdrama.db.hasRead
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.reader.content.StringUtils
import org.dalsano.shortdrama.reader.ui.ReadBookActivity
import org.dalsano.shortdrama.reader.ui.toc.TocActivityResult
import splitties.init.appCtx
import splitties.resources.color
import kotlin.jvm.JvmStatic

/**
 * Methods that touch views return early, or use safe calls, when binding is null.
 */
class NovelDetailActivity : LegdoBaseActivity<ActBookDetailBinding, ViewModelNovelDetail>(true) {
    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the activity is started. A null result (nothing chosen) is ignored. If bookData has
     * no value yet, the chosen chapter is also dropped; otherwise a coroutine is launched with the
     * book, chapter and position.
     */
    private val tocActivityResult =
        registerForActivityResult(TocActivityResult(), callBack@{
            if (it == null) return@callBack
            val chapter = it.chapter
            val chapterPos = it.chapterPos
            viewModel.bookData.value?.let { book ->
                launch(block = NovelDetailActivityTocActivityResultClosure1x1x1x1(this, book, chapter, chapterPos))
            }
        })
    /**
     * Set by initData from the intent extras.
     */
    internal var bookName: String? = null
    /**
     * Stays empty until initData reads it. An empty id disables the favourite button and never
     * matches an event-bus payload.
     */
    internal var srcBookId = ""

    /**
     * Lazy, so one decoration instance is shared by every initRecommends call; that lets it be
     * removed before being added again.
     */
    val itemD: RecyclerViewItemDecoration by lazy(NovelDetailActivityItemDClosure2)

    override val viewModel: ViewModelNovelDetail by viewModels()

    override fun getViewBinding() = ActBookDetailBinding.inflate(layoutInflater)

    override fun titleBar(): AppBarLayout? = null

    /**
     * One-shot guard: once set, later initAbmob calls change nothing.
     */
    var adMobInited = false
    /**
     * force starts true and is cleared only for a collapsible banner when the caller asks to skip.
     * Example: initView passes true, so a collapsible banner is neither shown nor marked as done,
     * and a later call with false can still set it up. A non-collapsible banner is shown only when
     * the helper allows detail banners and ads are not force-hidden; otherwise the view is hidden.
     */
    fun initAbmob(skipIfCollapsible: Boolean) {
        val v = binding ?: return
        var force = true

        val banner = raldeRexApp.appConfig.adConfigV1.listBannerDoc
        // a collapsible banner is left out when the caller asks to skip it
        if (banner != null && banner.isCollapsible && skipIfCollapsible) {
            force = false
        }
        if (adMobInited.not() && force) {
            if (banner != null && AdHelper.isShowDetilBannerAd() && !AdHelper.isForceHideAd()) {
                v.adView.visible()
                v.adView.initAD(banner)
            } else {
                v.adView.gone()
            }
            adMobInited = true
        }
    }

    /**
     * The Instance intents use CLEAR_TOP, so a running screen can receive another book here.
     * setIntent is needed because initData reads intent, which would otherwise still hold the old
     * extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        initData(false)
    }

    override fun onPause() {
        super.onPause()
        val v = binding ?: return
        v.adView.onPause()
    }

    /**
     * The title shows the loaded book's localised title, or the generic book-info text while
     * bookData is empty.
     */
    override fun onResume() {
        super.onResume()
        val v = binding ?: return
        v.adView.onResume()
        viewModel.bookData.value?.let {
            v.tvTitle.text = XMViewUtil.localeString(it.title ?: "")
        } ?: v.tvTitle.setText(appStr(R.string.txt_book_msg))
    }

    /**
     * An empty srcBookId shows an error toast and finishes before any load starts. The extra-param
     * key includes the id, so parameters stored for another book are not picked up. The decoded
     * value is kept only if it is a Map. The scroll position is reset and the recommendation block
     * shown before the request, and isRefresh is passed to both the view model and the onStart
     * callback.
     */
    fun initData(isRefresh: Boolean) {

        srcBookId = intent.getStringExtra("srcBookId") ?: ""
        if (srcBookId.isEmpty()) {
            ToastHelper.showToast(appStr(R.string.app_params_error))
            finish()
            return
        }
        val v = binding ?: return

        val otherString = intent.getStringExtra("other_$srcBookId") ?: ""
        val param = if (otherString.isEmpty()) null else AppParamUtils.pull(otherString)
        val otherParam = param as? Map<String, Any>

        bookName = intent.getStringExtra("bookName") ?: ""
        v.vScrollview.scrollTo(0, 0)
        v.vRecommend.visible()
        viewModel.initData(isRefresh, srcBookId, bookName ?: "", otherParam)
            .onStart(block = NovelDetailActivityInitDataClosure(isRefresh, v))
            .onSuccess(block = NovelDetailActivityInitDataClosure2(v, this))
            .onError(block = NovelDetailActivityInitDataClosure3(v, this))

        // Every bookData change re-syncs the bottom bar through updateFavView.
        viewModel.bookData.observe(this) {
            updateFavView()
        }
    }

    /**
     * Null or empty data hides the list and returns. Otherwise a fresh adapter is created on each
     * call.
     */
    fun initRecommends(data: List<BaseArtmozeBean>?) {
        val v = binding ?: return
        if (data == null || data.isEmpty()) {
            v.recommends.gone()
            return
        }
        val adapter = AramozeDynamicListAdapter()
        v.recommends.removeItemDecoration(itemD)
        v.recommends.addItemDecoration(itemD)
        v.recommends.setHasFixedSize(true)
        v.recommends.isFocusableInTouchMode = false
        (v.recommends.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        v.recommends.layoutManager = LinearLayoutManager(this)
        v.recommends.adapter = adapter

        adapter.setData(data)
    }

    /**
     * The click handlers set here read bookData when clicked, so they do nothing until a book has
     * loaded.
     */
    fun initView() {
        val v = binding ?: return
        v.ivBack.onClickQuickSafely { finish() }
        ATH.setStatusBarColor(this, this.primaryColor, true, true)
        v.searchTitleBar.apply {
            // Adds the status-bar height to the existing top padding. Each extra call would add it
            // again.
            val top = this@NovelDetailActivity.statusBarHeight
            setPadding(paddingLeft, paddingTop + top, paddingRight, paddingBottom)
        }
        // Normal mode uses the theme's primary colour. E-ink or night theme uses the fixed
        // colorPrimary resource, and the text colour is then picked for contrast by whether that
        // colour is light.
        val btnColor =
            if (!AppConfigHelper.isEInkMode && !AppConfigHelper.isNightTheme) {
                this.primaryColor
            } else {
                appCtx.color(R.color.colorPrimary)
            }
        v.btnRead.setTextColor(
            getPrimaryTextColor(
                ColorUtils.isColorLight(btnColor)
            )
        )
        v.btnRead.applyBackgroundTint(btnColor)
        v.btnRead.setOnClickListener {
            viewModel.bookData.value?.let { book ->
                UriHelper.startActivitySafty(
                    this@NovelDetailActivity,
                    ReadBookActivity.InstanceForShelf(
                        this@NovelDetailActivity,
                        book,
                        "detail"
                    )
                )
            }
        }
        v.rlBriefMore.setOnClickListener {
            moreBrief(v.txtBriefMore)
        }
        // Both refresh controls reload recommendations for the current book with refresh set to
        // true.
        v.txtRefresh.setOnClickListener {
            viewModel.bookData?.value?.let { loadRecommendBookList(it, true) }
        }
        v.ivRefresh.setOnClickListener {
            viewModel.bookData?.value?.let { loadRecommendBookList(it, true) }
        }
        v.tvTitle.setText(appStr(R.string.txt_book_msg))
        // Pull-to-refresh reruns initData with isRefresh true; load-more is disabled.
        v.vContent.setEnableRefresh(true)
        v.vContent.setOnRefreshListener { initData(true) }
        v.vContent.setEnableLoadMore(false)
        initAbmob(true)
    }

    @SuppressLint("SetTextI18n")
    internal fun updateView(bookData: UNovel) {
        val v = binding ?: return
        v.ivCover.load(bookData.cover_url ?: "", bookData.title, bookData.author)
        XMViewUtil.setText(v.txtName, bookData.title ?: "")
        XMViewUtil.setText(v.txtAuthor, bookData.author)
        XMViewUtil.setText(v.txtBrief, ContentUtils.formatParagraph(bookData.introduction ?: ""))
        // A word count of zero or less hides both the label and the value.
        if (bookData.words > 0) {
            v.txtHintWords.visibility = View.VISIBLE
            v.txtWords.visibility = View.VISIBLE
            XMViewUtil.setText(
                v.txtWords,
                XMViewUtil.localeString(StringUtils.wordCountFormat(bookData.words.toString()))
            )
        } else {
            v.txtHintWords.visibility = View.GONE
            v.txtWords.visibility = View.GONE
        }
        // Falls back to the book's single-line info when the tag list is empty or its first tag is
        // empty. Example: tagList empty, so firstOrNull gives null and the fallback is used.
        var subsetCats: CharSequence? =
            bookData.tagList.firstOrNull()
        if (subsetCats.isNullOrEmpty()) {
            subsetCats = bookData.generalSingleLineFormatInfo()
        }
        v.txtOther.text = subsetCats
        XMViewUtil.setText(
            v.txtOther2,
            appStr(if (bookData.finished) R.string.book_store_end else R.string.book_store_serialization)
        )

        // Opens the table of contents at the book's last watched episode; the chosen chapter comes
        // back through tocActivityResult.
        findViewById<View>(R.id.v_dir)?.visible()
        findViewById<View>(R.id.v_dir)?.onClickQuickSafely {
            viewModel.bookData.value?.let { book ->
                tocActivityResult.launch(
                    TocActivityResult.TocParam(book.id, book.lastWatchEpisode, false, true)
                )
            }
        }
        v.txtDir.setText(R.string.view_toc)
        // The latest-chapter row appears only when newestChapterTitle is non-empty.
        val showUpload =
            bookData.newestChapterTitle.isNullOrEmpty().not()

        v.tvLastChapterDir.visibility = if (showUpload) View.VISIBLE else View.GONE
        if (showUpload) {
            v.tvLastChapterDir.text =
                XMViewUtil.localeString(bookData.newestChapterTitle).toString()
        }

        // episodeUpdateTime is treated as seconds and multiplied by 1000 for Date's milliseconds.
        // Example: 1,700,000,000 becomes 1,700,000,000,000 ms.
        val updateTime = bookData.episodeUpdateTime
        // Shown only for unfinished books with a positive time. Otherwise the view is hidden,
        // though its text is still set to the finished-status string.
        if (!bookData.finished && updateTime > 0) {
            XMViewUtil.setText(
                v.txtUpdateTime,
                AndroidP.fromHtml(
                    appStr(R.string.updated_by).format(
                        DateFormatUtil.formatDateWithAgoFormat(
                            Date(updateTime * 1000)
                        )
                    )
                )
            )
            v.txtUpdateTime.visible()
        } else {
            v.txtUpdateTime.gone()
            v.txtUpdateTime.text = AndroidP.fromHtml(appStr(R.string.info_format_status_words_end))
        }

        // The selected state is the inverse of favFlag: selected means the book can still be
        // added.
        val btnAddToBookshelf: TextView = findViewById<TextView>(R.id.btn_add_fav)!!
        if (bookData.favFlag) {
            btnAddToBookshelf.isSelected = false
            XMViewUtil.setText(btnAddToBookshelf, resources.getString(R.string.xw_hint_delete_to_fav))
        } else {
            btnAddToBookshelf.isSelected = true
            XMViewUtil.setText(btnAddToBookshelf, resources.getString(R.string.xw_hint_add_to_fav))
        }
        // The listener checks favFlag on the bookData passed to this method, not on the current
        // value. It acts only when srcBookId is non-empty and a book is loaded, and each
        // updateView call replaces it.
        btnAddToBookshelf.onClickQuickSafely {
            val current = viewModel.bookData.value
            val untouchable = srcBookId.isEmpty() || current == null
            if (!untouchable) {
                if (bookData.favFlag) {
                    viewModel.delBook(NovelDetailActivityUpdateViewClosure2x1(this@NovelDetailActivity))
                } else {
                    viewModel.addToBookshelf(NovelDetailActivityUpdateViewClosure2x2(this@NovelDetailActivity))
                }
            }
        }
        // Also updates the read button label, which this method leaves alone.
        updateFavView()
    }

    /**
     * The tapped TextView's selected state records whether the brief is expanded. Unselected
     * expands it to 50 lines with an up arrow; selected collapses it to 12 lines with a down
     * arrow. The state is flipped last so the next tap reverses.
     */
    fun moreBrief(v: View) {
        val bind = binding ?: return
        val input = v as TextView
        if (input.isSelected.not()) {
            bind.txtBrief.maxLines = 50
            input.setText(R.string.xw_show_short_brief)
            findViewById<ImageView>(R.id.iv_indicator)?.setImageResource(R.drawable.ic_read_arrow_up)
        } else {
            findViewById<ImageView>(R.id.iv_indicator)?.setImageResource(R.drawable.ic_read_arrow_down)
            bind.txtBrief.maxLines = 12
            input.setText(R.string.str_open_more_brief)
        }
        input.isSelected = input.isSelected.not()
    }

    /**
     * Loads the recommended book list for [novel].
     */
    internal fun loadRecommendBookList(novel: UNovel, refresh: Boolean) {
        // Work runs through viewModel.execute. The binding taken here is handed to the callbacks,
        // and refresh goes to both the block and onStart.
        val v = binding ?: return
        viewModel.execute(block = NovelDetailActivityLoadRecommendBookListClosure(novel, refresh))
            .onStart(block = NovelDetailActivityLoadRecommendBookListClosure2(v, refresh, this))
            .onError(block = NovelDetailActivityLoadRecommendBookListClosure3(v))
            .onSuccess(block = NovelDetailActivityLoadRecommendBookListClosure4(v, this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Views and listeners are set up before the first load, which runs with isRefresh false.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        initView()
        initData(false)
    }

    override fun onDestroy() {
        // The ad view is released before super.onDestroy while binding is still reachable.
        binding?.adView?.onDestroy()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun Instance(ctx: Context, srcBookId: String, bookName: String?, otherParam: Map<String, Any>? = null, from: String = ""): Intent {
            return Intent(ctx, NovelDetailActivity::class.java).also {
                it.addFrom(from)
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                it.putExtra("bookName", bookName ?: "")
                it.putExtra("srcBookId", srcBookId)
                it.putExtra("bookName", bookName ?: "")
                otherParam?.let { m ->
                    it.putExtra("other_$srcBookId", AppParamUtils.putParam(m))
                }
                UEvt.logOpenPage(
                    "detail", from, mapOf(
                        "bookid" to srcBookId
                    )
                )
            }
        }
        @JvmStatic
        fun Instance(ctx: Context, favBook: UNovel, from: String): Intent {
            return Intent(ctx, NovelDetailActivity::class.java).also {
                it.addFrom(from)
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                it.putExtra("srcBookId", favBook.id ?: "")
                it.putExtra("bookName", favBook.title ?: "")
                UEvt.logOpenPage(
                    "detail", from, mapOf(
                        "bookid" to favBook.id
                    )
                )
            }
        }
    }

    /**
     * One observer is shared by the add-shelf, read-info and remove-shelf messages. The payload is
     * a book id, and only an id equal to srcBookId triggers the view-model call. Observation is
     * tied to this activity's lifecycle.
     */
    override fun observeLiveBus() {
        val observer = EventBusExtensionsObserveEventOClosure { data: String ->
            if (data == srcBookId) {
                viewModel.execute(block = NovelDetailActivityObserveLiveBusClosure1x1(this))
            }
        }
        arrayOf(APPMSG.ADD_SHELF, APPMSG.READ_INFO_UPDATED, APPMSG.REMOVE_SHELF).forEach {
            LiveEventBus.get(it.toString(), String::class.java)
                .observe(this, observer)
        }
    }

    /**
     * With no book loaded, the bottom bar is hidden. The read button label changes only for
     * favourited books, using the read variant when hasRead is true. For books that are not
     * favourited, the label keeps whatever it showed before.
     */
    fun updateFavView(){
        val v = binding ?: return
        val favedBook = viewModel.bookData.value ?: run {
            v.llBottom.gone()
            return
        }
        v.llBottom.visible()
        if (!favedBook.favFlag) {
            v.btnAddFav.isSelected = true
            v.btnAddFav.setText(R.string.xw_hint_add_to_fav)
        } else {
            val newMarkRead = viewModel.bookData.value?.hasRead ?: false
            v.btnRead.setText(if (newMarkRead) R.string.str_read_online1 else R.string.str_read_online)
            v.btnAddFav.isSelected = false
            v.btnAddFav.setText(R.string.xw_hint_delete_to_fav)
        }
    }
}
