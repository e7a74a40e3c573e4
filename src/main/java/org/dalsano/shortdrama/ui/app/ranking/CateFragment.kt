/*
 * Shows a category screen as a row of tabs above a pager with one child fragment per configured
 * page. The fragment reads version, path and start index from its arguments, and initData sets
 * retry actions before the first loadData. loadData resolves a CateConfig from the cache, then the
 * bundled assets file, then the network, and hands success to CateFragmentLoadDataClosure4.
 * initIndicator fills indicatorTitles, which CateIndicatorAdapter reads for its count and texts,
 * so the list must be filled before the navigator is attached.
 */
package org.dalsano.shortdrama.ui.app.ranking

import org.dalsano.core.app.widget.dynamiclayout.ViewSwitcher
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import com.app.core.androidxlazyload.BaseViewModel
import com.app.core.androidxlazyload.CoreBaseActivity
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.min
import org.quavitix.app.R
import org.quavitix.app.databinding.FragmentRankingBinding
import org.dalsano.quavitix.artmoze.mapper.CateConfig
import org.dalsano.quavitix.artmoze.mapper.CatePage
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.app.theme.indicator.MagicIndicator
import org.dalsano.core.app.theme.indicator.ViewPagerHelper
import org.dalsano.core.app.theme.indicator.commonnavigator.CommonNavigator
import org.dalsano.core.extension.GSON
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.getCompatColor
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.statusBarHeight
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.cache.CacheHelper
import org.dalsano.shortdrama.cache.EncryptX
import org.dalsano.shortdrama.cache.FileHelper

class CateFragment : BaseFragment(R.layout.fragment_ranking) {

    companion object {
        /** Retry from the error or empty view with the arguments of the first load. */
        @JvmStatic
        fun reloadData(fragment: CateFragment, version: Long, path: String, index: Int, viewSwitcher: ViewSwitcher?) {
            fragment.loadData(version, path, index)
        }

        @JvmStatic
        fun onBackClick(fragment: CateFragment, v: View?) {
            // requireActivity throws IllegalStateException when the fragment is not attached;
            // runCatching turns that into a no-op.
            runCatching {
                fragment.requireActivity().finish()
            }
        }

        /**
         * The bundle keys written here must match the keys and defaults read in
         * onFragmentViewCreated.
         */
        fun newInstance(
            activity: CoreBaseActivity,
            hasBack: Boolean,
            version: Long,
            path: String,
            index: Int,
        ): CateFragment {

            val instance = CateFragment()
            val bundle = Bundle()
            bundle.putBoolean("hasBack", hasBack)
            bundle.putLong("version", version)
            bundle.putString("path", path)
            bundle.putInt("index", index)
            instance.arguments = bundle
            return instance
        }
    }

    /**
     * Set in onFragmentViewCreated; each method that uses it returns early while it is null.
     */
    internal var binding: FragmentRankingBinding? = null
    internal lateinit var cateConfig: CateConfig

    override fun titleBar(): AppBarLayout? {
        return null
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentRankingBinding.bind(view)
        this.binding = binding
        val fragmentActivity = requireActivity() as CoreBaseActivity
        val arguments = arguments
        // With no arguments nothing is loaded; only the back button and title bar padding are set
        // up.
        if (arguments != null) {
            val hasBack = arguments.getBoolean("hasBack", false)
            binding.ivBack.run {
                if (hasBack) visible() else invisible()
                if (hasBack) visible() else invisible()
            }
            // The defaults -1 and empty path mark a missing argument, and either one shows the
            // empty view. The early return also skips the back button listener and the padding fix
            // below.
            val version = arguments.getLong("version", -1)
            val path = arguments.getString("path").orEmpty()
            val index = arguments.getInt("index", 0)
            if (version < 0 || path.isEmpty()) {
                binding.dataContentView.showEmptyView(appStr(R.string.app_params_error), false)
                return
            }
            // 初始化数据
            initData(version, path, index)
        }
        // 返回按钮
        binding.ivBack.onClickQuickSafely {
            runCatching {
                requireActivity().finish()
            }
        }
        // 内边距修正
        binding.llTitleBar.run {
            // Adding the status bar height to the top padding pushes the title bar content below
            // the status bar.
            setPadding(
                /* left = */ paddingLeft,
                /* top = */ paddingTop + requireActivity().statusBarHeight,
                /* right = */ paddingRight,
                /* bottom = */ paddingBottom
            )
        }
    }

    /**
     * The error and empty views retry with the same arguments as this first load.
     */
    private fun initData(version: Long, path: String, index: Int) {
        val binding = binding ?: return
        binding.dataContentView.setErrorAction { loadData(version, path, index) }
        binding.dataContentView.setEmptyAction { loadData(version, path, index) }
        loadData(version, path, index)
    }

    val viewModel: BaseViewModel by viewModels()

