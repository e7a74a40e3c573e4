/*
 * Shows the locally stored short-drama watch history as a list that supports pull-to-refresh.
 * initView reads the list kind from the launching intent and wires the adapter and refresh
 * listener, and initData then calls fetchData. fetchData reads every DramaInfo row from appDb
 * through baseViewModel and hands non-empty results to applyDataList. applyDataList appends the
 * rows to mListItems, which the inner adapter reads directly, and each row's play button opens the
 * player for that drama.
 */
package org.dalsano.shortdrama.ui

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.app.core.androidxlazyload.BaseViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.ArrayList
import java.util.Date
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixCommonListActBinding
import org.quavitix.app.databinding.QuavitixItemDramaListBinding
import org.dalsano.core.app.VMBaseFragmentActivity
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.util.DateFormatUtil
import org.dalsano.core.util.XMViewUtil
import org.dalsano.player.DramaPlayerActivity
import org.dalsano.shortdrama.db.DramaInfo
import org.dalsano.shortdrama.db.appDb
import splitties.init.appCtx

/**
 * Description: 短剧列表
 */
class DramaListActivity : VMBaseFragmentActivity<QuavitixCommonListActBinding, BaseViewModel>() {
    /*部分组件中会用到的成员变量-------start--------*/
    private val mListItems: MutableList<DramaInfo> = ArrayList()

    /**
     * Stays null until initView creates it, so the earlier notify calls use ?. and do nothing
     * before then.
     */
    private var mAdapter: CommonAdapter? = null

    /**
     * One-shot request: applyDataList scrolls the list back to the top once, then clears the flag.
     */
    var scrollTopFlag = false
    /**
     * The same instance is exposed through the viewModel override below, so the base class and
     * fetchData share one ViewModel.
     */
    private val baseViewModel: BaseViewModel by viewModels<BaseViewModel>()

    /*部分组件中会用到的成员变量-------end----------*/

    private fun updateRereshLayoutState(hasMoreData: Boolean) {
        // A delay of 0 ends load-more at once. Both spinners are stopped before load-more is
        // enabled or disabled, whichever action started this load.
        contentBinding.ssListRefreshLayout.finishLoadMore(0)
        contentBinding.ssListRefreshLayout.finishRefresh()
        contentBinding.ssListRefreshLayout.setEnableLoadMore(hasMoreData)
    }

    fun fetchData() {

        // A negative dataType comes from initView's default of -1 when the launching intent had no
        // "dataType" extra.
        if (dataType < 0) {
            binding.contentView.showErrorView("数据出错！！")
            return
        }
        if (dataType == dataType_history) {
            // Negating lastTime sorts newest first. For example, times 100, 300 and 200 come out
            // in the order 300, 200, 100.
            baseViewModel.execute(
                block = {
                    appDb.getDramaDao().getAll().sortedBy { -it.lastTime }
                }).onStart {
                // The full-screen progress view is shown only on first load. Later loads rely on
                // the refresh layout's own indicator.
                if (mListItems.isEmpty())
                    binding.contentView.showProgressView()
            }.onSuccess {
                if (it.isNotEmpty()) {
                    binding.contentView.showContentView()
                    applyDataList(it)
                } else {
                    // An empty result never reaches applyDataList, so rows already shown are kept
                    // and only a toast is shown.
                    if (mListItems.isEmpty()) {
                        binding.contentView.showEmptyView("没有内容哦", false)
                    } else {
                        ToastHelper.showToast(XMViewUtil.localeString("没有内容哦" + "\r\n" + "换个关键词试试"))
                    }
                    updateRereshLayoutState(false)
                }
            }.onCancel {
                binding.contentView.showEmptyView()
            }.onError { e ->
                e.printStackTrace()
                // With nothing on screen yet, the failure replaces the whole view. Otherwise the
                // existing rows stay and only a toast reports the error.
                if (mListItems.isEmpty()) {
                    if (e is NetErrorTimeoutException) {
                        binding.contentView.showErrorView(R.string.app_neterror_timeout)
                    } else {
                        binding.contentView.showErrorView("数据加载失败")
                    }
                } else {
                    if (e is NetErrorTimeoutException) {
                        ToastHelper.showToast(R.string.app_neterror_timeout)
                    } else {
                        ToastHelper.showToast("数据加载失败")
                    }
                }
                updateRereshLayoutState(false)
            }
        } else {
            binding.contentView.showErrorView("数据出错！！")
        }
    }

