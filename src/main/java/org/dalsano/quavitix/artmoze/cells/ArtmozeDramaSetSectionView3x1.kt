/*
 * Shows a drama set section as one row of three cells, using a binding that also holds cells 4 to
 * 9, which this row keeps gone. initContentView creates the binding and setContentData fills it,
 * so the binding must be inflated before any data arrives. The content count is only stored and
 * returned here.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import org.quavitix.app.databinding.ArtmozeCellsDramasetSectionContent3xBinding
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.shortdrama.db.DramaInfo
import org.dalsano.shortdrama.dbv1.UNovel

/**
 * Drama set section showing one row of up to three cells.
 */
class ArtmozeDramaSetSectionView3x1 : BaseArtmozeDramaSetSectionView {

    /**
     * Set only in initContentView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ArtmozeCellsDramasetSectionContent3xBinding

    /**
     * Defaults to three; setContentData goes by data.size, not by this value.
     */
    private var contentCount = 3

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
        // An empty list hides the whole section. With two items, cells 1 and 2 get data, cell 3
        // turns INVISIBLE if cell 1 is visible, and cells 4 to 9 are gone.
        if (data.isNotEmpty()) {
            visible(this)
            val dramaCell1: ArtmozeDramaInfoSimpleCellView = viewBinding.dramaCell1
            visible(dramaCell1)
            // Only the first item is type-checked; if it is none of these types, cell 1 is still
            // made visible but gets no new data.
            if (data[0] is UDramaData || data[0] is DramaInfo || data[0] is UNovel) {
                dramaCell1.setData(data[0])
            }
            if (data.size > 1) {
                val dramaCell2: ArtmozeDramaInfoSimpleCellView = viewBinding.dramaCell2
                visible(dramaCell2)
                dramaCell2.setData(data[1])
            } else {
                // INVISIBLE keeps the empty slot's layout space while GONE drops it, so the choice
                // follows whether cell 1 is showing.
                viewBinding.dramaCell2.visibility = if (dramaCell1.visibility == View.VISIBLE) View.INVISIBLE else View.GONE
            }
            if (data.size > 2) {
                val dramaCell3: ArtmozeDramaInfoSimpleCellView = viewBinding.dramaCell3
                visible(dramaCell3)
                dramaCell3.setData(data[2])
            } else {
                viewBinding.dramaCell3.visibility = if (dramaCell1.visibility == View.VISIBLE) View.INVISIBLE else View.GONE
            }
            gone(viewBinding.dramaCell4)
            gone(viewBinding.dramaCell5)
            gone(viewBinding.dramaCell6)
            gone(viewBinding.dramaCell7)
            gone(viewBinding.dramaCell8)
            gone(viewBinding.dramaCell9)
        } else {
            gone(this)
        }
    }
}
