/*
 * Shows a tabbed history screen where groups loaded from app config drive both the tab strip
 * titles and a ViewPager2 with one DramaListFragment page per group. onActivityCreated prepares
 * the title bar, then calls initIndicator, which fills groupPages, before it builds the pager
 * adapter, so that order matters. The search view hides the tab strip while open and sends each
 * query change to the view model with the groupId of the selected tab. The banner ad view follows
 * onPause, onResume and onDestroy, and onDestroy also drops listeners and indicator references.
 */
package org.dalsano.shortdrama.ui.history

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import io.ralderex.ad.v2.AdHelper
import io.ralderex.ad.v2.BannerConfigDoc
import org.quavitix.app.R
import org.quavitix.app.databinding.ActNovelHistoryBinding
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.constant.Theme
import org.dalsano.core.app.theme.ATH
import org.dalsano.core.app.theme.getPrimaryColor
import org.dalsano.core.app.theme.indicator.MagicIndicator
import org.dalsano.core.app.theme.indicator.ViewPagerHelper
import org.dalsano.core.app.theme.indicator.abs.IPagerIndicator
import org.dalsano.core.app.theme.indicator.commonnavigator.CommonNavigator
import org.dalsano.core.app.theme.indicator.commonnavigator.abs.CommonNavigatorAdapter
import org.dalsano.core.app.theme.indicator.commonnavigator.abs.IPagerTitleView
import org.dalsano.core.app.theme.indicator.commonnavigator.titles.ColorTransitionPagerTitleView
import org.dalsano.core.app.theme.indicators.LinePagerIndicator
import org.dalsano.core.extension.getCompatColor
import org.dalsano.core.extension.getStatusBarHeight
import org.dalsano.core.extension.applyTint
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.dbv1.GroupPageData
import org.dalsano.shortdrama.raldeRexApp

class DramaHistoryActivity : LegdoBaseActivity<ActNovelHistoryBinding, HistoryListViewModel>(true, Theme.Dark) {

  companion object {
    /** The search box opened: the tab strip makes room for it. */
    @JvmStatic
    fun hideMagicIndicator(activity: DramaHistoryActivity, v: View?) {
      activity.magicIndicator?.gone()
    }

    /**
     * Static entry that closes the given activity; the view argument is not read.
     */
    @JvmStatic
    fun finishActivity(activity: DramaHistoryActivity, v: View?) {
      activity.finish()
    }

    /**
     * NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP removes activities
     * above an existing instance in the task.
     */
    @JvmStatic
    fun InstanceForHistory(context: Context): Intent {
      return Intent(context, DramaHistoryActivity::class.java).apply {
        this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
      }
    }
  }

  /**
   * Found by id in initIndicator; null before that and after onDestroy.
   */
  var magicIndicator: MagicIndicator? = null

  override val viewModel: HistoryListViewModel by viewModels()
  /**
   * Keeps initAbmob from configuring the banner more than once per activity instance.
   */
  var adMobInited = false
  var navigator: CommonNavigator? = null
  private var searchView: SearchView? = null
  /**
   * Same order as groupPages; the navigator adapter reads both its tab count and its labels from
   * here.
   */
  private val indicatorTitles = mutableListOf<String>()
  /**
   * Empty until initIndicator loads it; the pager adapter and the search listener both index it by
   * tab position.
   */
  var groupPages: List<GroupPageData> = emptyList()

  override fun getViewBinding(): ActNovelHistoryBinding = ActNovelHistoryBinding.inflate(layoutInflater)

  override fun titleBar(): AppBarLayout? = null

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    val binding = this.binding ?: return
    binding.ivBack.onClickQuickSafely { finish() }

    ATH.setStatusBarColor(this, getPrimaryColor(), true, true)

    with(binding.chapterListTitleBar) {
      // Adds the status bar height to the top padding so the bar content starts below the status
      // bar.
      setPadding(paddingLeft, getStatusBarHeight() + paddingTop, paddingRight, paddingBottom)
    }
    binding.contentView.showContentView()
    // Must run before the adapter is built, or the adapter copies an empty groupPages and shows no
    // pages.
    initIndicator()

    binding.chapterListViewPager.adapter =
      TabFragmentPageAdapter(this@DramaHistoryActivity, groupPages)

