/*
 * Shows a drama set section as a fixed set of cell views from the binding and fills only the first
 * two slots. setContentData binds the first two items to dramaCell1 and dramaCell2 and hides slots
 * three to eight, so any further items are not displayed. The count set through setContentCount is
 * reported by getContentCount but is not used when binding.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import org.quavitix.app.databinding.ArtmozeCellsDramasetSectionContent2xBinding
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

/**
 * 2*1模型样式cell
 */
class ArtmozeDramaSetSectionView2x1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseArtmozeDramaSetSectionView(context, attrs, defStyleAttr, defStyleRes) {


    lateinit var viewBinding: ArtmozeCellsDramasetSectionContent2xBinding

    /**
     * Defaults to the two slots this view fills.
     */
    private var contentCount = 2

    override fun getContentCount(): Int {
        return contentCount
    }

    override fun initContentView(context: Context, contentContainer: ConstraintLayout): ViewBinding {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The two-argument inflate adds the layout's views directly into contentContainer.
        viewBinding = ArtmozeCellsDramasetSectionContent2xBinding.inflate(inflater, contentContainer)
        return viewBinding
    }


    override fun setContentCount(contentCount: Int) {
        this.contentCount = contentCount
    }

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
                // With a single item the second slot turns INVISIBLE, which keeps its space so the
                // first cell keeps its place and size; GONE applies only when the first cell is
                // hidden.
                viewBinding.dramaCell2.visibility = if (viewBinding.dramaCell1.isVisible) {
                    View.INVISIBLE
                } else {
                    View.GONE
                }
            }
            viewBinding.dramaCell3.gone()
            viewBinding.dramaCell4.gone()
            viewBinding.dramaCell5.gone()
            viewBinding.dramaCell6.gone()
            viewBinding.dramaCell7.gone()
            viewBinding.dramaCell8.gone()
        }
    }
}
