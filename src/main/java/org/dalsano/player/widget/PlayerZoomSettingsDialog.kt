/*
 * A FrameLayout that shows three zoom options and highlights the one matching the saved zoom mode.
 * When an option is tapped, it updates which option is highlighted, saves the new mode to
 * AppSettings and then tells onZoomModeChangedHandler. Each tap handler clears the other two
 * options, so exactly one option stays highlighted.
 */
package org.dalsano.player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.PlayerZoomModeSettingsDialogBinding
import org.dalsano.core.app.AppSettings
import org.dalsano.core.extension.onClickQuickSafely

class PlayerZoomSettingsDialog : FrameLayout {

    val binding: PlayerZoomModeSettingsDialogBinding

    /**
     * Runs after the setting has been written and gets the same value (0, -4 or 4). If it is null,
     * a tap only updates the view and the setting.
     */
    public var onZoomModeChangedHandler: ((Int) -> Unit)? = null

    constructor(context: Context) : this(context, null, 0, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Passing true attaches the inflated layout to this view. The binding must exist before
        // the three options below are filled and wired.
        binding = PlayerZoomModeSettingsDialogBinding.inflate(inflater, this, true)
        binding.pz0.setData(R.drawable.player_zoom_mode_default, R.string.player_zoom_mode_default)
        binding.pz1.setData(R.drawable.player_zoom_mode_stretch, R.string.player_zoom_mode_zoom_stretch)
        binding.pz2.setData(R.drawable.player_zoom_mode_crop, R.string.player_zoom_mode_zoom_crop)
        binding.pz0.onClickQuickSafely { onZoomDefaultSelected(it) }
        binding.pz1.onClickQuickSafely { onZoomStretchSelected(it) }
        binding.pz2.onClickQuickSafely { onZoomCropSelected(it) }

        val zoomMode = AppSettings.getInstance().playerZoomMode
        // Maps the saved value to an option: 0 → pz0, -4 → pz1, 4 → pz2. Any other value, such as
        // 7, highlights pz0 but leaves the saved setting as it was.
        when(zoomMode) {
            0 -> binding.pz0.isSelected = true
            -4 -> binding.pz1.isSelected = true
            4 -> binding.pz2.isSelected = true
            else -> binding.pz0.isSelected = true
        }
    }

    /**
     * The parameter v is never read. All three handlers use the same order: set the highlight,
     * save the mode, then call the handler.
     */
    fun onZoomDefaultSelected(v: View?) {
        binding.pz0.isSelected = true
        binding.pz1.isSelected = false
        binding.pz2.isSelected = false
        // The new value is saved before the handler runs, so the handler is called only after the
        // setting has changed.
        AppSettings.getInstance().playerZoomMode = 0
        onZoomModeChangedHandler?.invoke(0)
    }

    fun onZoomStretchSelected(v: View?) {
        binding.pz0.isSelected = false
        binding.pz1.isSelected = true
        binding.pz2.isSelected = false
        AppSettings.getInstance().playerZoomMode = -4
        onZoomModeChangedHandler?.invoke(-4)
    }

    fun onZoomCropSelected(v: View?) {
        binding.pz0.isSelected = false
        binding.pz1.isSelected = false
        binding.pz2.isSelected = true
        AppSettings.getInstance().playerZoomMode = 4
        onZoomModeChangedHandler?.invoke(4)
    }
}
