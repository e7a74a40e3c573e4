package org.dalsano.core.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import org.dalsano.core.app.theme.ATH

/**
 * Text field that offers its whole list of values in a drop-down when touched, before anything is
 * typed, filtering it as text is entered.
 */
class AutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatAutoCompleteTextView(context, attrs) {

    init {
        if (!isInEditMode) ATH.applyAccentTint(this)
    }

    override fun enoughToFilter(): Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && adapter != null && adapter.count > 0 && !isPopupShowing) {
            showDropDown()
        }
        return super.onTouchEvent(event)
    }
}
