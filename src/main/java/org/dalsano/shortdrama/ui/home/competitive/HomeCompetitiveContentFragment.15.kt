package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixNewboardTabContentCompetitiveBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughBookVeritalBookItemBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughSinglelineBookItemBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughVeritalBookItemBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.ListUtil
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import org.dalsano.shortdrama.ui.home.competitive.info.BoardRealListenInfo
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardBaseInfo
import splitties.init.appCtx

class HomeCompetitiveContentFragment : BaseFragment(R.layout.quavitix_newboard_tab_content_competitive) {
    lateinit var adapter: NewCompetiveAdapter
    private val binding by viewBinding<QuavitixNewboardTabContentCompetitiveBinding>()

    abstract class INewCompetiveViewHolder(view: View) : IRecycleableVH(view) {
        abstract fun bindData(position: Int, pageName: String, boardBaseInfo: NewBoardBaseInfo<Any>)
    }

    class ThroughListenVeritalSingleBookViewHolder(var context: Context?, var binding: QuavitixNewboardThroughVeritalBookItemBinding) :
        INewCompetiveViewHolder(binding.root) {
        override fun bindData(channelId: Int, pageName: String, boardBaseInfo: NewBoardBaseInfo<Any>) {
            val datas = boardBaseInfo.data as? List<BoardRealListenInfo>
            if (datas.isNullOrEmpty()) {
                itemView.gone()
            } else {
                itemView.visible()
                // The list is reordered by ListUtil.randList before the cap below, so which 12
                // books survive depends on that order, not on the server's order.
                var listenInfos = ListUtil.randList(datas.toMutableList())
                // at most 12 books per board
                if (listenInfos.size > 12) listenInfos = listenInfos.subList(0, 12)
                // The flag works inversely here. When isShowTitle is true the title view is
                // hidden. When it is false, the title shows only if name is non-empty.
                if (!boardBaseInfo.isShowTitle) {
                    if (boardBaseInfo.name.isNullOrEmpty())
                        binding.tvBoardTitle.gone()
                    else {
                        XMViewUtil.setText(binding.tvBoardTitle, boardBaseInfo.name.orEmpty())
                        binding.tvBoardTitle.visible()
                    }
                } else binding.tvBoardTitle.gone()
                addBooksToBoardList(listenInfos, binding.newboardLayout)
            }
        }

        override fun onViewRecycled() {
        }

        fun addBooksToBoardList(listenInfos: List<BoardRealListenInfo>, container: LinearLayout) {
            // Rebinding a recycled holder would otherwise append rows after those of the previous
            // board.
            container.removeAllViews()

            // The copy gives ListUtil.randList a list this method owns. Its return value is
            // ignored, so only changes it makes in place affect the order of the loop.
            val randList = ArrayList<BoardRealListenInfo>()
            randList.addAll(listenInfos)
            ListUtil.randList(randList)
            for (listenInfo in randList) {
                val view = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                QuavitixNewboardThroughSinglelineBookItemBinding.inflate(view, container, false).apply {
                    realListenIv.visible()
                    // context must be non-null whenever the board has books, or this throws.
                    XMViewUtil.setCoverData(this@ThroughListenVeritalSingleBookViewHolder.context!!, bookImage, listenInfo.imgUrl.orEmpty())
                    XMViewUtil.setText(tvBookName, listenInfo.title.orEmpty())
                    XMViewUtil.setText(tvBookIntro, listenInfo.introduction.orEmpty())
                    XMViewUtil.setText(tvGrade, listenInfo.grade.orEmpty())
                    XMViewUtil.setText(
                        tvBookInfo,
                        "${listenInfo.secondCategoryName}." +
                                "${when (listenInfo.audioStatus) {
                                    1 -> "连载"
                                    2 -> "暂停"
                                    else -> "完结"
                                }}." +
                                "${listenInfo.totalChapter}集"
                    )
                    root.setOnClickListener { _ ->
                        listenInfo.action?.let {
                            if (it.startsWith("ralderex://")) {
                                context?.let { UriHelper.openUri(it, listenInfo.action.orEmpty(), "1plus3") }
                            }
                        }
                    }
                    // The row is inflated with attachToRoot false and added here, so its root view
                    // is the one appended.
                    container.addView(root)
                }
            }
        }


    }

    class ThroughNewBoardBooksAdapter(var context: Context?) :
        RecyclerView.Adapter<ThroughNewBoardBooksAdapter.VH>() {

        var bookInfoList: MutableList<BoardBookInfo> = mutableListOf()
        var pageNamme: String = ""
        var mChannel = 0

        /**
         * The list is replaced without notifying the adapter, so the caller must trigger the
         * refresh.
         */
        fun setData(channel: Int, pageName: String, newList: List<BoardBookInfo>) {
            mChannel = channel
            pageNamme = pageName
            bookInfoList.clear()
            bookInfoList.addAll(newList)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(bookInfoList[position], position)
        }

        override fun getItemCount(): Int {
            return bookInfoList.size
        }

        fun clear() {
            bookInfoList.clear()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH((appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.quavitix_newboard_through_book_verital_book_item, parent, false))
        }

        override fun onViewRecycled(holder: VH) {
            holder.onViewRecycled()
        }

        inner class VH(view: View) : IRecycleableVH(view) {
            var binding = QuavitixNewboardThroughBookVeritalBookItemBinding.bind(view)
            var bookInfo: BoardBookInfo? = null

            init {
                // The listener is set once and reads bookInfo at click time, so it follows each
                // rebind. After onViewRecycled clears bookInfo, taps are ignored.
                view.setOnClickListener { v ->
                    bookInfo?.let {
                        val url = it.action ?: ""
                        context?.let { it1 ->
                            if (url.startsWith("ralderex://")) {
                                UriHelper.openUri(it1, url, "1plus3")
                            } else ActivityHelper.gotoDetail(it1, it, pageNamme)
                        }
                    }
                }
            }

            private fun createBookAttr(bookInfo: BoardBookInfo): String {
                val builder = StringBuilder()
                bookInfo.tags?.forEachIndexed { index, readBookTagInfo ->
                    if (index < 2) {
                        if (builder.isNotEmpty()) builder.append(".")
                        builder.append(readBookTagInfo.name.orEmpty())
                    }
                }
                return ""
            }

            fun bind(bookInfo: BoardBookInfo, position: Int) {
                this.bookInfo = bookInfo
                XMViewUtil.setCoverDataWithoutAnim(context!!, binding.bookImage, bookInfo.cover_url.orEmpty())
                XMViewUtil.setText(binding.tvBookName, bookInfo.title.orEmpty())
                XMViewUtil.setText(binding.tvRenqi, createBookAttr(bookInfo))
                val layoutParams: ConstraintLayout.LayoutParams = binding.bookImage.layoutParams as ConstraintLayout.LayoutParams
                // three covers per row: left, centered, right
                when (position % 3) {
                    1 -> {
                        layoutParams.startToStart = R.id.constraint_container
                        layoutParams.endToEnd = R.id.constraint_container
                    }

                    0 -> {
                        layoutParams.startToStart = R.id.constraint_container
                    }

                    else -> {
                        layoutParams.endToEnd = R.id.constraint_container
                    }
                }
                // Reassigning the params makes the view lay out again with the new constraints.
                binding.bookImage.layoutParams = layoutParams
            }

            override fun onViewRecycled() {
                bookInfo = null
            }
        }

    }

}
