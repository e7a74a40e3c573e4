/*
 * Fills a drama set section with up to six cells, two per row across three rows, using a content
 * layout inflated into the base view's container. The binding saved by initContentView is read by
 * setContentData, so initialization must come first. An empty list hides the whole section;
 * otherwise each of the first six items goes to its own cell, the partner of a lone left cell
 * keeps its space, and cells 7 and 8 stay hidden.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import org.quavitix.app.databinding.ArtmozeCellsDramasetSectionContent2xBinding
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

class ArtmozeDramaSetSectionView2x3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseArtmozeDramaSetSectionView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Defaults to 6 to match the six cells filled below; setContentData does not consult it, so a
     * seventh item onward is dropped.
     */
    private var contentCount = 6

    override fun getContentCount(): Int {
        return contentCount
    }

    /**
     * Assigned only in initContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ArtmozeCellsDramasetSectionContent2xBinding

    override fun initContentView(
        context: Context,
        contentContainer: ConstraintLayout
    ): ViewBinding {
        // Inflated with contentContainer as parent, so the cells end up inside the base view's
        // content area.
        viewBinding = ArtmozeCellsDramasetSectionContent2xBinding.inflate(
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            contentContainer
        )
        return viewBinding
    }

    override fun setContentCount(contentCount: Int) {
        this.contentCount = contentCount
    }

    /**
     * Right-hand cells follow their left neighbour: with five items cell 6 turns INVISIBLE to keep
     * the third row's cell 5 at half width, while with three items cell 4 is INVISIBLE and cells 5
     * and 6 are GONE, so the third row collapses.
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
                viewBinding.dramaCell6.visibility =
                    if (viewBinding.dramaCell5.visibility == View.VISIBLE) View.INVISIBLE else View.GONE
            }

            // The layout holds eight cells; the last two lie outside this 2x3 grid and stay hidden
            // for every non-empty list.
            viewBinding.dramaCell7.gone()
            viewBinding.dramaCell8.gone()
        }
    }
}
