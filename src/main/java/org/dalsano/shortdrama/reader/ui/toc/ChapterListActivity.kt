/*
 * Shows a book's chapter list and its bookmarks as two pages of a ViewPager, with a line-indicator
 * tab header and a search box in the title bar. Callers build the launch Intent with create, which
 * packs the book id, two flags and an optional chapter into extras. onActivityCreated reads those
 * extras back and starts the view model loading. The indicator and pager adapter are built only
 * once bookData emits, and an errorData emission switches to an error view whose retry reloads.
 * Search text is sent to the view model, and the current page decides whether chapters or
 * bookmarks are searched.
 */
package org.dalsano.shortdrama.reader.ui.toc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.LabReadingActChapterListBinding
import org.dalsano.core.app.AppParamUtils
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.theme.ATH
import org.dalsano.core.app.theme.getPrimaryColor
import org.dalsano.core.app.theme.indicator.MagicIndicator
import org.dalsano.core.app.theme.indicator.ViewPagerHelper
import org.dalsano.core.app.theme.indicator.abs.IPagerIndicator
import org.dalsano.core.app.theme.indicator.commonnavigator.CommonNavigator
import org.dalsano.core.app.theme.indicator.commonnavigator.abs.CommonNavigatorAdapter
import org.dalsano.core.app.theme.indicator.commonnavigator.titles.ColorTransitionPagerTitleView
import org.dalsano.core.app.theme.indicators.LinePagerIndicator
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.applyTint
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.getCompatColor
import org.dalsano.core.extension.getStatusBarHeight
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.dbv1.UNovelChapter

/**
 * 章节列表
 */
class ChapterListActivity : LegdoBaseActivity<LabReadingActChapterListBinding, ChapterListViewModel>() {


    /**
     * viewModels() ties this instance to the activity, so the load, reload and search calls made
     * here all reach the same view model.
     */
    override val viewModel: ChapterListViewModel by viewModels()
    /**
     * Assigned only at the end of initSearchView, so it stays null if the title bar has no
     * SearchView with id search_view.
     */
    private var searchView: SearchView? = null
    var magicIndicator: MagicIndicator? = null
    var navigator: CommonNavigator? = null
    private var ttsFlag = false
    /**
     * The order must match TabFragmentPageAdapter positions, with index 0 for the chapter list and
     * 1 for bookmarks, because a title click moves the pager to the same index.
     */
    internal val indicatorTitles = mutableListOf<String>()

    override fun getViewBinding(): LabReadingActChapterListBinding {
        return LabReadingActChapterListBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding?.run {
            ivBack.onClickQuickSafely {
                finish()
            }
            ATH.setStatusBarColor(this@ChapterListActivity, getPrimaryColor(this@ChapterListActivity), true, true)
            // Adds the status bar height to the existing top padding so the title bar content sits
            // below the status bar that was just tinted.
            chapterListTitleBar.setPadding(
                    chapterListTitleBar.paddingLeft,
                    chapterListTitleBar.paddingTop + getStatusBarHeight(this@ChapterListActivity),
                    chapterListTitleBar.paddingRight,
                    chapterListTitleBar.paddingBottom
            )
            ttsFlag = intent.getBooleanExtra("ttsFlag", false)
            // The chapter arrives as a key string made by AppParamUtils.putParam in create. A
            // missing or empty extra means no chapter, and a value that is not a UNovelChapter
            // becomes null through the as? cast.
            val chapterParams = intent.getStringExtra("read_chapter") ?: ""
            val chapter = if (chapterParams.isNotEmpty()) AppParamUtils.pull(chapterParams) as? UNovelChapter
            else null
            // Without a bookid extra, the ?: branch shows a parameter error toast and closes the
            // activity.
            intent.getStringExtra("bookid")?.let { bookId ->
                chapterListContentView.showProgressView(appStr(R.string.loading))
                viewModel.initBook(bookId, chapter, intent.getBooleanExtra("resultFlag", false))
                // The tabs are built only after the book data arrives, so neither page's fragment
                // exists until loading succeeds.
                viewModel.bookData.observe(this@ChapterListActivity) {
                    chapterListContentView.showContentView()
                    initIndicator()
                    chapterListViewPager.adapter = TabFragmentPageAdapter()
                }
                // Retry shows the loading view again before reloading; if that load also fails,
                // the errorData observer switches back to the error view.
                chapterListContentView.setErrorAction {
                    chapterListContentView.showProgressView(appStr(R.string.loading))
                    viewModel.reloadBook()
                }
                viewModel.errorData.observe(this@ChapterListActivity) {
                    chapterListContentView.showErrorView(appStr(R.string.txt_load_fail))
                }
                initSearchView()
            } ?: kotlin.run {
                ToastHelper.showToast(appStr(R.string.app_params_error))
                finish()
            }
        }
    }

    /**
     * Position 1 is the bookmark page and every other position is the chapter list, so with a
     * count of 2, position 0 gives ChapterListFragment. Only the page on screen reaches the
     * resumed state.
     */
    internal inner class TabFragmentPageAdapter : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getPageTitle(position: Int): CharSequence {
            return if (position == 1) getString(R.string.bookmark)
            else getString(R.string.chapter_list)
        }

        override fun getItem(position: Int): Fragment {
            return if (position == 1) BookmarkFragment()
            else ChapterListFragment()
        }