    /**
     * Shows the progress view, then resolves the config in order: cache, assets, network. A source
     * is used only if it parses and its version is at least the requested one.
     */
    private fun loadData(version: Long, path: String, index: Int) {
        val binding = binding ?: return
        binding.dataContentView.showProgressView()
        viewModel.execute {
            // The cache key joins the MD5 of the path with the version, for example "<md5>_3" for
            // version 3, so each version has its own entry.
            var cateConfig: CateConfig? = CacheHelper.loadGsonCache(
                requireContext(),
                "${EncryptX.md5(path)}_$version",
                CateConfig::class.java
            )
            // A cached config older than requested counts as a miss. For example, cached version 2
            // with requested version 3 falls through to the assets file.
            if (cateConfig == null || cateConfig.version < version) {
                // Any failure reading or parsing the assets file yields null, so the network is
                // tried instead of failing the load.
                cateConfig = runCatching<CateConfig> {
                    // 其次本地 assets 文件
                    val assetsData =
                        FileHelper.readAssetsData(requireContext(), "novel_main_cate.json")
                    GSON.fromJson(assetsData, CateConfig::class.java)
                }.getOrNull()
                if (cateConfig == null || cateConfig.version < version) {
                    // 最后远程数据
                    val resString = ApiRepo.apiRepo.resString(path)
                    // An empty response and a null parse both raise NetErrorTimeoutException,
                    // which reaches onError and shows the timeout error view.
                    if (resString.isNullOrEmpty()) throw NetErrorTimeoutException()
                    cateConfig = GSON.fromJson(resString, CateConfig::class.java)
                        ?: throw NetErrorTimeoutException()
                    // Stamping the requested version makes the next cache read pass the version
                    // check.
                    cateConfig.version = version
                    // The lifetime is 60*60*24*360 = 31,104,000 in the cache's own unit.
                    CacheHelper.saveGsonCache(
                        requireContext(),
                        "${EncryptX.md5(path)}_$version",
                        cateConfig,
                        60 * 60 * 24 * 360,
                    )
                }
            }
            // The block's last expression is the result passed to the success handler.
            cateConfig
        }.onStart {
        }.onError {
            binding.dataContentView.showErrorView(R.string.app_neterror_timeout)
        }.onSuccess(block = CateFragmentLoadDataClosure4(this, binding, index))
    }

    /**
     * Shared with CateIndicatorAdapter, which takes its count and title texts from this list.
     */
    internal val indicatorTitles = mutableListOf<String>()

    internal fun initIndicator(index: Int, novelCateConfig: CateConfig) {
        // Titles are replaced, so each set-up shows exactly the current page list; the indicator
        // adapter reads its count and texts from it.
        indicatorTitles.clear()
        indicatorTitles.addAll(
            novelCateConfig.pages.map {
                XMViewUtil.localeString(it.title)
            }
        )
        val navigator = CommonNavigator(requireContext()).apply {
            // The mode is on for up to 3 titles: 3 pages gives true, 4 gives false.
            adjustMode = indicatorTitles.size <= 3
            adapter = CateIndicatorAdapter(this@CateFragment, getCompatColor(R.color.artmoze_text_primary_color))
        }
        val binding = binding ?: return
        val titleBar = binding.llTitleBar
        // The !! throws NullPointerException if the title bar layout has no view with this id.
        val magicIndicator = titleBar.findViewById<MagicIndicator>(R.id.MagicIndicator)!!
        magicIndicator.navigator = navigator
        ViewPagerHelper.bind(magicIndicator, binding.contentViewPager)
        binding.contentViewPager.run {
            // Keeps two pages on each side of the current one alive.
            offscreenPageLimit = 2
            adapter = TabFragmentPageAdapter(novelCateConfig.pages)
            // Clamps the start index to the last page: with 5 pages, index 9 becomes 4. With no
            // pages, finalIndex is at most -1 and is skipped, as is 0, where the pager already
            // starts.
            val finalIndex = min(index, novelCateConfig.pages.size - 1)
            if (finalIndex > 0) {
                setCurrentItem(finalIndex, false)
            }
        }
    }

    override fun onDestroyView() {
        // The content view is cleared before super tears down the view.
        binding?.dataContentView?.clear()
        super.onDestroyView()
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible child fragment reaches RESUMED;
     * the others stay STARTED.
     */
    inner class TabFragmentPageAdapter(
        var data: List<CatePage>,
    ) : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = data.size

        override fun getItem(position: Int): Fragment {
            val activity = requireActivity() as CoreBaseActivity
            // A new child fragment is created for each position the pager asks for, with that
            // position's page.
            return CateChildContentFragment.Instance(activity, position, data[position])
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Returns the raw page title, not the localized text shown by the indicator.
            return data[position].title.orEmpty()
        }

        override fun saveState(): Parcelable? = null
    }
}
