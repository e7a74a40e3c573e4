package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import org.quavitix.app.R
import org.quavitix.app.databinding.BoardTopicItemLayoutBinding
import org.quavitix.app.databinding.BoardTopicListItemLayoutBinding
import org.quavitix.app.databinding.QuavitixNewboardTabContentCompetitiveBinding
import org.quavitix.app.databinding.QuavitixNewboardTopimgtagBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.SizeKT
import org.dalsano.core.app.Tools
import org.dalsano.core.extension.getDp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardTagInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardTopicData
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardBaseInfo
import org.dalsano.shortdrama.ui.home.competitive.search.widget.RecyclerViewItemDecoration
import splitties.init.appCtx

class HomeCompetitiveContentFragment : BaseFragment() {
    private val binding by viewBinding(QuavitixNewboardTabContentCompetitiveBinding::bind)

    lateinit var adapter: NewCompetiveAdapter

    /**
     * Shows a titled board as a vertical list of topics.
     */
    class TopicItemViewHolder(var context: Context?, var binding: BoardTopicItemLayoutBinding) : INewCompetiveViewHolder(binding.root) {
        private var padding = 0

        init {
            padding = SizeKT.get_20dp()
        }

        override fun bindData(type: Int, pageNamme: String, newBoardBaseInfo: NewBoardBaseInfo<Any>) {
            // The cast checks only that data is a List, not its element type. Null, non-list or
            // empty data hides the whole item.
            val boardTopicDataList = newBoardBaseInfo.data as? List<BoardTopicData>
            if (boardTopicDataList == null || boardTopicDataList.isEmpty()) {
                itemView.gone()
                return
            }
            itemView.visible()
            if (newBoardBaseInfo.name.isNullOrEmpty()) {
                binding.tvBoardTitle.gone()
            } else {
                XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "")
                binding.tvBoardTitle.visible()
            }
            context?.let {
                binding.newboardLayout.addItemDecoration(RecyclerViewItemDecoration.instanceForDefault())
                binding.newboardLayout.layoutManager = LinearLayoutManager(it)
                // A new adapter is built on each bind, so setData's append always starts from an
                // empty list.
                binding.newboardLayout.adapter = TopicContentItemAdapter().apply {
                    setData(boardTopicDataList)
                    notifyDataSetChanged()
                }
            }
        }

        override fun onViewRecycled() {
            // ignore
        }

        inner class TopicContentItemAdapter : RecyclerView.Adapter<TopicVH>() {
            val data = mutableListOf<BoardTopicData>()
            override fun getItemCount(): Int {
                return data.size
            }

            /**
             * Appends to the current items and does not replace them.
             */
            fun setData(list: List<BoardTopicData>) {
                data.addAll(list)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicVH {
                val inflate = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                val view: BoardTopicListItemLayoutBinding = BoardTopicListItemLayoutBinding.inflate(inflate)
                return TopicVH(context!!, view)
            }

            override fun onBindViewHolder(holder: TopicVH, position: Int) {
                // The binding is inflated without a parent, so the root has no layout params.
                // Setting them here makes each row fill the list width.
                holder.binding.root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                holder.bindData(data[position])
            }
        }

    }

    /**
     * Base for board holders. Each subclass casts the board's data to its own list type.
     */
    abstract class INewCompetiveViewHolder(itemView: View) : IRecycleableVH(itemView) {
        abstract fun bindData(type: Int, pageNamme: String, newBoardBaseInfo: NewBoardBaseInfo<Any>)
    }

    /**
     * Shows a board's top image tags in one or two rows. The number of tags chooses the row
     * layout. Image sizes are computed once per holder from the screen width.
     */
    class TopImageTagViewHolder(var context: Context?, itemView: View) : INewCompetiveViewHolder(itemView) {
        var binding: QuavitixNewboardTopimgtagBinding
        var widthStyle1 = 0
        var widthStyle2 = 0
        var widthStyle3 = 0
        var heightStyle1 = 0
        var heightStyle2 = 0
        var heightStyle3 = 0
        var mPaddingTop = 0
        var mPaddingBottom = 0

        init {
            binding = QuavitixNewboardTopimgtagBinding.bind(itemView)
            val screenWidth = Tools.getScreenWidth(appCtx)
            // For example, with a 1080 px screen and 1dp = 3 px, style 1 is (1080 - 114) / 2 = 483
            // wide and 193 high. Style 2 is (1080 - 132) / 3 = 316 wide and 164 high. Style 3 is
            // (1080 - 150) / 4 = 232 wide and 197 high.
            widthStyle1 = (screenWidth - 38.getDp()) / 2
            widthStyle2 = (screenWidth - 44.getDp()) / 3
            widthStyle3 = (screenWidth - SizeKT.get_50dp()) / 4
            heightStyle1 = (widthStyle1 * 0.4f).toInt()
            heightStyle2 = (widthStyle2 * 0.52f).toInt()
            heightStyle3 = (widthStyle3 * 0.85f).toInt()
            mPaddingTop = SizeKT.get_16dp()
            mPaddingBottom = SizeKT.get_10dp()
        }

        /**
         * Any style other than 1 or 2 gets the quarter-width size.
         */
        private fun getItemSize(style: Int): Pair<Int, Int> {
            val widthNew: Int
            val heightNew: Int
            when (style) {
                1 -> {
                    widthNew = widthStyle1
                    heightNew = heightStyle1
                }

                2 -> {
                    widthNew = widthStyle2
                    heightNew = heightStyle2
                }

                else -> {
                    widthNew = widthStyle3
                    heightNew = heightStyle3
                }
            }
            return Pair.create(widthNew, heightNew)
        }

