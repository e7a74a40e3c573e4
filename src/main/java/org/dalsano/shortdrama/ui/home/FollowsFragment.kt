package org.dalsano.shortdrama.ui.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeNodeBannerBinding
import org.quavitix.app.databinding.ArtmozeNodeDramaInfoStyle2Binding
import org.quavitix.app.databinding.QuavitixFragmentDramasBinding
import org.dalsano.quavitix.artmoze.mapper.Banner_ArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.BaseArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.DramaInfo_ArtmozeBean
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.viewbinding.viewBindingFragment
import org.dalsano.core.extension.EventBusExtensionsObserveEventOClosure3
import org.dalsano.core.extension.getPrefInt
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.core.web.UriHelper
import org.dalsano.player.OpenDataUtil
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.getAppDbV1
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.reader.ui.ReadBookActivity
import org.dalsano.shortdrama.ui.home.following.drama.BaseDramasAdapter
import org.dalsano.shortdrama.ui.home.following.drama.DramasAdapterGrid
import org.dalsano.shortdrama.ui.home.following.drama.DramasAdapterList

/**
 * One page of the following tab (HomeFragment's pager, one per shelf group): the followed dramas
 * and books from the database flow, the shelf ad or the recently-playing banner above them; a tap
 * opens the player or the reader, a long press the drama's context dialog.
 */
class FollowsFragment : BaseFragment(R.layout.quavitix_fragment_dramas), BaseDramasAdapter.CallBack {

    val binding: QuavitixFragmentDramasBinding by viewBindingFragment(
        FollowsFragmentSpecialInlinedViewBindingFragmentDefaultClosure()
    )

    var booksAdapter: BaseDramasAdapter<*>? = null
    private var adBean: BaseArtmozeBean? = null
    private var savedInstanceState: Bundle? = null
    private var position: Int = 0
    private var groupId: Int = -1
    private var booksFlowJob: Job? = null

