package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixNewboardTabContentCompetitiveBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughBookHoritalBookItemBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughSinglelineBookItemBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.ReadBookTagInfo
import splitties.init.appCtx

class HomeCompetitiveContentFragment : BaseFragment() {
    private val binding: QuavitixNewboardTabContentCompetitiveBinding by viewBinding(
        QuavitixNewboardTabContentCompetitiveBinding::bind
    )
    lateinit var adapter: NewCompetiveAdapter

    /**
     * Lists books by cover and title, with a ranked popularity badge when tag is
     * "HotRankViewBinder".
     */
    class ThroughNewBoardBooksStyle2Adapter(var context: Context?) :
        RecyclerView.Adapter<ThroughNewBoardBooksStyle2Adapter.VH>() {
        var mChannel = 0
        val bookInfoList = mutableListOf<BoardBookInfo>()
        var pageNamme: String = ""
        var tag: String = ""

        /**
         * The current items are replaced in place rather than added to. This method does not
         * notify the adapter.
         */
        fun setData(channel: Int, pageNamme: String, tag: String, data: List<BoardBookInfo>) {
            mChannel = channel
            this.pageNamme = pageNamme
            this.tag = tag
            with(bookInfoList) {
                clear()
                addAll(data)
            }
        }

        override fun onViewRecycled(holder: VH) {
            holder.onViewRecycled()
        }

        fun clear() {
            bookInfoList.clear()
        }

        override fun getItemCount(): Int {
            return bookInfoList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            // The parent supplies layout params, while attachToRoot is false because RecyclerView
            // adds the view itself.
            return VH(
                (appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.quavitix_newboard_through_book_horital_book_item,
                    parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(bookInfoList[position], position)
        }

        inner class VH(itemView: View) : IRecycleableVH(itemView) {
            var bookInfo: BoardBookInfo? = null
            var binding: QuavitixNewboardThroughBookHoritalBookItemBinding =
                QuavitixNewboardThroughBookHoritalBookItemBinding.bind(itemView)

            init {
                // The listener is set once per holder and reads bookInfo when clicked, so it
                // always acts on the book bound last.
                itemView.onClickQuickSafely {
                    handleItemClick(this, this@ThroughNewBoardBooksStyle2Adapter, it)
                }
            }

            fun bind(bookInfo: BoardBookInfo, position: Int) {
                this.bookInfo = bookInfo
                XMViewUtil.setText(binding.tvBookName, bookInfo.title ?: "")
                val adapter = this@ThroughNewBoardBooksStyle2Adapter
                // bind requires a non-null context and throws if it was cleared, whereas the click
                // path just returns.
                val content = adapter.context!!
                XMViewUtil.setCoverDataWithoutAnim(
                    content,
                    binding.bookImage,
                    bookInfo.cover_url ?: ""
                )
                // Only this tag value enables the rank badge, and only when popularity is
                // non-empty.
                if (adapter.tag == "HotRankViewBinder") {
                    val popularity = bookInfo.popularity
                    if (!popularity.isNullOrEmpty()) {
                        binding.rankBgs.visible()
                        val builder = StringBuilder()
                        val popularityText = bookInfo.popularity ?: ""
                        builder.append(popularityText)
                        // A decimal value is given in units of ten thousand
                        if (popularityText.contains(".")) {
                            builder.append("\u4e07\u5173\u6ce8")
                        } else {
                            builder.append("\u4eba\u5173\u6ce8")
                        }
                        XMViewUtil.setText(binding.tvRanks, builder.toString())
                        // The rank shown is 1-based: position 0 shows "1" and position 4 shows
                        // "5".
                        XMViewUtil.setText(binding.tvXRanks, (position + 1).toString())
                        // Positions past the end of the color list all share one fallback color,
                        // so any number of items can be bound.
                        val color = if (position < newBoardBooksStyle2AdapterBgColors.size) {
                            newBoardBooksStyle2AdapterBgColors[position]
                        } else {
                            -4808550
                        }
                        binding.imgRanks.setColorFilter(color!!)
                        // Returning here skips the gone() below; every other path hides the rank
                        // badge, so a reused view never keeps the badge from an earlier book.
                        return
                    }
                }
                binding.rankBgs.gone()
            }

            override fun onViewRecycled() {
                // A cleared book makes a click on a recycled view do nothing, because
                // handleItemClick returns early.
                bookInfo = null
            }

            private fun handleItemClick(vh: VH, adapter: ThroughNewBoardBooksStyle2Adapter, view: View) {
                // A click before any bind, or after recycling, finds no book and is ignored; a
                // null context is ignored too.
                val bookInfo = vh.bookInfo ?: return
                val context = adapter.context ?: return
                val action = bookInfo.action ?: ""
                if (action.startsWith("ralderex://")) {
                    UriHelper.openUri(context, action, "1plus3")
                } else {
                    ActivityHelper.gotoDetail(context, bookInfo, adapter.pageNamme)
                }
            }
        }
    }

    /**
     * Lists books by cover, title and introduction, with one chip per tag.
     */
    class ThroughNewBoardBooksStyle3Adapter(var context: Context?) :
        RecyclerView.Adapter<ThroughNewBoardBooksStyle3Adapter.VH>() {
        val bookInfoList = mutableListOf<BoardBookInfo>()
        var mChannel = -1
        var pageNamme: String = ""

        fun setData(channel: Int, pageNamme: String, data: List<BoardBookInfo>) {
            mChannel = channel
            this.pageNamme = pageNamme
            with(bookInfoList) {
                clear()
                addAll(data)
            }
        }

        override fun onViewRecycled(holder: VH) {
            holder.onViewRecycled()
        }

        fun clear() {
            bookInfoList.clear()
        }

        override fun getItemCount(): Int {
            return bookInfoList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(
                QuavitixNewboardThroughSinglelineBookItemBinding.inflate(
                    appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(bookInfoList[position], position)
        }

        inner class VH(var binding: QuavitixNewboardThroughSinglelineBookItemBinding) :
            IRecycleableVH(
                binding.root
            ) {
            var bookInfo: BoardBookInfo? = null

            init {
                itemView.onClickQuickSafely {
                    handleItemClick(this, this@ThroughNewBoardBooksStyle3Adapter, it)
                }
            }

            fun bind(bookInfo: BoardBookInfo, position: Int) {
                this.bookInfo = bookInfo
                // As in the other adapter, a null context here throws.
                val content = context!!
                XMViewUtil.setCoverDataWithoutAnim(
                    content,
                    binding.bookImage,
                    bookInfo.cover_url ?: ""
                )
                XMViewUtil.setText(binding.tvBookName, bookInfo.title ?: "")
                XMViewUtil.setText(binding.tvBookIntro, bookInfo.introduction ?: "")
                addBookTags(bookInfo)
            }

            /**
             * Chips are removed on recycle as well as on bind, so a pooled view holds no stale
             * tags.
             */
            override fun onViewRecycled() {
                binding.llBookTags.removeAllViews()
                bookInfo = null
            }

            private fun handleItemClick(vh: VH, adapter: ThroughNewBoardBooksStyle3Adapter, view: View) {
                val bookInfo = vh.bookInfo ?: return
                val context = adapter.context ?: return
                val action = bookInfo.action ?: ""
                if (action.startsWith("ralderex://")) {
                    UriHelper.openUri(context, action, "1plus3")
                } else {
                    ActivityHelper.gotoDetail(context, bookInfo, adapter.pageNamme)
                }
            }

            fun addBookTags(boardBookInfo: BoardBookInfo) {
                // Holders are reused, so old chips are removed first; otherwise tags from earlier
                // books would pile up.
                binding.llBookTags.removeAllViews()
                val mBoardBookInfo = boardBookInfo
                val tags: List<ReadBookTagInfo>? = mBoardBookInfo.tags
                val content = context
                if (content != null) {
                    if ("".isNotEmpty()) {
                        createTagView(content).apply {
                            XMViewUtil.setText(this, "")
                            setTextColor(0xFFF89F20.toInt())
                            binding.llBookTags.addView(this)
                        }
                    }
                    tags?.forEach {
                        createTagView(content).apply {
                            XMViewUtil.setText(this, it.name ?: "")
                            setTextColor(0xFFF89F20.toInt())
                            binding.llBookTags.addView(this)
                        }
                    }
                }
                // A null or empty tag list leaves no children, so the row collapses instead of
                // taking up space.
                if (binding.llBookTags.childCount > 0) {
                    binding.llBookTags.visible()
                } else {
                    binding.llBookTags.gone()
                }
            }

        }
    }
}
