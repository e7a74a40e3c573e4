/*
 * Shows a ranking screen whose tabs come from a ranking config, loaded for a path and a version
 * given in the fragment arguments. onFragmentViewCreated reads and checks those arguments, then
 * calls initData, which sets the retry actions and starts loadData. loadData resolves the config
 * inside the view model and switches the data content view between its progress, error and content
 * states. On success the config is kept in rankConfig, and initIndicator builds the tab strip and
 * a pager adapter that creates one child fragment per page. The binding is set when the view is
 * created and cleared when it is destroyed, and initData and loadData do nothing while it is null.
 */
package org.dalsano.shortdrama.ui.app.ranking

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import com.app.core.androidxlazyload.CoreBaseActivity
import com.google.android.material.appbar.AppBarLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.FragmentRankingBinding
import org.dalsano.quavitix.artmoze.mapper.RankConfig
import org.dalsano.quavitix.artmoze.mapper.RankPage
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.app.theme.indicator.MagicIndicator
import org.dalsano.core.app.theme.indicator.ViewPagerHelper
import org.dalsano.core.app.theme.indicator.abs.IPagerIndicator
import org.dalsano.core.app.theme.indicator.commonnavigator.CommonNavigator
import org.dalsano.core.app.theme.indicator.commonnavigator.abs.CommonNavigatorAdapter
import org.dalsano.core.app.theme.indicator.commonnavigator.abs.IPagerTitleView
import org.dalsano.core.app.theme.indicator.commonnavigator.titles.ColorTransitionPagerTitleView
import org.dalsano.core.app.theme.indicators.LinePagerIndicator
import org.dalsano.core.app.widget.dynamiclayout.ViewSwitcher
import org.dalsano.core.extension.GSON
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.getCompatColor
import org.dalsano.core.extension.getStatusBarHeight
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.cache.CacheHelper
import org.dalsano.shortdrama.cache.EncryptX
import org.dalsano.shortdrama.cache.FileHelper
import kotlin.math.min

class RankFragment : BaseFragment(R.layout.fragment_ranking) {

    companion object {
        /** Retry from the error or empty view with the arguments of the first load. */
        @JvmStatic
        fun retryLoad(fragment: RankFragment, version: Long, path: String, index: Int, viewSwitcher: ViewSwitcher?) {
            fragment.loadData(version, path, index)
        }

        @JvmStatic
        fun onBackClick(fragment: RankFragment, v: View?) {
            runCatching {
                fragment.requireActivity().finish()
            }
        }

        /**
         * Stores the four values under the keys that onFragmentViewCreated reads back; a negative
         * version or an empty path there leads to the parameter error view.
         */
        fun newInstance(activity: CoreBaseActivity, hasBack: Boolean, version: Long, path: String, index: Int): RankFragment {
            val instance = RankFragment()
            instance.arguments = Bundle().apply {
                putBoolean("hasBack", hasBack)
                putLong("version", version)
                putString("path", path)
                putInt("index", index)
            }
            return instance
        }
    }

    override fun titleBar(): AppBarLayout? {
        return null
    }

    /**
     * Scoped to the host activity, so other fragments in the same activity get the same instance;
     * loadData runs the config lookup through it.
     */
    val viewModel: RankViewModel by activityViewModels()

    /**
     * Non-null only between onFragmentViewCreated and onDestroyView.
     */
    private var binding: FragmentRankingBinding? = null
    /**
     * Assigned only in the success callback of loadData, so reading it before a successful load
     * throws.
     */
    private lateinit var rankConfig: RankConfig

    private fun initData(version: Long, path: String, index: Int) {
        val _binding = binding ?: return
        // One closure serves both the error view and the empty view, so either retry repeats the
        // load with the original arguments.
        val viewSwitcherAction: (ViewSwitcher) -> Unit = {
            loadData(version, path, index)
        }
        _binding.dataContentView.setErrorAction(viewSwitcherAction)
        _binding.dataContentView.setEmptyAction(viewSwitcherAction)
        loadData(version, path, index)
    }