        /**
         * Each row is filled only once. onViewRecycled empties all three containers, so a recycled
         * holder refills them on its next bind.
         */
        fun addTagView(pageNamme: String, list: List<BoardTagInfo>, style: Int, linearLayout: LinearLayout) {
            //避免重复添加相同控件
            val childCount = linearLayout.childCount
            if (childCount > 0) {
                return
            }
            for (index in list.indices) {
                val imageInfo = list[index]
                val imageView = ImageView(context!!)
                if (!imageInfo.imageUrl.isNullOrEmpty()) {
                    XMViewUtil.setCoverDataWithoutAnim(context!!, imageView, imageInfo.imageUrl ?: "", R.drawable.default_banner)
                }
                val itemSize = getItemSize(style)
                val layoutParams = LinearLayout.LayoutParams(itemSize.first as Int, itemSize.second as Int)
                // Weight 1 shares any leftover row width equally among the images.
                layoutParams.weight = 1F
                if (style == 1) {
                    // 3dp on each side of the gap gives 6dp between the two halves. Style 2 puts
                    // 6dp on both sides of the middle image only. Style 3 puts 6dp before every
                    // image but the first.
                    layoutParams.leftMargin = if (index == 0) 0 else SizeKT.get_3dp()
                    layoutParams.rightMargin = if (index == 0) SizeKT.get_3dp() else 0
                } else if (style == 2) {
                    if (index == 1) {
                        layoutParams.leftMargin = SizeKT.get_6dp()
                        layoutParams.rightMargin = SizeKT.get_6dp()
                    }
                } else {
                    layoutParams.leftMargin = if (index == 0) 0 else SizeKT.get_6dp()
                }

                linearLayout.addView(imageView, layoutParams)
                imageView.onClickQuickSafely {
                    context?.let {
                        val action = imageInfo.action ?: ""
                        if (action.startsWith("ralderex://")) {
                            UriHelper.openUri(it, action, "topImage")
                        } else {
                            WVUriHelper.start(it, imageInfo.action!!, pageNamme)
                        }
                    }
                }
            }
        }

        override fun bindData(type: Int, pageNamme: String, newBoardBaseInfo: NewBoardBaseInfo<Any>) {
            val boardTagInfo = newBoardBaseInfo.data as? List<BoardTagInfo>
            if (boardTagInfo == null || boardTagInfo.isEmpty()) {
                itemView.gone()
                return
            }

            itemView.visible()
            val tagsSize = boardTagInfo.size
            // Padding is set on every bind, because a hidden binding returns before reaching this
            // line.
            itemView.setPadding(0, mPaddingTop, 0, mPaddingBottom)
            // 2 tags give one row of halves, 3 give one row of thirds and 4 one row of quarters. 5
            // tags are split into a row of two and a row of three. Any other count hides every
            // row, but the item stays visible with its padding.
            when (tagsSize) {
                2 -> {
                    binding.linearContainer3.visibility = View.GONE
                    binding.linearContainer2.visibility = View.GONE
                    binding.linearContainer1.visibility = View.VISIBLE
                    binding.linearContainer1.gravity = Gravity.CENTER_HORIZONTAL
                    addTagView(pageNamme, boardTagInfo, 1, binding.linearContainer1)
                }

                3 -> {
                    binding.linearContainer1.visibility = View.GONE
                    binding.linearContainer2.visibility = View.VISIBLE
                    binding.linearContainer2.gravity = Gravity.CENTER_HORIZONTAL
                    binding.linearContainer3.visibility = View.GONE
                    addTagView(pageNamme, boardTagInfo, 2, binding.linearContainer2)
                }

                4 -> {
                    binding.linearContainer1.visibility = View.GONE
                    binding.linearContainer2.visibility = View.GONE
                    binding.linearContainer3.visibility = View.VISIBLE
                    binding.linearContainer3.gravity = Gravity.CENTER_HORIZONTAL
                    addTagView(pageNamme, boardTagInfo, 3, binding.linearContainer3)
                }

                5 -> {
                    binding.linearContainer1.visibility = View.VISIBLE
                    binding.linearContainer1.gravity = Gravity.CENTER_HORIZONTAL
                    binding.linearContainer2.visibility = View.VISIBLE
                    binding.linearContainer2.gravity = Gravity.CENTER_HORIZONTAL
                    binding.linearContainer3.visibility = View.GONE
                    // 分为两组：2、3
                    val infoFirst = boardTagInfo.subList(0, 2)
                    val infoSecond = boardTagInfo.subList(2, tagsSize)
                    addTagView(pageNamme, infoFirst, 1, binding.linearContainer1)
                    addTagView(pageNamme, infoSecond, 2, binding.linearContainer2)
                }

                else -> {
                    binding.linearContainer1.visibility = View.GONE
                    binding.linearContainer2.visibility = View.GONE
                    binding.linearContainer3.visibility = View.GONE
                }
            }
        }

        /**
         * Clearing the rows is what lets addTagView add images again. Without it, a reused holder
         * would keep showing the previous board's images.
         */
        override fun onViewRecycled() {
            binding.linearContainer1.removeAllViews()
            binding.linearContainer2.removeAllViews()
            binding.linearContainer3.removeAllViews()
        }
    }
}
