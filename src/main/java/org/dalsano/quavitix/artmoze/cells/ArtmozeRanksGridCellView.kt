/*
 * Shows one rank section as a grid of cells inside a RecyclerView subclass. setData reads a
 * RankSections_ArtmozeBean, sets a GridLayoutManager with data.col columns and gives data.data to
 * a new FullRankItemAdapter built from data.item_style. The adapter returns that one style as the
 * view type for every position, so all cells in a section use the same holder kind: VH1, VH2 or
 * VH3. Each holder saves its FullRankItem in a lateinit field during setData, and its click
 * listener reads that field, so a click depends on a bind having run first. Clicks open the item's
 * uri through UriHelper inside runCatching, so any exception thrown there is discarded.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeRanksSectionCellContentBinding
import org.quavitix.app.databinding.FullRankItemStyle1LayoutBinding
import org.quavitix.app.databinding.FullRankItemStyle2LayoutBinding
import org.quavitix.app.databinding.FullRankItemStyle3LayoutBinding
import org.dalsano.quavitix.artmoze.VerticalSpaceItemDecoration
import org.dalsano.quavitix.artmoze.mapper.FullRankItem
import org.dalsano.quavitix.artmoze.mapper.RankSections_ArtmozeBean
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import splitties.init.appCtx
import splitties.resources.color

class ArtmozeRanksGridCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {

    init {
        // Inflates the section content binding with this view as parent, and the returned binding
        // is not kept.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        ArtmozeRanksSectionCellContentBinding.inflate(inflater, this)
    }

    fun setData(data: RankSections_ArtmozeBean) {
        // Both decorations are added only once, so calling setData again on the same view keeps
        // the 6dp spacing and the 2dp vertical gap.
        if (itemDecorationCount == 0) {
            addItemDecoration(
                RecyclerViewItemDecoration.instance(6.dp, appCtx.color(R.color.transparent))
            )
            addItemDecoration(VerticalSpaceItemDecoration(context, 2.dp))
        }

        // The layout manager is replaced on every call, and GridLayoutManager throws for a span
        // count below 1. For example, col = 3 with 7 items lays out rows of 3, 3 and 1.
        layoutManager = GridLayoutManager(context, data.col)

        // A new adapter is built on each call, so holders from an earlier call are not reused.
        FullRankItemAdapter(data.item_style).also {
            this.adapter = it
            it.setData(data.data)
        }

    }

    /**
     * The adapter holds its own copy of the items and a single style that picks the holder kind
     * for every row.
     */
    class FullRankItemAdapter(var item_style: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val data: MutableList<FullRankItem> = mutableListOf()
        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * onCreateViewHolder switches on item_style instead of viewType. Both carry the same value
         * because this method returns item_style for every position.
         */
        override fun getItemViewType(position: Int): Int {
            return item_style
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only creates VH1, VH2 or VH3, so these three branches cover every
            // holder this adapter makes.
            when (holder) {
                is VH1 -> holder.setData(data[position])
                is VH2 -> holder.setData(data[position])
                is VH3 -> holder.setData(data[position])
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val inflater =
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Any style that matches none of the three constants falls back to the VH1 layout.
            return when (item_style) {
                RankSections_ArtmozeBean.rank_item_style_title_text -> {
                    VH1(FullRankItemStyle1LayoutBinding.inflate(inflater, parent, false))
                }
                RankSections_ArtmozeBean.rank_item_style_full_image -> {
                    VH2(FullRankItemStyle2LayoutBinding.inflate(inflater, parent, false))
                }
                RankSections_ArtmozeBean.rank_item_style_round_icon_bottom_text -> {
                    VH3(FullRankItemStyle3LayoutBinding.inflate(inflater, parent, false))
                }
                else -> {
                    VH1(FullRankItemStyle1LayoutBinding.inflate(inflater, parent, false))
                }
            }
        }

        /**
         * The items are copied into data, so later changes to the caller's list don't appear until
         * setData is called again. notifyDataSetChanged then rebinds every row.
         */
        fun setData(items: List<FullRankItem>) {
            data.clear()
            data.addAll(items)
            notifyDataSetChanged()
        }
    }


    class VH1(val binding: FullRankItemStyle1LayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.flRoot.onClickQuickSafely {
                runCatching {
                    // A null uri is passed as an empty string, and the second argument is always
                    // "rank", unlike the id and other fields that VH2 and VH3 pass.
                    UriHelper.openUri(binding.root.context,cateItem.uri?:"","rank")
                }
            }
        }

        lateinit var cateItem: FullRankItem

        fun setData(cateItem: FullRankItem) {
            // The label is shown only when hotAdInfo is non-empty. A colour string that
            // Color.parseColor rejects throws inside runCatching, so setBgColor is skipped and a
            // recycled label keeps the background it had before.
            if (cateItem.hotAdInfo.isNullOrEmpty().not()) {
                runCatching {
                    if (cateItem.color.isNullOrEmpty().not()){
                        binding.label.setBgColor(Color.parseColor(cateItem.color))
                    }
                }
                binding.label.visible()
                binding.label.text = cateItem.hotAdInfo ?: ""
            } else {
                binding.label.gone()
            }
            // cateItem is stored here, and the click listener set up in init reads it.
            this.cateItem = cateItem
            binding.txtName.text = XMViewUtil.localeString(cateItem.title)
            val urls = cateItem.imgs ?: listOf()
            // Each image slot is shown only when its entry exists and is non-empty. For example,
            // imgs = [null, "b"] hides the first image and shows the second.
            if (urls.isNotEmpty() && !urls[0].isNullOrEmpty()) {
                binding.classificationContentItemImg1.visible()
                ImageLoader.setCoverData(binding.root.context,binding.classificationContentItemImg1,urls[0])
            } else {
                binding.classificationContentItemImg1.gone()
            }

            if (urls.size > 1 && !urls[1].isNullOrEmpty()) {
                binding.classificationContentItemImg2.visible()
                ImageLoader.setCoverData(binding.root.context,binding.classificationContentItemImg2,urls[1])
            } else {
                binding.classificationContentItemImg2.gone()
            }
        }
    }

    class VH2(val binding: FullRankItemStyle2LayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.flRoot.onClickQuickSafely {
                runCatching {
                    // The click passes the uri, id and other fields of the bound item.
                    UriHelper.openUri(binding.root.context, cateItem.uri,cateItem.id,cateItem.other)
                }
            }
        }

        lateinit var cateItem: FullRankItem
        fun setData(cateItem: FullRankItem) {
            // Unlike VH1, cateItem is stored before the label logic, so it is already set if
            // anything below throws.
            this.cateItem = cateItem
            if (cateItem.hotAdInfo.isNullOrEmpty().not()) {
                runCatching {
                    if (cateItem.color.isNullOrEmpty().not()){
                        binding.label.setBgColor(Color.parseColor(cateItem.color))
                    }
                }
                binding.label.visible()
                binding.label.text = cateItem.hotAdInfo ?: ""
            } else {
                binding.label.gone()
            }
            // banner is null when imgs is null or empty, and it is still passed to setCoverData
            // below.
            val banner = cateItem.imgs?.firstOrNull()
            if (cateItem.title.isNullOrEmpty().not()) {
                binding.txtName.visible()
                binding.txtName.text = XMViewUtil.localeString(cateItem.title)
            } else {
                // An empty title is hidden with invisible() here, while the label uses gone().
                binding.txtName.invisible()
            }
            // Rounds only the left corners with a 9dp radius. VH3 makes the same call with all
            // corners rounded.
            ImageLoader.setCoverData(binding.root.context, binding.ivBanner, banner, true,
                false, 9.dp,RoundedCornersTransformation.CornerType.LEFT,null,R.drawable.default_banner)
        }

    }

    /**
     * Like VH2, but without the label, and the image has all four corners rounded.
     */
    class VH3(val binding: FullRankItemStyle3LayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.flRoot.onClickQuickSafely {
                runCatching {
                    UriHelper.openUri(binding.root.context, cateItem.uri,cateItem.id,cateItem.other)
                }
            }
        }
        lateinit var cateItem: FullRankItem

        fun setData(cateItem: FullRankItem) {
            this.cateItem = cateItem
            val banner = cateItem.imgs?.firstOrNull()
            if (cateItem.title.isNullOrEmpty().not()) {
                binding.txtName.visible()
                binding.txtName.text = XMViewUtil.localeString(cateItem.title)
            } else {
                binding.txtName.invisible()
            }
            ImageLoader.setCoverData(binding.root.context, binding.ivBanner, banner, true,
                false, 9.dp,RoundedCornersTransformation.CornerType.ALL,null,R.drawable.default_banner)
        }

    }

}
