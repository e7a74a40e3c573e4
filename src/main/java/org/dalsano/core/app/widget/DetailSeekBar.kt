package org.dalsano.core.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import org.quavitix.app.R
import org.quavitix.app.databinding.ClubsWidgetViewDetailSeekBarBinding
import org.dalsano.core.app.theme.ColorUtils
import org.dalsano.core.app.theme.ThemeStore
import org.dalsano.core.app.theme.getPrimaryTextColor

/**
 * A setting slider: its title, the value, and - / + buttons that step the value by one. Each change
 * by the user is reported to onChanged. XML: title, max, isBottomBackground (texts readable on the
 * bottom bar background).
 */
class DetailSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), SeekBar.OnSeekBarChangeListener {

    private val binding = ClubsWidgetViewDetailSeekBarBinding.inflate(LayoutInflater.from(context), this, true)

    /** Text shown for a value; the number itself when unset. */
    var valueFormat: ((Int) -> String)? = null

    var onChanged: ((Int) -> Unit)? = null

    var progress: Int
        get() = binding.seekBar.progress
        set(value) {
            binding.seekBar.progress = value
            showValue()
        }

    var max: Int
        get() = binding.seekBar.max
        set(value) {
            binding.seekBar.max = value
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DetailSeekBar)
        binding.tvSeekTitle.text = a.getText(R.styleable.DetailSeekBar_title)
        binding.seekBar.max = a.getInt(R.styleable.DetailSeekBar_max, 0)
        val isBottomBackground = a.getBoolean(R.styleable.DetailSeekBar_isBottomBackground, false)
        a.recycle()
        if (isBottomBackground && !isInEditMode) {
            val textColor = context.getPrimaryTextColor(ColorUtils.isColorLight(ThemeStore.bottomBackground(context)))
            binding.tvSeekTitle.setTextColor(textColor)
            binding.tvSeekValue.setTextColor(textColor)
            binding.ivSeekPlus.setColorFilter(textColor)
            binding.ivSeekReduce.setColorFilter(textColor)
        }
        binding.ivSeekPlus.setOnClickListener { step(1) }
        binding.ivSeekReduce.setOnClickListener { step(-1) }
        binding.seekBar.setOnSeekBarChangeListener(this)
        showValue()
    }

    private fun step(delta: Int) {
        val value = (binding.seekBar.progress + delta).coerceIn(0, binding.seekBar.max)
        if (value == binding.seekBar.progress) return
        binding.seekBar.progress = value
        showValue()
        onChanged?.invoke(value)
    }

    private fun showValue() {
        val value = binding.seekBar.progress
        binding.tvSeekValue.text = valueFormat?.invoke(value) ?: value.toString()
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        showValue()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        onChanged?.invoke(seekBar.progress)
    }
}
