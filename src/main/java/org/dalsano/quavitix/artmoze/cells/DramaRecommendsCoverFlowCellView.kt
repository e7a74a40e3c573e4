/*
 * Lays out a horizontally paged strip of drama or novel covers inside a cover-flow container and
 * opens the tapped item. setData or setData0 fills the shared data list and sizes the container
 * and pager from the screen width. It then binds the inner ContentPagerAdapter, applies one of
 * several page styles and posts a jump to the second page. The adapter builds one cell per item
 * and reads data, infoStyle, coverDim and widthRatio from the outer view, so those fields must be
 * set before notifyDataSetChanged runs. selectedItem reads the same list at the pager's current
 * index.
 */
package org.dalsano.quavitix.artmoze.cells

import androidx.viewpager.widget.ViewPager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import me.crosswall.lib.coverflow.CoverFlow
import me.crosswall.lib.coverflow.core.PagerContainer
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeCoverFlowWidgetBinding
import org.dalsano.quavitix.artmoze.mapper.CoverFlowArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.app.Tools
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.web.UriHelper
import org.dalsano.player.OpenDataUtil
import org.dalsano.shortdrama.dbv1.UNovel
import splitties.init.appCtx

class DramaRecommendsCoverFlowCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PagerContainer(context, attrs, defStyleAttr) {

