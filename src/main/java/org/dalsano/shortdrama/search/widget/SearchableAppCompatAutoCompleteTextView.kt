package org.dalsano.shortdrama.search.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/** Search input that tells its PreFocusListener just before it takes the focus. */
class SearchableAppCompatAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    interface PreFocusListener {
        fun onPreFocus()
    }

    var preFocusListener: PreFocusListener? = null

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        if (!isFocused) preFocusListener?.onPreFocus()
        return super.requestFocus(direction, previouslyFocusedRect)
    }
}