    override fun getDataViewBinding(parent: ConstraintLayout?): ViewBinding {
        // Attaches to the parent only when one is given.
        return QuavitixCommonListActBinding.inflate(layoutInflater,parent, parent != null)
    }

    override val viewModel: BaseViewModel
        get() = baseViewModel



    fun applyDataList(result: List<DramaInfo>) {
        // The state must be read before updateRereshLayoutState runs below, because finishRefresh
        // moves the layout out of Refreshing.
        val refreshLayoutState: RefreshState = contentBinding.ssListRefreshLayout.getState()

        // On pull-to-refresh the old rows are replaced. In any other state the new rows are
        // appended.
        if (refreshLayoutState == RefreshState.Refreshing) {
            mListItems.clear()
        }

        if (result.isNotEmpty()) {
            binding.contentView.showContentView()
            mListItems.addAll(result)
            mAdapter?.notifyDataSetChanged()
            // Every call ends with load-more disabled, whether or not rows arrived.
            updateRereshLayoutState(false)
        } else {
            if (mListItems.isEmpty()) {
                binding.contentView.showEmptyView()
            }
            ToastHelper.showToast(resources.getString(R.string.txt_no_more))
            updateRereshLayoutState(false)
        }
        if (scrollTopFlag) {
            scrollTopFlag = false
            contentBinding.ssListRecyleView.scrollTo(0, 0)
        }
    }

    override fun initData() {
        fetchData()
    }


    override fun initView() {
        // This overwrites the field's default, so a missing extra gives -1 and fetchData shows the
        // error view.
        dataType = intent.getIntExtra("dataType", -1)

        mAdapter = CommonAdapter()
        contentBinding.ssListRecyleView.addItemDecoration(RecyclerViewItemDecoration.instanceForDefault())
        contentBinding.ssListRecyleView.setLayoutManager(LinearLayoutManager(applicationContext))
        contentBinding.ssListRecyleView.setAdapter(mAdapter)
        contentBinding.ssListRefreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                fetchData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                this@DramaListActivity.refresh()
            }
        })
        mAdapter?.notifyDataSetChanged()
    }


    inner class CommonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
        override fun getItemCount(): Int {
            return mListItems.size
        }

        //ViewType分类
        override fun getItemViewType(position: Int): Int {
            val item = mListItems[position]
            // Every row uses the same view type.
            return 1
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = mListItems[position]
            // This cast holds because onCreateViewHolder only ever creates DramaViewHolder.
            val mHolder = holder as DramaViewHolder
            mHolder.setData(item)

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            val layoutParam = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The row is inflated without a parent, so it gets no layout params from XML. The next
            // line sets full width and wrap-content height instead.
            val binding=QuavitixItemDramaListBinding.inflate(this@DramaListActivity.layoutInflater)
            binding.root.setLayoutParams(layoutParam)
            return DramaViewHolder(binding)
        }


    }


    inner class DramaViewHolder(val binding: QuavitixItemDramaListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Remembers the row last bound, so the single click listener set in init always opens the
         * drama currently shown.
         */
        private var mData: DramaInfo? = null


        init {
            binding.btnPlay.onClickQuickSafely { view ->
                val data = mData
                if (data != null) {
                    startActivity(DramaPlayerActivity.playVideo(appCtx,data.id))
                }
            }
        }

        fun setData(data: DramaInfo) {
            mData = data
            XMViewUtil.setText(binding.tvName, data.title ?: "")
            XMViewUtil.setText(
                binding.tvLasttime,
                "上次观看:${DateFormatUtil.formatDateWithAgoFormat(Date(data.lastTime* 1000))}前"
            )


            XMViewUtil.setText(binding.tvSummary, "共${data.total_episodes}集")
            // A null title or cover URL is passed on as an empty string.
            XMViewUtil.setCoverDataWithoutAnim(this@DramaListActivity,binding.ivCover,data.cover_url?:"")

        }


    }

    companion object {
        public val dataType_history = 0

        @JvmStatic
        fun InstanceForHistory(context: Context): Intent {
            val intent = Intent(context, DramaListActivity::class.java)
            intent.putExtra("dataType", dataType_history)
            // NEW_TASK lets a non-Activity context start this screen. CLEAR_TOP reuses an existing
            // instance in the task and finishes any activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }

    /**
     * Declared after the companion object, so dataType_history is already set when this default is
     * assigned.
     */
    var dataType = dataType_history


}