    initSearchView()
    // false means a collapsible banner is not skipped here.
    initAbmob(false)
  }

  override fun onBackPressed() {
    // While searching the indicator is hidden; back closes the search first
    when {
      // A GONE tab strip is the sign that search is open, as set by the search click listener.
      magicIndicator?.visibility == View.GONE -> {
        searchView?.onActionViewCollapsed()
        magicIndicator?.visible()
      }
      else -> super.onBackPressed()
    }
  }


  private fun initIndicator() {
    val binding = this.binding ?: return
    groupPages = raldeRexApp.appConfig.loadContentTypeGroupPage()
    indicatorTitles.addAll(groupPages.map { it.title })
    navigator = CommonNavigator(this).apply {
      isAdjustMode = true
    }
    navigator?.adapter = object : CommonNavigatorAdapter() {
      override fun getCount(): Int {
        return indicatorTitles.size
      }

      override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val color = getCompatColor(R.color.artmoze_text_primary_color)
        return ColorTransitionPagerTitleView(context).apply {
          // 13.5dp on each side converted to pixels and truncated: at density 3.0 that is 40.5, so
          // 40px.
          setPadding(
            (this@DramaHistoryActivity.resources.displayMetrics.density * 13.5f).toInt(), 0,
            (this@DramaHistoryActivity.resources.displayMetrics.density * 13.5f).toInt(), 0
          )
          // Both colors match, so titles do not change on selection and only the line marks the
          // active tab.
          selectedColor = color
          normalColor = color
          setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
          XMViewUtil.setText(this, indicatorTitles[index])
          setOnClickListener {
            // false jumps straight to the page without a smooth scroll.
            binding.chapterListViewPager.setCurrentItem(index, false)
          }
        }
      }

      override fun getIndicator(context: Context): IPagerIndicator {
        val color = getCompatColor(R.color.artmoze_text_primary_color)
        return LinePagerIndicator(context).apply {
          mode = 2
          setColors(color)
          // Line is 16dp by 4dp with 2dp corners and is offset by 4dp; at density 3.0 the width is
          // 48px.
          lineWidth = this@DramaHistoryActivity.resources.displayMetrics.density * 16f
          lineHeight = this@DramaHistoryActivity.resources.displayMetrics.density * 4f
          roundRadius = this@DramaHistoryActivity.resources.displayMetrics.density * 2f
          yOffset = this@DramaHistoryActivity.resources.displayMetrics.density * 4f
        }
      }
    }

    magicIndicator = findViewById(R.id.MagicIndicator)
    magicIndicator?.navigator = navigator
    // Links pager scrolling to the strip so swiping moves the indicator.
    ViewPagerHelper.bind(magicIndicator, binding.chapterListViewPager)
  }

  class TabFragmentPageAdapter(fm: DramaHistoryActivity, groupPages: List<GroupPageData>) :
    FragmentStateAdapter(fm) {
    /**
     * A copy taken at construction, so later reassignment of the activity's groupPages is not seen
     * here.
     */
    var groupPages: List<GroupPageData> = groupPages.toList()
    override fun createFragment(position: Int): Fragment {
      return DramaListFragment.create(groupPages[position].groupId)
    }

    override fun getItemCount(): Int {
      return groupPages.size
    }

    /**
     * Keeps the default id, which FragmentStateAdapter derives from the position.
     */
    override fun getItemId(position: Int): Long {
      return super.getItemId(position)
    }
  }

  private fun initSearchView() {
    val binding = this.binding ?: return
    // If the view is not a SearchView, the safe cast gives null and all of the setup below is
    // skipped.
    searchView = binding.chapterListTitleBar.findViewById<View?>(R.id.search_view) as? SearchView
    searchView?.let {
      it.applyTint(Color.WHITE)
      it.maxWidth = resources.displayMetrics.widthPixels
      // Starts collapsed to its icon.
      it.onActionViewCollapsed()
      it.setOnCloseListener {
        magicIndicator?.visible()
        // Returning false keeps SearchView's default close behavior after the strip is shown
        // again.
        false
      }
      it.setOnSearchClickListener(View.OnClickListener {
        magicIndicator?.gone()
      })
      it.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
          return false
        }

        override fun onQueryTextChange(newText: String): Boolean {
          // Falls back to tab 0 when the strip is null. Typing "ab" on tab 1 calls startListSearch
          // twice, first with "a" and then with "ab", each time with groupPages[1].groupId.
          val index = magicIndicator?.position ?: 0
          viewModel.startListSearch(newText, groupPages[index].groupId)
          return false
        }
      })
    }
  }

  fun initAbmob(skipIfCollapsible: Boolean) {
    val binding = this.binding ?: return

    // Example: skipIfCollapsible true with a collapsible banner skips the block and leaves
    // adMobInited false, so a later call with false can still set the banner up.
    if (!adMobInited && !(skipIfCollapsible && raldeRexApp.appConfig.adConfigV1.listBannerDoc?.isCollapsible == true)) {
      val bannerConfigDoc: BannerConfigDoc? = raldeRexApp.appConfig.adConfigV1.listBannerDoc
      val flag = (bannerConfigDoc != null
          && AdHelper.isShowCommonListAd()
          && !AdHelper.isForceHideAd())
      // Hidden when there is no banner config, list ads are off, or ads are force-hidden.
      binding.adView.visibility = if (flag) View.VISIBLE else View.GONE
      if (flag) {
        bannerConfigDoc?.let {
          binding.adView.initAD(it)
        }
      }
      // Set even when the banner stays hidden, so later calls do not check again.
      adMobInited = true
    }
  }

  override fun onDestroy() {
    val binding = this.binding ?: return
    indicatorTitles.clear()
    // Unbinds before the navigator is cleared, so the pager stops calling into the strip.
    magicIndicator?.unbind(binding.chapterListViewPager)
    magicIndicator?.navigator = null
    magicIndicator?.clear()
    magicIndicator = null
    navigator = null
    searchView?.setOnCloseListener(null)
    searchView?.setOnSearchClickListener(null)
    searchView?.setOnQueryTextListener(null)
    searchView = null
    binding.adView.onDestroy()
    super.onDestroy()
  }

  override fun onPause() {
    super.onPause()
    // Forwards the pause to the ad view after the activity's own pause.
    binding?.adView?.onPause()
  }

  override fun onResume() {
    super.onResume()
    // Resumes the ad view only after the activity itself has resumed.
    binding?.adView?.onResume()
  }
}
