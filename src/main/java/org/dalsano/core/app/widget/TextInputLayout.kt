package org.dalsano.core.app.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import org.dalsano.core.app.theme.ThemeStore

/** Material text field whose floating hint and underline take the theme's accent colour. */
class TextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : com.google.android.material.textfield.TextInputLayout(context, attrs) {

    init {
        if (!isInEditMode) {
            val accent = ColorStateList.valueOf(ThemeStore.accentColor(context))
            hintTextColor = accent
            setBoxStrokeColorStateList(accent)
        }
    }
}
