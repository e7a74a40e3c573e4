/*
 * Shows a drama set section as two rows of three cells, using the same nine-cell binding as the
 * single-row section and keeping cells 7 to 9 gone. initContentView creates the binding that
 * setContentData later fills, so it must run first. Each row handles its unused slots by looking
 * at that row's first cell: they become INVISIBLE when that cell is visible and GONE when it is
 * not.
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

/**
 * Drama set section showing two rows of up to three cells each.
 */
class ArtmozeDramaSetSectionView3x2 : BaseArtmozeDramaSetSectionView {

    /**
     * Set only in initContentView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ArtmozeCellsDramasetSectionContent3xBinding

    /**
     * Defaults to six; it is only stored and returned, while setContentData counts by data.size.
     */
    private var contentCount = 6

    constructor(context: Context) : this(context, null, 0, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun getContentCount(): Int {
        return contentCount
    }

    override fun initContentView(context: Context, contentContainer: ConstraintLayout): ViewBinding {
        // Inflates into contentContainer with the inflater from the view's own context, not from
        // the context parameter.
        viewBinding = ArtmozeCellsDramasetSectionContent3xBinding.inflate((getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater), contentContainer)
        return viewBinding
    }

    override fun setContentCount(contentCount: Int) {
        this.contentCount = contentCount
    }

    override fun setContentData(data: List<Any>) {
        // Empty data hides the whole section and leaves the cells as they were.
        if (data.isEmpty()) {
            gone(this)
        } else {
            visible(this)
            if (data.isNotEmpty()) {
                val dramaCell1: ArtmozeDramaInfoSimpleCellView = viewBinding.dramaCell1
                visible(dramaCell1)
                // Unlike the single-row section, the first item goes to cell 1 without a type
                // check.
                dramaCell1.setData(data[0])
            } else {
                gone(viewBinding.dramaCell1)
            }
            if (data.size > 1) {
                val dramaCell2: ArtmozeDramaInfoSimpleCellView = viewBinding.dramaCell2
                visible(dramaCell2)
                dramaCell2.setData(data[1])
            } else {
                // Cells 2 and 3 follow cell 1: INVISIBLE keeps their layout space, GONE removes
                // it.
                viewBinding.dramaCell2.visibility = if (viewBinding.dramaCell1.visibility == View.VISIBLE) View.INVISIBLE else View.GONE
            }
            if (data.size > 2) {
                val dramaCell3: ArtmozeDramaInfoSimpleCellView = viewBinding.dramaCell3
                visible(dramaCell3)
                dramaCell3.setData(data[2])
            } else {
                viewBinding.dramaCell3.visibility = if (viewBinding.dramaCell1.visibility == View.VISIBLE) View.INVISIBLE else View.GONE
            }
            if (data.size > 3) {
                val dramaCell4: ArtmozeDramaInfoSimpleCellView = viewBinding.dramaCell4
                visible(dramaCell4)
                dramaCell4.setData(data[3])
            } else {
                gone(viewBinding.dramaCell4)
            }
            if (data.size > 4) {
                val dramaCell5: ArtmozeDramaInfoSimpleCellView = viewBinding.dramaCell5
                visible(dramaCell5)
                dramaCell5.setData(data[4])
            } else {
                // Example: with four items, cell 4 is visible, so cells 5 and 6 turn INVISIBLE;
                // with three items, cell 4 is gone, so cells 5 and 6 are gone too and the whole
                // second row is gone.
                viewBinding.dramaCell5.visibility = if (viewBinding.dramaCell4.visibility == View.VISIBLE) View.INVISIBLE else View.GONE
            }
            if (data.size > 5) {
                val dramaCell6: ArtmozeDramaInfoSimpleCellView = viewBinding.dramaCell6
                visible(dramaCell6)
                dramaCell6.setData(data[5])
            } else {
                viewBinding.dramaCell6.visibility = if (viewBinding.dramaCell4.visibility == View.VISIBLE) View.INVISIBLE else View.GONE
            }
            // The binding's third row is never used here.
            gone(viewBinding.dramaCell7)
            gone(viewBinding.dramaCell8)
            gone(viewBinding.dramaCell9)
        }
    }
}
