/*
 * Fills a section of six drama cells from a list, using the two-by-two content layout binding that
 * initContentView inflates into the given container. setContentData shows the section only for a
 * non-empty list, then maps items 1 to 6 onto cells 1 to 6 in order. Each even cell without an
 * item keeps its space when the odd cell before it is visible. initContentView has to run first,
 * because viewBinding is lateinit.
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

class ArtmozeDramaSetSectionView2x3_2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseArtmozeDramaSetSectionView(context, attrs, defStyleAttr, defStyleRes) {


    /**
     * Defaults to 6, the count of cells this view fills. setContentCount can replace it, and
     * getContentCount returns it. Filling the cells does not depend on it.
     */
    private var contentCount: Int = 6

    lateinit var viewBinding: ArtmozeCellsDramasetSectionContent2x2Binding

    override fun getContentCount(): Int {
        return contentCount
    }

    override fun initContentView(context: Context, contentContainer: ConstraintLayout): ViewBinding {
        // The inflater comes from the view's own getContext(), and the container is passed as the
        // parent.
        viewBinding = ArtmozeCellsDramasetSectionContent2x2Binding.inflate(
            getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            contentContainer
        )
        return viewBinding
    }


    override fun setContentData(data: List<Any>) {
        // An empty list hides the section and leaves the cells as they were.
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
            // Worked case: with 5 items, cells 1 to 5 are shown, and cell 6 becomes invisible
            // because cell 5 is visible. A list of 1 item leaves cell 2 invisible and cells 3 to 6
            // gone.
            if (data.size > 1) {
                viewBinding.dramaCell2.visible()
                viewBinding.dramaCell2.setData(data[1])
            } else {
                // An empty second cell keeps its slot while the first cell of its row is shown
                viewBinding.dramaCell2.visibility = if (viewBinding.dramaCell1.visibility == View.VISIBLE) View.INVISIBLE else View.GONE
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
                // Cell 3 must already be updated, because this line decides from its current
                // visibility.
                viewBinding.dramaCell4.visibility = if (viewBinding.dramaCell3.visibility == View.VISIBLE) View.INVISIBLE else View.GONE
            }

            if (data.size > 4) {
                viewBinding.dramaCell5.visible()
                viewBinding.dramaCell5.setData(data[4])
            } else {
                // Cell 5 opens the third pair, so it is gone when there is no fifth item.
                viewBinding.dramaCell5.gone()
            }

            if (data.size > 5) {
                viewBinding.dramaCell6.visible()
                viewBinding.dramaCell6.setData(data[5])
            } else {
                viewBinding.dramaCell6.visibility = if (viewBinding.dramaCell5.visibility == View.VISIBLE) View.INVISIBLE else View.GONE
            }
            // These spacing settings and the hidden cells 7 and 8 apply to every non-empty list.
            viewBinding.space1.visible()
            viewBinding.space2.visible()
            viewBinding.space3.gone()
            viewBinding.dramaCell7.gone()
            viewBinding.dramaCell8.gone()

        }
    }

    /**
     * Stores the value for getContentCount only. The cells shown still follow the size of the
     * data.
     */
    override fun setContentCount(contentCount: Int) {
        this.contentCount = contentCount
    }


}
