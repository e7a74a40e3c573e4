package org.dalsano.shortdrama.reader.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.AppParamUtils
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.app.widget.dialog.alert
import org.dalsano.core.extension.observeEvent
import org.dalsano.core.extension.showDialogFragment
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.reader.ReadBookConfig
import org.dalsano.shortdrama.reader.ReadHelper
import org.dalsano.shortdrama.reader.audio.wv.WVAudioPlay
import org.dalsano.shortdrama.reader.audio.wv.WVAudioPlayService
import org.dalsano.shortdrama.reader.config.ReadAloudDialog
import org.dalsano.shortdrama.reader.config.ReadStyleDialog
import org.dalsano.shortdrama.reader.page.ReadView
import org.dalsano.shortdrama.reader.page.provider.ChapterProvider
import org.dalsano.shortdrama.reader.service.aloud.BaseReadAloudService
import org.dalsano.shortdrama.reader.ui.info.NovelDetailActivity
import org.dalsano.shortdrama.reader.ui.toc.BookmarkAdapter
import org.dalsano.shortdrama.reader.ui.toc.BookmarkDialog
import org.quavitix.app.R
import org.quavitix.app.databinding.LabReadingActBookReadBinding

/**
 * The novel reader: opens a book at a chapter and offset, pages through its chapters, and offers
 * the menu (chapter list and bookmarks, text style, auto paging, read aloud, search in the
 * chapter).
 */
