/*
 * Shows the dramas of one group as a list or grid that follows the database, sorted so the most
 * recently watched come first. Creation reads the group id from the arguments, builds the layout
 * manager and adapter, then starts collecting the group's rows. The collection is cancelled in
 * onPause and restarted in onResume. Each emission replaces the adapter items and may restore the
 * scroll position recorded by onSaveInstanceState. Taps open the player, and the second adapter
 * callback opens a context dialog.
 */
package org.dalsano.drama.shelf.drama

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixFragmentDramasBinding
import org.dalsano.core.AppConfigHelper
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.theme.ATH
import org.dalsano.core.app.theme.getAccentColor
import org.dalsano.core.app.theme.getPrimaryColor
import org.dalsano.core.app.viewbinding.viewBindingFragment
import org.dalsano.core.extension.getPrefInt
import org.dalsano.core.extension.observeEvent
import org.dalsano.drama.ui.MainViewModel
import org.dalsano.player.DramaPlayerActivity
import org.dalsano.shortdrama.db.DramaInfo
import org.dalsano.shortdrama.db.appDb
import org.dalsano.shortdrama.ui.shelf.VideoContextDialog
import kotlin.math.max

/**
 * 书架界面
 */
class DramasFragment : BaseFragment(R.layout.quavitix_fragment_dramas),
    BaseDramasAdapter.CallBack {

    companion object {
        /**
         * Both values go into the arguments Bundle so they survive recreation; onFragmentCreated
         * reads them back with defaults 0 and -1.
         */
        fun newInstance(position: Int, groupId: Long): DramasFragment {
            val fragment = DramasFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putLong("groupId", groupId)
            fragment.arguments = bundle
            return fragment
        }
    }

    internal val binding by viewBindingFragment(QuavitixFragmentDramasBinding::bind)
    private val activityViewModel by activityViewModels<MainViewModel>()
    internal lateinit var booksAdapter: BaseDramasAdapter<*>
    /**
     * Holds only the long-lived database collection, so upRecyclerData and onPause can cancel it.
     * The one-shot load in upRecyclerData is not stored here.
     */
    private var booksFlowJob: Job? = null
    private var position = 0
    /**
     * Kept after creation so recoverPositionState can read the restore flag and clear it.
     * onSaveInstanceState also falls back to these values.
     */
    private var savedInstanceState: Bundle? = null
    private var groupId = -1L

    override fun titleBar(): AppBarLayout? = null

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        ATH.applyEdgeEffectColor(binding.rvFragmentShelfBookshelf)
        // 设置刷新进度圆圈的颜色
        val bgColor = if (AppConfigHelper.isEInkMode()) {
            getAccentColor()
        } else {
            getPrimaryColor()
        }
        binding.fragmentShelfRefreshLayout.setColorSchemeColors(bgColor)
        // 设置下拉刷新按钮事件
        binding.fragmentShelfRefreshLayout.setOnRefreshListener {
            // The pull gesture triggers no reload and only hides the spinner, since the list
            // already follows the database flow.
            binding.fragmentShelfRefreshLayout.isRefreshing = false
        }
        // 根据设置，确定是否使用网格模式
        val bookshelfLayout = getPrefInt("bookshelfLayout", 1)
        if (bookshelfLayout == 0) {
            binding.rvFragmentShelfBookshelf.layoutManager = LinearLayoutManager(context)
            booksAdapter = DramasAdapterList(requireContext(), this)
        } else {
            // Any value other than 0 means a grid with two more columns than the value, so the
            // default 1 gives 3 columns.
            val bookshelfNumber = bookshelfLayout + 2
            binding.rvFragmentShelfBookshelf.layoutManager = GridLayoutManager(context, bookshelfNumber)
            booksAdapter = DramasAdapterGrid(requireContext(), this)
        }
        binding.rvFragmentShelfBookshelf.adapter = booksAdapter
        booksAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                val layoutManager = binding.rvFragmentShelfBookshelf.layoutManager
                // GridLayoutManager extends LinearLayoutManager, so this applies to the grid too.
                // With the first visible item at 5 and 2 rows inserted at the top, it scrolls to
                // 3; the result is clamped at 0.
                if (positionStart == 0 && layoutManager is LinearLayoutManager) {
                    val pos = layoutManager.findFirstVisibleItemPosition() - itemCount
                    binding.rvFragmentShelfBookshelf.scrollToPosition(max(0, pos))
                }
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                val layoutManager = binding.rvFragmentShelfBookshelf.layoutManager
                if (toPosition == 0 && layoutManager is LinearLayoutManager) {
                    val pos = layoutManager.findFirstVisibleItemPosition() - itemCount
                    binding.rvFragmentShelfBookshelf.scrollToPosition(max(0, pos))
                }
            }
        })
    }

    /**
     * 注册监听事件
     */
    override fun observeLiveBus() {
        super.observeLiveBus()
        // 刷新书架
        observeEvent<Int>(APPMSG.MSG_UP_BOOKSHELF.toString()) {
            // Zero or a negative payload redraws everything; a positive value is passed to the
            // adapter's own notification handling.
            if (it <= 0) {
                booksAdapter.notifyDataSetChanged()
            } else {
                booksAdapter.notification(it)
            }
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
        arguments?.let {
            position = it.getInt("position", 0)
            groupId = it.getLong("groupId", -1)
        }
        initRecyclerView()
        upRecyclerData()
    }

    override fun onPause() {
        super.onPause()
        booksFlowJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        upRecyclerData()
    }

    /**
     * 更新书籍
     */
    private fun upRecyclerData() {
        // 监听分组内书籍的变化
        booksFlowJob?.cancel()
        // Sorting runs on Dispatchers.Default through flowOn. Errors are only printed, which ends
        // the collection. Conflate lets a slow UI skip intermediate lists and receive only the
        // latest one.
        booksFlowJob = lifecycleScope.launch {
            appDb.dramaDao
                .flowByGroup(groupId)
                .map { list -> list.sortedByDescending { it.lastReadTime } }
                .flowOn(Dispatchers.Default)
                .catch {
                    it.printStackTrace()
                }
                .conflate()
                .collect { list ->
                    binding.tvFragmentShelfEmptyMsg.isGone = list.isNotEmpty()
                    booksAdapter.setItems(list)
                    // Called on every emission, but it acts at most once, because it clears its
                    // own flag.
                    recoverPositionState()
                }
        }
        // 更新数据
        launch {
            // Takes only the first emission, sorts it the same way and fills the adapter right
            // away. Because it is not stored in booksFlowJob, onPause does not cancel it.
            val books = arrayListOf<DramaInfo>()
            books.addAll(appDb.dramaDao.flowByGroup(groupId).first())
            binding.tvFragmentShelfEmptyMsg.isGone = books.isNotEmpty()
            booksAdapter.setItems(books.sortedByDescending { it.lastReadTime })
        }
    }

    /**
     * 恢复位置状态
     */
    internal fun recoverPositionState() {
        // The flag is set only by onSaveInstanceState. Restoring happens only for a
        // LinearLayoutManager, which includes the grid.
        if (savedInstanceState?.getBoolean("needRecoverState") == true) {
            val layoutManager = binding.rvFragmentShelfBookshelf.layoutManager
            if (layoutManager is LinearLayoutManager) {
                savedInstanceState?.let {
                    layoutManager.scrollToPositionWithOffset(
                        it.getInt("leavePosition"),
                        it.getInt("leaveOffset"),
                    )
                }
            }
            // Clearing the flag in the kept Bundle stops later database emissions from jumping
            // back to the saved position.
            savedInstanceState?.putBoolean("needRecoverState", false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val layoutManager = binding.rvFragmentShelfBookshelf.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val leavePosition = layoutManager.findFirstVisibleItemPosition()
            // The top can be null when no view is laid out at that position, for example when
            // findFirstVisibleItemPosition returns -1 on an empty list.
            val leaveOffset = layoutManager.findViewByPosition(leavePosition)?.top
            if (leaveOffset != null) {
                outState.putInt("leavePosition", leavePosition)
                outState.putInt("leaveOffset", leaveOffset)
                outState.putBoolean("needRecoverState", true)
            } else if (savedInstanceState != null) {
                outState.putInt("leavePosition", savedInstanceState!!.getInt("leavePosition"))
                outState.putInt("leaveOffset", savedInstanceState!!.getInt("leaveOffset"))
                outState.putBoolean("needRecoverState", true)
            }
        }
    }

    /**
     * Both properties read the adapter directly, so they reflect the last list passed to setItems.
     */
    val dramasCount get() = booksAdapter.itemCount

    val dramas: List<DramaInfo> get() = booksAdapter.getItems()

    fun gotoTop() {
        binding.rvFragmentShelfBookshelf.smoothScrollToPosition(0)
    }

    override fun open(video: DramaInfo) {
        // Only the drama's id goes to the player's intent factory.
        startActivity(DramaPlayerActivity.playVideo(requireContext(), video.id))
    }

    override fun openDramaInfo(book: DramaInfo) {
        // The cast assumes the host activity is an AppCompatActivity and throws if it is not.
        VideoContextDialog.create(book).show(requireActivity() as AppCompatActivity)
    }

}
