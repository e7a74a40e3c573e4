/*
 * Fills a section of up to nine drama cells, laid out as three rows of three, from a list of
 * items, and hides the whole section when the list is empty. initContentView must run before
 * setContentData, because it assigns the lateinit binding that setContentData reads. Within each
 * row, the first cell decides what happens to the empty cells after it: if the first cell is
 * visible they become INVISIBLE, otherwise GONE. Items past the ninth are never shown.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import org.quavitix.app.databinding.ArtmozeCellsDramasetSectionContent3xBinding
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

class ArtmozeDramaSetSectionView3x3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseArtmozeDramaSetSectionView(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Starts at 9, one per cell. setContentCount overwrites it with any value and does no range
     * check.
     */
    private var contentCount: Int = 9
        private set
    override fun getContentCount(): Int = contentCount

    override fun initContentView(context: Context, contentContainer: ConstraintLayout): ViewBinding {
        // Inflates into contentContainer and stores the binding. Calling setContentData before
        // this throws, because viewBinding is lateinit.
        viewBinding = ArtmozeCellsDramasetSectionContent3xBinding.inflate(this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, contentContainer)
        return viewBinding
    }

    override fun setContentCount(row: Int) {
        contentCount = row
    }

    lateinit var viewBinding: ArtmozeCellsDramasetSectionContent3xBinding

    // Empty cells keep their space while the first cell of their row is shown, otherwise they collapse.
    override fun setContentData(data: List<Any>) {
        // An empty list hides the whole section.
        if (data.isEmpty()) gone()
        else {
            visible()

            if (data.isNotEmpty()) {
                viewBinding.dramaCell1.visible()
                viewBinding.dramaCell1.setData(data[0])
            } else viewBinding.dramaCell1.gone()

            // With 4 items, cells 1 to 4 are filled and cells 5 and 6 are INVISIBLE because cell 4
            // is visible. Cell 7 is GONE, so cells 8 and 9 are GONE too.
            if (data.size > 1) {
                viewBinding.dramaCell2.visible()
                viewBinding.dramaCell2.setData(data[1])
            } else viewBinding.dramaCell2.visibility =
                if (viewBinding.dramaCell1.visibility == View.VISIBLE) View.INVISIBLE else View.GONE

            if (data.size > 2) {
                viewBinding.dramaCell3.visible()
                viewBinding.dramaCell3.setData(data[2])
            } else viewBinding.dramaCell3.visibility =
                if (viewBinding.dramaCell1.visibility == View.VISIBLE) View.INVISIBLE else View.GONE

            // The first cell of a row is GONE when it has no item. That makes the rest of its row
            // collapse instead of holding space.
            if (data.size > 3) {
                viewBinding.dramaCell4.visible()
                viewBinding.dramaCell4.setData(data[3])
            } else viewBinding.dramaCell4.gone()

            if (data.size > 4) {
                viewBinding.dramaCell5.visible()
                viewBinding.dramaCell5.setData(data[4])
            } else viewBinding.dramaCell5.visibility =
                if (viewBinding.dramaCell4.visibility == View.VISIBLE) View.INVISIBLE else View.GONE

            if (data.size > 5) {
                viewBinding.dramaCell6.visible()
                viewBinding.dramaCell6.setData(data[5])
            } else viewBinding.dramaCell6.visibility =
                if (viewBinding.dramaCell4.visibility == View.VISIBLE) View.INVISIBLE else View.GONE

            if (data.size > 6) {
                viewBinding.dramaCell7.visible()
                viewBinding.dramaCell7.setData(data[6])
            } else viewBinding.dramaCell7.gone()

            if (data.size > 7) {
                viewBinding.dramaCell8.visible()
                viewBinding.dramaCell8.setData(data[7])
            } else viewBinding.dramaCell8.visibility =
                if (viewBinding.dramaCell7.visibility == View.VISIBLE) View.INVISIBLE else View.GONE

            // The ninth item fills the last cell; later items have no cell.
            if (data.size > 8) {
                viewBinding.dramaCell9.visible()
                viewBinding.dramaCell9.setData(data[8])
            } else viewBinding.dramaCell9.visibility =
                if (viewBinding.dramaCell7.visibility == View.VISIBLE) View.INVISIBLE else View.GONE
        }
    }
}
