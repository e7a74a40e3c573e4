package org.dalsano.shortdrama.ui.home.competitive

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import org.quavitix.app.R
import org.quavitix.app.databinding.BoardTopicListItemLayoutBinding
import org.quavitix.app.databinding.QuavitixNewboardTwomulitythreeItemBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.SizeKT
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardTopicData
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardBaseInfo

class HomeCompetitiveContentFragment : BaseFragment() {

    lateinit var adapter: NewCompetiveAdapter

    abstract class INewCompetiveViewHolder(view: View) : IRecycleableVH(view) {
        abstract fun bindData(pageType: Int, moreType: String, baseInfo: NewBoardBaseInfo<Any>)
    }

    class TopicVH(
        var context: Context?,
        var binding: BoardTopicListItemLayoutBinding
    ) :
        IRecycleableVH(binding.root) {
        override fun onViewRecycled() {

        }

        @SuppressLint("RestrictedApi")
        fun bindData(topicData: BoardTopicData) {
            // An empty or null cover hides the icon, and the title and text still show.
            if (topicData.cover.isNullOrEmpty()){
                binding.ivIcon.gone()
            } else  {
                binding.ivIcon.visible()
                // Style 1 gives a 30dp circular icon; every other style gives a 68x95dp cover with
                // 4dp corners.
                if (topicData.style == 1){
                    //圆形
                    binding.ivIcon.layoutParams?.apply {
                        width = SizeKT.get_30dp()
                        height = SizeKT.get_30dp()
                    }
                    binding.ivIcon.setCircle(true)
                    XMViewUtil.setCoverData(binding.ivIcon, topicData.cover?:"", R.drawable.ic_default_cover)
                } else {
                    //圆角
                    binding.ivIcon.layoutParams?.apply {
                        width = SizeKT.get_68dp()
                        height = SizeKT.get_95dp()
                    }
                    binding.ivIcon.setCircle(false)
                    binding.ivIcon.setCornerRadius(SizeKT.get_4dp())
                    // Assigning the same params back requests a new layout, so the width and
                    // height changed in place above take effect.
                    binding.ivIcon.layoutParams = binding.ivIcon.layoutParams
                    XMViewUtil.setCoverData(context!!, binding.ivIcon, topicData.cover?:"", R.drawable.ic_default_cover)
                }
            }
            XMViewUtil.setText(binding.txtTitle, topicData.title?:"")
            XMViewUtil.setText(binding.txtDesc, topicData.brief?:"")
            binding.root.setOnClickListener {
                val uri = topicData.uri
                // Topics without a uri stay clickable but do nothing.
                if (uri.isNullOrEmpty()){
                    return@setOnClickListener
                }
                context?.let {
                    UriHelper.openUri(it, topicData.uri?:"", "topic")
                }
            }
        }

    }

    class TwoMulityThreeViewHolder(var context: Context?, view: View) :
        INewCompetiveViewHolder(view) {
        var binding = QuavitixNewboardTwomulitythreeItemBinding.bind(view)
        var newBoardBooksAdapter: NewBoardBooksAdapter? = null

        /**
         * Throws if built with a null context, because of the non-null assertions below.
         */
        init {
            binding.newboardRecyclerView.layoutManager = GridLayoutManager(context!!, 3)
            newBoardBooksAdapter = NewBoardBooksAdapter(context!!)
            binding.newboardRecyclerView.adapter = newBoardBooksAdapter
            binding.newboardRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }


        override fun onViewRecycled() {
            // Emptying the adapter keeps a reused holder from briefly showing the previous board's
            // books before the next bind.
            newBoardBooksAdapter?.clear()
        }

        override fun bindData(pageType: Int, moreType: String, baseInfo: NewBoardBaseInfo<Any>) {
            XMViewUtil.setText(binding.tvLookMore, "查看更多")
            baseInfo.data?.let {
                this.itemView.visible()
                if (baseInfo.name.isNullOrEmpty()){
                    binding.tvBoardTitle.gone()
                } else {
                    binding.tvBoardTitle.visible()
                    XMViewUtil.setText(binding.tvBoardTitle, baseInfo.name?:"")
                }
                // The cast checks only that the value is a List, since element types are not
                // checked at runtime; a non-list becomes null and hides the grid.
                val data: List<BookInfoInner>? = it as? List<BookInfoInner>
                if (data.isNullOrEmpty()) {
                    binding.newboardRecyclerView.gone()
                } else {
                    binding.newboardRecyclerView.visible()
                    if (newBoardBooksAdapter == null) {
                        context?.let {
                            newBoardBooksAdapter = NewBoardBooksAdapter(it)
                            binding.newboardRecyclerView.adapter = newBoardBooksAdapter
                        }
                    }
                    newBoardBooksAdapter?.setData(pageType, moreType, data)
                    newBoardBooksAdapter?.notifyDataSetChanged()
                }
                // Set again on every bind so the click uses this bind's baseInfo rather than a
                // recycled one.
                binding.flLookMore.onClickQuickSafely {
                    context?.apply {
                        val uri = baseInfo.moreAction?:""
                        if(uri.startsWith("ralderex://")){
                            UriHelper.openUri(this, uri, "1plus3")
                        } else {
                            startActivity(
                                BoardMoreActivity.Instance(
                                    this,
                                    baseInfo.id,
                                    baseInfo.name,
                                    moreType
                                )
                            )
                        }

                    }
                }
            } ?: kotlin.run {
                // Null data hides the whole row, not just the grid.
                this.itemView.gone()
            }

        }
    }

}