        override fun getCount(): Int {
            return 2
        }
    }

    fun initIndicator() {
        binding?.run {
            indicatorTitles.add(appStr(R.string.chapter_list))
            indicatorTitles.add(appStr(R.string.bookmark))
            navigator = CommonNavigator(this@ChapterListActivity).apply {
                isAdjustMode = true
            }
            val selectedAndTextColor = getCompatColor(this@ChapterListActivity, R.color.artmoze_text_primary_color)
            navigator?.adapter = object : CommonNavigatorAdapter() {

                override fun getCount(): Int {
                    return indicatorTitles.size
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        mode = LinePagerIndicator.MODE_EXACTLY
                        setColors(selectedAndTextColor)
                        // Sizes are given in dp and multiplied by density. For example, at density
                        // 3 the line is 48 by 12 px, with a 6 px corner radius and a 12 px offset.
                        lineWidth = (this@ChapterListActivity.resources.displayMetrics.density * 16)
                        lineHeight = (this@ChapterListActivity.resources.displayMetrics.density * 4)
                        roundRadius = (this@ChapterListActivity.resources.displayMetrics.density * 2)
                        yOffset = this@ChapterListActivity.resources.displayMetrics.density * 4
                    }
                }

                override fun getTitleView(context: Context, index: Int): ColorTransitionPagerTitleView {
                    val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                    // The horizontal padding of 13.5 dp is truncated to whole pixels: at density 2
                    // it gives 27 px on each side.
                    colorTransitionPagerTitleView.setPadding((this@ChapterListActivity.resources.displayMetrics.density * 13.5f).toInt(), 0,
                            (this@ChapterListActivity.resources.displayMetrics.density * 13.5f).toInt(), 0)
                    colorTransitionPagerTitleView.setSelectedColor(selectedAndTextColor)
                    // Normal and selected colors are the same, so titles do not change color
                    // between tabs and only the line indicator marks the selected page.
                    colorTransitionPagerTitleView.normalColor = selectedAndTextColor
                    colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.5f)
                    XMViewUtil.setText(colorTransitionPagerTitleView, indicatorTitles[index])

                    colorTransitionPagerTitleView.setOnClickListener {
                        // Passing false makes the pager jump straight to the page without a smooth
                        // scroll.
                        chapterListViewPager.setCurrentItem(index, false)
                    }
                    return colorTransitionPagerTitleView
                }
            }
            // The indicator is found by id rather than through the binding, and it is then bound
            // to the pager so that page changes move the line.
            magicIndicator = findViewById(R.id.MagicIndicator)
            magicIndicator?.setNavigator(navigator)
            ViewPagerHelper.bind(magicIndicator, chapterListViewPager)
        }
    }

    /**
     * 初始化搜索框
     */
    private fun initSearchView() {
        binding?.run {
            (chapterListTitleBar.findViewById<View>(R.id.search_view) as? SearchView)?.run {
                applyTint(-1)
                // Allowing the whole screen width lets the expanded search box fill the title bar.
                maxWidth = resources.displayMetrics.widthPixels
                // The search box starts collapsed, so the indicator is visible at first.
                onActionViewCollapsed()
                // Returning false leaves the SearchView's own close handling in place after the
                // indicator is shown again.
                setOnCloseListener {
                    magicIndicator?.visible()
                    return@setOnCloseListener false
                }
                setOnSearchClickListener {
                    // Hiding the indicator also marks that search is open, which onBackPressed
                    // tests through the GONE state.
                    magicIndicator?.gone()
                }
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Submit adds nothing, because each keystroke already triggers a search
                    // through onQueryTextChange.
                    override fun onQueryTextSubmit(query: String): Boolean {
                        return false
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        // The target follows the visible page: on page 1 the text searches
                        // bookmarks, and on any other page it searches chapters.
                        if (chapterListViewPager.currentItem == 1) {
                            viewModel.startBookmarkSearch(newText)
                        } else {
                            viewModel.startChapterListSearch(newText)
                        }
                        return false
                    }
                })
                searchView = this
            }
        }
    }

    override fun onBackPressed() {
        // While search is open, the first back press collapses the search box and restores the
        // indicator instead of leaving the activity.
        if (magicIndicator?.visibility == View.GONE) {
            searchView?.onActionViewCollapsed()
            magicIndicator?.visible()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The content view is cleared before the base class tears down the activity.
        binding?.chapterListContentView?.clear()
        super.onDestroy()
    }

    override fun titleBar(): AppBarLayout? {
        // Returns null, so no app bar is handed to the base class, and the status bar spacing is
        // applied to the title bar in onActivityCreated.
        return null
    }

    companion object {
        @JvmStatic
        fun create(context: Context, srcBookId: String, chapter: UNovelChapter?, ttsFlag: Boolean = false, resultFlag: Boolean = false): Intent {
            val intent = Intent(context, ChapterListActivity::class.java)
            intent.putExtra("bookid", srcBookId)
            intent.putExtra("ttsFlag", ttsFlag)
            intent.putExtra("resultFlag", resultFlag)
            // The chapter extra is written only when chapter is not null; when it is absent,
            // onActivityCreated reads it as empty and passes null to initBook.
            chapter?.run {
                intent.putExtra("read_chapter", AppParamUtils.putParam(this))
            }
            return intent
        }
    }
}
