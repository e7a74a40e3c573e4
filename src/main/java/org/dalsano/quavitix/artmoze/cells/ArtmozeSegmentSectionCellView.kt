/*
 * Shows a tabbed section of drama cells. setDramaDataPages turns the page titles into tabs on
 * sectionTitleView and shows the first page. Checking a tab maps the radio button's child position
 * back to a page index and calls updateContent. updateContent clears contentContainer, inflates a
 * 2x or 3x grid binding chosen by the page's content_page_style, and fills its cells through
 * setPageData. pagesData is the shared state that links tab positions to pages, so
 * setDramaDataPages must run before any tab change or updateContent call. The change button either
 * refills the same grid through randHYH or passes btnUri and a page id to UriHelper, both through
 * the companion's onPageClicked.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.view.children
import androidx.viewbinding.ViewBinding
import java.io.Serializable
import org.quavitix.app.databinding.ArtmozeCellsDramasetSectionContent2xBinding
import org.quavitix.app.databinding.ArtmozeCellsDramasetSectionContent3xBinding
import org.quavitix.app.databinding.ArtmozeSegmentSectionViewBinding
import org.dalsano.quavitix.artmoze.mapper.DramasSegmentPage
import org.dalsano.quavitix.artmoze.mapper.SegmentPage
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.app.ListUtil
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper

class ArtmozeSegmentSectionCellView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned once in init, before any other member can touch it; later code reads
     * sectionTitleView, contentContainer and tvChange from it.
     */
    lateinit var binding: ArtmozeSegmentSectionViewBinding
    /**
     * Holds the pages from the last setDramaDataPages call, in tab order. It is typed as
     * Serializable, so updateContent checks each entry's type before using it, and entries of any
     * other type render nothing.
     */
    var pagesData: List<Serializable> = emptyList()

    init {
        // The binding is inflated with this view as parent, so the section layout's views are
        // placed inside this LinearLayout instead of being returned for the caller to add.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ArtmozeSegmentSectionViewBinding.inflate(inflater, this)

    }

    /**
     * Tab listener that is registered on sectionTitleView by setDramaDataPages. It works out the
     * tab from the button's position rather than from the i or title arguments.
     */
    var l: SegmentSectionTitleView.OnCheckListener = object : SegmentSectionTitleView.OnCheckListener {
        override fun onCheckChanged(radioButton: RadioButton, i: Int, title: String) {
            // This relies on the title view's children matching the order of the titles given to
            // setTabs. For example, the third child maps to pagesData[2]. indexOf returns -1 when
            // the button is not a direct child.
            val index = binding.sectionTitleView.children.indexOf(radioButton)
            // A button that is not a direct child gives -1, so the check drops it instead of
            // indexing pagesData with a negative number.
            if (index >= 0) {
                updateContent(index)
            }
        }

    }

    /**
     * Builds the grid for one page and returns its binding, or null when there is nothing to show.
     * The binding is kept so the change button can refill the same cells later without inflating
     * again.
     */
    private fun createDramasSegmentPageContentView(
        parent: ViewGroup, page: DramasSegmentPage
    ): ViewBinding? {
        // contentSize() decides how many entries are shown. A zero or negative value means no grid
        // is inflated and the container stays empty.
        val count = page.contentSize()
        if (count <= 0) return null
        // subList needs count to be no larger than page.data.size. It is a view over page.data
        // rather than a copy.
        val data = page.data.subList(0, count)
        // Each 2x style uses the 2x layout and each 3x style uses the 3x layout. The style is also
        // passed on, so setPageData casts the binding to the type inflated here. A style outside
        // these six gives null.
        return when (page.content_page_style) {
            SegmentPage.segment_page_content_2x_1 -> ArtmozeCellsDramasetSectionContent2xBinding.inflate(
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                parent
            ).apply {
                setPageData(
                    data, this, page.content_page_style
                )
            }
            SegmentPage.segment_page_content_2x_2 -> ArtmozeCellsDramasetSectionContent2xBinding.inflate(
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                parent
            ).apply {
                setPageData(
                    data, this, page.content_page_style
                )
            }
            SegmentPage.segment_page_content_2x_3 -> ArtmozeCellsDramasetSectionContent2xBinding.inflate(
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                parent
            ).apply {
                setPageData(
                    data, this, page.content_page_style
                )
            }
            SegmentPage.segment_page_content_3x_1 -> ArtmozeCellsDramasetSectionContent3xBinding.inflate(
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                parent
            ).apply {
                setPageData(
                    data, this, page.content_page_style
                )
            }
            SegmentPage.segment_page_content_3x_2 -> ArtmozeCellsDramasetSectionContent3xBinding.inflate(
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                parent
            ).apply {
                setPageData(
                    data, this, page.content_page_style
                )
            }
            SegmentPage.segment_page_content_3x_3 -> ArtmozeCellsDramasetSectionContent3xBinding.inflate(
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                parent
            ).apply {
                setPageData(
                    data, this, page.content_page_style
                )
            }
            else -> null
        }
    }

    /**
     * Refills an existing grid in place. It copies page.data into a new list and passes that copy
     * to ListUtil.randList, so page.data itself is never handed to randList. It then shows the
     * first count entries of the copy. v must be the binding that was inflated for this same page,
     * because setPageData casts it by page.content_page_style.
     */
    private fun randHYH(v: ViewBinding, page: DramasSegmentPage) {
        val count = page.contentSize()
        if (count <= 0) return
        val data = arrayListOf<UDramaData>().apply {
            addAll(page.data)
        }
        ListUtil.randList(data)
        setPageData(data.subList(0, count), v, page.content_page_style)
    }

    /**
     * Fills cells in order from data and caps them by style. 2x_1, 2x_2 and 2x_3 show up to 2, 4
     * and 6 cells. 3x_1, 3x_2 and 3x_3 show up to 3, 6 and 9 cells. Extra entries are ignored. For
     * example, 3x_2 with 4 items shows cells 1 to 4 and hides 5 to 9. Every cell's visibility is
     * set on each call, so a refill with fewer items hides cells left from the previous fill. An
     * unknown style changes nothing.
     */
    private fun setPageData(data: List<UDramaData>, binding: ViewBinding, pageStyle: Int) {
        when (pageStyle) {
            SegmentPage.segment_page_content_2x_1 -> {
                with(binding as ArtmozeCellsDramasetSectionContent2xBinding) {
                    if (!data.isNullOrEmpty()) {
                        dramaCell1.visible()
                        dramaCell1.setData(data[0])
                    } else {
                        dramaCell1.gone()
                    }
                    if (data.size > 1) {
                        dramaCell2.visible()
                        dramaCell2.setData(data[1])
                    } else {
                        dramaCell2.gone()
                    }

                    // The 2x binding has eight cells, and this style uses only two, so cells 3 to
                    // 8 are always hidden.
                    dramaCell3.gone()
                    dramaCell4.gone()
                    dramaCell5.gone()
                    dramaCell6.gone()
                    dramaCell7.gone()
                    dramaCell8.gone()
                }
            }

            SegmentPage.segment_page_content_2x_2 -> {
                with(binding as ArtmozeCellsDramasetSectionContent2xBinding) {
                    if (!data.isNullOrEmpty()) {
                        dramaCell1.visible()
                        dramaCell1.setData(data[0])
                    } else {
                        dramaCell1.gone()
                    }
                    if (data.size > 1) {
                        dramaCell2.visible()
                        dramaCell2.setData(data[1])
                    } else {
                        dramaCell2.gone()
                    }
                    if (data.size > 2) {
                        dramaCell3.visible()
                        dramaCell3.setData(data[2])
                    } else {
                        dramaCell3.gone()
                    }
                    if (data.size > 3) {
                        dramaCell4.visible()
                        dramaCell4.setData(data[3])
                    } else {
                        dramaCell4.gone()
                    }

                    // With four slots in use, cells 5 to 8 are hidden whatever the data size.
                    dramaCell5.gone()
                    dramaCell6.gone()
                    dramaCell7.gone()
                    dramaCell8.gone()
                }
            }

            SegmentPage.segment_page_content_2x_3 -> {
                with(binding as ArtmozeCellsDramasetSectionContent2xBinding) {
                    if (!data.isNullOrEmpty()) {
                        dramaCell1.visible()
                        dramaCell1.setData(data[0])
                    } else {
                        dramaCell1.gone()
                    }
                    if (data.size > 1) {
                        dramaCell2.visible()
                        dramaCell2.setData(data[1])
                    } else {
                        dramaCell2.gone()
                    }
                    if (data.size > 2) {
                        dramaCell3.visible()
                        dramaCell3.setData(data[2])
                    } else {
                        dramaCell3.gone()
                    }
                    if (data.size > 3) {
                        dramaCell4.visible()
                        dramaCell4.setData(data[3])
                    } else {
                        dramaCell4.gone()
                    }
                    if (data.size > 4) {
                        dramaCell5.visible()
                        dramaCell5.setData(data[4])
                    } else {
                        dramaCell5.gone()
                    }
                    if (data.size > 5) {
                        dramaCell6.visible()
                        dramaCell6.setData(data[5])
                    } else {
                        dramaCell6.gone()
                    }
                    dramaCell7.gone()
                    dramaCell8.gone()
                }
            }

            // The 3x binding has nine cells, one more than the 2x binding, so the branches below
            // also hide dramaCell9.
            SegmentPage.segment_page_content_3x_1 -> {
                with(binding as ArtmozeCellsDramasetSectionContent3xBinding) {
                    if (!data.isNullOrEmpty()) {
                        dramaCell1.visible()
                        dramaCell1.setData(data[0])
                    } else {
                        dramaCell1.gone()
                    }
                    if (data.size > 1) {
                        dramaCell2.visible()
                        dramaCell2.setData(data[1])
                    } else {
                        dramaCell2.gone()
                    }
                    if (data.size > 2) {
                        dramaCell3.visible()
                        dramaCell3.setData(data[2])
                    } else {
                        dramaCell3.gone()
                    }

                    dramaCell4.gone()
                    dramaCell5.gone()
                    dramaCell6.gone()
                    dramaCell7.gone()
                    dramaCell8.gone()
                    dramaCell9.gone()
                }
            }

            SegmentPage.segment_page_content_3x_2 -> {
                with(binding as ArtmozeCellsDramasetSectionContent3xBinding) {
                    if (!data.isNullOrEmpty()) {
                        dramaCell1.visible()
                        dramaCell1.setData(data[0])
                    } else {
                        dramaCell1.gone()
                    }
                    if (data.size > 1) {
                        dramaCell2.visible()
                        dramaCell2.setData(data[1])
                    } else {
                        dramaCell2.gone()
                    }
                    if (data.size > 2) {
                        dramaCell3.visible()
                        dramaCell3.setData(data[2])
                    } else {
                        dramaCell3.gone()
                    }
                    if (data.size > 3) {
                        dramaCell4.visible()
                        dramaCell4.setData(data[3])
                    } else {
                        dramaCell4.gone()
                    }
                    if (data.size > 4) {
                        dramaCell5.visible()
                        dramaCell5.setData(data[4])
                    } else {
                        dramaCell5.gone()
                    }
                    if (data.size > 5) {
                        dramaCell6.visible()
                        dramaCell6.setData(data[5])
                    } else {
                        dramaCell6.gone()
                    }
                    dramaCell7.gone()
                    dramaCell8.gone()
                    dramaCell9.gone()
                }
            }

            // This is the only style that can fill all nine cells of the 3x binding, so no cell is
            // hidden unconditionally.
            SegmentPage.segment_page_content_3x_3 -> {
                with(binding as ArtmozeCellsDramasetSectionContent3xBinding) {
                    if (!data.isNullOrEmpty()) {
                        dramaCell1.visible()
                        dramaCell1.setData(data[0])
                    } else {
                        dramaCell1.gone()
                    }
                    if (data.size > 1) {
                        dramaCell2.visible()
                        dramaCell2.setData(data[1])
                    } else {
                        dramaCell2.gone()
                    }
                    if (data.size > 2) {
                        dramaCell3.visible()
                        dramaCell3.setData(data[2])
                    } else {
                        dramaCell3.gone()
                    }
                    if (data.size > 3) {
                        dramaCell4.visible()
                        dramaCell4.setData(data[3])
                    } else {
                        dramaCell4.gone()
                    }
                    if (data.size > 4) {
                        dramaCell5.visible()
                        dramaCell5.setData(data[4])
                    } else {
                        dramaCell5.gone()
                    }
                    if (data.size > 5) {
                        dramaCell6.visible()
                        dramaCell6.setData(data[5])
                    } else {
                        dramaCell6.gone()
                    }
                    if (data.size > 6) {
                        dramaCell7.visible()
                        dramaCell7.setData(data[6])
                    } else {
                        dramaCell7.gone()
                    }
                    if (data.size > 7) {
                        dramaCell8.visible()
                        dramaCell8.setData(data[7])
                    } else {
                        dramaCell8.gone()
                    }
                    if (data.size > 8) {
                        dramaCell9.visible()
                        dramaCell9.setData(data[8])
                    } else {
                        dramaCell9.gone()
                    }
                }
            }
        }
    }


    /**
     * pages must hold at least one entry, since updateContent(0) indexes it straight away.
     */
    fun setDramaDataPages(style_bg: Int, pages: List<DramasSegmentPage>) {
        // A zero style_bg removes the background. Any other value leaves the background that is
        // already set.
        if (style_bg == 0) {
            this.background = null
        }
        val section = ArrayList<String>(pages.size)
        // The titles keep the order of pages, which is what lets the tab listener use a child
        // position directly as an index into pagesData.
        pages.forEach { section.add(it.title) }
        pagesData = pages
        // The listener is attached before setTabs, so any check event raised while the tabs are
        // built already reaches updateContent.
        binding.sectionTitleView.setOnItemCheckedListener(l)
        binding.sectionTitleView.setTabs(section)
        // The first page is shown directly rather than waiting for a tab check event.
        updateContent(0)
    }


    /**
     * contentIndex must be within pagesData. Only DramasSegmentPage entries produce content, and
     * all views from the previous page are removed first so that only one grid is ever inside
     * contentContainer.
     */
    fun updateContent(contentIndex: Int) {
        val item = pagesData[contentIndex]
        var pageId = ""
        if (item is DramasSegmentPage) {
            val parentView = binding.contentContainer
            parentView.removeAllViews() // 清空旧视图
            val itemView = createDramasSegmentPageContentView(parentView, item)
            itemView?.run {
                // The id combines the page id with its tab position. For example, page id 42 on
                // tab 1 gives "42#1". The click lambda reads this value when the button is
                // clicked.
                pageId = "${item.id}#$contentIndex"
                // The button is shown only when both btnUri and btnText are non-empty. If either
                // one is null or empty, it is hidden.
                binding.tvChange.visibility =
                    if (item.btnUri.isNullOrEmpty() || item.btnText.isNullOrEmpty()) View.GONE else View.VISIBLE
                // A null btnText becomes an empty string before localisation. The text is set even
                // when the button is hidden.
                binding.tvChange.text = XMViewUtil.localeString(item.btnText ?: "")
                if (binding.tvChange.visibility == View.VISIBLE) {
                    // The listener captures this page's item, its grid binding and pageId. A later
                    // click therefore acts on the grid that was current when the listener was set.
                    binding.tvChange.onClickQuickSafely {
                        onPageClicked(item, this@ArtmozeSegmentSectionCellView, itemView, pageId)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The "change" button as the shared ClickDispatcher delivers it: the page id comes in a
         * Ref holder; without the item binding nothing happens.
         */
        @JvmStatic
        fun onPageClicked(
            item: DramasSegmentPage,
            view: ArtmozeSegmentSectionCellView,
            v: ViewBinding?,
            pageId: kotlin.jvm.internal.Ref.ObjectRef<*>?,
            clicked: View?,
        ) {
            // If the Ref holds anything other than a String, an empty page id is passed on.
            onPageClicked(item, view, v ?: return, pageId?.element as? String ?: "")
        }

        private fun onPageClicked(
            item: DramasSegmentPage,
            view: ArtmozeSegmentSectionCellView,
            v: ViewBinding,
            contentIndex: String,
        ) {
            if (item.btnUri == "app://randHyH") {
                view.randHYH(v, item)
            } else {
                UriHelper.openUri(view.context, item.btnUri ?: "", contentIndex)
            }
        }
    }
}
