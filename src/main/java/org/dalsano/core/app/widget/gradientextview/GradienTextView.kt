package org.dalsano.core.app.widget.gradientextview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import org.quavitix.app.R

/**
 * Text in original_color over which a highlight (mid_color fading into change_color) sweeps again
 * and again once start() is called, in the given direction, each pass taking the given time.
 */
class GradienTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val originalColor: Int
    private val midColor: Int
    private val changeColor: Int
    private val shaderMatrix = Matrix()
    private var animator: ValueAnimator? = null
    private var orientation = Orientation.LEFT_TO_RIGHT

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.GradienTextView)
        originalColor = a.getColor(R.styleable.GradienTextView_original_color, currentTextColor)
        changeColor = a.getColor(R.styleable.GradienTextView_change_color, originalColor)
        midColor = a.getColor(R.styleable.GradienTextView_mid_color, changeColor)
        a.recycle()
    }

    private fun horizontal() = orientation == Orientation.LEFT_TO_RIGHT || orientation == Orientation.RIGHT_TO_LEFT

    private fun makeShader() {
        val length = (if (horizontal()) width else height).toFloat()
        if (length <= 0f) return
        val colors = intArrayOf(originalColor, midColor, changeColor, midColor, originalColor)
        paint.shader = if (horizontal()) {
            LinearGradient(0f, 0f, length, 0f, colors, null, Shader.TileMode.CLAMP)
        } else {
            LinearGradient(0f, 0f, 0f, length, colors, null, Shader.TileMode.CLAMP)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (animator != null) makeShader()
    }

    /** Starts the sweep; each pass takes [duration] ms. */
    fun start(orientation: Orientation, duration: Long) {
        stop()
        this.orientation = orientation
        makeShader()
        animator = ValueAnimator.ofFloat(-1f, 1f).apply {
            this.duration = duration
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                val shader = paint.shader ?: run { makeShader(); paint.shader } ?: return@addUpdateListener
                val fraction = it.animatedValue as Float
                val forward = this@GradienTextView.orientation == Orientation.LEFT_TO_RIGHT ||
                        this@GradienTextView.orientation == Orientation.TOP_TO_BOTTOM
                val offset = if (forward) fraction else -fraction
                shaderMatrix.reset()
                if (horizontal()) shaderMatrix.setTranslate(offset * width, 0f)
                else shaderMatrix.setTranslate(0f, offset * height)
                shader.setLocalMatrix(shaderMatrix)
                invalidate()
            }
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        paint.shader = null
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }
}