    /**
     * Holds UDramaData or UNovel items. The adapter's count, its cells and its click handling all
     * read this list.
     */
    val data = mutableListOf<Any>()
    val binding: ArtmozeCoverFlowWidgetBinding
    /**
     * One adapter instance is reused across calls; each setData assigns it to the pager again and
     * notifies it.
     */
    var adapter = ContentPagerAdapter()
    /**
     * This field and the three below are copied from the latest setData call and read by the
     * adapter when it creates cells.
     */
    var infoStyle: Int = 2
    var widthRatio: Float = 0.55f
    var coverDim: Float = 1.33f
    var flowStyle: Int = 3

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ArtmozeCoverFlowWidgetBinding.inflate(inflater, this)
    }

    /**
     * Falls back to the first item when the pager index is out of range, and returns null only
     * when the list is empty.
     */
    fun selectedItem(): Any? {
        val index = binding.overlapPager.currentItem

        return data.getOrNull(index) ?: data.firstOrNull()
    }

    fun setData(data: CoverFlowArtmozeBean) {
        setData(
            data.data,
            data.infoStyle,
            data.widthRatio,
            data.coverDim,
            data.flowStyle
        )
    }



    fun setData(
        data: List<UDramaData>,
        infoStyle: Int = 2,
        widthRatio: Float = 0.6f,
        coverDim: Float = 1.33f,
        flowStyle: Int = 3
    ) {
        this.data.clear()

        // An empty list hides the whole view and returns before any sizing or adapter work; the
        // old items have already been cleared.
        if (data.isEmpty()) {
            gone()
            return
        }


        this.infoStyle = infoStyle

        // A zero or negative ratio falls back to 1.33, so the computed height stays positive.
        if (coverDim <= 0f) {
            this.coverDim = 1.33f
        } else {
            this.coverDim = coverDim
        }
        this.widthRatio = widthRatio
        this.flowStyle = flowStyle

        val cdim = 6.dp

        // Extra height for the info area under the cover: none for style 0, 30.dp for style 1,
        // 100.dp for style 2, and none for any other value.
        val space = when (infoStyle) {
            0 -> {
                0
            }

            1 -> {
                30.dp
            }

            2 -> {
                100.dp
            }

            else -> {
                0
            }
        }

        val w = (Tools.getScreenWidth(context) * widthRatio).toInt()
        // Example: on a 1080-pixel screen with widthRatio 0.6, w is 648. With coverDim 1.33 the
        // cover is 861 after truncation, and the height adds space and the 6.dp margin on top of
        // that.
        val h = (w * this.coverDim).toInt() + space + cdim
        // The container height changes only when layout params already exist, for example after
        // the view has been added to a parent.
        layoutParams?.let {
            it.height = h
        }
        binding.overlapPager.let {

            it.layoutParams?.apply {
                width = w
                height = h
            }
        }


        this.data.addAll(data)

        // Style 3 is the overlapping mode: the selected page draws over its neighbours, and the
        // container's overlap is turned on below.
        if (flowStyle == 3) {
            binding.overlapPager.selectedItemOverTop = true
        }
        binding.overlapPager.adapter = adapter

        if (flowStyle == 3) {
            setOverlapEnabled(true)
            // The offscreen limit equals the item count, so every page stays instantiated instead
            // of being recreated while swiping.
            binding.overlapPager.offscreenPageLimit = this.data.size
        } else {
            binding.overlapPager.clipChildren = false
            binding.overlapPager.offscreenPageLimit = this.data.size
        }

        adapter.notifyDataSetChanged()

        // Style 0 uses no page margin. Styles 1 and 2 scale side pages by 0.3, and style 2 also
        // rotates them by 25 degrees. Style 3 uses the overlap margin on the container's
        // viewPager. Any other value uses a fixed margin of 30 pixels.
        when (flowStyle) {
            0 -> binding.overlapPager.pageMargin = 0
            1 -> CoverFlow.Builder().with(binding.overlapPager)
                .scale(0.3f)
                .pagerMargin(appCtx.resources.getDimension(R.dimen.pager_margin))
                .spaceSize(0f)
                .build()

            2 -> CoverFlow.Builder().with(binding.overlapPager)
                .scale(0.3f)
                .pagerMargin(0f)
                .spaceSize(0f)
                .rotationY(25f)
                .build()

            3 -> CoverFlow.Builder().with(viewPager)
                .scale(0.3f)
                .pagerMargin(appCtx.resources.getDimension(R.dimen.overlap_pager_margin))
                .spaceSize(0f)
                .build()

            else -> binding.overlapPager.pageMargin = 30
        }
        // Posted so it runs after the adapter and layout changes. With a single item, ViewPager
        // clamps index 1 to 0.
        binding.overlapPager.apply {
            post { currentItem = 1 }
        }
    }

    /**
     * Same steps as the drama setData, but for novels the info area is 40.dp for style 1 and 60.dp
     * for style 2, and the default widthRatio is 0.55.
     */
    fun setData0(
        data: List<UNovel>,
        infoStyle: Int = 2,
        widthRatio: Float = 0.55f,
        coverDim: Float = 1.33f,
        flowStyle: Int = 3
    ) {
        this.data.clear()

        if (data.isEmpty()) {
            gone()
            return
        }


        this.infoStyle = infoStyle

        if (coverDim <= 0f) {
            this.coverDim = 1.33f
        } else {
            this.coverDim = coverDim
        }
        this.widthRatio = widthRatio
        this.flowStyle = flowStyle

        val cdim = 6.dp

        val space = when (infoStyle) {
            0 -> {
                0
            }

            1 -> {
                40.dp
            }

            2 -> {
                60.dp
            }

            else -> {
                0
            }
        }

        val w = (Tools.getScreenWidth(context) * widthRatio).toInt()
        val h = (w * this.coverDim).toInt() + space + cdim
        layoutParams?.let {
            it.height = h
        }
        binding.overlapPager.let {

            it.layoutParams?.apply {
                width = w
                height = h
            }
        }


        this.data.addAll(data)

        if (flowStyle == 3) {
            binding.overlapPager.selectedItemOverTop = true
        }
        binding.overlapPager.adapter = adapter

        if (flowStyle == 3) {
            setOverlapEnabled(true)
            binding.overlapPager.offscreenPageLimit = this.data.size
        } else {
            binding.overlapPager.clipChildren = false
            binding.overlapPager.offscreenPageLimit = this.data.size
        }

        adapter.notifyDataSetChanged()

        when (flowStyle) {
            0 -> binding.overlapPager.pageMargin = 0
            1 -> CoverFlow.Builder().with(binding.overlapPager)
                .scale(0.3f)
                .pagerMargin(appCtx.resources.getDimension(R.dimen.pager_margin))
                .spaceSize(0f)
                .build()

            2 -> CoverFlow.Builder().with(binding.overlapPager)
                .scale(0.3f)
                .pagerMargin(0f)
                .spaceSize(0f)
                .rotationY(25f)
                .build()

            3 -> CoverFlow.Builder().with(viewPager)
                .scale(0.3f)
                .pagerMargin(appCtx.resources.getDimension(R.dimen.overlap_pager_margin))
                .spaceSize(0f)
                .build()

            else -> binding.overlapPager.pageMargin = 30
        }
        binding.overlapPager.apply {
            post { currentItem = 1 }
        }
    }

    /**
     * An inner class, so it reads the outer data and style fields directly. Each page object is
     * the cell view itself, which isViewFromObject and destroyItem rely on.
     */
    inner class ContentPagerAdapter : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val cell = RecommendsCoverFlowContentDramaCellView(context)
            val lp = cell.binding.cvCover.layoutParams
            // Sets the cover width to the same fraction of the screen used for the pager width, so
            // the cover fills one page.
            lp.width = (widthRatio * Tools.getScreenWidth(cell.context)).toInt()
            cell.binding.cvCover.layoutParams = lp
            // The handler looks up the item by the position stored in tagData and opens it only
            // when that position is the current page, so tapping a side page does nothing.
            cell.binding.root?.onClickQuickSafely {

                (cell.tagData as? Int)?.let { pos ->
                    data.getOrNull(pos)?.let { e ->
                        if (pos == binding.overlapPager.currentItem) {
                            when (e) {
                                is UDramaData -> {
                                    // Without a uri the drama is opened directly; otherwise the
                                    // uri is opened with the item id as a string.
                                    if (e.uri.isNullOrEmpty()) {
                                        UriHelper.openDrama(cell.context, e, "")
                                    } else {
                                        UriHelper.openUri(
                                            cell.context,
                                            e.uri ?: "",
                                            e.id.toString()
                                        )
                                    }
                                }

                                is UNovel -> {
                                    // Builds a play intent for the novel and starts it through
                                    // UriHelper.
                                    UriHelper.startActivitySafty(
                                        cell.context,
                                        OpenDataUtil.playVideo(
                                            cell.context,
                                            e,
                                            ""
                                        )
                                    )
                                }

                                else -> {
                                }
                            }
                        }

                    }
                }

            }
            // Added with MATCH_PARENT width and WRAP_CONTENT height.
            container.addView(cell, ViewGroup.LayoutParams(-1, -2))
            // Style 1 shows info and style 2 shows large info; style 0 and any other value show
            // the cover only.
            val hasInfo =
                infoStyle == 1 || infoStyle == 2
            val isLarge = infoStyle == 2

            val e = data[position]
            // Stored on the cell and read back by the click handler above.
            cell.tagData = position

            when (e) {
                is UNovel -> {
                    cell.setData(
                        e,
                        coverDim,
                        hasInfo,
                        isLarge
                    )
                }

                is UDramaData -> {
                    cell.setData(
                        e,
                        coverDim,
                        hasInfo,
                        isLarge
                    )
                }

                else -> {
                }
            }

            // The tag reflects the current item only at creation time; nothing here updates it
            // when the page changes.
            if (binding.overlapPager.currentItem == position) {
                cell.tag = "SELECTED_PAGE"
            } else {
                cell.tag = null
            }


            return cell
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as? View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        /**
         * Follows data, so the count is zero after an empty setData clears the list.
         */
        override fun getCount(): Int {
            return data.size
        }
    }

    companion object {
        /** Posted after the drama list is set: the pager opens on its second page. */
        @JvmStatic
        fun selectSecondPageDramas(pager: ViewPager) {
            pager.currentItem = 1
        }

        /** Posted after the novel list is set: the pager opens on its second page. */
        @JvmStatic
        fun selectSecondPageNovels(pager: ViewPager) {
            pager.currentItem = 1
        }
    }
}
