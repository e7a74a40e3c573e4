package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixNewboardBookHoritalBookItemBinding
import org.quavitix.app.databinding.QuavitixNewboardBookVeritalBookItemBinding
import org.quavitix.app.databinding.QuavitixNewboardTabContentCompetitiveBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.ListUtil
import org.dalsano.core.app.SizeKT
import org.dalsano.core.app.Tools
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import splitties.init.appCtx

class HomeCompetitiveContentFragment : BaseFragment() {

    private val binding: QuavitixNewboardTabContentCompetitiveBinding by viewBinding()
    lateinit var adapter: NewCompetiveAdapter

    class NewBoardBooksAdapter(
        var context: Context?
    ) : RecyclerView.Adapter<NewBoardBooksAdapter.VH>(
    ) {
        var mChannel = 0
        var pageNamme = ""
        var data: MutableList<BoardBookInfo> = arrayListOf()
        var coverWidth = 0

        init {
            //适配 横向 3个
            coverWidth = (Tools.getScreenWidth(appCtx) - SizeKT.get_105dp()) / 3
        }

        /**
         * Declared after the init block on purpose: initializers run in order, so coverWidth is
         * already set here. Above the init block this would compute 0. Example: a 1080 px screen
         * where get_105dp() gives 315 px makes the width (1080 - 315) / 3 = 255 and the height 255
         * * 1.43 = 364.65, truncated to 364.
         */
        var coverHeight = (coverWidth * 1.43f).toInt();


        fun clear() {
            data.clear()
        }

        override fun getItemCount() = data.size

        /**
         * Replaces the list contents but does not notify the RecyclerView, so the caller must do
         * that.
         */
        fun setData(channel: Int, str: String, data: List<BoardBookInfo>) {
            this.mChannel = channel
            this.pageNamme = str
            this.data.clear()
            this.data.addAll(data)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(data[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val inflater =
                appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding =
                QuavitixNewboardBookVeritalBookItemBinding.inflate(inflater, parent, false)
            return VH(binding)
        }

        override fun onViewRecycled(holder: VH) {
            holder.onViewRecycled()
        }

        //列表项
        inner class VH(var binding: QuavitixNewboardBookVeritalBookItemBinding) :
            IRecycleableVH(binding.root) {
            var boardBookInfo: BoardBookInfo? = null

            init {
                //绑定点击时间
                itemView.onClickQuickSafely {
                    // The book is read when the click happens, not when the listener is made.
                    // After onViewRecycled clears it, clicks do nothing until the holder is bound
                    // again.
                    boardBookInfo?.let { info ->
                        context?.apply {
                            val action = info.action ?: ""
                            if (action.startsWith("ralderex://")) {
                                UriHelper.openUri(this@apply, action, "1plus3")
                            } else {
                                ActivityHelper.gotoDetail(this@apply, info, pageNamme)
                            }
                        }
                    }
                }

                //配置封面尺寸
                val coverLp = binding.bookImage.layoutParams as FrameLayout.LayoutParams
                // Every cover has the same size, so it is set once per holder here instead of on
                // each bind.
                coverLp.width = coverWidth
                coverLp.height = coverHeight
                binding.bookImage.layoutParams = coverLp
            }

            fun bind(bookInfo: BoardBookInfo, position: Int) {
                boardBookInfo = bookInfo

                bookInfo.run {
                    //封面
                    XMViewUtil.setCoverDataWithoutAnim(
                        context!!,
                        binding.bookImage, cover_url ?: "", R.drawable.ic_default_cover
                    );

                    //书名
                    XMViewUtil.setText(binding.tvBookName, title ?: "")

                    //人气值
                    var popularityText = StringBuilder(popularity?:"")
                    // A popularity with a decimal point takes the 万 suffix, so "1.2" shows as
                    // "1.2万人气值" and "800" as "800人气值". A null popularity shows only the suffix.
                    popularityText = if ((popularity ?: "").contains(".")) {
                        popularityText.append("万人气值")
                    } else {
                        popularityText.append("人气值")
                    }
                    XMViewUtil.setText(binding.tvRenqi, popularityText.toString());

                    val imgContainerLayoutParams = binding.imgContainer.layoutParams as ConstraintLayout.LayoutParams
                    // Three columns per row: index 0 is pinned to the start, 1 is centred by
                    // pinning both sides, and 2 is pinned to the end. For example, position 4 is 4
                    // % 3 = 1, so it is centred.
                    when (position % 3) {
                        0 -> {
                            imgContainerLayoutParams.startToStart = R.id.constraint_container
                        }
                        1 -> {
                            imgContainerLayoutParams.startToStart = R.id.constraint_container
                            imgContainerLayoutParams.endToEnd = R.id.constraint_container
                        }
                        else -> {
                            imgContainerLayoutParams.endToEnd = R.id.constraint_container
                        }
                    }
                    binding.imgContainer.layoutParams = imgContainerLayoutParams

                }
            }

            /**
             * Drops the book so a click on a recycled holder cannot open a stale item.
             */
            override fun onViewRecycled() {
                boardBookInfo = null
            }
        }
    }

    class NewBoardBooksStyle2Adapter(
        var context: Context?
    ) : RecyclerView.Adapter<NewBoardBooksStyle2Adapter.VH>(
    ) {
        var bookInfoList: MutableList<BoardBookInfo> = arrayListOf()
        var pageNamme = ""
        var secondName = ""
        var tag: String? = null

        fun clear() {
            bookInfoList.clear()
        }

        override fun getItemCount() = bookInfoList.size

        fun setData(data: List<BoardBookInfo>, pageNamme: String, tag: String) {
            bookInfoList.clear()
            bookInfoList.addAll(data)
            // The shuffle works on this adapter's own copy, so the caller's list keeps its order.
            // Rank numbers below follow the order after the shuffle.
            ListUtil.randList(bookInfoList)
            this.pageNamme = pageNamme
            this.tag = tag
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(bookInfoList[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val inflater =
                appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val binding =
                QuavitixNewboardBookHoritalBookItemBinding.inflate(inflater, parent, false)
            return VH(binding)
        }

        override fun onViewRecycled(holder: VH) {
            holder.onViewRecycled()
        }

        inner class VH(var binding: QuavitixNewboardBookHoritalBookItemBinding) :
            IRecycleableVH(binding.root) {
            var bookInfo: BoardBookInfo? = null

            init {
                itemView.onClickQuickSafely {
                    bookInfo?.let { info ->
                        context?.let { ctx ->
                            val action = info.action ?: ""
                            if (action.startsWith("ralderex://")) {
                                UriHelper.openUri(ctx, action, "1plus3")
                            } else {
                                ActivityHelper.gotoDetail(ctx, info, pageNamme)
                            }
                        }
                    }
                }
            }

            fun bind(bookInfo: BoardBookInfo, pos: Int) {
                this.bookInfo = bookInfo
                bookInfo.run {
                    // 设置封面
                    XMViewUtil.setCoverDataWithoutAnim(
                        context!!,
                        binding.bookImage, cover_url ?: "", R.drawable.ic_default_cover
                    )
                    //书名
                    XMViewUtil.setText(binding.tvBookName, title ?: "")

                    //人气值
                    if ("HotRankViewBinder" == tag) {
                        // Only the "HotRankViewBinder" tag shows the rank badge and popularity.
                        // Any other tag, including null, takes the else branch.
                        binding.tvRanks.visible()
                        binding.rankBgs.visible()

                        // Ranks shown to the user start at 1, so position 0 shows "1".
                        XMViewUtil.setText(binding.tvXRanks, (pos + 1).toString())
                        binding.imgRanks.setColorFilter(
                            if (pos < newBoardBooksStyle2AdapterBgColors.size) {
                                newBoardBooksStyle2AdapterBgColors[pos]
                            } else {
                                0xFFB6A09A.toInt()
                            }
                        )

                        var popularityText = StringBuilder(popularity?:"")
                        // Same rule as the vertical list but a shorter suffix: "3.5" becomes
                        // "3.5万人气".
                        popularityText = if ((popularity ?: "").contains(".")) {
                            popularityText.append("万人气")
                        } else {
                            popularityText.append("人气")
                        }
                        XMViewUtil.setText(
                            binding.tvRanks,
                            popularityText.toString()
                        )
                    } else {
                        // Other tags reuse tvRanks for rankInfo and hide the badge background. A
                        // null rankInfo shows empty text.
                        binding.tvRanks.visible()
                        XMViewUtil.setText(binding.tvRanks, rankInfo ?: "")
                        binding.rankBgs.gone()
                    }
                }
            }

            override fun onViewRecycled() {
                bookInfo = null
            }
        }
    }

    companion object {
        //背景颜色
        private val bgColors = mutableListOf<Int>().apply {
            add(Color.parseColor("#FD823D"))
            add(Color.parseColor("#29D2ED"))
        }

        // 固定了四种颜色
        val newBoardBooksStyle2AdapterBgColors = mutableListOf<Int>().apply {
            add(Color.parseColor("#FF0FBB"))
            add(Color.parseColor("#BD00BD"))
            add(Color.parseColor("#4D009D"))
            add(Color.parseColor("#004696"))
        }

        private val mFirstDividerStyle1 = ItemSpaceDivider(right = SizeKT.get_20dp())
        private val mDividerStyle1 = ItemSpaceDivider(SizeKT.get_28dp(), right = SizeKT.get_12dp())
    }

}
