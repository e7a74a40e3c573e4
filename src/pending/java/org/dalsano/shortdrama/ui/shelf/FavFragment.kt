/*
 * Shows the drama shelf as a view pager with one DramasFragment page per drama group, under a
 * title bar whose night-mode button toggles the app theme. onFragmentCreated sets up the toolbar,
 * builds the pager adapter, and then observes the database's list of shown groups. Each emitted
 * list goes through upGroup into the shared dramaGroups list, which the inner adapter reads for
 * its page count, pages and titles. Each page registers itself in fragmentMap when it is
 * instantiated, so gotoTop can reach the page of the current tab.
 */
package org.dalsano.shortdrama.ui.shelf

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import com.google.android.material.appbar.AppBarLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixFragmentBookshelfBinding
import org.quavitix.app.databinding.LlShelfTitleContentLayoutBinding
import org.dalsano.core.AppConfigHelper
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.theme.ATH
import org.dalsano.core.app.viewbinding.viewBindingFragment
import org.dalsano.core.extension.applyTint
import org.dalsano.core.extension.getCompatColor
import org.dalsano.drama.shelf.drama.DramasFragment
import org.dalsano.drama.ui.MainViewModel
import org.dalsano.shortdrama.db.DramaGroup
import org.dalsano.shortdrama.db.appDb

class FavFragment : BaseFragment(R.layout.quavitix_fragment_bookshelf) {

    private val binding by viewBindingFragment(QuavitixFragmentBookshelfBinding::bind)
    val viewModel by activityViewModels<BookshelfViewModel>()
    private val activityViewModel by activityViewModels<MainViewModel>()
    private lateinit var adapter: FragmentStatePagerAdapter
    private val dramaGroups = arrayListOf<DramaGroup>()
    /**
     * Maps a groupId to its page. It is filled in instantiateItem and read by gotoTop.
     */
    private val fragmentMap = hashMapOf<Long, DramasFragment>()
    /**
     * Kept so that a repeated initDramaGroupData can detach the previous observer before adding a
     * new one, leaving one upGroup call per emission.
     */
    private var dramaGroupLiveData: LiveData<List<DramaGroup>>? = null
    /**
     * Indexes by the pager's current item, so it throws on an empty list; gotoTop checks
     * dramaGroups first.
     */
    private val selectedGroup: DramaGroup
        get() = dramaGroups[binding.bookshelfViewPager.currentItem]
    /**
     * Evaluated once on first use, so the colour stays fixed for this fragment instance even if
     * the theme setting changes later.
     */
    private val labelTxtColor by lazy {
        if (AppConfigHelper.isNightTheme() || AppConfigHelper.isEInkMode()) {
            getCompatColor(R.color.primaryText)
        } else {
            Color.WHITE
        }
    }

    private fun initDramaGroupData() {
        dramaGroupLiveData?.removeObservers(viewLifecycleOwner)
        dramaGroupLiveData = appDb.dramaGroupDao.defaultShow.apply {
            observe(viewLifecycleOwner) {
                upGroup(it)
            }
        }
    }

    /**
     * 初始化书架
     */
    private fun initView() = binding.run {
        ATH.applyEdgeEffectColor(bookshelfViewPager)
        val shelfContentBinding = LlShelfTitleContentLayoutBinding.bind(bookshelfTitleBar.findViewById(R.id.ll_shelf_title_content))
        shelfContentBinding.run {
            tvShelfTitle.setTextColor(labelTxtColor)
            ivShelfAppNightMode.apply {
                setImageResource(if (AppConfigHelper.isNightTheme()) R.drawable.lab_reading_ic_daytime else R.drawable.lab_reading_ic_brightness)
                setOnClickListener {
                    AppConfigHelper.triggleNightMode()
                }
            }.applyTint(labelTxtColor)
        }
        adapter = TabFragmentPageAdapter(childFragmentManager)
        bookshelfViewPager.adapter = adapter
    }

    private fun upGroup(data: List<DramaGroup>) {
        // An empty list enables group -1 in the database without touching the pager. A list equal
        // element by element to the current one skips the refresh.
        if (data.isEmpty()) {
            appDb.dramaGroupDao.enableGroup(-1)
        } else if (data != dramaGroups) {
            dramaGroups.clear()
            dramaGroups.addAll(data)
            adapter.notifyDataSetChanged()
        }
    }

    // 将list滚动到顶部
    fun gotoTop() {
        if (dramaGroups.isEmpty()) return
        fragmentMap[selectedGroup.groupId]?.gotoTop()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        setSupportToolbar(binding.bookshelfTitleBar.toolbar)
        // initView must run first, because it assigns the lateinit adapter that upGroup notifies.
        initView()
        initDramaGroupData()
    }

    override fun titleBar(): AppBarLayout = binding.bookshelfTitleBar

    /**
     * Only the visible page is resumed, while its neighbours are held at started.
     */
    inner class TabFragmentPageAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return dramaGroups.size
        }

        override fun getItem(position: Int): Fragment {
            val group = dramaGroups[position]
            return DramasFragment.newInstance(position, group.groupId)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return dramaGroups[position].groupName
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as DramasFragment
            val group = dramaGroups[position]
            fragmentMap[group.groupId] = fragment
            return fragment
        }

        /**
         * Returning POSITION_NONE makes every notifyDataSetChanged rebuild all pages, so a
         * reordered or renamed group list gets fresh pages and titles.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        /**
         * Returning null saves no page state, so after recreation the pages are built again from
         * dramaGroups instead of being restored.
         */
        override fun saveState(): Parcelable? {
            return null
        }
    }

}
