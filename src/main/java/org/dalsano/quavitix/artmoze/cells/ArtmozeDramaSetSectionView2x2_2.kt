/*
 * Fills a drama set section with up to four cells, two per row, using a content layout inflated
 * into the container supplied by the base view. initContentView stores the binding that
 * setContentData later reads, so it must run first. An empty list hides the whole section;
 * otherwise the first four items go to their cells and every cell and spacer outside the 2x2 grid
 * is hidden.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import org.quavitix.app.databinding.ArtmozeCellsDramasetSectionContent2x2Binding
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

class ArtmozeDramaSetSectionView2x2_2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseArtmozeDramaSetSectionView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Starts at 4 to match the four cells filled below, but setContentData never reads it, so any
     * item past the fourth is ignored.
     */
    private var contentCount = 4

    override fun getContentCount(): Int {
        return contentCount
    }

    /**
     * Assigned only in initContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ArtmozeCellsDramasetSectionContent2x2Binding

    override fun initContentView(
        context: Context,
        contentContainer: ConstraintLayout
    ): ViewBinding {
        // The two-argument inflate places the new views under contentContainer, and the binding is
        // also handed back to the caller.
        viewBinding = ArtmozeCellsDramasetSectionContent2x2Binding.inflate(
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            contentContainer
        )
        return viewBinding
    }

    override fun setContentCount(contentCount: Int) {
        this.contentCount = contentCount
    }

    /**
     * A right-hand cell follows its left neighbour: with three items cell 4 becomes INVISIBLE
     * because cell 3 is shown, while with one item cell 2 is INVISIBLE and cells 3 and 4 are GONE,
     * so the empty second row collapses.
     */
    override fun setContentData(data: List<Any>) {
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

            if (data.size > 1) {
                viewBinding.dramaCell2.visible()
                viewBinding.dramaCell2.setData(data[1])
            } else {
                // Keep the slot occupied while the other cell in the row is shown
                viewBinding.dramaCell2.visibility =
                    if (viewBinding.dramaCell1.visibility == View.VISIBLE) View.INVISIBLE else View.GONE
            }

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
                viewBinding.dramaCell4.visibility =
                    if (viewBinding.dramaCell3.visibility == View.VISIBLE) View.INVISIBLE else View.GONE
            }

            // Only the first spacer belongs to the 2x2 grid; the layout's other spacers and cells
            // 5 to 8 stay collapsed.
            viewBinding.space1.visible()
            viewBinding.space2.gone()
            viewBinding.dramaCell5.gone()
            viewBinding.dramaCell6.gone()
            viewBinding.space3.gone()
            viewBinding.dramaCell7.gone()
            viewBinding.dramaCell8.gone()
        }
    }
}
