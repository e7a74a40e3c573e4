/*
 * Builds a theater home screen: a title bar with a search box and scrolling search ads, a tab
 * strip, and a ViewPager2 of page fragments, all driven by one TheaterHomeData. The data is not
 * put in the arguments; only a key is, and the view lookup resolves it through the hosting
 * CoreBaseActivity. initData picks an error, maintenance or content state, or refreshes the app
 * config through the activity-scoped view model first. setContentData then wires the title bar,
 * the navigator adapter and the pager adapter together and selects page 0. onDestroyView drops
 * these references so a recreated view starts from the arguments again.
 */
package org.dalsano.drama

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.app.core.androidxlazyload.BaseViewModel
import com.app.core.androidxlazyload.CoreBaseActivity
import com.gongwen.marqueen.SimpleMF
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.async
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixTheaterHomeFragmentBinding
import org.quavitix.app.databinding.LlHomeTitleContentLayoutBinding
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.theme.indicator.MagicIndicator
import org.dalsano.core.app.theme.indicator.ViewPagerHelper
import org.dalsano.core.app.theme.indicator.abs.IPagerIndicator
import org.dalsano.core.app.theme.indicator.commonnavigator.CommonNavigator
import org.dalsano.core.app.theme.indicator.commonnavigator.abs.CommonNavigatorAdapter
import org.dalsano.core.app.theme.indicator.commonnavigator.abs.IPagerTitleView
import org.dalsano.core.app.theme.indicators.LinePagerIndicator
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout
import org.dalsano.core.app.widget.dynamiclayout.ViewSwitcher
import org.dalsano.core.extension.EventBusExtensionsObserveEventOClosure3
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.getCompatColor
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.core.web.XWebFragment
import org.dalsano.player.widget.TheaterHomeTagView
import org.dalsano.shortdrama.api.bean.TheaterHomeData
import org.dalsano.shortdrama.api.bean.TheaterPage
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.search.SearchActivity
import org.dalsano.shortdrama.ui.store.ArtmozeDynamicListFragment
import splitties.init.appCtx
import splitties.resources.color
import java.lang.ref.WeakReference

class TheaterHomeFragment : BaseFragment(R.layout.quavitix_theater_home_fragment) {
    /**
     * Scoped to the hosting activity, so every fragment of that activity asking for BaseViewModel
     * gets the same instance.
     */
    val viewModel: BaseViewModel by activityViewModels()


    /**
     * Non-null only from onFragmentViewCreated until the end of onDestroyView; the methods below
     * return early when it is null.
     */
    private var binding: QuavitixTheaterHomeFragmentBinding? = null

    /**
     * Nulled in onDestroyView and restored from the page key on the next view creation; when it
     * stays null, initData shows the parameter-error view.
     */
    var homeData: TheaterHomeData? = null
    var magicIndicator: MagicIndicator? = null
    var title: String = ""

    /**
     * Read back from the arguments, though create always writes false.
     */
    var hasBack: Boolean = false
    var titleAdapter: SubFragmentTitleAdapter? = null

    companion object {

        /**
         * The page object is stored on the activity through putFragmentParam, and only the
         * returned key string goes into the Bundle.
         */
        fun create(activity: CoreBaseActivity, title: String, page: TheaterHomeData?): TheaterHomeFragment {
            val fragment = TheaterHomeFragment()

            val args = Bundle()
            args.putBoolean("hasBack", false)
            args.putString("pageKey", activity.putFragmentParam(page))
            args.putString("title", title)

            fragment.arguments = args

            return fragment
        }
    }

    override fun titleBar(): AppBarLayout? {
        return binding?.mainHomeTitleBar
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = QuavitixTheaterHomeFragmentBinding.bind(view)


        arguments?.let {
            hasBack = it.getBoolean("hasBack", false)
            val pageKey = it.getString("pageKey", "")
            // A host that is not a CoreBaseActivity leaves homeData as it was instead of failing
            // the cast.
            val coreActivity = requireActivity() as? CoreBaseActivity
            // Only replace the home data when a page key was handed over
            if (pageKey.isNotEmpty() && coreActivity != null) {
                homeData = coreActivity.getFragmentParam(pageKey) as? TheaterHomeData
            }

            title = it.getString("title", "")
        }


        binding?.mainHomeTitleBar?.apply {
            this.setBackgroundResource(R.drawable.app_top_header_bg)
            setSupportToolbar(this.toolbar)
        }


        // Both subscriptions are tied to this fragment's lifecycle; runCatching swallows any
        // exception thrown while the coroutine is being started on lifecycleScope.
        LiveEventBus.get(APPMSG.MSG_UPDATE_HOME_UI.toString(), Int::class.javaObjectType).observe(this, EventBusExtensionsObserveEventOClosure3 { _: Int ->
            runCatching {
                lifecycleScope.async(block = TheaterHomeFragmentOnFragmentViewCreatedClosure2x1x1(this@TheaterHomeFragment))
            }
        })

        LiveEventBus.get(APPMSG.APP_CONFIG_CHANGED.toString(), Int::class.javaObjectType).observe(this, EventBusExtensionsObserveEventOClosure3 { _: Int ->
            runCatching {
                lifecycleScope.async(block = TheaterHomeFragmentOnFragmentViewCreatedClosure3x1x1(this@TheaterHomeFragment))
            }
        })



        // The error and empty views both retry by running the same decision in initData again.
        binding?.apply {
            this.mainHomeContentView.setErrorAction(object : DynamicFrameLayout.Action {
                override fun onAction(switcher: ViewSwitcher) {
                    initData()
                }
            })
            this.mainHomeContentView.setEmptyAction(object : DynamicFrameLayout.Action {
                override fun onAction(switcher: ViewSwitcher) {
                    initData()
                }
            })
        }

        initData()
    }


