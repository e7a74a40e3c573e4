/*
 * Shows a list of push details as an auto-turning banner, each page with a cover image and
 * optional HTML ad text. setData does the setup: it pins the pager and indicator row into a
 * vertical chain, stores the callback, copies the list into pagesList, and then either hides the
 * widget or builds pages with PageViewHolder. The page-change listener installed at construction
 * reports each selected page through callBack.show. A click on a page reports through
 * callBack.open. Both paths read the same callBack field, so nothing is reported before the first
 * setData.
 */
package org.dalsano.core.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import org.quavitix.app.R
import org.quavitix.app.databinding.ClubsGroupPushDialogsPageViewBinding
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.widget.convenientbanner.ConvenientBanner
import org.dalsano.core.app.widget.convenientbanner.holder.CBViewHolderCreator
import org.dalsano.core.app.widget.convenientbanner.holder.Holder
import org.dalsano.core.app.widget.convenientbanner.listener.OnPageChangeListener
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.dbv1.PushDataDetail

class GroupPushDetailShowWidget(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) :
        ConvenientBanner<PushDataDetail>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned only by setData and null until then, so page selections before the first setData
     * are dropped.
     */
    var callBack: CallBack? = null

    /**
     * Holds its own copy of the last list given to setData, so later changes to the caller's list
     * do not shift the indices onPageSelected looks up.
     */
    private val pagesList = ArrayList<PushDataDetail>()

    /**
     * Read-only view of the current pages; onPageSelected looks up the selected index here.
     */
    val pages: List<PushDataDetail>
        get() = pagesList

    constructor(context: Context) : this(context, null, 0, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    init {
        setOnPageChangeListener(object : OnPageChangeListener {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {}

            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {}

            // getOrNull turns an index with no entry into null, e.g. index 3 with 2 pages, and
            // nothing is then reported.
            override fun onPageSelected(index: Int) {
                val detail = pages.getOrNull(index)
                val cb = callBack
                if (detail != null && cb != null) {
                    cb.show(context, detail)
                }
            }
        })
    }

    /**
     * Each call replaces pages with data, keeping the indices used by onPageSelected in step
     * with the banner.
     */
    fun setData(cb: CallBack, data: List<PushDataDetail>) {
        viewPager?.layoutParams?.apply {
            // If the params are not ConstraintLayout params, the cast throws, lp becomes null and
            // the pager layout is left unchanged.
            val lp: ConstraintLayout.LayoutParams? = try {
                this as ConstraintLayout.LayoutParams
            } catch (e: Exception) {
                null
            }
            lp?.apply {
                // With zero height and weight 1, the pager takes all vertical space between the
                // parent top and loPageTurningPoint, keeping a 15 dp gap above that row.
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToTop = R.id.loPageTurningPoint
                height = 0
                bottomMargin = 15.dp
                verticalWeight = 1.0f
                verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD
            }
        }

        loPageTurningPoint?.layoutParams?.apply {
            val lp: ConstraintLayout.LayoutParams? = try {
                this as ConstraintLayout.LayoutParams
            } catch (e: Exception) {
                null
            }
            lp?.apply {
                // This closes the chain begun above: the indicator row sits under the pager and on
                // the parent bottom, sized to its own content.
                topToBottom = R.id.viewPager
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            }
        }

        // Stored before setPages, so both the selection listener and the holders' click handlers
        // use the new callback.
        callBack = cb
        pagesList.clear()
        pagesList.addAll(data)
        // Empty data hides the whole widget and skips setPages.
        if (data.isEmpty()) {
            gone()
        } else {
            // Every page inflates clubs_group_push_dialogs_page_view through PageViewHolder, and
            // the banner then turns to the next page every 5000 ms.
            setPages(object : CBViewHolderCreator<PushDataDetail> {
                override fun createHolder(itemView: View): Holder<PushDataDetail> {
                    return PageViewHolder(itemView)
                }

                override fun getLayoutId(): Int {
                    return R.layout.clubs_group_push_dialogs_page_view
                }
            }, data).setPageIndicator(bannerIndicatorDrawableArray)
                .setPointViewVisible(true)  // 指示器是否可见
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL) // 居中
                .startTurning(5000L)
        }
    }

    /**
     * An inner class, so the click lambda reads the widget's current callBack at click time rather
     * than at bind time.
     */
    inner class PageViewHolder(itemView: View) : Holder<PushDataDetail>(itemView) {
        var binding: ClubsGroupPushDialogsPageViewBinding? = null
        var data: PushDataDetail? = null
        override fun initView(itemView: View) {
            binding = ClubsGroupPushDialogsPageViewBinding.bind(itemView)
        }

        override fun onViewRecycled() {
            data = null
        }

        override fun updateUI(data: PushDataDetail) {
            this.data = data
            binding?.apply {
                // The cover is loaded in both branches. A null or empty adText hides llAd;
                // otherwise adText is parsed as HTML into the adText view.
                if (data.adText.isNullOrEmpty()) {
                    llAd.gone()
                    ImageLoader.setCoverData(context, ivCover, data.cachedImagePath(), true)
                } else {
                    ImageLoader.setCoverData(context, ivCover, data.cachedImagePath(), true)
                    llAd.visible()
                    XMViewUtil.setText(adText, AndroidP.fromHtml(data.adText))
                }
                // The listener is set again on every bind, so a click opens the item most recently
                // bound to this holder.
                pageViewRoot.onClickQuickSafely {
                    callBack?.open(context, data)
                }
            }
        }
    }

    /**
     * show is called when a page becomes selected, and open when a page is clicked.
     */
    interface CallBack {
        fun show(context: Context, data: PushDataDetail)

        fun open(context: Context, data: PushDataDetail)
    }

    companion object {
        /**
         * Both drawables are passed to setPageIndicator, created once on first access and shared
         * by every instance.
         */
        val bannerIndicatorDrawableArray by lazy {
            intArrayOf(
                R.drawable.banner_indicator_drawable_0,
                R.drawable.banner_indicator_drawable_1
            )
        }
    }
}
