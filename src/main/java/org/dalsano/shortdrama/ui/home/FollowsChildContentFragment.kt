/*
 * Shows a shelf of followed dramas in a refreshable list or grid, with a slot above it that holds
 * either a configured shelf ad or the most recently played item. When the view is created, it
 * reads its arguments, fills that top slot, builds the list with a layout taken from a saved
 * preference, and starts collecting the database flow into the adapter. An app-config-changed bus
 * event re-runs the top-slot logic. The collection job is cancelled in onPause and relaunched in
 * onResume. Scroll position is written in onSaveInstanceState and applied later by
 * recoverPositionState, and item taps come back through the adapter CallBack to open a player or a
 * reader.
 */
package org.dalsano.shortdrama.ui.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import org.dalsano.core.extension.getStatusBarHeight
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

import splitties.init.appCtx

/**
 * Implements BaseDramasAdapter.CallBack, so taps from either the list adapter or the grid adapter
 * arrive at open and openDramaInfo here.
 */
class FollowsChildContentFragment : BaseFragment(R.layout.quavitix_fragment_follows_child_content),
    BaseDramasAdapter.CallBack {

    val binding: QuavitixFragmentDramasBinding by viewBindingFragment(
        FollowsChildContentFragmentSpecialInlinedViewBindingFragmentDefaultClosure()
    )
    /**
     * Holds the shelf ad bean last applied to the top slot, so initAdView can skip rebuilding when
     * the config hands back an equal bean.
     */
    private var adBean: BaseArtmozeBean? = null
    /**
     * Kept from onFragmentViewCreated so recoverPositionState can apply the stored scroll state
     * and onSaveInstanceState can carry it forward.
     */
    private var savedInstanceState: Bundle? = null
    private var position: Int = 0
    /**
     * Stays -1 unless the arguments supply a groupId.
     */
    private var groupId: Long = -1L

    companion object {
        /**
         * These argument keys must match the ones read back in onFragmentViewCreated.
         */
        fun newInstance(position: Int, groupId: Long): FollowsChildContentFragment {
            return FollowsChildContentFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                    putLong("groupId", groupId)
                }
            }
        }
    }

    /**
     * The configured shelf ad takes precedence; only when there is none does the slot fall back to
     * the recently played record, and if neither exists the ad container is simply hidden.
     */
    private fun initAdView() {
        val shelfAdsBean = raldeRexApp.appConfig.shelfAdsBean
        if (shelfAdsBean != null) {
            // An ad equal to the one already shown leaves the views untouched, so repeated config
            // events do not re-inflate the ad.
            if (adBean == shelfAdsBean) return
            adBean = shelfAdsBean
            // Only a Banner or DramaInfo bean whose isOk() is true replaces the recently played
            // view; any other bean shows the recently played view instead.
            when {
                shelfAdsBean is Banner_ArtmozeBean && shelfAdsBean.isOk() -> {
                    binding.recentlyPlaying.gone()
                    binding.flAdContainer.removeAllViews()
                    binding.flAdContainer.visible()
                    create(shelfAdsBean, binding.flAdContainer)
                }

                shelfAdsBean is DramaInfo_ArtmozeBean && shelfAdsBean.isOk() -> {
                    binding.recentlyPlaying.gone()
                    binding.flAdContainer.removeAllViews()
                    binding.flAdContainer.visible()
                    FrameLayout.LayoutParams(-1, -2)
                    create(shelfAdsBean, binding.flAdContainer)
                }

                else -> {
                    // Only visibility changes here; the recently played view is not given new data
                    // on this path.
                    binding.recentlyPlaying.visible()
                    binding.flAdContainer.removeAllViews()
                    binding.flAdContainer.gone()
                }
            }
            return
        }
        // Clearing adBean means that a bean which returns later is treated as new and rebuilt.
        adBean = null
        val last = getAppDbV1().novelDao.recentlyPlaying()
        if (last != null) {
            binding.flAdContainer.removeAllViews()
            binding.flAdContainer.gone()
            binding.recentlyPlaying.visible()
            binding.recentlyPlaying.update(last)
            return
        }
        // With no ad and no played record, recentlyPlaying keeps whatever visibility it had
        // before.
        binding.flAdContainer.removeAllViews()
        binding.flAdContainer.gone()
    }

    /**
     * Inflates with attachToRoot true, so the returned root is already inside parent; when the
     * bean has no data, that root is hidden rather than removed.
     */
    private fun create(bean: Banner_ArtmozeBean, parent: ViewGroup): View {
        val binding = ArtmozeNodeBannerBinding.inflate(layoutInflater, parent, true)
        bean.data?.let {
            binding.bannerView.setData(it)
        } ?: binding.root.gone()
        return binding.root
    }

    /**
     * Same pattern as the banner variant; the second argument false is passed to setData
     * unchanged.
     */
    private fun create(bean: DramaInfo_ArtmozeBean, parent: ViewGroup): View {
        val binding = ArtmozeNodeDramaInfoStyle2Binding.inflate(layoutInflater, parent, true)
        bean.data?.let {
            binding.dramaView.setData(it, false)
        } ?: binding.root.gone()
        return binding.root
    }

    /**
     * Assigned only in initRecyclerView, so it must run before anything reads this field.
     */
    lateinit var booksAdapter: BaseDramasAdapter<*>

    /**
     * Throws UninitializedPropertyAccessException if read before initRecyclerView has assigned
     * booksAdapter.
     */
    val dramasCount: Int
        get() = booksAdapter.itemCount

    private fun initRecyclerView() {

        //初始化RefreshLayout
        binding.fragmentShelfRefreshLayout.setEnableRefresh(true)
        // A pull-to-refresh finishes at once, because the list is fed by the database flow rather
        // than by a request.
        binding.fragmentShelfRefreshLayout.setOnRefreshListener {
            it.finishRefresh(true)
        }
        binding.fragmentShelfRefreshLayout.setEnableLoadMore(false)

        //初始化RecyclerView
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop + appCtx.resources.getDimensionPixelSize(R.dimen.title_bar_height) +
                requireActivity().getStatusBarHeight(),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        // A stored 0 selects a single-column list; any other value n gives a grid with n + 2
        // columns, so the default 1 gives 3 columns and 2 gives 4.
        getPrefInt("bookshelfLayout", 1).let { bookshelfLayout ->
            if (bookshelfLayout == 0) {
                binding.rvFragmentShelfBookshelf.layoutManager = LinearLayoutManager(context)
                booksAdapter = DramasAdapterList(requireContext(), this)
            } else {
                binding.rvFragmentShelfBookshelf.layoutManager = GridLayoutManager(context, bookshelfLayout + 2)
                booksAdapter = DramasAdapterGrid(requireContext(), this)
            }
        }
        binding.rvFragmentShelfBookshelf.adapter = booksAdapter
        // Keeps the viewport anchored when items arrive at the top; GridLayoutManager is a
        // LinearLayoutManager, so this covers the grid too.
        booksAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) {
                    val layoutManager = binding.rvFragmentShelfBookshelf.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val fPosition = layoutManager.findFirstVisibleItemPosition()
                        // For example, first visible 5 with 3 inserted gives 2; first visible 0
                        // gives -3, which is clamped to 0.
                        val toPosition = fPosition - itemCount
                        binding.rvFragmentShelfBookshelf.scrollToPosition(toPosition.coerceAtLeast(0))
                    }
                }
            }

            // Handles items moved to the front the same way, scrolling back by the moved count and
            // clamping at 0.
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                if (toPosition == 0) {
                    val layoutManager = binding.rvFragmentShelfBookshelf.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val fPosition = layoutManager.findFirstVisibleItemPosition()
                        val tPosition = fPosition - itemCount
                        binding.rvFragmentShelfBookshelf.scrollToPosition(tPosition.coerceAtLeast(0))
                    }
                }
            }
        })
    }

    /**
     * Cancelling first means only one collector from this method feeds the adapter, even though
     * onResume calls it again after onFragmentViewCreated.
     */
    private fun upRecyclerData() {
        booksFlowJob?.cancel()
        // The upstream runs on Dispatchers.IO, and conflate lets a slow collector skip
        // intermediate database emissions and receive only the latest one.
        booksFlowJob = lifecycleScope.launch {
            val flow: Flow<List<UNovel>> = getAppDbV1().novelDao.flowAll().filterNotNull()
            FollowsChildContentFragmentUpRecyclerDataInvokeSuspendInlinedMapClosure1x1(flow)
                .flowOn(Dispatchers.IO)
                .catch(FollowsChildContentFragmentUpRecyclerDataClosure1x2())
                .conflate()
                .collect(FollowsChildContentFragmentUpRecyclerDataClosure1x3(this@FollowsChildContentFragment, this))
        }
    }

    private var booksFlowJob: Job? = null

    fun gotoTop() {
        binding.rvFragmentShelfBookshelf.smoothScrollToPosition(0)
    }

    /**
     * Acts only while the saved flag is true and the manager is linear, then clears the flag so
     * later calls do nothing.
     */
    fun recoverPositionState() {
        if (savedInstanceState?.getBoolean("needRecoverState") == true) {
            val layoutManager = binding.rvFragmentShelfBookshelf.layoutManager
            if (layoutManager is LinearLayoutManager) {
                savedInstanceState?.let {
                    layoutManager.scrollToPositionWithOffset(
                        it.getInt("leavePosition"),
                        it.getInt("leaveOffset")
                    )
                }
            }
            savedInstanceState?.putBoolean("needRecoverState", false)
        }
    }

    override fun observeLiveBus() {
        super.observeLiveBus()
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
        arguments?.let {
            position = it.getInt("position", 0)
            groupId = it.getLong("groupId", -1)
        }
        adBean = null
        initAdView()
        initRecyclerView()
        upRecyclerData()

        // Bound to this fragment's lifecycle; every config-changed event calls initAdView again.
        LiveEventBus.get(APPMSG.APP_CONFIG_CHANGED.toString(), Int::class.javaObjectType).observe(
            this,
            EventBusExtensionsObserveEventOClosure3({ _: Int ->
                initAdView()
            })
        )
    }

    /**
     * Stops observing the database while the fragment is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        booksFlowJob?.cancel()
    }

    /**
     * Restarts the collection, so the shelf picks up changes made while it was paused.
     */
    override fun onResume() {
        super.onResume()
        upRecyclerData()
    }

    /**
     * Stores the first visible position and its view's top offset, so recoverPositionState can
     * restore the exact pixel offset.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val layoutManager = binding.rvFragmentShelfBookshelf.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val leavePosition = layoutManager.findFirstVisibleItemPosition()
            val view = layoutManager.findViewByPosition(leavePosition)?.top
            if (view != null) {
                outState.putInt("leavePosition", leavePosition)
                outState.putInt("leaveOffset", view)
                outState.putBoolean("needRecoverState", true)
            } else {
                // If that view is not laid out, the previously saved values are passed on, so the
                // state survives several saves in a row.
                savedInstanceState?.let {
                    outState.putInt("leavePosition", it.getInt("leavePosition"))
                    outState.putInt("leaveOffset", it.getInt("leaveOffset"))
                    outState.putBoolean("needRecoverState", true)
                }
            }
        }
    }

    override fun titleBar(): AppBarLayout? = null

    /**
     * contentType 0 opens the video player and 1 opens the reader, both tagged "shelf"; any other
     * value does nothing.
     */
    override fun open(video: UNovel) {
        when (video.contentType) {
            0 -> {
                UriHelper.startActivitySafty(
                    requireContext(),
                    OpenDataUtil.playVideo(requireContext(), video, "shelf")
                )
            }

            1 -> {
                UriHelper.startActivitySafty(
                    requireContext(),
                    ReadBookActivity.InstanceForShelf(
                        requireContext(),
                        video,
                        "shelf"
                    )
                )
            }
        }
    }

    /**
     * The host activity must be an AppCompatActivity, or this cast throws.
     */
    override fun openDramaInfo(book: UNovel) {
        VideoContextDialog.create(book).show(requireActivity() as AppCompatActivity)
    }

}