    internal fun reload() {
        runOnUI {
            initData()
        }
    }

    /**
     * Decision trace: no data shows the parameter error; data not yet inited or a config that
     * needs updating goes to updateConfig; offline data shows maintenance; otherwise non-empty
     * data is shown directly and empty data also goes to updateConfig.
     */
    fun initData() {
        val b = binding ?: return
        val appConfig = raldeRexApp.appConfig
        val homeData = this.homeData

        if (homeData == null) {
            b.mainHomeContentView.showEmptyView(appStr(R.string.app_params_error), false)
        } else if (!homeData.isInited() || appConfig.isNeedUpdate()) {
            updateConfig(b)
        } else {
            if (homeData.isOffline()) {
                b.mainHomeContentView.showEmptyView(appStr(R.string.server_under_maintenance), false)
            } else {
                if (homeData.isEmpty() == false) {
                    setContentData(homeData)
                } else {
                    updateConfig(b)
                }
            }
        }
    }

    /**
     * After the config call succeeds, the fresh page set is chosen by Id: if homeData's Id equals
     * theaterHome1's Id, theaterHome1 is used, otherwise theaterHome2; a missing or empty result
     * shows the maintenance view.
     */
    private fun updateConfig(b: QuavitixTheaterHomeFragmentBinding) {
        viewModel.execute(block = TheaterHomeFragmentUpdateConfigClosure())
            .onStart(block = TheaterHomeFragmentUpdateConfigClosure2(b))
            .onSuccess {
                val theaterHome2 = if (homeData?.Id == raldeRexApp.appConfig.theaterHome1?.Id) {
                    raldeRexApp.appConfig.theaterHome1
                } else {
                    raldeRexApp.appConfig.theaterHome2
                }
                if (theaterHome2 == null || theaterHome2.isEmpty() == true) {
                    b.mainHomeContentView.showEmptyView(appStr(R.string.server_under_maintenance), false)
                } else {
                    setContentData(theaterHome2)
                }
            }
            .onError(block = TheaterHomeFragmentUpdateConfigClosure4(b))
    }

    private fun setContentData(homeData: TheaterHomeData) {
        val b = binding ?: return

        // Spreads the pages into a new list, so the tab titles and the pager work on the same
        // snapshot of pageList().
        val recommends = listOf(*homeData.pageList().toTypedArray())
        b.mainHomeContentView.showContentView()

        initTitleBar(homeData, b)

        titleAdapter = SubFragmentTitleAdapter(WeakReference(b.mainHomeViewPager), recommends, homeData.indicatorStyle)

        val commonNavigator = CommonNavigator(requireContext());
        commonNavigator.isAdjustMode = false;
        commonNavigator.adapter = titleAdapter
        commonNavigator.setItemMargin(8.dp)
        commonNavigator.setPadding(18.dp, 2.dp, 18.dp, 2.dp)

        // Tabs are only shown with two or more pages; magicIndicator was assigned by initTitleBar
        // just above.
        magicIndicator?.visibility = if (recommends.size > 1) View.VISIBLE else View.GONE


        // The previous adapter is detached before the new one is set, so a reload with new pages
        // starts from an empty pager.
        b.mainHomeViewPager.adapter = null
        // The adapter is built on this fragment, so the page fragments are owned by its child
        // fragment manager and go with it.
        var mAdapter = TabFragmentPageAdapter(recommends, this)
        b.mainHomeViewPager.adapter = mAdapter
        // Keeps one neighbouring page on each side created beyond the visible one.
        b.mainHomeViewPager.offscreenPageLimit = 1

        magicIndicator?.setNavigator(commonNavigator)
        ViewPagerHelper.bind(magicIndicator, b.mainHomeViewPager)

        // Selects the first page on both the pager and the indicator so they agree after each
        // rebuild.
        showPos(0)
    }

