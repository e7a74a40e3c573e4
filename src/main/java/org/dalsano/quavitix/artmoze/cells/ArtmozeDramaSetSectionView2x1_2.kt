/*
 * Fills a drama-set section with two cells, using the content layout bound by
 * ArtmozeCellsDramasetSectionContent2x2Binding. initContentView inflates that layout into the
 * given container and stores the binding. setContentData needs that binding afterwards to bind
 * items into cells 1 and 2 and to hide cells 3 to 8 and three spacers. The item count it reports
 * starts at 2 and can be replaced through setContentCount.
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

/**
 * 短剧合集区块，2x1 布局
 */
class ArtmozeDramaSetSectionView2x1_2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseArtmozeDramaSetSectionView(context, attrs, defStyleAttr, defStyleRes) {

    lateinit var viewBinding: ArtmozeCellsDramasetSectionContent2x2Binding
    /**
     * Starts at 2; getContentCount returns it and setContentCount replaces it unchecked.
     */
    private var contentCount: Int = 2  // 2x1
    override fun getContentCount(): Int = contentCount
    override fun setContentCount(count: Int) {
        contentCount = count
    }

    override fun initContentView(
        context: Context,
        contentContainer: ConstraintLayout
    ): ViewBinding {
        // Uses the inflater service of the view's own context rather than the context parameter.
        val binding = ArtmozeCellsDramasetSectionContent2x2Binding.inflate(
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            contentContainer
        )
        viewBinding = binding
        return viewBinding
    }

    override fun setContentData(data: List<Any>) {
        // An empty list hides the section. With three items, cells 1 and 2 show items 0 and 1, and
        // item 2 is dropped.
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

            // One item leaves cell 2 INVISIBLE, since cell 1 was just shown, so it still reserves
            // its width.
            if (data.size > 1) {
                viewBinding.dramaCell2.visible()
                viewBinding.dramaCell2.setData(data[1])
            } else {
                // 占位保持第一格宽度
                viewBinding.dramaCell2.visibility =
                    if (viewBinding.dramaCell1.visibility == View.VISIBLE) View.INVISIBLE else View.GONE
            }

            viewBinding.space1.gone()
            viewBinding.dramaCell3.gone()
            viewBinding.dramaCell4.gone()
            viewBinding.space2.gone()
            viewBinding.dramaCell5.gone()
            viewBinding.dramaCell6.gone()
            viewBinding.space3.gone()
            viewBinding.dramaCell7.gone()
            viewBinding.dramaCell8.gone()
        }
    }
}
