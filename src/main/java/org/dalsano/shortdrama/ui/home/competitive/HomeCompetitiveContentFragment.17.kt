package org.dalsano.shortdrama.ui.home.competitive

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixNewboardThroughBookVeritalBookGradeItemBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughBookVeritalBookItemBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughOneaddthreeItemBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.SizeKT
import org.dalsano.core.app.Tools
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.ReadBookTagInfo
import org.dalsano.shortdrama.ui.home.competitive.info.BoardRealListenInfo
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardBaseInfo
import splitties.init.appCtx

class HomeCompetitiveContentFragment :
    BaseFragment() {

    lateinit var adapter: NewCompetiveAdapter

    abstract class INewCompetiveViewHolder(itemView: View) : IRecycleableVH(itemView) {
        /**
         * position is the adapter position and pageName the page the item belongs to.
         */
        abstract fun bindData(position: Int, pageName: String, info: NewBoardBaseInfo<Any>)
    }

    /**
     * 1+3
     */
    class ThroughOnePlusThreeViewHolder(context: Context?, itemView: View) :
        INewCompetiveViewHolder(itemView) {

        lateinit var binding: QuavitixNewboardThroughOneaddthreeItemBinding

        lateinit var data: NewBoardBaseInfo<Any>

        private var mChannel: Int = 0
        private var context: Context? = context

        private var pageNamme: String = ""

        private var coverWidth: Int = 0
        private var coverHeight: Int = 0

        init {
            binding = QuavitixNewboardThroughOneaddthreeItemBinding.bind(itemView)

            // Three covers share the screen width minus a 90dp margin. With a 1080px screen and
            // get_90dp() at 270px, each cover is 270px wide and int(270 × 1.43) = 386px tall.
            coverWidth = (Tools.getScreenWidth(appCtx) -
                    SizeKT.get_90dp()) / 3

            coverHeight = (coverWidth * 1.43f).toInt()
        }

        private fun addBookTags(boardBookInfo: BoardBookInfo) {
            // Rebinding reuses the same row, so old tags are cleared first or they would pile up.
            binding.relativeBooks.llBookTags.removeAllViews()

            // With a null context no tag views are added, and the row ends up hidden below.
            context?.let { context ->
                if ("".isEmpty()) {

                } else {
                    val tagView = Companion.createTagView(context)
                    XMViewUtil.setText(tagView, "")
                    tagView.setTextColor(0xFFF89F20.toInt())
                    binding.relativeBooks.llBookTags.addView(tagView)
                }

                val tags: List<ReadBookTagInfo>? = boardBookInfo.tags
                tags?.forEach { item ->
                    val tagView = Companion.createTagView(context)
                    XMViewUtil.setText(tagView, item.name)
                    tagView.setTextColor(0xFFF89F20.toInt())
                    binding.relativeBooks.llBookTags.addView(tagView)
                }

            }

            // Collapses the tag row when nothing was added, so an empty row takes no space.
            if (binding.relativeBooks.llBookTags.getChildCount() > 0) {
                binding.relativeBooks.llBookTags.visible()
            } else {
                binding.relativeBooks.llBookTags.gone()
            }
        }
    }

    class ThroughNewBoardBooksStyle4Adapter constructor(context: Context?) :
        RecyclerView.Adapter<ThroughNewBoardBooksStyle4Adapter.VH>() {
        var mChannel: Int = 0
        var context: Context? = context
        val bookInfoList = mutableListOf<BoardBookInfo>()
        var pageNamme: String = ""

        var coverWidth: Int = 0
        var coverHeight: Int = 0

        init {
            // Four covers share the screen width minus a 68dp margin. With a 1080px screen and
            // get_68dp() at 204px, each cover is 219px wide and int(219 × 1.43) = 313px tall.
            coverWidth = (Tools.getScreenWidth(appCtx) -
                    SizeKT.get_68dp()) / 4

            coverHeight = (coverWidth * 1.43f).toInt()
        }

        fun clear() {
            bookInfoList.clear()
        }

        override fun getItemCount(): Int = bookInfoList.size

        /**
         * Copies the items into this adapter's own list, so later changes to the caller's list do
         * not reach it.
         */
        fun setData(channel: Int, str: String, data: List<BoardBookInfo>) {
            this.mChannel = channel
            this.pageNamme = str
            bookInfoList.clear()
            bookInfoList.addAll(data)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(bookInfoList[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            // Inflated with the parent for its layout params but not attached. RecyclerView
            // attaches the view itself.
            return VH((appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(
                    R.layout.quavitix_newboard_through_book_verital_book_grade_item,
                    parent,
                    false
                )
            )
        }

        override fun onViewRecycled(holder: VH) {
            holder.onViewRecycled()
        }

        inner class VH(itemView: View) : IRecycleableVH(itemView) {
            var bookInfo: BoardBookInfo? = null
            var binding: QuavitixNewboardThroughBookVeritalBookGradeItemBinding

            init {
                binding = QuavitixNewboardThroughBookVeritalBookGradeItemBinding.bind(itemView)

                // Every cover in this adapter has the same size, so it is set once when the holder
                // is created rather than on each bind.
                binding.bookImage.apply {
                    val layoutParams: ConstraintLayout.LayoutParams =
                        getLayoutParams() as ConstraintLayout.LayoutParams
                    layoutParams.width = coverWidth
                    layoutParams.height = coverHeight
                    setLayoutParams(layoutParams)
                }

                // Registered once per holder. It reads the current bookInfo at click time, so it
                // follows every rebind, and a click after recycling does nothing.
                itemView.onClickQuickSafely {
                    bookInfo?.let { bookInfo ->
                        context?.let { context ->
                            val action: String = bookInfo.action ?: ""
                            if (action.startsWith("ralderex://")) {
                                UriHelper.openUri(context, action, "1plus3")
                            } else {
                                ActivityHelper.gotoDetail(context, bookInfo, pageNamme)
                            }
                        }
                    }
                }


            }

            fun bind(bookInfo: BoardBookInfo, position: Int) {
                this.bookInfo = bookInfo

                // context!! throws if this adapter was built with a null context. Pass a non-null
                // context before any bind.
                XMViewUtil.setCoverDataWithoutAnim(
                    context!!,
                    binding.bookImage,
                    bookInfo.cover_url ?: ""
                )

                XMViewUtil.setText(binding.tvBookName, bookInfo.title ?: "")

                val layoutParams: ConstraintLayout.LayoutParams =
                    binding.bookImage.getLayoutParams() as ConstraintLayout.LayoutParams

                // Column index within a row of four: column 0 is pinned to the start edge and
                // column 3 to the end edge. Columns 1 and 2 are constrained to both edges, and
                // their biases of 0.3 and 0.7 place them left and right of centre.
                when (position % 4) {
                    0 -> layoutParams.startToStart = R.id.constraint_container
                    1 -> {
                        layoutParams.endToEnd = R.id.constraint_container
                        layoutParams.startToStart = R.id.constraint_container
                        layoutParams.horizontalBias = 0.3f
                    }

                    2 -> {
                        layoutParams.endToEnd = R.id.constraint_container
                        layoutParams.startToStart = R.id.constraint_container
                        layoutParams.horizontalBias = 0.7f
                    }

                    3 -> layoutParams.endToEnd = R.id.constraint_container
                }

                binding.bookImage.setLayoutParams(layoutParams)
            }

            /**
             * Dropping the item here makes the click handler a no-op until the next bind.
             */
            override fun onViewRecycled() {
                bookInfo = null
            }
        }
    }

    /**
     * Adapter for real-listen book covers, three to a row.
     */
    class ThroughNewBoardRealListenBooksAdapter constructor(context: Context?) :
        RecyclerView.Adapter<ThroughNewBoardRealListenBooksAdapter.VH>() {
        var mChannel: Int = 0

        var context: Context? = context
        var pageNamme: String = ""
        val bookInfoList = mutableListOf<BoardRealListenInfo>()
        var coverWidth: Int = 0
        var coverHeight: Int = 0

        init {
            // Same three-column split as the 1+3 holder, e.g. 1080px minus 270px gives 270 × 386px
            // covers.
            coverWidth = (Tools.getScreenWidth(appCtx) - SizeKT.get_90dp()) / 3

            coverHeight = (coverWidth * 1.43f).toInt()
        }

        fun clear() {
            bookInfoList.clear()
        }

        override fun getItemCount(): Int = bookInfoList.size

        fun setData(channel: Int, str: String, data: List<BoardRealListenInfo>) {
            this.mChannel = channel
            this.pageNamme = str

            bookInfoList.clear()
            bookInfoList.addAll(data)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(bookInfoList[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(
                (appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.quavitix_newboard_through_book_verital_book_item, parent, false))
        }

        override fun onViewRecycled(holder: VH) {
            holder.onViewRecycled()
        }

        inner class VH(itemView: View) : IRecycleableVH(itemView) {
            var bookInfo: BoardRealListenInfo? = null
            var binding: QuavitixNewboardThroughBookVeritalBookItemBinding

            init {
                binding = QuavitixNewboardThroughBookVeritalBookItemBinding.bind(itemView)

                binding.bookImage.apply {
                    val layoutParams: ConstraintLayout.LayoutParams =
                        getLayoutParams() as ConstraintLayout.LayoutParams
                    layoutParams.width = coverWidth
                    layoutParams.height = coverHeight
                    setLayoutParams(layoutParams)
                }

                // Registered once per holder. It reads the current bookInfo at click time, so it
                // follows rebinds, and a click after recycling does nothing.
                itemView.onClickQuickSafely {
                    bookInfo?.let { bookInfo ->
                        context?.let { context ->
                            val action: String = bookInfo.action ?: ""
                            if (action.startsWith("ralderex://")) {
                                UriHelper.openUri(context, action, "1plus3")
                            } else {
                                val isSuccess: Boolean = context is Activity
                            }
                        }
                    }
                }


            }

            fun bind(bookInfo: BoardRealListenInfo, position: Int) {
                this.bookInfo = bookInfo

                // context!! throws if this adapter was built with a null context. Pass a non-null
                // context before any bind.
                XMViewUtil.setCoverDataWithoutAnim(
                    context!!,
                    binding.bookImage,
                    bookInfo.imgUrl ?: ""
                )

                XMViewUtil.setText(binding.tvBookName, bookInfo.title ?: "")

                binding.realListenIv.visible()
                binding.tvBookName.setPadding(0, 0, 0, 0)

                val layoutParams: ConstraintLayout.LayoutParams =
                    binding.bookImage.getLayoutParams() as ConstraintLayout.LayoutParams

                // Three to a row: column 0 is pinned to the start edge and any other remainder to
                // the end edge. Column 1 is constrained to both edges, so it takes
                // ConstraintLayout's default centre bias.
                when (position % 3) {
                    0 -> layoutParams.startToStart = R.id.constraint_container
                    1 -> {
                        layoutParams.endToEnd = R.id.constraint_container
                        layoutParams.startToStart = R.id.constraint_container
                    }

                    else -> layoutParams.endToEnd = R.id.constraint_container
                }

                binding.bookImage.setLayoutParams(layoutParams)
            }

            /**
             * Dropping the item here makes the click handler a no-op until the next bind.
             */
            override fun onViewRecycled() {
                bookInfo = null
            }
        }
    }
}