    private fun initTitleBar(homeData: TheaterHomeData, b: QuavitixTheaterHomeFragmentBinding) {
        // The title content is a view inside the app bar layout, so it is found by id and bound
        // separately.
        val barBinding = LlHomeTitleContentLayoutBinding.bind(b.mainHomeTitleBar.findViewById(R.id.ll_home_title_content))

        barBinding.tvHomeTitle.setTextColor(this@TheaterHomeFragment.getCompatColor(R.color.artmoze_text_primary_color))
        barBinding.tvHomeTitle.setText(title)

        magicIndicator = barBinding.MagicIndicator

        barBinding.ivSearch.onClickQuickSafely {
            UriHelper.startActivitySafty(requireContext(), SearchActivity.instance(requireContext(), "", homeData.searchType, "homePage"))
        }

        // Any negative searchType hides the search box, which also covers -1.
        if (homeData.searchType == -1 || homeData.searchType < 0) {
            barBinding.homeLlInputBox.gone()
        } else {
            barBinding.homeLlInputBox.visible()

            // Snapshot of the ads: a click position from the marquee indexes this list, whose
            // order matches the texts given to the marquee factory below.
            val searchAds = homeData.searchAds.toList()
            if (searchAds.isEmpty()) {
                barBinding.tvInputAd.setEmptyOnClickListener {
                    UriHelper.startActivitySafty(requireContext(), SearchActivity.instance(requireContext(), "", homeData.searchType, "homePage"))
                }
            } else {
                barBinding.tvInputAd.setOnItemClickListener { _, _, position ->
                    searchAds.getOrNull(position)?.let {
                        // An ad without a uri opens search prefilled with its key; one with a uri
                        // opens it with the source tag "search_title_bar".
                        if (it.uri.isNullOrEmpty()) {
                            UriHelper.startActivitySafty(requireContext(), SearchActivity.instance(requireContext(), it.key, homeData.searchType, "homePage"))
                        } else {
                            requireActivity().apply {
                                UriHelper.openUri(this, it.uri ?: "", "search_title_bar")
                            }
                        }
                    }
                }

                var marqueeFactory = SimpleMF<CharSequence>(requireContext())
                marqueeFactory.setData(searchAds.map {
                    // Each ad text is localized first, then parsed as HTML into styled text.
                    AndroidP.fromHtml(XMViewUtil.localeString(it.adText))
                })
                barBinding.tvInputAd.setMarqueeFactory(marqueeFactory)
                barBinding.tvInputAd.startFlipping()
            }
        }
    }

    /**
     * The title adapter is emptied so getCount returns 0, and the held views and data are released
     * before the base class tears the view down; binding is nulled last.
     */
    override fun onDestroyView() {
        titleAdapter?.clear()

        binding?.mainHomeContentView?.clear()

        magicIndicator = null
        homeData = null
        titleAdapter = null

        super.onDestroyView()

        binding = null
    }

    /**
     * Moves the pager and tells the indicator directly, so both show the same position.
     */
    fun showPos(pos: Int) {
        binding?.mainHomeViewPager?.setCurrentItem(pos)
        magicIndicator?.onPageSelected(pos)
    }

    /**
     * A page with a null or empty webUrl becomes a dynamic list fragment; any other page becomes a
     * web fragment titled by its title, or by an empty string when that is null.
     */
    class TabFragmentPageAdapter(var data: List<TheaterPage>, fm: Fragment) : FragmentStateAdapter(fm) {

        override fun createFragment(position: Int): Fragment {
            val page = data.get(position)
            val webUrl = page.webUrl ?: ""

            if (webUrl.isEmpty()) {
                return ArtmozeDynamicListFragment.create(page)
            } else {
                return XWebFragment.create(page.title ?: "", webUrl)
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * Defers to FragmentStateAdapter, which uses the position as the item id.
         */
        override fun getItemId(position: Int): Long {
            return super.getItemId(position)
        }
    }


    /**
     * Holds the pager through a weak reference so the title views' click handlers do not keep it
     * reachable; clear() sets dataList to null, after which the count is 0.
     */
    class SubFragmentTitleAdapter(var vp: WeakReference<ViewPager2>,
                                  var dataList: List<TheaterPage>?,
                                  var indicatorStyle: Int) :
            CommonNavigatorAdapter() {

        fun clear() {
            dataList = null
        }

        override fun getCount(): Int {
            return dataList?.size ?: 0
        }

        /**
         * Missing data at an index yields an empty title and an empty icon url; tapping a tab
         * smooth-scrolls the pager to that index if it still exists.
         */
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val view = TheaterHomeTagView(context);
            view.indicatorStyle = indicatorStyle

            var title = dataList?.getOrNull(index)?.title
            val localeString = XMViewUtil.localeString(title ?: "")
            val dataList = dataList?.getOrNull(index)?.icon_url
            view.setData(localeString, dataList ?: "")
            view.onClickQuickSafely { self ->
                vp.get()?.setCurrentItem(index, true)
            }
            return view
        }

        /**
         * Only indicatorStyle 1 draws a rounded line under the selected tab; every other style
         * gets no indicator.
         */
        override fun getIndicator(context: Context): IPagerIndicator? {
            if (1 == indicatorStyle) {
                var indicator = LinePagerIndicator(context)
                indicator.setMode(0);
                indicator.setColors(appCtx.color(R.color.colorPrimary01))

                indicator.setLineWidth(16f.dp)
                indicator.setLineHeight(4f.dp)
                indicator.setRoundRadius(2f.dp)
                indicator.setYOffset(4f.dp)

                return indicator
            }
            return null
        }

        /**
         * No dividers are drawn between tabs.
         */
        override fun getTitleDividerView(context: Context, index: Int): View? {
            return null
        }
    }
}
