package org.dalsano.core.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import org.quavitix.app.databinding.CateFilterChoiceItemBinding
import org.dalsano.quavitix.artmoze.mapper.FilterChoice
import org.dalsano.quavitix.artmoze.mapper.FilterGroup
import org.dalsano.core.app.SizeKT
import org.dalsano.core.extension.dp
import org.dalsano.core.util.XMViewUtil

/**
 * Shows one wrapping chip per choice of a FilterGroup and keeps at most one chip selected, with
 * each chip's FilterChoice stored in its tag.
 */
class CateGroupWidiget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FlexboxLayout(context, attrs, defStyleAttr) {
    /**
     * Set only by setData, so reading it before the first setData call throws.
     */
    lateinit var filterGroup: FilterGroup

    init {
        // Padding is only 2dp on each side, so children may draw into it instead of being clipped.
        clipToPadding = false
        overScrollMode = View.OVER_SCROLL_NEVER
        val padding = SizeKT._2dp
        setPadding(padding, padding, padding, padding)
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        setShowDivider(SHOW_DIVIDER_MIDDLE)
    }

    // The choice attached to the currently selected child, if any
    fun selected(): FilterChoice? = children.firstOrNull(View::isSelected)?.tag as? FilterChoice

    fun setData(filterGroup: FilterGroup, listener: CateFilterChangedListener) {
        this.filterGroup = filterGroup
        // Each call rebuilds the chips, so calling it again replaces the old chips instead of
        // adding more.
        removeAllViews()
        // Select only the tapped child and notify when it carries a choice
        val onClick = View.OnClickListener {
            // Tapping an already selected chip keeps it selected and still notifies the listener.
            for (view in children) view.isSelected = (it == view)
            if (it.tag is FilterChoice) listener.onCateFilterChanged()
        }
        filterGroup.choices.map {
            // Inflated without a parent, so the layout params below decide the chip's size and
            // margins.
            CateFilterChoiceItemBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).root
                .apply {
                    text = XMViewUtil.localeString(it.title)
                    setOnClickListener(onClick)
                    // The tag is what selected() and the click handler read back.
                    tag = it
                }
        }.forEach {
            // WRAP_CONTENT for both width and height, so chips size to their text and wrap onto new
            // rows.
            addView(it, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).also { lp ->
                lp.leftMargin = 6.dp
                lp.rightMargin = 6.dp
                lp.topMargin = 12.dp
            })
        }
        // The first chip starts selected without calling the listener; with no choices, nothing is
        // selected and selected() returns null.
        children.firstOrNull()?.isSelected = true
    }
}
