/*
 * Builds the reader's slide-in side menu, which shows a chapter list tab and a bookmark tab in a
 * ViewPager kept in step with a CommonNavigator tab strip. The constructor inflates the layout,
 * creates both sub-page views once and loads the slide animations. init(viewModel) must then be
 * called to attach the view model, tabs and pager adapter. show() makes the menu visible, records
 * the reading chapter and slides the panel in; runMenuOut() slides it out, and the end of that
 * animation hides the view and asks the host activity, reached through CallBack, to refresh system
 * UI. Chapter and bookmark picks in the inner pages go to the view model's openChapter and close
 * the menu.
 */
package org.dalsano.shortdrama.reader.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import org.quavitix.app.databinding.LabReadingMenuChapterListLayoutBinding
import org.quavitix.app.databinding.LabReadingReadMenuSubPageBinding
import org.dalsano.core.app.theme.indicator.ViewPagerHelper
import org.dalsano.core.app.theme.indicator.commonnavigator.CommonNavigator
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.app.widget.UpLinearLayoutManager
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.getActivity
import org.dalsano.core.extension.getCompatColor
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.showDialogFragment
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.dbv1.Bookmark
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.reader.ReadHelper
import org.dalsano.shortdrama.reader.ui.toc.BookmarkAdapter
import org.dalsano.shortdrama.reader.ui.toc.BookmarkDialog
import org.dalsano.shortdrama.reader.ui.toc.ChapterListAdapter
import org.dalsano.shortdrama.reader.ui.toc.ChapterListViewModel
import splitties.init.appCtx
import splitties.resources.color

class ReadTocSlideMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the layout's children are attached directly to the
     * menu.
     */
    val binding: LabReadingMenuChapterListLayoutBinding
    lateinit var bookmarksPage: ReadMenuBookmarkListSubPageView
    lateinit var chaptersPage: ReadMenuChapterListSubPageView

       init {
        var inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = LabReadingMenuChapterListLayoutBinding.inflate(inflater, this)
        // Forces a match-parent size: existing params are mutated, otherwise new ones are
        // assigned.
        layoutParams?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
        } ?: let {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Does nothing while ReadHelper.book is null; otherwise hands the book to the host
        // activity.
        binding.clBookInfo.setOnClickListener {
            ReadHelper.book?.let { callBack.openBookInfo(it) }
        }
        // empty listeners consume clicks on these views
        binding.txtTitle.setOnClickListener { }
        binding.vMenuBg.setOnClickListener { }
        binding.nativeView.setOnClickListener { }
        // Created once and reused by the pager adapter; as inner classes they read this menu's
        // viewModel and readingChapter.
        chaptersPage = ReadMenuChapterListSubPageView(context)
        bookmarksPage = ReadMenuBookmarkListSubPageView(context)
        // Must run here, because show() and runMenuOut() use the lateinit animation fields and
        // would throw if they were not yet loaded.
        initAnimation()
    }

    /**
     * Stays null until init(); until then every viewModel?.openChapter call in this class is
     * skipped.
     */
    var viewModel: ReadBookViewModel? = null
    /**
     * Set by show(); setItems may swap it for the equal element from the loaded chapter list.
     */
    var readingChapter: UNovelChapter? = null
    fun init(viewModel: ReadBookViewModel) {
        var viewModel = viewModel
        this.viewModel = viewModel
        var mCommonNavigator = CommonNavigator(context)
        mCommonNavigator.hasTitleDivider = true
        mCommonNavigator.isAdjustMode = true
        var color = context.getCompatColor(org.quavitix.app.R.color.primaryText)
        // Tab order is chapters at index 0 and bookmarks at index 1, the same order getPageTitle
        // and instantiateItem use.
        var arrayList = ArrayList<String?>()
        var title_dir = context.getString(org.quavitix.app.R.string.title_dir);
        arrayList.add(title_dir)
        var bookmark = context.getString(org.quavitix.app.R.string.bookmark);
        arrayList.add(bookmark)
        mCommonNavigator.adapter = ReadTocSlideMenuInitClosure(
            arrayList, this, color
        )
        binding.MagicIndicator.navigator = mCommonNavigator
        ViewPagerHelper.bind(binding.MagicIndicator, binding.viewPager)
        binding.viewPager.adapter = object : PagerAdapter() {
            // Pages are returned as their own keys from instantiateItem, so an identity check is
            // enough.
            override fun isViewFromObject(p0: View, p1: Any): Boolean {
                return p0 == p1
            }

            override fun getCount(): Int {
                return 2
            }

            override fun getPageTitle(i: Int): CharSequence? {
                return if (i == 0) context.getString(org.quavitix.app.R.string.title_dir) else context.getString(
                    org.quavitix.app.R.string.bookmark
                )
            }

            // Index 0 adds the chapter page and any other index adds the bookmark page; -1 is
            // MATCH_PARENT in both directions.
            override fun instantiateItem(viewGroup: ViewGroup, i: Int): Any {
                if (i == 0) {
                    viewGroup.addView(chaptersPage, ViewGroup.LayoutParams(-1, -1))
                    return chaptersPage
                }
                viewGroup.addView(bookmarksPage, ViewGroup.LayoutParams(-1, -1))
                return bookmarksPage
            }

            // Removes the same fixed instance so it has no parent when instantiateItem adds it
            // again.
            override fun destroyItem(viewGroup: ViewGroup, i: Int, obj: Any) {
                if (i == 0) viewGroup.removeView(chaptersPage) else viewGroup.removeView(bookmarksPage)
            }
        }

        // Sizes the bottom spacer to the navigation bar height, only when the menu sits in an
        // activity.
        getActivity()?.let {
            binding.nativeView.apply {
                var layoutParams = layoutParams
                layoutParams.height = raldeRexApp.navigationBarHeight
                this.layoutParams = layoutParams
            }
        }
    }
    private lateinit var menuLeftIn: Animation
    private lateinit var menuLeftOut: Animation
    private var onMenuOutEnd: (() -> Unit)? = null

    /**
     * Cast again on every access; it throws if the view has no activity or the activity does not
     * implement CallBack.
     */
    val callBack: CallBack
        get() = getActivity() as CallBack
    /**
     * Evaluated on every access, so it reflects the current visibility.
     */
    val isShowing: Boolean get() = visibility == View.VISIBLE

    fun onSaveContentUpdated(srcId: String, chapter: UNovelChapter) {
        chaptersPage.onSaveContentUpdated(srcId, chapter)
    }

    /**
     * Closes the menu, then opens the chapter at offset 0.
     */
    fun openChapter(bookChapter: UNovelChapter) {
        runMenuOut()
        viewModel?.openChapter(bookChapter, 0)
    }

    fun readingChapter(): UNovelChapter? {
        return readingChapter
    }

    /**
     * Does nothing when the menu is hidden; the view is only hidden later, when the animation
     * ends.
     */
    fun runMenuOut() {
        if (visibility == View.VISIBLE) {
            binding.llLeft.startAnimation(menuLeftOut)
        }
    }


    private fun initAnimation() {
        menuLeftIn = AnimationUtils.loadAnimation(context, org.quavitix.app.R.anim.lab_reading_anim_readbook_left_in)
        menuLeftIn.setAnimationListener(ReadTocSlideMenuInitAnimationClosure(this))
        menuLeftOut = AnimationUtils.loadAnimation(context, org.quavitix.app.R.anim.lab_reading_anim_readbook_left_out)
        menuLeftOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {
                // Drops the click-consuming listener on the background while the panel slides
                // away.
                binding.vMenuBg.setOnClickListener(null)
            }

            override fun onAnimationEnd(animation: Animation) {
                // Hiding happens here, after the slide-out finishes, so the panel stays visible
                // for the whole animation.
                gone()
                onMenuOutEnd?.invoke()
                callBack.upSystemUiVisibility()
            }
        })
    }

    /**
     * 显示菜单
     */
    fun show(readingChapter: UNovelChapter?) {
        // Made visible before the animation starts so the slide-in can be seen.
        visible()
        this.readingChapter = readingChapter
        binding.llLeft.startAnimation(menuLeftIn)
        // Book info is refreshed from the view model's current value on every show, only if a
        // value exists.
        viewModel?.bookInfo?.value?.let {
            setBookInfo(it)
        }
    }

    /**
     * Null cover, title or author is replaced with an empty string before display.
     */
    fun setBookInfo(book: UNovel) {
        ImageLoader.setCoverData(context, binding.ivCover, book.cover_url ?: "")
        XMViewUtil.setText(binding.txtBookname, book.title ?: "")
        XMViewUtil.setText(binding.txtAuthor, book.author ?: "")
    }

    inner class ReadMenuBookmarkListSubPageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
    ) : FrameLayout(context, attrs), BookmarkAdapter.Callback, ChapterListViewModel.BookmarkCallBack {

        /**
         * Built lazily by the closure with this page as its callback; first used in
         * initRecyclerView during init.
         */
        val adapter: BookmarkAdapter by lazy {
            ReadTocSlideMenuReadMenuBookmarkListSubPageViewAdapterClosure2(context, this).invoke()
        }

        val binding: LabReadingReadMenuSubPageBinding = LabReadingReadMenuSubPageBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true
        )

        init {
            initRecyclerView()
        }


        private fun initRecyclerView() {
            binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
            binding.recyclerView.addItemDecoration(
                RecyclerViewItemDecoration.instance(1, appCtx.color(org.quavitix.app.R.color.transparent30))
            )
            binding.recyclerView.setAdapter(adapter)
        }

        /**
         * Works only while attached to an activity. The menu always closes; the chapter opens at
         * the bookmark's readoffset only if getChapter() returns non-null.
         */
        override fun onClick(bookmark: Bookmark) {
            getActivity()?.let {
                runMenuOut()
                bookmark.getChapter()?.let { chapter ->
                    viewModel?.openChapter(
                        chapter,
                        bookmark.readoffset,
                        ReadTocSlideMenuReadMenuBookmarkListSubPageViewOnClickClosure1x1x1(bookmark)
                    )
                }
            }
        }

        override fun updateBookmark(newText: String?) {

        }

        /**
         * Opens the bookmark's dialog, passing 0 as its second argument.
         */
        override fun onLongClick(bookmark: Bookmark) {
            getActivity()?.let {
                it.showDialogFragment(BookmarkDialog(bookmark, 0))
            }
        }

    }


    inner class ReadMenuChapterListSubPageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : FrameLayout(context, attrs), ChapterListAdapter.Callback {


        /**
         * Assigned in initRecyclerView from init, before setItems can use it.
         */
        private lateinit var mLayoutManager: UpLinearLayoutManager


        val adapter: ChapterListAdapter by lazy {
            ReadTocSlideMenuReadMenuChapterListSubPageViewAdapterClosure2(context, this).invoke()
        }

        val binding: LabReadingReadMenuSubPageBinding =
            LabReadingReadMenuSubPageBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)

        init {
            initRecyclerView()
        }

        /**
         * Ignores chapters of other novels. Otherwise it marks the chapter's file as cached and
         * rebinds the row at chapter.order with payload true, so order must match the adapter
         * position: a chapter with order 5 refreshes row 5.
         */
        fun onSaveContentUpdated(novel_id: String, chapter: UNovelChapter) {
            if (chapter.novel_id == novel_id) {
                adapter.cacheFileNames.add(chapter.fileName)
                adapter.notifyItemChanged(chapter.order, true)
            }
        }

        private fun initRecyclerView() {
            mLayoutManager = UpLinearLayoutManager(context)
            binding.recyclerView.setLayoutManager(mLayoutManager)
            binding.recyclerView.addItemDecoration(
                RecyclerViewItemDecoration.instance(1, appCtx.color(org.quavitix.app.R.color.transparent30))
            )
            binding.recyclerView.setAdapter(adapter)
        }

        /**
         * Opens before closing, the reverse of the outer openChapter, but with the same offset 0.
         */
        override fun openChapter(bookChapter: UNovelChapter) {
            viewModel?.openChapter(bookChapter, 0)
            runMenuOut()
        }


        /**
         * Reads the outer menu's field, so the adapter sees the chapter passed to show().
         */
        override fun readingChapter(): UNovelChapter? {
            return this@ReadTocSlideMenu.readingChapter
        }

        fun setErrorAction(action: DynamicFrameLayout.Action) {
            binding.chaptersContentView.setErrorAction(action)
        }

        /**
         * Scrolls only when no row is visible yet, which findFirstVisibleItemPosition reports as a
         * negative value. For example, with the reading chapter at order 12 found in the list,
         * readingChapter becomes that list element and row 12 is placed at the top. If the chapter
         * is not in the list, the old instance's order is still used.
         */
        fun setItems(list: List<UNovelChapter>) {
            adapter.setItems(list)
            if (mLayoutManager.findFirstVisibleItemPosition() < 0) {
                readingChapter()?.let {
                    val indexOf = list.indexOf(it)
                    if (indexOf >= 0) readingChapter = list[indexOf]
                    readingChapter?.let {
                        mLayoutManager.scrollToPositionWithOffset(it.order, 0)
                    }
                }
            }
        }

        fun showContent() {
            binding.chaptersContentView.showContentView()
        }

        /**
         * A null or empty message is ignored and the current content, loading or error view stays.
         */
        fun showError(msg: String?) {
            if (msg!= null) if (msg.length != 0) binding.chaptersContentView.showErrorView(msg)
        }

        fun showLoading() {
            binding.chaptersContentView.showProgressView((appStr(org.quavitix.app.R.string.loading)))
        }
    }

    /**
     * Implemented by the host activity; callBack casts the activity to this type.
     */
    interface CallBack {
        fun loadBoomarks(adapter: BookmarkAdapter)
        fun loadChapters(adapter: ReadMenuChapterListSubPageView)
        fun openBookInfo(it: UNovel)
        fun upSystemUiVisibility()
    }

}
