/*
 * Shows a tabbed pager of content pages built from HomeCompetitiveTitleBean.homeData(), or an
 * empty view when there is no data. On view creation it reads the hasBack argument, colors the
 * title and fills fragmentData and indicatorTitles. It then installs a TabFragmentPageAdapter that
 * reads fragmentData through a back-reference to this fragment, so the list must be filled before
 * the adapter is set. onDestroyView clears that reference and detaches the adapter.
 */
package org.dalsano.shortdrama.ui.home.competitive

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import com.google.android.material.appbar.AppBarLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixCompetitiveAllFragmentBinding
import org.quavitix.app.databinding.LlHomeTitleContentLayoutBinding
import org.dalsano.core.AppConfigHelper
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.viewbinding.viewBindingFragment
import org.dalsano.core.extension.getCompatColor
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.ui.home.competitive.bean.HomeCompetitiveTitleBean

class HomeCompetitiveFragment : BaseFragment(R.layout.quavitix_competitive_all_fragment) {


    companion object {
        /**
         * hasBack travels in the arguments bundle, which onFragmentCreated reads back into the
         * hasBack field.
         */
        fun create(hasBack: Boolean = false): HomeCompetitiveFragment {
            val fragment = HomeCompetitiveFragment()
            val bundle =  Bundle()
            bundle.putBoolean("hasBack", hasBack)
            fragment.arguments = bundle
            return fragment;
        }
    }

    var hasBack: Boolean = false

    val viewModel by activityViewModels<HomeCompetitiveViewModel>()

    private val binding: QuavitixCompetitiveAllFragmentBinding by viewBindingFragment {
        QuavitixCompetitiveAllFragmentBinding.bind(it.requireView())
    }

    /**
     * 选项卡标题
     */
    private val indicatorTitles = mutableListOf<String>()
    /**
     * 选项卡数据
     */
    private val fragmentData = mutableListOf<HomeCompetitiveTitleBean.DataDTO>()

    override fun onDestroyView() {
        // Clearing the reference and detaching the adapter before super lets the pager stop
        // reaching this fragment once its view is gone.
        val tabFragmentPageAdapter = (binding.mainHomeViewPager.adapter as? HomeCompetitiveFragment.TabFragmentPageAdapter)
        tabFragmentPageAdapter?.clear()
        binding.mainHomeViewPager.adapter = null
        super.onDestroyView()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let { hasBack = it.getBoolean("hasBack", false) }
        // The title is primaryText in e-ink mode and white otherwise.
        var titleColor = if (AppConfigHelper.isEInkMode()) requireContext().getCompatColor(R.color.primaryText) else Color.WHITE
        LlHomeTitleContentLayoutBinding.bind(binding.mainHomeTitleBar.findViewById(R.id.ll_home_title_content)).apply {
            tvHomeTitle.setTextColor(titleColor)
        }
        setSupportToolbar(binding.mainHomeTitleBar.toolbar)
        val titleBeans = HomeCompetitiveTitleBean.homeData()
        // With null or empty data it returns early, so no adapter is installed.
        if (titleBeans == null || titleBeans.isEmpty) {
            binding.mainHomeContentView.showEmptyView(XMViewUtil.localeString("\u6b64\u529f\u80fd\u6682\u65f6\u6c38\u4e45\u5173\u95ed"), false)
            return
        }
        // Fields outlive the view, so clearing prevents duplicate tabs when the view is recreated.
        indicatorTitles.clear()
        fragmentData.clear()
        binding.mainHomeContentView.showContentView()

        val showReward = titleBeans.showBoard
        for (titleBean in titleBeans.data) {
            fragmentData.add(titleBean)
            // A null title becomes an empty string, which keeps indicatorTitles index-aligned with
            // fragmentData.
            indicatorTitles.add(titleBean.pageTitle ?: "")
        }
        binding.mainHomeContentView.showContentView()

        binding.mainHomeViewPager.offscreenPageLimit = 1
        // Any earlier adapter is cleared and detached before the new one is set.
        val tabFragmentPageAdapter = (binding.mainHomeViewPager.adapter as? HomeCompetitiveFragment.TabFragmentPageAdapter)
        tabFragmentPageAdapter?.clear()
        binding.mainHomeViewPager.adapter = null
        val fragmentManager = childFragmentManager

        // childFragmentManager nests the pages inside this fragment.
        binding.mainHomeViewPager.adapter = TabFragmentPageAdapter(this, showReward, fragmentManager)
    }

    override fun titleBar(): AppBarLayout? {
        return binding.mainHomeTitleBar
    }


    /**
     * The page count is fragmentData.size while fragment is set, and 0 after clear().
     */
    class TabFragmentPageAdapter(
        fragment: HomeCompetitiveFragment?,
        var boardFlag: Boolean, fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        var fragment: HomeCompetitiveFragment? = null

        init {
            this.fragment = fragment
        }

        fun clear() {
            fragment = null
        }

        override fun getCount(): Int {
            return fragment?.fragmentData?.size ?: 0
        }

        override fun getItem(position: Int): Fragment {
            // getItem throws if pages are requested after clear().
            val host = fragment ?: throw RuntimeException("fragment == null")
            return HomeCompetitiveContentFragment.create(host.fragmentData[getId(position)])
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return super.instantiateItem(container, position) as Fragment
        }

        /**
         * Positions map one-to-one, so position 2 yields fragmentData[2].
         */
        private fun getId(position: Int): Int {
            return  position
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager rebuild every page on each data change.
            return POSITION_NONE
        }

        /**
         * Returning null saves no page state for restoring.
         */
        override fun saveState(): Parcelable? {
            return null
        }
    }


}
