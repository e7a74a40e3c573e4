package org.dalsano.core.app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import org.dalsano.quavitix.artmoze.mapper.CateData
import org.dalsano.quavitix.artmoze.mapper.FilterChoice

/** The category filter: one row of choices (a CateGroupWidiget) per filter group of the category. */
class CateFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    lateinit var filterConfig: CateData

    init {
        orientation = VERTICAL
    }

    fun setData(filterConfig: CateData, listener: CateFilterChangedListener) {
        this.filterConfig = filterConfig
        removeAllViews()
        filterConfig.groups.forEach { group ->
            addView(
                CateGroupWidiget(context).apply { setData(group, listener) },
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            )
        }
    }

    /** The selected choice of each group, in group order; null before setData. */
    fun allSelected(): List<FilterChoice>? {
        if (!::filterConfig.isInitialized) return null
        return (0 until childCount).mapNotNull { (getChildAt(it) as? CateGroupWidiget)?.selected() }
    }
}
