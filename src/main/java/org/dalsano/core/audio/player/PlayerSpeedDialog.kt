package org.dalsano.core.audio.player

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import org.quavitix.app.R
import org.quavitix.app.databinding.WvPopPlayerSpeedLayoutBinding
import org.dalsano.core.app.widget.dialog.BaseDialog

/** Bottom sheet to choose the audio playback speed (0.5x to 2x); the choice goes to the listener. */
class PlayerSpeedDialog : BaseDialog() {

    interface OnPlaySpeedChangedListener {
        fun onPlaySpeedChanged(speed: Float)
    }

    private var listener: OnPlaySpeedChangedListener? = null

    override fun getLayoutId(): Int = R.layout.wv_pop_player_speed_layout

    override fun initView(view: View) {
        val binding = WvPopPlayerSpeedLayoutBinding.bind(view)
        val speeds = linkedMapOf(
            binding.rbPopPlayerSpeedPointFive to 0.5f,
            binding.rbPopPlayerSpeedPointSevenFive to 0.75f,
            binding.rbPopPlayerSpeedOne to 1f,
            binding.rbPopPlayerSpeedOnePointTwoFive to 1.25f,
            binding.rbPopPlayerSpeedOnePointFive to 1.5f,
            binding.rbPopPlayerSpeedTwo to 2f,
        )
        speeds.entries.firstOrNull { it.value == currentSpeed }?.key?.isChecked = true
        binding.rgPopPlayerSpeed.setOnCheckedChangeListener { _, checkedId ->
            val speed = speeds.entries.firstOrNull { it.key.id == checkedId }?.value ?: return@setOnCheckedChangeListener
            if (speed == currentSpeed) return@setOnCheckedChangeListener
            currentSpeed = speed
            listener?.onPlaySpeedChanged(speed)
        }
        binding.btnPopClose.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        }
    }

    fun setListener(listener: OnPlaySpeedChangedListener?) {
        this.listener = listener
    }

    companion object {
        /** The speed last chosen, checked when the dialog opens again. */
        var currentSpeed: Float = 1f
            private set

        @JvmStatic
        fun create() = PlayerSpeedDialog()
    }
}
