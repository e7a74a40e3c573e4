/*
 * Shows a horizontal carousel of drama or novel covers inside a PagerContainer, using the
 * crosswall CoverFlow page effects. A caller passes a list through setData (dramas, directly or
 * via a CoverFlowArtmozeBean) or setData0 (novels). Either call refills the shared data list,
 * sizes the container and its overlapPager from screen width, widthRatio, coverDim and infoStyle,
 * reattaches the inner ContentPagerAdapter and applies the effect chosen by flowStyle. The adapter
 * reads these fields whenever it builds a page, so the setters assign them before notifying it. An
 * empty list calls gone() and returns before any sizing.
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
import org.dalsano.shortdrama.dbv1.UNovel
import splitties.init.appCtx

class ArtmozeCoverFlowCellView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    PagerContainer(context, attrs, defStyleAttr) {

    /**
     * Inflated with this container as parent, so the overlapPager it exposes sits inside this
     * PagerContainer.
     */
    val binding = ArtmozeCoverFlowWidgetBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this
    )
    /**
     * One adapter instance is kept and reattached by every setter call; it reads the live data
     * list, not a copy.
     */
    var adapter = ContentPagerAdapter()
    /**
     * Holds UNovel or UDramaData items, depending on which setter filled it; the adapter binds no
     * data for any other type.
     */
    val data = mutableListOf<Any>()
    /**
     * 0 reserves no info area; 1 and 2 add info height under the cover and make each page show its
     * info, and only 2 passes true as the last page argument.
     */
    var infoStyle = 0

    //用于调整CoverFlow的宽高
    var widthRatio = 0.6F    //手机屏幕宽度 * 系统
    var coverDim = 1.33F   //widthRatio * coverDim为Cover的高度

    /**
     * 0 gives a plain pager with no margin, 1 and 2 CoverFlow scaling (2 also rotates 25 degrees
     * on Y), 3 overlapping covers, and any other value a 30 px margin.
     */
    var flowStyle: Int = 3


    /**
     * Forwards every bean field to the UDramaData overload, so a non-positive coverDim in the bean
     * still falls back to 1.33.
     */
    fun setData(data: CoverFlowArtmozeBean) {
        this.setData(data.data, data.infoStyle, data.widthRatio, data.coverDim, data.flowStyle)
    }

    /**
     * Novel variant of setData: it differs in list type, a 0.55 default widthRatio, 35 dp of info
     * height for style 1, and it does not set visibility itself.
     */
    fun setData0(
        data: List<UNovel>, infoStyle: Int = 2,
        widthRatio: Float = 0.55F,    //手机屏幕宽度 * 系统
        coverDim: Float = 1.33F,
        flowStyle: Int = 3,
    ) {

        // Cleared before the empty check, so even an empty call drops the previous items from what
        // getCount reports.
        this@ArtmozeCoverFlowCellView.data.clear()

        if (data.isEmpty()) {
            this@ArtmozeCoverFlowCellView.gone()
            return
        }

        this@ArtmozeCoverFlowCellView.infoStyle = infoStyle
        if (coverDim <= 0){
            this@ArtmozeCoverFlowCellView.coverDim = 1.33F  //值等于或小于0， 置默认值
        } else {
            this@ArtmozeCoverFlowCellView.coverDim = coverDim
        }



        this.widthRatio = widthRatio
        this.flowStyle = flowStyle
        val infoHeigh = when (infoStyle) {
            0 -> {
                0
            }
            1 -> 35.dp
            2 -> 55.dp
            else -> {
                0
            }
        }

        // Example: a 1080 px screen and widthRatio 0.55 give width 594; coverDim 1.33 adds 790 px
        // of cover; at density 3, infoStyle 2 adds 165 and the 6 dp pad 18, so height is 973.
        val width = (Tools.getScreenWidth(context) * widthRatio).toInt()      //Cover的宽度
        var height = 6.dp + ((width * this.coverDim).toInt() + infoHeigh)       //Cover的高度


        // Only existing layout params are edited in place; when either view has none yet, its size
        // is not set here.
        var lp = layoutParams
        lp?.let {
            it.height = height
        }
        lp = binding.overlapPager.layoutParams
        lp?.let {
            it.width = width
            it.height = height
        }
        this@ArtmozeCoverFlowCellView.data.addAll(data)

        // Style 3 draws the selected page above its neighbours and turns on the container's
        // overlap mode; other styles turn off child clipping on the pager. The offscreen limit
        // equals the item count, so every page is kept alive instead of rebuilt on swipe.
        binding.overlapPager.apply {
            if (flowStyle == 3) selectedItemOverTop = true
            setAdapter(this@ArtmozeCoverFlowCellView.adapter)
            if (flowStyle == 3) {
                this@ArtmozeCoverFlowCellView.setOverlapEnabled(true)
                setOffscreenPageLimit(data.size)
            } else {
                clipChildren = false
                setOffscreenPageLimit(data.size)
            }
        }

        adapter.notifyDataSetChanged()



        when (flowStyle) {
            0 -> {
                binding.overlapPager.setPageMargin(0)
            }
            3 -> {
                // The name viewPager here resolves to the inherited container property, because
                // the local val of that name is declared only further down.
                CoverFlow.Builder().with(viewPager).scale(0.3f)
                    .pagerMargin(appCtx.resources.getDimension(R.dimen.overlap_pager_margin))
                    .spaceSize(0f)
                    .build()
            }
            1 -> {
                CoverFlow.Builder().with(binding.overlapPager).scale(0.3f)
                    .pagerMargin(appCtx.resources.getDimension(R.dimen.pager_margin)).spaceSize(0f)
                    .build()
            }
            2 -> {
                CoverFlow.Builder().with(binding.overlapPager).scale(0.3f).pagerMargin(0f)
                    .spaceSize(0f)
                    .rotationY(25f).build()
            }
            else -> {
                binding.overlapPager.setPageMargin(30)
            }
        }


        val viewPager = binding.overlapPager

        // Posted so it runs after the current setup; ViewPager clamps the index, so with a single
        // item it stays on page 0.
        viewPager.post { viewPager.setCurrentItem(1) }

    }

    fun setData(
        data: List<UDramaData>, infoStyle: Int = 2,
        widthRatio: Float = 0.6F,    //手机屏幕宽度 * 系统
        coverDim: Float = 1.33F,
        flowStyle: Int = 3,
    ) {

        this@ArtmozeCoverFlowCellView.data.clear()

        if (data.isEmpty()) {
            this@ArtmozeCoverFlowCellView.gone()
            return
        }
        // Restores visibility in case an earlier empty call hid the view.
        this@ArtmozeCoverFlowCellView.visibility = View.VISIBLE
        this@ArtmozeCoverFlowCellView.infoStyle = infoStyle
        if (coverDim <= 0){
            this@ArtmozeCoverFlowCellView.coverDim = 1.33F  //值等于或小于0， 置默认值
        } else {
            this@ArtmozeCoverFlowCellView.coverDim = coverDim
        }



        this.widthRatio = widthRatio
        this.flowStyle = flowStyle
        val infoHeigh = when (infoStyle) {
            0 -> {
                0
            }
            // Style 1 reserves 30 dp here, 5 dp less than in setData0.
            1 -> 30.dp
            2 -> 55.dp
            else -> {
                0
            }
        }

        val width = (Tools.getScreenWidth(context) * widthRatio).toInt()      //Cover的宽度
        var height = 6.dp + ((width * this.coverDim).toInt() + infoHeigh)       //Cover的高度


        var lp = layoutParams
        lp?.let {
            it.height = height
        }
        lp = binding.overlapPager.layoutParams
        lp?.let {
            it.width = width
            it.height = height
        }
        this@ArtmozeCoverFlowCellView.data.addAll(data)
        binding.overlapPager.apply {
            if (flowStyle == 3) selectedItemOverTop = true
            setAdapter(this@ArtmozeCoverFlowCellView.adapter)
            if (flowStyle == 3) {
                this@ArtmozeCoverFlowCellView.setOverlapEnabled(true)
                setOffscreenPageLimit(data.size)
            } else {
                clipChildren = false
                setOffscreenPageLimit(data.size)
            }
        }

        adapter.notifyDataSetChanged()

        when (flowStyle) {
            0 -> {
                binding.overlapPager.setPageMargin(0)
            }
            3 -> {
                CoverFlow.Builder().with(viewPager).scale(0.3f)
                    .pagerMargin(appCtx.resources.getDimension(R.dimen.overlap_pager_margin))
                    .spaceSize(0f)
                    .build()
            }
            1 -> {
                CoverFlow.Builder().with(binding.overlapPager).scale(0.3f)
                    .pagerMargin(appCtx.resources.getDimension(R.dimen.pager_margin)).spaceSize(0f)
                    .build()
            }
            2 -> {
                CoverFlow.Builder().with(binding.overlapPager).scale(0.3f).pagerMargin(0f)
                    .spaceSize(0f)
                    .rotationY(25f).build()
            }
            else -> {
                binding.overlapPager.setPageMargin(30)
            }
        }



        val viewPager = binding.overlapPager

        viewPager.post { viewPager.setCurrentItem(1) }

    }

    /**
     * Builds each page on demand from the outer data list, taking widthRatio, coverDim and
     * infoStyle as they stand when the page is created.
     */
    inner class ContentPagerAdapter : PagerAdapter() {


        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes the view that instantiateItem returned; the safe cast yields null for any
            // object that is not a View.
            container.removeView(obj as? View)
        }


        /**
         * Reads the outer list live, so it must change only together with notifyDataSetChanged or
         * setAdapter, as both setters do.
         */
        override fun getCount(): Int = data.size


        /**
         * Identity comparison works because instantiateItem returns the page view itself as its
         * key.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            val bindView = CoverFlowContentDramaCellView(context)


            bindView.binding.cvCover.apply {
                //动态设置子View的宽度
                val lp = bindView.binding.cvCover.layoutParams
                // Matches the pager width computed in the setters, so each cover fills exactly one
                // page across.
                lp.width = (widthRatio * Tools.getScreenWidth(bindView.context)).toInt()     //宽度调整
                bindView.binding.cvCover.layoutParams = lp
            }

            // Width matches the container, height wraps the page content.
            container.addView(bindView, ViewGroup.LayoutParams(-1, -2))


            // Styles 1 and 2 both show info; only style 2 sets the second flag.
            val infoBol = when (infoStyle) {
                1 -> true
                2 -> true
                else -> {
                    false
                }
            }

            val isINFO_STYLE_2 = if (infoStyle == 2) {
                true
            } else {
                false
            }



            // Items of any type other than UNovel or UDramaData get an empty page with only the
            // width adjusted.
            val contentData = data[position]

            if (contentData is UNovel){

                bindView.setData(contentData, coverDim, infoBol, isINFO_STYLE_2)
            }else if (contentData is UDramaData){

                bindView.setData(contentData, coverDim, infoBol, isINFO_STYLE_2)
            }



            // 标记当前选中的页面
            if (binding.overlapPager.currentItem == position) {
                // The tag reflects currentItem at creation only; nothing here updates it when the
                // user swipes.
                bindView.tag = "SELECTED_PAGE"
            } else {
                bindView.tag = null
            }


            return bindView
        }

    }

    companion object {
        /** Posted after setData: the pager opens on its second page, so a cover shows on each side. */
        @JvmStatic
        fun jumpToSecondPageFromSetData(pager: ViewPager) {
            pager.setCurrentItem(1)
        }

        @JvmStatic
        fun jumpToSecondPageFromSetData0(pager: ViewPager) {
            // Same step as the function above for setData0 callers; with fewer than two pages the
            // index is clamped by ViewPager.
            pager.setCurrentItem(1)
        }
    }
}