class ReadBookActivity : ReadBookBaseActivity(),
    ReadHelper.CallBack,
    ReadView.CallBack,
    ReadMenu.CallBack,
    ReadTocSlideMenu.CallBack,
    TextActionMenu.CallBack {

    var novelId: String = ""
    var toChapter: UNovelChapter? = null
    var offset: Int = 0
    var bookName: String? = ""
    var bookAuthor: String? = ""

    /** Pixels revealed of the next page in auto paging. */
    var autoPageProgress = 0
    var tocFlowJob: Job? = null
    /** True while a content update is on its way to the view. */
    var loadStates = false
    /** Number of bottom dialogs open over the reader. */
    var bottomDialog = 0
    private var autoPageJob: Job? = null
    private val textActionMenu: TextActionMenu by lazy { TextActionMenu(this, this) }

    val menuLayoutIsVisible: Boolean
        get() = binding?.let { it.readMenu.visibility == View.VISIBLE || it.readTocMenu.visibility == View.VISIBLE } ?: false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        ReadHelper.callBack = this
        binding.readTocMenu.init(viewModel)
        binding.readMenu.visibility = View.GONE
        binding.readTocMenu.visibility = View.GONE
        binding.readView.upStyle(getStatusBarHeightSafe())
        viewModel.bookInfo.observe(this) { ReadBookActivityOnActivityCreated2(binding, this).invoke(it) }
        viewModel.dirLoadState.observe(this) { ReadBookActivityOnActivityCreated3(binding, this).invoke(it) }
        viewModel.errorMsg.observe(this) {
            alert(message = getString(R.string.error_get_book_info), init = ReadBookActivityObserveLiveBusClosure1x4x1(this))
        }
        initFromIntent(intent)
    }

    private fun getStatusBarHeightSafe(): Int =
        runCatching { org.dalsano.core.extension.getStatusBarHeight(this) }.getOrDefault(0)

    private fun initFromIntent(intent: Intent?) {
        intent ?: return
        novelId = intent.getStringExtra("bookId") ?: ""
        toChapter = intent.getStringExtra("chapter")?.let { AppParamUtils.pull(it) as? UNovelChapter }
        offset = intent.getIntExtra("offset", 0)
        bookName = intent.getStringExtra("bookName") ?: ""
        bookAuthor = intent.getStringExtra("bookAuthor") ?: ""
        pageFrom = intent.getStringExtra("from") ?: ""
        viewModel.initData(novelId, toChapter, offset, bookName, bookAuthor)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        initFromIntent(intent)
        ReadBookActivityOnNewIntent1_1(this).invoke(ReadHelper.book?.title ?: bookName)
    }

    override fun observeLiveBus() {
        super.observeLiveBus()
        val binding = binding ?: return
        observeEvent(APPMSG.MSG_SYS_UTC_TIME.toString(), observer = ReadBookActivityObserveLiveBusClosure1x1(binding))
        observeEvent(EVENT_BATTERY, observer = ReadBookActivityObserveLiveBusClosure1x2(binding))
        observeEvent(EVENT_SELECTABLE, observer = ReadBookActivityObserveLiveBusClosure1x10(binding))
        observeEvent(EVENT_UP_CONFIG, observer = ReadBookActivityObserveLiveBus1_6(binding, this))
        observeEvent(BaseReadAloudService.EVENT_STATE, observer = ReadBookActivityObserveLiveBus1_7(binding))
        observeEvent<Any>(APPMSG.READING_LOAD_BOOK_INFO_FAILED.toString()) {
            alert(message = getString(R.string.error_get_book_info), init = ReadBookActivityObserveLiveBusClosure1x4x1(this))
        }
        observeEvent<Any>(APPMSG.READING_BOOK_OFFLINE_INFO.toString()) { pair ->
            if (pair is Pair<*, *>) {
                alert(message = getString(R.string.error_get_book_info), init = ReadBookActivityObserveLiveBus1_5_1(this, pair))
            }
        }
    }

    override fun onDestroy() {
        autoPageStop()
        if (ReadHelper.callBack === this) ReadHelper.callBack = null
        super.onDestroy()
    }

    override fun doReadPause() {
        autoPageStop()
        super.doReadPause()
    }

    // ReadHelper.CallBack

    override fun upContent(relativePosition: Int, resetPageOffset: Boolean, success: (() -> Unit)?) {
        val binding = binding ?: return
        loadStates = true
        launch(block = ReadBookActivityUpContentClosure(this, binding, relativePosition, resetPageOffset, success))
    }

    /** Content update from the read-aloud position. */
    fun upContent() = upContent(0, false, null)

    /** May be called off the main thread (by ReadHelper's loaders); the views change on it. */
    override fun upView() = runOnUiThread {
        val binding = binding ?: return@runOnUiThread
        binding.readMenu.setSeekPage(ReadHelper.durPageIndex)
        binding.readTocMenu.readingChapter = ReadHelper.book?.lastWatchEpisode
        ReadHelper.curTextChapter?.let { binding.readMenu.setTitle(it.title) }
        upMenu()
    }

    /** Updates the menu to the chapter being read. */
    fun upMenu() {
        val binding = binding ?: return
        binding.readMenu.binding.tvPre.isEnabled = ReadHelper.durChapterIndex > 0
        binding.readMenu.binding.tvNext.isEnabled =
            ReadHelper.chapterSize <= 0 || ReadHelper.durChapterIndex < ReadHelper.chapterSize - 1
    }

    override fun pageChanged() = runOnUiThread {
        autoPageProgress = 0
        binding?.readMenu?.setSeekPage(ReadHelper.durPageIndex)
    }

    override fun contentLoadFinish() = runOnUiThread {
        val binding = binding ?: return@runOnUiThread
        loadStates = false
        ReadBookActivityOnActivityCreated5(binding, this).invoke(ReadHelper.curTextChapter?.title ?: "")
    }

    // ReadView.CallBack

    override fun showActionMenu() {
        val binding = binding ?: return
        when {
            binding.readTocMenu.visibility == View.VISIBLE -> binding.readTocMenu.runMenuOut()
            binding.readMenu.visibility == View.VISIBLE -> binding.readMenu.runMenuOut()
            else -> binding.readMenu.runMenuIn()
        }
    }

    /** A long press selects the line under the finger and offers the text actions for it. */
    override fun onLongPress(x: Float, y: Float) {
        val binding = binding ?: return
        val page = ReadHelper.curTextChapter?.getPage(ReadHelper.durPageIndex) ?: return
        if (page.lines.isEmpty()) return
        val content = binding.readView.curPage.binding.contentTextView
        val line = ((y - content.top - content.paddingTop) / ChapterProvider.lineHeight).toInt()
            .coerceIn(0, page.lines.size - 1)
        binding.readView.curPage.selectStartMoveIndex(0, line, 0)
        binding.readView.curPage.selectEndMoveIndex(0, line, (page.lines[line].trimEnd('\n').length - 1).coerceAtLeast(0))
        binding.readView.textSelected = true
        textActionMenu.showAtLocation(binding.readView, Gravity.TOP or Gravity.START, x.toInt(), y.toInt())
    }

    // TextActionMenu.CallBack

    override val selectedText: String
        get() = binding?.readView?.curPage?.selectedText ?: ""

    override fun onMenuItemSelected(itemId: Int): Boolean {
        when (itemId) {
            TextActionMenu.ACTION_BOOKMARK -> addBookmark(selectedText)
            TextActionMenu.ACTION_SEARCH -> openSearchActivity(selectedText.trim())
            else -> return false
        }
        return true
    }

    override fun onMenuActionFinally() {
        binding?.readView?.textSelected = false
        binding?.readView?.curPage?.cancelSelect()
    }

    /** Marks the reading position with a bookmark holding [text], which can be edited at once. */
    private fun addBookmark(text: String) {
        val book = ReadHelper.book ?: return
        val textChapter = ReadHelper.curTextChapter ?: return
        val chapter = book.lastWatchEpisode
        val bookmark = book.createBookMark().apply {
            novelId = book.id
            readoffset = ReadHelper.durChapterPos
            chapterIdx = ReadHelper.durChapterIndex
            chapterName = textChapter.title
            chapterId = chapter?.episode_id ?: textChapter.chapterId
            bookText = text.trim().ifEmpty { textChapter.getPage(ReadHelper.durPageIndex)?.text?.trim()?.take(100) ?: "" }
        }
        Coroutine.async(this, Dispatchers.IO) { appDbV1.bookmarkDao.insert(bookmark) }
            .onSuccess { showDialogFragment(BookmarkDialog(bookmark, 0)) }
    }

    // ReadMenu.CallBack

    override fun openChapterList() {
        binding?.readTocMenu?.show(ReadHelper.book?.lastWatchEpisode)
    }

    override fun showReadStyle() {
        showDialogFragment(ReadStyleDialog())
    }

    override fun showMoreSetting() {
        ReadHelper.book?.let { showDownloadDialog(it) }
    }

    override fun autoPage() {
        if (autoPageJob?.isActive == true) {
            autoPageStop()
        } else {
            val binding = binding ?: return
            autoPageProgress = 0
            autoPageJob = launch(block = ReadBookActivityAutoPagePlusClosure(binding, this))
        }
    }

    fun autoPageStop() {
        autoPageJob?.cancel()
        autoPageJob = null
        autoPageProgress = 0
        binding?.readView?.invalidate()
    }

    /** Starts reading aloud; while it runs, shows its controls. */
    override fun onClickReadAloud() {
        val book = ReadHelper.book ?: return
        if (BaseReadAloudService.isRun()) {
            showDialogFragment(ReadAloudDialog())
        } else {
            // Listening opens the listen screen at the reading position; without a chapter the
            // book is read aloud here. A book read for the first time has no saved chapter yet:
            // the chapter being read is looked up.
            launch {
                val chapter = book.lastWatchEpisode?.takeIf { it.order == ReadHelper.durChapterIndex }
                    ?: withContext(Dispatchers.IO) { appDbV1.chapterDao.getChapter(book.id, ReadHelper.durChapterIndex) }
                if (chapter != null) {
                    WVAudioPlay.start(book, chapter, WVAudioPlayService.charsToMillis(ReadHelper.durChapterPos))
                }
                handleReadAloudClick(this@ReadBookActivity, chapter?.episode_id, book, chapter != null)
            }
        }
    }

    /** Looks for [searchWord] (asked for when null) in the current chapter and selects its first match. */
    override fun openSearchActivity(searchWord: String?) {
        if (searchWord.isNullOrEmpty()) {
            val input = EditText(this)
            alert(title = getString(android.R.string.search_go)) {
                customView = input
                okButton { openSearchActivity(input.text?.toString()?.trim()) }
                cancelButton { }
            }
            return
        }
        viewModel.searchContentQuery = searchWord
        ReadBookActivitySkipToSearchClosure(0, this).invoke()
    }

    override fun changeDayNight() {
        ReadBookConfig.styleSelect = if (ReadBookConfig.styleSelect == ReadBookConfig.configList.size - 1) 0
        else ReadBookConfig.configList.size - 1
        ReadBookConfig.upBg()
        ReadBookConfig.save()
        LiveEventBus.get<Boolean>(EVENT_UP_CONFIG).post(false)
    }

    override fun upSystemUiVisibility() {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (menuLayoutIsVisible) {
            controller.show(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    // ReadTocSlideMenu.CallBack

    override fun loadBoomarks(adapter: BookmarkAdapter) {
        val novel = viewModel.bookInfo.value ?: return
        launch(Dispatchers.IO, block = ReadBookActivityLoadBoomarksClosure(novel, adapter))
    }

    override fun loadChapters(adapter: ReadTocSlideMenu.ReadMenuChapterListSubPageView) {
        launch(block = ReadBookActivityLoadChaptersClosure1x1(adapter, this))
        viewModel.bookInfo.value?.let { novel ->
            launch(block = ReadBookActivityUpdateDownloadCachesClosure1x1(novel, adapter))
        }
    }

    override fun openBookInfo(it: UNovel) {
        startActivity(NovelDetailActivity.Instance(this, it, "reader"))
    }

    /** Closes the dialogs and the menus over the page. */
    override fun closeDialogs() {
        super.closeDialogs()
        binding?.readMenu?.runMenuOut()
        binding?.readTocMenu?.runMenuOut()
    }

    /** The page animation changed: the page is drawn again. */
    fun upPageAnim() {
        binding?.readView?.upContent(resetPageOffset = false)
    }

    /** Shows the reader's interstitial reward ad when one is loaded and allowed; true when shown. */
    fun showInterAD(): Boolean {
        val ad = interReward ?: return false
        if (!io.ralderex.ad.v2.AdHelper.isShowReadInterAd() || io.ralderex.ad.v2.AdHelper.isForceHideAd()) return false
        return ad.isLoaded() && ad.showReward(this, this)
    }

    companion object {
        const val EVENT_BATTERY = "battery"
        const val EVENT_SELECTABLE = "textSelectAble"
        const val EVENT_UP_CONFIG = "upConfig"

        fun Instance(context: Context, novelId: String, chapter: UNovelChapter?, offset: Int, from: String): Intent {
            val intent = Intent(context, ReadBookActivity::class.java)
            intent.putExtra("bookId", novelId)
            chapter?.let { intent.putExtra("chapter", AppParamUtils.putParam(it)) }
            intent.putExtra("offset", offset)
            intent.putExtra("from", from)
            return intent
        }

        fun InstanceForShelf(context: Context, novel: UNovel, from: String): Intent =
            Instance(context, novel.id, novel.lastWatchEpisode, novel.lastWatchOffset.toInt(), from).apply {
                putExtra("bookName", novel.title)
                putExtra("bookAuthor", novel.author)
            }

        /** The book's state changed: a book shows in the chapter menu. */
        @JvmStatic
        fun bindBookState(activity: ReadBookActivity, binding: LabReadingActBookReadBinding, obj: Any?) {
            if (obj is UNovel) ReadBookActivityOnActivityCreated2(binding, activity).invoke(obj)
        }
    }
}
