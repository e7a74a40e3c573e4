/*
 * Builds the home screen: a top bar padded under the status bar, a day/night toggle, and a tab
 * strip bound to a ViewPager2 with one FollowsFragment page per GroupPageData loaded from the app
 * config. One title list feeds both nested adapters, so tab i always maps to page i. The page
 * adapter records every page it creates in `fragments` through the host's weak reference. onPause
 * forwards the pause to those pages, and onDestroyView clears the list and detaches the navigator
 * before the view goes away.
 */
package org.dalsano.shortdrama.ui.home

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout

import java.lang.ref.WeakReference

import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixFragmentHomeBinding
import org.dalsano.core.AppConfigHelper
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.theme.indicator.ViewPagerHelper
import org.dalsano.core.app.theme.indicator.abs.IPagerIndicator
import org.dalsano.core.app.theme.indicator.commonnavigator.CommonNavigator
import org.dalsano.core.app.theme.indicator.commonnavigator.abs.CommonNavigatorAdapter
import org.dalsano.core.app.theme.indicator.commonnavigator.abs.IPagerTitleView
import org.dalsano.core.app.theme.indicator.commonnavigator.titles.ColorTransitionPagerTitleView
import org.dalsano.core.app.theme.indicators.LinePagerIndicator
import org.dalsano.core.app.viewbinding.viewBindingFragment
import org.dalsano.core.extension.applyTint
import org.dalsano.core.extension.getCompatColor
import org.dalsano.core.extension.getDp
import org.dalsano.core.extension.getStatusBarHeight
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.shortdrama.dbv1.GroupPageData
import org.dalsano.shortdrama.raldeRexApp

import splitties.init.appCtx

class HomeFragment : BaseFragment(R.layout.quavitix_fragment_home) {
    /**
     * Entries are weak, so this list never keeps a page alive by itself. get() may return null
     * once a page is collected, and callers skip those entries.
     */
    val fragments: MutableList<WeakReference<Fragment>> = java.util.ArrayList()

    override fun titleBar(): AppBarLayout? = null

    private fun initView(context: Context) {
        // The icon follows the current theme: day shows the brightness icon tinted grey, and night
        // shows the daytime icon tinted white.
        val isNightTheme = AppConfigHelper.isNightTheme()
        binding.ivBack.invisible()
        if (!isNightTheme) {
            binding.ivAppNightMode.setImageResource(R.drawable.lab_reading_ic_brightness)
            binding.ivAppNightMode.applyTint(Color.parseColor("#FF595757"))
        } else {
            binding.ivAppNightMode.setImageResource(R.drawable.lab_reading_ic_daytime)
            binding.ivAppNightMode.applyTint(Color.WHITE)
        }

        binding.ivAppNightMode.onClickQuickSafely {
            // The theme is read again at click time because it may have changed since initView.
            // The icon below is chosen from this pre-toggle value.
            val isNightTheme = AppConfigHelper.isNightTheme()
            AppConfigHelper.triggleNightMode(!isNightTheme)
            if (!isNightTheme) {
                binding.ivAppNightMode.setImageResource(R.drawable.lab_reading_ic_brightness)
                binding.ivAppNightMode.applyTint(Color.parseColor("#FF595757"))
            } else {
                binding.ivAppNightMode.setImageResource(R.drawable.lab_reading_ic_daytime)
                binding.ivAppNightMode.applyTint(Color.WHITE)
            }
        }
        // Bar height is the title bar dimension plus the status bar height. For example, 144 px
        // plus 72 px gives 216 px, so the bar's background reaches under the status bar.
        binding.llTopBar.layoutParams?.let {
            it.height = appCtx.resources.getDimensionPixelSize(R.dimen.title_bar_height) + requireActivity().getStatusBarHeight()
        }

        // Top padding grows by the same status bar height, which keeps the bar's content below the
        // status bar even though the bar extends behind it.
        binding.llTopBar.setPadding(
            binding.llTopBar.paddingLeft,
            binding.llTopBar.paddingTop + requireActivity().getStatusBarHeight(),
            binding.llTopBar.paddingRight,
            binding.llTopBar.paddingBottom
        )

        // Both adapters get this same list, so the tab count and the page count always match.
        val titles = raldeRexApp.appConfig.loadContentTypeGroupPage()
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = SubFragmentTitleAdapter(WeakReference(this), binding.vp2, titles)
        binding.vp2.adapter =
            TabFragmentPageAdapter(requireActivity(), WeakReference(this), titles)
        binding.MagicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.MagicIndicator, binding.vp2)

