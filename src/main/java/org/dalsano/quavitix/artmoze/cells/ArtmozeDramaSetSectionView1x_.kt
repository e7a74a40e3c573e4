/*
 * Renders a drama set section as a vertical list of cells, one row per data item, inside the
 * container that initContentView inflates. setContentData reuses the container's existing children
 * where it can and rebinds each by its cell class. It builds new cells of the section's style only
 * for items beyond the current child count. Surplus rows are trimmed to a small spare pool and the
 * rest hidden, so repeated binds with changing list sizes avoid re-inflating. viewBinding must be
 * set by initContentView before setContentData runs, and _data supplies the style, the background
 * flag and the default count.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import kotlin.math.min
import org.quavitix.app.databinding.ArtmozeCellsDramasetSectionContent1xBinding
import org.dalsano.quavitix.artmoze.mapper.DramaSet_Section_ArtmozeBean
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

class ArtmozeDramaSetSectionView1x_ @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseArtmozeDramaSetSectionView(context, attrs, defStyleAttr, defStyleRes) {


    /**
     * Set only in initContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ArtmozeCellsDramasetSectionContent1xBinding

    /**
     * Explicit count from setContentCount; zero or less means none was set, and getContentCount
     * then falls back to the bound data.
     */
    private var contentCount = 0

    /**
     * Factories for the four cell classes; setContentData picks one by _data.style only when it
     * has to add a row.
     */
    private fun createDramaInfoStyle1CellView(context: Context): ArtmozeDramaInfoStyle1CellView {
        return ArtmozeDramaInfoStyle1CellView(context)
    }
    private fun createDramaInfoStyle2CellView(context: Context): ArtmozeDramaInfoStyle2CellView {
        return ArtmozeDramaInfoStyle2CellView(context)
    }
    private fun createDramaInfoStyle3CellView(context: Context): ArtmozeDramaInfoStyle3CellView {
        return ArtmozeDramaInfoStyle3CellView(context)
    }
    private fun createDramaInfoStyle4CellView(context: Context): ArtmozeDramaInfoStyle4CellView {
        return ArtmozeDramaInfoStyle4CellView(context)
    }
    override fun getContentCount(): Int {
        // Until setContentCount sets one, the count follows the bound data: 5 items with hyhCount 3
        // give 3.
        return if (contentCount > 0) contentCount else min(_data?.data?.size ?: 0, _data?.hyhCount ?: 0)
    }

    override fun initContentView(
        context: Context,
        contentContainer: ConstraintLayout
    ): ViewBinding {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates with attachToParent true, so the content is already added to contentContainer
        // here and must not be added again.
        viewBinding = ArtmozeCellsDramasetSectionContent1xBinding
            .inflate(inflater, contentContainer, true)
        // If the container has no layout params yet, nothing changes; otherwise it spans the full
        // width and wraps its height.
        contentContainer.layoutParams?.apply {
            width = LinearLayout.LayoutParams.MATCH_PARENT
            height = LinearLayout.LayoutParams.WRAP_CONTENT
        }
        return viewBinding
    }


    override fun setContentCount(contentCount: Int) {
        this.contentCount = contentCount
    }

    override fun setContentData(data: List<Any>) {
        // An empty list hides the whole section and leaves the existing rows untouched for a later
        // bind.
        if (data.isEmpty()) {
            gone()
        } else {
            visible()
            // Enough rows already exist, so each item is bound to the row at its index and no
            // views are created.
            if (viewBinding.llContainer.childCount >= data.size) {
                data.forEachIndexed { index, item ->
                    val child: View = viewBinding.llContainer.getChildAt(index)
                    when (child) {
                        is ArtmozeDramaInfoStyle1CellView -> {
                            child.visible()
                            // Rows are rebound by the class they were created as, not by the
                            // current _data.style; a null _data or any style_item_bg other than 1
                            // passes false.
                            child.setData(item, _data?.style_item_bg == 1)
                        }
                        is ArtmozeDramaInfoStyle2CellView -> {
                            child.visible()
                            child.setData(item, _data?.style_item_bg == 1)
                        }
                        is ArtmozeDramaInfoStyle3CellView -> {
                            child.visible()
                            child.setData(item, _data?.style_item_bg == 1)
                        }
                        is ArtmozeDramaInfoStyle4CellView -> {
                            child.visible()
                            child.setData(item, _data?.style_item_bg == 1)
                        }
                        else -> {
                            // Children of any other class are hidden, and the item at that index
                            // is not shown.
                            child.gone()
                        }
                    }
                }
                // 如果data为新数据移除旧数据中超出数据项
                for (i in viewBinding.llContainer.childCount - 1 downTo data.size + 3) {
                    viewBinding.llContainer.removeViewAt(i)
                }
                // 隐藏新数据项超出的布局
                for (i in data.size until viewBinding.llContainer.childCount) {
                    val row: View = viewBinding.llContainer.getChildAt(i)
                    row.gone()
                }
            } else {
                // Fewer rows than items: existing rows are reused for the leading items, and new
                // rows are appended for the rest.
                data.forEachIndexed { index, item ->
                    if (index < viewBinding.llContainer.childCount) {
                        val child: View = viewBinding.llContainer.getChildAt(index)
                        when (child) {
                            is ArtmozeDramaInfoStyle1CellView -> {
                                child.visible()
                                child.setData(item, _data?.style_item_bg == 1)
                            }
                            is ArtmozeDramaInfoStyle2CellView -> {
                                child.visible()
                                child.setData(item, _data?.style_item_bg == 1)
                            }
                            is ArtmozeDramaInfoStyle3CellView -> {
                                child.visible()
                                child.setData(item, _data?.style_item_bg == 1)
                            }
                            is ArtmozeDramaInfoStyle4CellView -> {
                                child.visible()
                                child.setData(item, _data?.style_item_bg == 1)
                            }
                            else -> {
                                child.gone()
                            }
                        }
                    } else {
                        // A missing _data gives -1, which like any unknown style matches no
                        // branch; since the style is the same for every item, none of the
                        // remaining items gets a row.
                        when(_data?.style ?: -1) {
                            DramaSet_Section_ArtmozeBean.dramaset_section_style_row_1x_1 -> {
                                var params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                                val view = createDramaInfoStyle1CellView(context)
                                // Half the divider above and below each row gives adjacent rows a
                                // full dividerHeight gap; integer division drops the remainder, so
                                // 5 gives 2 and 2, a gap of 4.
                                params.setMargins(0, dividerHeight / 2, 0, dividerHeight / 2)
                                // Appending at the end puts the new row at index childCount, which
                                // here equals the item's index, so row positions stay aligned with
                                // item indices.
                                viewBinding.llContainer.addView(view, params)
                                view.setData(item, _data?.style_item_bg == 1)
                            }
                            DramaSet_Section_ArtmozeBean.dramaset_section_style_row_1x_2 -> {
                                var params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                                val view = createDramaInfoStyle2CellView(context)
                                params.setMargins(0, dividerHeight / 2, 0, dividerHeight / 2)
                                viewBinding.llContainer.addView(view, params)
                                view.setData(item, _data?.style_item_bg == 1)
                            }
                            DramaSet_Section_ArtmozeBean.dramaset_section_style_row_1x_3 -> {
                                var params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                                val view = createDramaInfoStyle3CellView(context)
                                params.setMargins(0, dividerHeight / 2, 0, dividerHeight / 2)
                                viewBinding.llContainer.addView(view, params)
                                view.setData(item, _data?.style_item_bg == 1)
                            }
                            DramaSet_Section_ArtmozeBean.dramaset_section_style_row_1x_4 -> {
                                var params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                                val view = createDramaInfoStyle4CellView(context)
                                params.setMargins(0, dividerHeight / 2, 0, dividerHeight / 2)
                                viewBinding.llContainer.addView(view, params)
                                view.setData(item, _data?.style_item_bg == 1)
                            }
                            else -> {

                            }
                        }

                    }
                }
            }

        }
    }
}