    private val indicatorTitles: MutableList<String> = mutableListOf()
    /**
     * Runs after each successful load and builds a new navigator whose adapter reads
     * indicatorTitles, so the list is filled before the navigator is attached.
     */
    private fun initIndicator(position: Int, rankConfig: RankConfig) {
        // Titles are replaced, so each successful load shows exactly the current page list.
        indicatorTitles.clear()
        indicatorTitles.addAll(rankConfig.pages.map { XMViewUtil.localeString(it.title) })
        val commonNavigator = CommonNavigator(requireContext())
        // Adjust mode is on only for small tab counts: 3 pages give true and 4 give false.
        commonNavigator.isAdjustMode = indicatorTitles.size <= 3
        val indicatorColor = getCompatColor(R.color.artmoze_text_primary_color)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return indicatorTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = 2
                    setColors(indicatorColor)
                    lineWidth = 16.dp.toFloat()
                    lineHeight = 4.dp.toFloat()
                    roundRadius = 2.dp.toFloat()
                    yOffset = 4.dp.toFloat()
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ColorTransitionPagerTitleView(context).apply {
                    setPadding(13.5f.dp.toInt(), 0, 13.5f.dp.toInt(), 0)
                    // Selected and normal colors are the same, so selecting a tab does not change
                    // its title color.
                    selectedColor = indicatorColor
                    normalColor = indicatorColor
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    XMViewUtil.setText(this, indicatorTitles[index])
                    setOnClickListener {
                        // Tapping a title jumps to that page without animation.
                        binding!!.contentViewPager.setCurrentItem(index, false)
                    }
                }
            }
        }
        val local = binding
        if (local != null) {
            val magicIndicator = local.llTitleBar.findViewById<MagicIndicator>(R.id.MagicIndicator)!!
            magicIndicator.navigator = commonNavigator
            // Binding makes the indicator follow the pager's scrolling and selection.
            ViewPagerHelper.bind(magicIndicator, local.contentViewPager)
            local.contentViewPager.offscreenPageLimit = 2
            // Every successful load sets a new adapter, so a retry rebuilds the child pages from
            // the latest page list.
            local.contentViewPager.adapter = TabFragmentPageAdapter(rankConfig.pages)
            // Clamps the requested tab to the last page, so index 5 with 3 pages selects page 2.
            // With no pages the result is -1 and nothing is selected; 0 is skipped because the
            // pager already starts there.
            val page = min(position, rankConfig.pages.size - 1)
            if (page > 0) {
                local.contentViewPager.setCurrentItem(page, false)
            }
        }
    }

    /**
     * Reports through the onError and onSuccess callbacks of viewModel.execute, which use the
     * binding captured when this method was called.
     */
    private fun loadData(version: Long, path: String, index: Int) {
        val _binding = binding ?: return
        _binding.dataContentView.showProgressView()
        // Cached config first, then the bundled asset, then the remote resource.
        viewModel.execute {
            // The key joins the md5 of the path with the version, so each version has its own
            // cache entry.
            val cache = CacheHelper.loadGsonCache(requireContext(), "${EncryptX.md5(path)}_${version}", RankConfig::class.java)
            // The cached config is used only when its stored version is at least the requested
            // one.
            if (cache == null || cache.version < version) {
                val assetConfig = runCatching {
                    // The bundled asset has a fixed file name whatever the path is; a read or
                    // parse failure becomes null and falls through to the network.
                    val content = FileHelper.readAssetsData(requireContext(), "novel_main_rank.json")
                    GSON.fromJson(content, RankConfig::class.java)
                }.getOrNull()
                if (assetConfig == null || assetConfig.version < version) {
                    val resString = ApiRepo.apiRepo.resString(path)
                    // A null or empty response is treated as a timeout.
                    if (resString.isNullOrEmpty()) {
                        throw NetErrorTimeoutException()
                    }
                    // A body that parses to null is also reported as a timeout, so every failure
                    // in this block ends in onError.
                    val remoteConfig = GSON.fromJson(resString, RankConfig::class.java) ?: throw NetErrorTimeoutException()
                    // The requested version is stamped onto the config so that the saved copy
                    // passes the version check on the next load.
                    remoteConfig.version = version
                    // Saved under the same key that is read above, with a fixed lifetime argument.
                    CacheHelper.saveGsonCache(requireContext(), "${EncryptX.md5(path)}_${version}", remoteConfig, 31104000)
                    remoteConfig
                } else {
                    assetConfig
                }
            } else {
                cache
            }
        }.onStart {
        }.onError {
            // Any exception from the load block, not only a timeout, shows the timeout message
            // together with the retry action set in initData.
            _binding.dataContentView.showErrorView(R.string.app_neterror_timeout)
        }.onSuccess { data ->
            rankConfig = data
            // Content is shown first, and then the indicator and pager are built from the new
            // config.
            _binding.dataContentView.showContentView()
            initIndicator(index, rankConfig)
        }
    }

    override fun onDestroyView() {
        // The content view is cleared while the binding still exists; the binding is dropped only
        // after super has run.
        binding?.dataContentView?.clear()
        super.onDestroyView()
        binding = null
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        val _binding = FragmentRankingBinding.bind(view)
        binding = _binding
        arguments?.run {
            if (getBoolean("hasBack", false)) {
                _binding.ivBack.visible()
            } else {
                _binding.ivBack.invisible()
            }
            // The defaults -1 and the empty string mark missing values, which the check below
            // rejects.
            val version = getLong("version", -1)
            val path = getString("path") ?: ""
            val index = getInt("index", 0)
            // This return leaves onFragmentViewCreated itself, so on this path the back listener
            // and the title bar padding below are not set.
            if (version < 0 || path.isEmpty()) {
                _binding.dataContentView.showEmptyView(appStr(R.string.app_params_error), false)
                return
            }
            initData(version, path, index)
        }
        // requireActivity throws when the fragment is no longer attached, and runCatching swallows
        // that exception.
        _binding.ivBack.onClickQuickSafely {
            runCatching {
                requireActivity().finish()
            }
        }
        _binding.run {
            val paddingLeft = llTitleBar.paddingLeft
            val paddingTop = llTitleBar.paddingTop
            // Adds the status bar height to the existing top padding, so a 24 px status bar and 8
            // px of padding give a top of 32 px.
            llTitleBar.setPadding(paddingLeft, requireActivity().getStatusBarHeight() + paddingTop, llTitleBar.paddingRight, llTitleBar.paddingBottom)
        }
    }

    /**
     * Uses the child fragment manager, so the page fragments belong to this fragment, and only the
     * visible page is resumed.
     */
    inner class TabFragmentPageAdapter(var data: List<RankPage>) : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return data.size
        }

        override fun getItem(position: Int): Fragment {
            // Each page fragment gets its position and its page config; the host activity is cast
            // to CoreBaseActivity and must be one.
            return RankChildContentFragment.Instance(requireActivity() as CoreBaseActivity, position, data[position])
        }

        override fun getPageTitle(position: Int): CharSequence {
            // The tab strip does not use this title; it shows the localized titles built in
            // initIndicator.
            return data[position].title ?: ""
        }

        /**
         * Returning null means the adapter saves no state for its pages.
         */
        override fun saveState(): Parcelable? {
            return null
        }
    }
}