        showPos(0)

    }

    /**
     * Moves the pager to pos and also tells the indicator directly, so the strip shows pos without
     * waiting for a pager callback.
     */
    fun showPos(pos: Int) {
        binding.vp2.setCurrentItem(pos)
        binding.MagicIndicator.onPageSelected(pos)
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(requireContext())

    }

    override fun onPause() {
        // Iterates a copy of the list, so a page added to `fragments` during the loop cannot break
        // the iteration. Collected pages are skipped, and super runs only after the children have
        // paused.
        fragments.toList().forEach {
            it.get()?.onPause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Drops page references and detaches the navigator while the view still exists, since both
        // belong to this view instance.
        fragments.clear()
        binding?.MagicIndicator?.navigator = null
        super.onDestroyView()
    }

    /**
     * The binding comes from requireView(), so it is only usable between view creation and
     * onDestroyView; initView reaches it from onFragmentViewCreated.
     */
    private val binding by viewBindingFragment<QuavitixFragmentHomeBinding> { QuavitixFragmentHomeBinding.bind(it.requireView()) }

    /**
     * Supplies one bold title per GroupPageData plus a fixed-width underline. Tapping title i
     * scrolls vp to page i with animation, and nothing happens if vp is null.
     */
    class SubFragmentTitleAdapter(
        var wr: WeakReference<HomeFragment>?,
        var vp: ViewPager2?,
        var dataList: List<GroupPageData>
    ) :
        CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return dataList.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return ColorTransitionPagerTitleView(context).apply {
                setPadding(9.getDp(), 0, 9.getDp(), 0)
                // Normal and selected colours are the same, so the colour transition is invisible
                // and only the underline marks the selected tab.
                normalColor =
                    context.getCompatColor(R.color.artmoze_text_primary_color)
                selectedColor =
                    context.getCompatColor(R.color.artmoze_text_primary_color)
                textSize = 16f
                setTypeface(null, Typeface.BOLD)
                text = dataList[index].title
                onClickQuickSafely {
                    vp?.setCurrentItem(index, true)
                }
                minWidth = 60.getDp()

            }
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            return LinePagerIndicator(context).apply {
                // fixed line width mode
                mode = 2
                setColors(context.getCompatColor(R.color.artmoze_text_primary_color))
                lineWidth = 24.getDp()
                lineHeight = 3.getDp()
                roundRadius = 1.getDp()
                yOffset = 4.getDp()
            }
        }


        override fun getTitleDividerView(context: Context, index: Int): View? {
            return null
        }

    }

    /**
     * Creates a FollowsFragment for each group from its position and groupId. The base adapter is
     * built from the HomeFragment in wr, so child pages follow that fragment's lifecycle, and wr
     * must resolve at construction or `!!` throws.
     */
    class TabFragmentPageAdapter(
        fm: FragmentActivity,
        var wr: WeakReference<HomeFragment>,
        var dataList: List<GroupPageData>
    ) :
        FragmentStateAdapter(wr.get()!!) {
        override fun createFragment(position: Int): Fragment {
            val groupPageData = dataList[position]
            val newInstance =
                FollowsFragment.newInstance(position, groupPageData.groupId)
            // Registers each new page so HomeFragment.onPause can reach it. Nothing is recorded if
            // the host has already been collected.
            wr?.get()?.fragments?.add(WeakReference(newInstance))
            return newInstance
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun getItemId(position: Int): Long {
            return super.getItemId(position)
        }
    }
}
