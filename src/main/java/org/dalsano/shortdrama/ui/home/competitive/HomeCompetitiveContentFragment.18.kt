package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixNewboardThroughOneaddthreeItemBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.ListUtil
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardBaseInfo
import splitties.init.appCtx

class HomeCompetitiveContentFragment : BaseFragment() {

    abstract class INewCompetiveViewHolder(itemView: View) : IRecycleableVH(itemView) {
        abstract fun bindData(channel: Int, str: String, newBoardBaseInfo: NewBoardBaseInfo<Any>)
    }

    /**
     * 1加3的排行榜
     */
    class ThroughOnePlusThreeViewHolder(itemView: View) : INewCompetiveViewHolder(itemView) {
        lateinit var binding: QuavitixNewboardThroughOneaddthreeItemBinding
        var context: Context? = null
        lateinit var data: NewBoardBaseInfo<Any>
        var pageNamme: String = ""
        var coverWidth = 0
        var coverHeight = 0
        var mChannel = 0

        override fun bindData(channel: Int, str: String, newBoardBaseInfo: NewBoardBaseInfo<Any>) {
            XMViewUtil.setText(binding.tvLookMore, "查看更多")
            itemView.apply {
                // Data that is not a list hides the whole item and skips the rest of the bind.
                val list = newBoardBaseInfo.data as? List<BoardBookInfo> ?: run {
                    gone()
                    return
                }
                if (list.isEmpty()) {
                    gone()
                } else {
                    visible()
                    val currentShowTitle = newBoardBaseInfo.isShowTitle
                    // The title row is shown only when isShowTitle is false and a name exists.
                    if (!currentShowTitle && !newBoardBaseInfo.name.isNullOrEmpty()) {
                        binding.tvBoardTitle.visible()
                        XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "")
                    } else {
                        binding.tvBoardTitle.gone()
                    }
                    // A mutable copy is passed, so the original data list is never handed to
                    // randList.
                    val finalList = if (newBoardBaseInfo.isRand == true) {
                        ListUtil.randList(list.toMutableList())!!
                    } else {
                        list
                    }

                    // Entry 0 fills the large card, and entries 1 to 3 fill the side covers.
                    val boardBookInfo = finalList[0]
                    // context must be set before bindData runs, or this throws.
                    val context = this@ThroughOnePlusThreeViewHolder.context!!
                    binding.relativeBooks.apply {
                        XMViewUtil.setCoverData(context, this.bookImage, boardBookInfo.cover_url ?: "")
                        XMViewUtil.setText(this.tvBookName, boardBookInfo.title ?: "")
                        XMViewUtil.setText(this.tvBookIntro, boardBookInfo.introduction ?: "")
                    }
                    addBookTags(boardBookInfo)
                    addThreeBooks(finalList, (this@ThroughOnePlusThreeViewHolder.itemView as ViewGroup), binding.lineaerThreebookLayout)
                    binding.relativeBooks.root.onClickQuickSafely {
                        onBindDataClick(this@ThroughOnePlusThreeViewHolder, boardBookInfo, str, it)
                    }
                    // "More" is hidden only when there is no action and the id is 0.
                    binding.flLookMore.visibility = if (newBoardBaseInfo.action.isNullOrEmpty() && newBoardBaseInfo.id == 0) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    binding.flLookMore.onClickQuickSafely {
                        onBoardItemClickBody(this@ThroughOnePlusThreeViewHolder, newBoardBaseInfo, str, it)
                    }
                }
            }
        }


        /**
         * 书籍详情
         */
        private fun onBindDataClick(host: ThroughOnePlusThreeViewHolder, bookInfo: BoardBookInfo, pageName: String, view: View) {
            val context = host.context ?: return
            host.run {
                val action = bookInfo.action ?: ""
                if (action.startsWith("ralderex://")) {
                    UriHelper.openUri(context, action, "1plus3")
                } else {
                    ActivityHelper.gotoDetail(context, bookInfo, pageName)
                }
            }
        }

        /**
         * 更多按钮点击
         */
        private fun onBoardItemClickBody(host: ThroughOnePlusThreeViewHolder, bookInfo: NewBoardBaseInfo<Any>, pageName: String, view: View) {
            val context = host.context ?: return
            host.run {
                val action = bookInfo.action ?: ""
                if (action.startsWith("ralderex://")) {
                    UriHelper.openUri(context, action, "1plus3")
                } else {
                    context.startActivity(BoardMoreActivity.Instance(context, bookInfo.id, bookInfo.name, pageName))
                }
            }
        }

