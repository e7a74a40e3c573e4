/*
 * Shows up to six drama cells from the list given to setContentData, placing items in order into
 * cells 1 to 6 of a content layout that initContentView inflates into the container. viewBinding
 * is lateinit, so initContentView must run before setContentData. Cells sit in pairs (1-2, 3-4,
 * 5-6), and a missing partner stays invisible only while its row's first cell is shown.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import org.quavitix.app.databinding.ArtmozeCellsDramasetSectionContent2x1Binding
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

class ArtmozeDramaSetSectionView2x3_1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseArtmozeDramaSetSectionView(context, attrs, defStyleAttr, defStyleRes) {


    /**
     * Starts at 6, which is the number of cells setContentData fills. setContentCount overwrites
     * it and getContentCount reports it, but setContentData never reads it.
     */
    private var contentCount: Int = 6

    lateinit var viewBinding: ArtmozeCellsDramasetSectionContent2x1Binding

    override fun getContentCount(): Int {
        return contentCount
    }

    override fun initContentView(context: Context, contentContainer: ConstraintLayout): ViewBinding {
        // Inflates into contentContainer using an inflater from getContext(), not the context
        // parameter.
        viewBinding = ArtmozeCellsDramasetSectionContent2x1Binding.inflate(
            getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            contentContainer
        )
        return viewBinding
    }


    override fun setContentData(data: List<Any>) {
        // With no items the whole section is hidden and no cell is touched.
        if (data.isEmpty()) {
            gone()
        } else {
            visible()
            if (data.isNotEmpty()) {
                viewBinding.dramaCell1.visible()
                viewBinding.dramaCell1.setData(data[0])
            } else {
                viewBinding.dramaCell1.gone()
            }
            // Worked case: with 3 items, cells 1 to 3 are shown, cell 4 is invisible because cell
            // 3 is visible, and cells 5 and 6 are gone.
            if (data.size > 1) {
                viewBinding.dramaCell2.visible()
                viewBinding.dramaCell2.setData(data[1])
            } else {
                // An empty second cell keeps its slot while the first cell of its row is shown
                viewBinding.dramaCell2.visibility = if (viewBinding.dramaCell1.visibility == View.VISIBLE) View.INVISIBLE else View.GONE
            }
            // Cells 3 and 5 start a new pair, so when missing they are gone and their rows
            // collapse.
            if (data.size > 2) {
                viewBinding.dramaCell3.visible()
                viewBinding.dramaCell3.setData(data[2])
            } else {
                viewBinding.dramaCell3.gone()
            }
            if (data.size > 3) {
                viewBinding.dramaCell4.visible()
                viewBinding.dramaCell4.setData(data[3])
            } else {
                // Reads cell 3's visibility set just above, so this check must stay after cell 3
                // is updated.
                viewBinding.dramaCell4.visibility = if (viewBinding.dramaCell3.visibility == View.VISIBLE) View.INVISIBLE else View.GONE
            }

            if (data.size > 4) {
                viewBinding.dramaCell5.visible()
                viewBinding.dramaCell5.setData(data[4])
            } else {
                viewBinding.dramaCell5.gone()
            }

            if (data.size > 5) {
                viewBinding.dramaCell6.visible()
                viewBinding.dramaCell6.setData(data[5])
            } else {
                // Depends on cell 5 having been set first, the same way cell 4 depends on cell 3.
                viewBinding.dramaCell6.visibility = if (viewBinding.dramaCell5.visibility == View.VISIBLE) View.INVISIBLE else View.GONE
            }
            // For any non-empty list, these fixed settings leave only the first six cells and two
            // spaces in use.
            viewBinding.space1.visible()
            viewBinding.space2.visible()
            viewBinding.space3.gone()
            viewBinding.dramaCell7.gone()
            viewBinding.dramaCell8.gone()

        }
    }

    /**
     * Only changes the value getContentCount returns. It does not re-layout or change which cells
     * are shown.
     */
    override fun setContentCount(contentCount: Int) {
        this.contentCount = contentCount
    }


}
