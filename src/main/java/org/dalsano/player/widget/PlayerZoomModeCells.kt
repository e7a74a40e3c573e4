package org.dalsano.player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.quavitix.app.R
import org.quavitix.app.databinding.PlayerZoomModeCellsBinding
import org.dalsano.core.extension.applyTint
import splitties.init.appCtx
import splitties.resources.color

/**
 * A zoom-mode option cell: setData fills in icon and label and sets the selection. The overridden
 * setSelected passes the state to the icon and label, and it tints the icon with the primary color
 * when selected or with the primary text color when not.
 */
class PlayerZoomModeCells @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    val binding: PlayerZoomModeCellsBinding =
        PlayerZoomModeCellsBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this, true)

    fun setData(@DrawableRes resId:Int, @StringRes titleResId:Int, selected:Boolean=false) {
        binding.ivIcon.setImageResource(resId)
        binding.txtLabel.setText(titleResId)
        // Goes through the overridden setSelected below, so the child views and the tint update.
        isSelected=selected
    }

    /**
     * super is not called, so this FrameLayout's own selected flag never changes and isSelected on
     * the cell keeps returning its earlier value; only the icon and label hold the state.
     */
    override fun setSelected(value: Boolean) {
        binding.ivIcon.isSelected = value
        // The tint is set on every call, so it replaces any tint left by an earlier selection.
        binding.ivIcon.applyTint(appCtx.color(if (value) R.color.colorPrimary else R.color.artmoze_text_primary_color))
        binding.txtLabel.isSelected = value
    }
}
