package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixNewboardBookVeritalBookItemBinding
import org.quavitix.app.databinding.QuavitixNewboardSinglelineBookItemBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.SizeKT
import org.dalsano.core.app.Tools
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import org.dalsano.shortdrama.ui.home.competitive.info.BoardRealListenInfo
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardBaseInfo
import splitties.init.appCtx

class HomeCompetitiveContentFragment :
    BaseFragment() {



    lateinit var adapter: NewCompetiveAdapter



    inner class NewCompetiveAdapter(
        var context: Context,
        var mCompetitive: Int,
        var tagName: String
    ) :
        RecyclerView.Adapter<INewCompetiveViewHolder>() {

        /**
         * 这个方法返回int，代表的是你传的数据总条目
         * @return
         */
        override fun getItemCount(): Int {
            // The count is read from the view model's list on every call, so changes to that list
            // must be followed by a notify call.
            return viewModel.boardBaseInfoList.size
        }


        /**
         * 根据你传进来的条目，来判断该条目的类型
         * @param position
         * @return
         */
        override fun getItemViewType(position: Int): Int {
            // Positions outside the list get view type -1 instead of throwing.
            if (0 <= position) {
                if (position < viewModel.boardBaseInfoList.size) {
                    // The item's type value is used directly as the RecyclerView view type.
                    return (viewModel.boardBaseInfoList[position] as NewBoardBaseInfo<*>).type.value
                }
            }
            return -1
        }


        override fun onBindViewHolder(holder: INewCompetiveViewHolder, position: Int) {
            holder.bindData(
                0,
                tagName ?: "",
                viewModel.boardBaseInfoList[position] as NewBoardBaseInfo<Any>
            )
        }

    }

    /**
     * Base holder for board rows. Each row receives its item as NewBoardBaseInfo<Any>.
     */
    abstract class INewCompetiveViewHolder(itemView: View) :
        IRecycleableVH(itemView) {
        /**
         * 绑定数据
         * @param mCompetitive
         * @param tagName
         * @param boardBaseInfoType
         */
        abstract fun bindData(
            mCompetitive: Int,
            tagName: String,
            boardBaseInfoType: NewBoardBaseInfo<Any>
        )


    }

    /**
     * Adapter for a row of real-listen book covers, laid out three per row, with a listen badge on
     * each cover.
     */
    class NewBoardRealListenBooksAdapter(context: android.content.Context?) :
        RecyclerView.Adapter<NewBoardRealListenBooksAdapter.VH>() {
        var mChannel = 0
        var bookInfoList: MutableList<BoardRealListenInfo> = ArrayList()
        var context: android.content.Context? = null
        var pageNamme: String = ""
        var coverWidth = 0
        var coverHeight = 0

        fun setData(
            channel: Int,
            pageName: String,
            data: List<BoardRealListenInfo>
        ) {
            mChannel = channel
            pageNamme = pageName
            // This copies into the existing list and does not notify, so the caller must refresh
            // the adapter.
            bookInfoList.clear()
            bookInfoList.addAll(data)
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val inflater =
                appCtx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val itemView = inflater.inflate(
                R.layout.quavitix_newboard_book_verital_book_item,
                parent, false
            )
            return VH(itemView)
        }


        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(bookInfoList[position], position)
        }


        override fun onViewRecycled(holder: VH) {
            holder.onViewRecycled()
        }


        override fun getItemCount(): Int {
            return bookInfoList.size
        }

        init {
            // Each cover takes a third of the screen width after SizeKT._105dp is subtracted, and
            // is 1.43 times as tall. For example, a 1080 screen with _105dp at 315 gives (1080 -
            // 315) / 3 = 255 wide and 364 tall, since toInt truncates 364.65.
            coverWidth = (Tools.getScreenWidth(appCtx) - SizeKT._105dp) / 3
            coverHeight = (coverWidth * 1.43f).toInt()
            // bind uses context!!, so an adapter built with a null context throws on the first
            // bind.
            this.context = context
        }

        fun clear() {
            bookInfoList.clear()
        }

        inner class VH(itemView: View) : IRecycleableVH(
            itemView
        ) {
            var bookInfo: BoardRealListenInfo? = null
            var binding: QuavitixNewboardBookVeritalBookItemBinding

            init {
                binding = QuavitixNewboardBookVeritalBookItemBinding.bind(itemView)
                // The cast needs bookImage's parent in the layout to be a FrameLayout. Sizing
                // happens once per holder because it does not depend on position.
                val params = binding
                    .bookImage
                    .layoutParams as FrameLayout.LayoutParams
                params.width = coverWidth
                params.height = coverHeight
                binding.bookImage.layoutParams = params
                itemView.onClickQuickSafely {
                    onItemClick(this@VH, this@NewBoardRealListenBooksAdapter, it)
                }
            }

            private fun onItemClick(vh: VH,adapter: NewBoardRealListenBooksAdapter,v:View) {
                // A click before bind or after recycling finds no book and does nothing.
                val bookInfo = vh.bookInfo ?: return
                val actionUrl = bookInfo.action ?: ""
                val context = adapter.context
                if (context != null && actionUrl.startsWith("ralderex://")) {
                    UriHelper.openUri(context, actionUrl, "1plus3")
                }
            }

            fun bind(bookInfo: BoardRealListenInfo, position: Int) {
                this.bookInfo = bookInfo
                XMViewUtil.setCoverDataWithoutAnim(
                    context!!,
                    binding.bookImage,
                    bookInfo.imgUrl ?: "",
                    R.drawable.ic_default_cover
                )
                binding.realListenIv.visible()
                val params = binding
                    //包裹书籍封面的容器
                    .imgContainer
                    .layoutParams as ConstraintLayout.LayoutParams
                // The column is position % 3. Column 0 is pinned to the start, column 1 is centred
                // by pinning both sides, and column 2 is pinned to the end.
                when (position % 3) {
                    0 -> params.startToStart = R.id.constraint_container
                    1 -> {
                        params.startToStart = R.id.constraint_container
                        params.endToEnd = R.id.constraint_container
                    }

                    else -> params.endToEnd = R.id.constraint_container
                }
                // The params were changed in place. Assigning them back makes the view request a
                // new layout.
                binding.imgContainer.layoutParams = params
            }

            /**
             * Clearing the book makes clicks on a recycled view a no-op until the next bind.
             */
            override fun onViewRecycled() {
                bookInfo = null
            }
        }
    }


    /**
     * Adapter for single-line book items showing cover, title and intro, with covers sized the
     * same way as the real-listen row.
     */
    class NewBoardBooksStyle3Adapter(context: android.content.Context?) :
        RecyclerView.Adapter<NewBoardBooksStyle3Adapter.VH>() {
        var mChannel = 0
        var data: MutableList<BoardBookInfo> = ArrayList()
        var context: android.content.Context? = null
        var pageNamme: String = ""
        var coverWidth = 0
        var coverHeight = 0


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val inflater = appCtx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = QuavitixNewboardSinglelineBookItemBinding
                .inflate(
                    inflater,
                    parent, false
                )
            return VH(binding)
        }


        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(data[position], position)
        }


        override fun onViewRecycled(holder: VH) {
            holder.onViewRecycled()
        }

        fun setData(data: MutableList<BoardBookInfo>, channel: Int, pageName: String, extra: String) {
            mChannel = channel
            pageNamme = pageName
            this.data.clear()
            this.data.addAll(data)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        init {
            coverWidth = (Tools.getScreenWidth(appCtx) - SizeKT._105dp) / 3
            coverHeight = (coverWidth * 1.43f).toInt()
            this.context = context
        }

         fun clear() {
            data.clear()
        }

        inner class VH(binding: QuavitixNewboardSinglelineBookItemBinding) : IRecycleableVH(
            binding.root
        ) {
            var bookInfo: BoardBookInfo? = null
            var binding: QuavitixNewboardSinglelineBookItemBinding

            init {
                this.binding = binding
                val params = this.binding.bookImage
                    .layoutParams as FrameLayout.LayoutParams
                params.width = coverWidth
                params.height = coverHeight
                this.binding.bookImage.layoutParams = params
                itemView.onClickQuickSafely {
                    onItemClick(this@VH, this@NewBoardBooksStyle3Adapter, it)
                }
            }

            private fun onItemClick(vh: VH,adapter: NewBoardBooksStyle3Adapter,v:View) {
                val bookInfo = vh.bookInfo ?: return
                val context = adapter.context
                if (context != null) {
                    val actionUrl = bookInfo.action ?: ""
                    if ((actionUrl).startsWith("ralderex://")) {
                        UriHelper.openUri(context, actionUrl, "1plus3")
                    } else {
                        ActivityHelper.gotoDetail(context, bookInfo, adapter.pageNamme)
                    }
                }
            }

            fun bind(bookInfo: BoardBookInfo, position: Int) {
                this.bookInfo = bookInfo
                XMViewUtil.setCoverDataWithoutAnim(
                    context!!,
                    binding.bookImage,
                    bookInfo.cover_url ?: "",
                    R.drawable.ic_default_cover
                )
                XMViewUtil.setText(
                    binding.
                    tvBookName,
                    bookInfo.title?:""
                )
                XMViewUtil.setText(
                    binding.tvBookIntro,
                    bookInfo.introduction?:""
                )
            }

            /**
             * Clearing the book makes clicks on a recycled view a no-op until the next bind.
             */
            override fun onViewRecycled() {
                bookInfo = null
            }
        }
    }


}
