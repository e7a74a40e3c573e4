/*
 * Shows up to four items in a two-by-two grid inside a content layout that also has spacer views.
 * initContentView inflates the binding into the given container and keeps it; setContentData fills
 * dramaCell1 to dramaCell4 in order and sets the spacers and the unused cells 5 to 8. The
 * viewBinding field is lateinit, so initContentView must run before setContentData. An empty list
 * hides the whole section.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import org.quavitix.app.databinding.ArtmozeCellsDramasetSectionContent2x1Binding
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

class ArtmozeDramaSetSectionView2x2_1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseArtmozeDramaSetSectionView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned only in initContentView. It exposes eight cells and three spacers, though only four
     * cells ever receive data.
     */
    lateinit var viewBinding: ArtmozeCellsDramasetSectionContent2x1Binding

    //每一个 ContentView 对应显示 多少个 内容信息
    private var contentCount: Int = 4
    /**
     * Defaults to 4, matching the four cells that setContentData fills.
     */
    override fun getContentCount(): Int = contentCount
    override fun setContentCount(count: Int) {
        contentCount = count
    }

    override fun initContentView(
        context: Context,
        contentContainer: ConstraintLayout
    ): ViewBinding {
        // Inflates into contentContainer as parent, using this view's context for the inflater
        // service.
        viewBinding =  ArtmozeCellsDramasetSectionContent2x1Binding.inflate(this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,contentContainer)
        return viewBinding
    }

    /**
     * Only the first four items are shown; any extra items are ignored.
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
                // With one item, cell 1 is visible, so cell 2 becomes INVISIBLE and keeps its
                // slot, so the first row holds its shape.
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
                // With 3 items, cell 3 shows and cell 4 is INVISIBLE. With 2 items, cell 3 is
                // gone, so cell 4 is GONE too and the second row takes no space.
                viewBinding.dramaCell4.visibility = if (dramaCell3.visibility == VISIBLE) INVISIBLE else GONE
            }

            // The spacer settings are the same for every non-empty list: space1 is shown, and
            // space2 and space3 are hidden.
            viewBinding.space1.visible()
            viewBinding.space2.gone()

            // Cells 5 to 8 are never filled in this layout, so they are always hidden.
            viewBinding.dramaCell5.gone()
            viewBinding.dramaCell6.gone()
            viewBinding.space3.gone()
            viewBinding.dramaCell7.gone()
            viewBinding.dramaCell8.gone()
        }
    }


}