        /**
         * 创建三本书的封面信息
         */
        private fun creatViews(
            context: Context,
            bookView: View,
            boardBookInfo: BoardBookInfo,
            index: Int,
            booksLayout: LinearLayout,
            list: List<BoardBookInfo>,
            isAddView:Boolean) {
            val coverIv: ImageView = bookView.findViewById(R.id.book_image)
            val tvBookName = bookView.findViewById<TextView>(R.id.tv_book_name)
            val tvRenqi = bookView.findViewById<TextView>(R.id.tv_renqi)
            XMViewUtil.setCoverDataWithoutAnim(context, coverIv, boardBookInfo.cover_url ?: "")
            XMViewUtil.setText(tvBookName, boardBookInfo.title ?: "")
            XMViewUtil.setText(tvRenqi, createBookAttr(boardBookInfo))

            val linearLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Equal weights are set only when the list holds the featured book plus at least two
            // more. With fewer, the single side view keeps its wrap_content width.
            if (list.size >= 3) {
                linearLayoutParams.weight = 1f
            }
            val layoutParams = coverIv.layoutParams as ConstraintLayout.LayoutParams
            // Index 1 pins the cover to the start of its container, index 2 centres it by pinning
            // both sides, and index 3 pins it to the end.
            when (index) {
                1 -> {
                    layoutParams.startToStart = R.id.constraint_container
                }
                2 -> {
                    layoutParams.endToEnd = R.id.constraint_container
                    layoutParams.startToStart = R.id.constraint_container
                }
                else -> {
                    layoutParams.endToEnd = R.id.constraint_container
                }
            }
            // This is the same params object as above. Assigning it back makes the width, height
            // and constraint changes request a new layout.
            val coverParams = coverIv.layoutParams as ConstraintLayout.LayoutParams
            coverParams.width = coverWidth
            coverParams.height = coverHeight
            coverIv.layoutParams = coverParams
            bookView.onClickQuickSafely {
                onCreateViewsClick(context, boardBookInfo, this, it)
            }
            // Reused children are already in booksLayout, so only freshly inflated views are
            // added.
            if(isAddView) {
                booksLayout.addView(bookView, linearLayoutParams)
            }
        }


        /**
         * 三本书点击
         */
        private fun onCreateViewsClick(context : Context, bookInfo : BoardBookInfo, host: ThroughOnePlusThreeViewHolder, view: View) {
            val action = bookInfo.action ?: ""
            if (action.startsWith("ralderex://")) {
                UriHelper.openUri(context, action, "1plus3")
            } else {
                ActivityHelper.gotoDetail(context, bookInfo, host.pageNamme)
            }
        }

        private fun createBookAttr(boardBookInfo: BoardBookInfo): String {
            val sb= StringBuilder()
            val tagList = boardBookInfo.tags
           tagList ?.apply {
               tagList.forEachIndexed { index, bookTagInfo ->
                   if (index < 2) {
                       if (sb.isNotEmpty()) {
                           sb.append(".")
                       }
                       sb.append(bookTagInfo.name)

                   }
               }
           }
            return ""
        }


        fun addThreeBooks(
            list: List<BoardBookInfo>,
            viewGroup: ViewGroup,
            linearLayout: LinearLayout
        ) {
            // Two paths. The first bind inflates one view for each of entries 1 to 3. Later binds
            // reuse those children, since onViewRecycled is the only place that empties this
            // layout.
            if (linearLayout.childCount <= 0) {
                linearLayout.orientation = LinearLayout.HORIZONTAL
                list.forEachIndexed { index, boardBookInfo ->
                    if (index>0 && index < 4) {
                        val context = this.context!!
                        // Inflated against viewGroup without attaching. It is added to
                        // linearLayout later, using the params from creatViews.
                        val view = (appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                            .inflate(R.layout.quavitix_newboard_through_book_verital_book_item, viewGroup, false)
                        creatViews(context, view, boardBookInfo, index, linearLayout, list, true)
                    }
                }
            } else {
                // Hide every reused child first, so that a shorter list leaves the unused slots
                // hidden and not showing stale books.
                for (index in 0 until linearLayout.childCount) {
                    linearLayout.getChildAt(index)?.gone()
                }
                context?.let { ctx ->
                    list.forEachIndexed { index, boardBookInfo ->
                        if (index>0 ) {
                            if(index <4) {
                                // Entry n is drawn in child n-1 because entry 0 is the featured
                                // book. A slot with no child yet is inflated and added.
                                linearLayout.getChildAt(index - 1)?.apply {
                                    this.visible()
                                    creatViews(ctx, this, boardBookInfo, index, linearLayout, list, false)
                                } ?: run {
                                    val view = (appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                                        .inflate(R.layout.quavitix_newboard_through_book_verital_book_item, viewGroup, false)
                                    creatViews(ctx, view, boardBookInfo, index, linearLayout, list, true)
                                }
                            }
                        }

                    }
                }
            }


        }

        override fun onViewRecycled() {
            // Emptying the side-book layout sends the next bind down the inflate path in
            // addThreeBooks.
            binding.relativeBooks.llBookTags.removeAllViews()
            binding.lineaerThreebookLayout.removeAllViews()
        }
    }
}
