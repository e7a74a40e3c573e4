package org.dalsano.core.app.theme.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.CheckedTextViewCompat
import androidx.core.widget.CompoundButtonCompat
import org.quavitix.app.R
import org.dalsano.core.app.theme.ColorUtils
import org.dalsano.core.app.theme.ThemeStore

// Views coloured with the theme's accent colour when created.

private fun Context.accent(): Int = ThemeStore.accentColor(this)

/** Text in the accent colour. */
class AccentTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        if (!isInEditMode) setTextColor(context.accent())
    }
}

/** Accent text in a rounded accent outline; pressed, the outline fills and the text turns white. */
class AccentStrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        if (!isInEditMode) {
            val accent = context.accent()
            val dm = resources.displayMetrics
            val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, dm)
            val stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, dm).toInt()
            background = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), GradientDrawable().apply {
                    cornerRadius = radius
                    setColor(accent)
                    setStroke(stroke, accent)
                })
                addState(intArrayOf(), GradientDrawable().apply {
                    cornerRadius = radius
                    setStroke(stroke, accent)
                })
            }
            setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
                    intArrayOf(Color.WHITE, accent)
                )
            )
        }
    }
}

/** Text on a rounded (radius) accent background, in white or black, whichever reads better. */
class AccentBgTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AccentBgTextView)
        val radius = a.getDimension(R.styleable.AccentBgTextView_radius, 0f)
        a.recycle()
        if (!isInEditMode) {
            val accent = context.accent()
            background = GradientDrawable().apply {
                cornerRadius = radius
                setColor(accent)
            }
            setTextColor(if (ColorUtils.isColorLight(accent)) Color.BLACK else Color.WHITE)
        }
    }
}

class ATESwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {
    init {
        if (!isInEditMode) {
            val accent = context.accent()
            val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
            thumbTintList = ColorStateList(states, intArrayOf(accent, Color.parseColor("#FAFAFA")))
            trackTintList = ColorStateList(
                states, intArrayOf(ColorUtils.withAlpha(accent, 0.5f), Color.parseColor("#61000000"))
            )
        }
    }
}

class ATESeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {
    init {
        if (!isInEditMode) {
            val tint = ColorStateList.valueOf(context.accent())
            progressTintList = tint
            thumbTintList = tint
        }
    }
}

class ATERadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatRadioButton(context, attrs) {
    init {
        if (!isInEditMode) {
            CompoundButtonCompat.setButtonTintList(
                this, ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                    intArrayOf(context.accent(), Color.GRAY)
                )
            )
        }
    }
}

class ATEEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {
    init {
        if (!isInEditMode) {
            ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(context.accent()))
            highlightColor = ColorUtils.withAlpha(context.accent(), 0.4f)
        }
    }
}

class ATECheckedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatCheckedTextView(context, attrs) {
    init {
        if (!isInEditMode) {
            CheckedTextViewCompat.setCheckMarkTintList(
                this, ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                    intArrayOf(context.accent(), Color.GRAY)
                )
            )
        }
    }
}

class ThemeProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {
    init {
        if (!isInEditMode) {
            val tint = ColorStateList.valueOf(context.accent())
            progressTintList = tint
            indeterminateTintList = tint
        }
    }
}
