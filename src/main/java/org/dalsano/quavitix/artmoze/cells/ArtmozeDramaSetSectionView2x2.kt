/*
 * Fills a four-cell grid section from a list of items. initContentView inflates the binding into
 * the container it is given and stores it; setContentData then shows the first four items in
 * dramaCell1 to dramaCell4 and hides the other cells. Because viewBinding is lateinit,
 * setContentData must run only after initContentView, or reading the binding throws. An empty list
 * hides the whole section.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import org.quavitix.app.databinding.ArtmozeCellsDramasetSectionContent2xBinding
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

/**
 * desc   :2x2 布局
 */
class ArtmozeDramaSetSectionView2x2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseArtmozeDramaSetSectionView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set only by initContentView. It holds cells 1 to 8, but this class only ever shows data in
     * the first four.
     */
    lateinit var viewBinding: ArtmozeCellsDramasetSectionContent2xBinding

    //每一个 ContentView 对应显示 多少个 内容信息
    private var contentCount: Int = 4
    /**
     * Returns contentCount, which is 4 unless setContentCount has changed it.
     */
    override fun getContentCount(): Int = contentCount
    override fun setContentCount(count: Int) {
        contentCount = count
    }

    override fun initContentView(context: Context,contentContainer:ConstraintLayout): ViewBinding {
        // Inflates the content layout with contentContainer as its parent, taking the inflater
        // from this view's own context.
        viewBinding =  ArtmozeCellsDramasetSectionContent2xBinding.inflate(this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,contentContainer)
        return viewBinding
    }

    /**
     * Items after the fourth are ignored.
     */
    override fun setContentData(data: List<Any>) {
        if (data.isEmpty()) {
            gone()
        } else {
            visible()

            if (data.isNotEmpty()) {
                val dramaCell1 = viewBinding.dramaCell1
                dramaCell1.visible()
                dramaCell1.setData(data[0])
            } else {
                viewBinding.dramaCell1.gone()
            }

            if (data.size > 1) {
                val dramaCell2 = viewBinding.dramaCell2
                dramaCell2.visible()
                val drama2 = data[1]
                dramaCell2.setData(drama2)
            } else {
                val dramaCell1 = viewBinding.dramaCell1
                // With one item, cell 1 is visible, so cell 2 becomes INVISIBLE: it keeps its
                // space in the row instead of collapsing.
                viewBinding.dramaCell2.visibility = if (dramaCell1.visibility == VISIBLE) INVISIBLE else GONE
            }

            if (data.size > 2) {
                val dramaCell3 = viewBinding.dramaCell3
                dramaCell3.visible()
                val drama3 = data[2]
                dramaCell3.setData(drama3)
            } else {
                viewBinding.dramaCell3.gone()
            }

            if (data.size > 3) {
                val dramaCell4 = viewBinding.dramaCell4
                dramaCell4.visible()
                val drama4 = data[3]
                dramaCell4.setData(drama4)
            } else {
                val dramaCell3 = viewBinding.dramaCell3
                // The same rule applies to the second row. With 3 items, cell 3 is visible, so
                // cell 4 is INVISIBLE. With 2 items, cell 3 is gone, so cell 4 is GONE and neither
                // takes space.
                viewBinding.dramaCell4.visibility = if (dramaCell3.visibility == VISIBLE) INVISIBLE else GONE
            }

            // Cells 5 to 8 exist in the binding but this layout always hides them.
            viewBinding.dramaCell5.gone()
            viewBinding.dramaCell6.gone()
            viewBinding.dramaCell7.gone()
            viewBinding.dramaCell8.gone()
        }
    }


}