    companion object {
        fun newInstance(position: Int, groupId: Int): FollowsFragment {
            return FollowsFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                    putInt("groupId", groupId)
                }
            }
        }
    }

    /**
     * The shelf ad of the app config (a banner or a drama card) takes the place of the
     * recently-playing banner; without one the banner shows the last played item.
     */
    private fun initAdView() {
        val shelfAdsBean = raldeRexApp.appConfig.shelfAdsBean
        if (shelfAdsBean != null) {
            if (adBean == shelfAdsBean) return
            adBean = shelfAdsBean
            if (shelfAdsBean is Banner_ArtmozeBean && shelfAdsBean.isOk()) {
                binding.recentlyPlaying.gone()
                binding.flAdContainer.removeAllViews()
                binding.flAdContainer.visible()
                create(shelfAdsBean, binding.flAdContainer)
            } else if (shelfAdsBean is DramaInfo_ArtmozeBean && shelfAdsBean.isOk()) {
                binding.recentlyPlaying.gone()
                binding.flAdContainer.removeAllViews()
                binding.flAdContainer.visible()
                create(shelfAdsBean, binding.flAdContainer)
            } else {
                binding.recentlyPlaying.visible()
                binding.flAdContainer.removeAllViews()
                binding.flAdContainer.gone()
            }
            return
        }
        adBean = null
        binding.flAdContainer.removeAllViews()
        binding.flAdContainer.gone()
        val last = getAppDbV1().novelDao.recentlyPlaying()
        if (last != null) {
            binding.recentlyPlaying.visible()
            binding.recentlyPlaying.update(last)
        }
    }

    private fun create(bean: Banner_ArtmozeBean, parent: ViewGroup): View {
        val binding = ArtmozeNodeBannerBinding.inflate(layoutInflater, parent, true)
        bean.data?.let {
            binding.bannerView.setData(it)
        } ?: binding.root.gone()
        return binding.root
    }

    private fun create(bean: DramaInfo_ArtmozeBean, parent: ViewGroup): View {
        val binding = ArtmozeNodeDramaInfoStyle2Binding.inflate(layoutInflater, parent, true)
        bean.data?.let {
            binding.dramaView.setData(it, false)
        } ?: binding.root.gone()
        return binding.root
    }

    private fun initRecyclerView() {
        binding.fragmentShelfRefreshLayout.setEnableRefresh(true)
        // The list follows the database flow, so a pull only ends the animation.
        binding.fragmentShelfRefreshLayout.setOnRefreshListener {
            it.finishRefresh(true)
        }
        binding.fragmentShelfRefreshLayout.setEnableLoadMore(false)
        // 0: one-column list; n: grid of n + 2 columns (the default 1 gives 3).
        val bookshelfLayout = getPrefInt("bookshelfLayout", 1)
        val adapter: BaseDramasAdapter<*> = if (bookshelfLayout == 0) {
            binding.rvFragmentShelfBookshelf.layoutManager = LinearLayoutManager(context)
            DramasAdapterList(requireContext(), this)
        } else {
            binding.rvFragmentShelfBookshelf.layoutManager = GridLayoutManager(context, bookshelfLayout + 2)
            DramasAdapterGrid(requireContext(), this)
        }
        booksAdapter = adapter
        binding.rvFragmentShelfBookshelf.adapter = adapter
    }

    private fun upRecyclerData() {
        booksFlowJob?.cancel()
        booksFlowJob = lifecycleScope.launch {
            val flow: Flow<List<UNovel>> = getAppDbV1().novelDao.flowAll().filterNotNull()
            FollowsFragmentUpRecyclerDataInvokeSuspendInlinedMapClosure1x1(flow)
                .flowOn(Dispatchers.IO)
                .catch(FollowsFragmentUpRecyclerDataClosure1x2())
                .conflate()
                .collect(FollowsFragmentUpRecyclerDataClosure1x3(this@FollowsFragment))
        }
    }

    fun gotoTop() {
        binding.rvFragmentShelfBookshelf.smoothScrollToPosition(0)
    }

    /**
     * After a restore, scrolls back once to the row and offset saved in onSaveInstanceState.
     */
    fun recoverPositionState() {
        val state = savedInstanceState ?: return
        if (state.getBoolean("needRecoverState")) {
            val layoutManager = binding.rvFragmentShelfBookshelf.layoutManager
            if (layoutManager is LinearLayoutManager) {
                layoutManager.scrollToPositionWithOffset(
                    state.getInt("leavePosition"),
                    state.getInt("leaveOffset")
                )
            }
            state.putBoolean("needRecoverState", false)
        }
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
        arguments?.let {
            position = it.getInt("position", 0)
            groupId = it.getInt("groupId", -1)
        }
        adBean = null
        initAdView()
        initRecyclerView()
        upRecyclerData()
        LiveEventBus.get(APPMSG.APP_CONFIG_CHANGED.toString(), Int::class.javaObjectType).observe(
            this,
            EventBusExtensionsObserveEventOClosure3({ _: Int ->
                initAdView()
            })
        )
    }

    override fun onPause() {
        super.onPause()
        booksFlowJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        upRecyclerData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val rv = view?.let { binding.rvFragmentShelfBookshelf } ?: return
        val layoutManager = rv.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val leavePosition = layoutManager.findFirstVisibleItemPosition()
            val top = layoutManager.findViewByPosition(leavePosition)?.top
            if (top != null) {
                outState.putInt("leavePosition", leavePosition)
                outState.putInt("leaveOffset", top)
                outState.putBoolean("needRecoverState", true)
            }
        }
    }

    override fun onDestroyView() {
        booksFlowJob?.cancel()
        (booksAdapter as? DramasAdapterGrid)?.clear()
        (booksAdapter as? DramasAdapterList)?.clear()
        booksAdapter = null
        super.onDestroyView()
    }

    override fun titleBar(): AppBarLayout? = null

    override fun open(video: UNovel) {
        // 0: a drama, to the player; 1: a book, to the reader.
        when (video.contentType) {
            0 -> UriHelper.startActivitySafty(
                requireContext(),
                OpenDataUtil.playVideo(requireContext(), video, "shelf")
            )

            1 -> UriHelper.startActivitySafty(
                requireContext(),
                ReadBookActivity.InstanceForShelf(requireContext(), video, "shelf")
            )
        }
    }

    override fun openDramaInfo(item: UNovel) {
        VideoContextDialog.create(item).show(requireActivity() as AppCompatActivity)
    }
}
