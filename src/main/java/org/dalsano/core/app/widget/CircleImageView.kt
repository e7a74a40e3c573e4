package org.dalsano.core.app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import org.quavitix.app.R
import kotlin.math.pow

/**
 * Image shown in a circle (centre-cropped), on civ_circle_background_color, inside a ring of
 * civ_border_width in civ_border_color; civ_border_overlay draws the ring over the image instead of
 * around it. setDisableCircularTransformation(true) shows the plain image.
 */
open class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val drawableRect = RectF()
    private val borderRect = RectF()
    private val shaderMatrix = Matrix()
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val circleBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private var bitmap: Bitmap? = null
    private var drawableRadius = 0f
    private var borderRadius = 0f
    private var ready = false
    private var disableCircularTransformation = false

    @ColorInt
    var borderColor: Int = Color.BLACK
        set(value) {
            field = value
            borderPaint.color = value
            invalidate()
        }

    var borderWidth: Int = 0
        set(value) {
            field = value
            setup()
        }

    var isBorderOverlay: Boolean = false
        set(value) {
            field = value
            setup()
        }

    @ColorInt
    var circleBackgroundColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            circleBackgroundPaint.color = value
            invalidate()
        }

    private var imageColorFilter: ColorFilter? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0)
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0)
        borderColor = a.getColor(R.styleable.CircleImageView_civ_border_color, Color.BLACK)
        isBorderOverlay = a.getBoolean(R.styleable.CircleImageView_civ_border_overlay, false)
        circleBackgroundColor = a.getColor(R.styleable.CircleImageView_civ_circle_background_color, Color.TRANSPARENT)
        a.recycle()
        ready = true
        initBitmap()
    }

    fun setDisableCircularTransformation(disable: Boolean) {
        if (disableCircularTransformation == disable) return
        disableCircularTransformation = disable
        initBitmap()
    }

    fun isDisableCircularTransformation(): Boolean = disableCircularTransformation

    /** Whether the point lies on the circle (the whole view when the image is not made round). */
    fun inTouchableArea(x: Float, y: Float): Boolean {
        if (disableCircularTransformation || borderRect.isEmpty) return true
        return (x - borderRect.centerX()).pow(2) + (y - borderRect.centerY()).pow(2) <= borderRadius.pow(2)
    }

    override fun onDraw(canvas: Canvas) {
        if (disableCircularTransformation) {
            super.onDraw(canvas)
            return
        }
        if (circleBackgroundColor != Color.TRANSPARENT) {
            canvas.drawCircle(drawableRect.centerX(), drawableRect.centerY(), drawableRadius, circleBackgroundPaint)
        }
        if (bitmap != null) {
            canvas.drawCircle(drawableRect.centerX(), drawableRect.centerY(), drawableRadius, bitmapPaint)
        }
        if (borderWidth > 0) {
            canvas.drawCircle(borderRect.centerX(), borderRect.centerY(), borderRadius, borderPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setup()
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        setup()
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        initBitmap()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        initBitmap()
    }

    override fun setImageResource(@DrawableRes resId: Int) {
        super.setImageResource(resId)
        initBitmap()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        initBitmap()
    }

    override fun setColorFilter(cf: ColorFilter?) {
        if (!ready) {
            // Still inside the ImageView constructor: the paints don't exist yet.
            super.setColorFilter(cf)
            return
        }
        if (cf == imageColorFilter) return
        imageColorFilter = cf
        bitmapPaint.colorFilter = cf
        super.setColorFilter(cf)
        invalidate()
    }

    override fun getColorFilter(): ColorFilter? = imageColorFilter

    private fun bitmapOf(drawable: Drawable?): Bitmap? {
        drawable ?: return null
        if (drawable is BitmapDrawable) return drawable.bitmap
        return try {
            val bm = if (drawable is ColorDrawable) {
                Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            }
            val canvas = Canvas(bm)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bm
        } catch (e: Exception) {
            null
        }
    }

    private fun initBitmap() {
        if (!ready) return
        bitmap = if (disableCircularTransformation) null else bitmapOf(drawable)
        setup()
    }

    private fun setup() {
        if (!ready || width == 0 || height == 0) {
            invalidate()
            return
        }
        val availableWidth = width - paddingLeft - paddingRight
        val availableHeight = height - paddingTop - paddingBottom
        val side = minOf(availableWidth, availableHeight).toFloat()
        val left = paddingLeft + (availableWidth - side) / 2f
        val top = paddingTop + (availableHeight - side) / 2f
        borderRect.set(left, top, left + side, top + side)
        borderPaint.strokeWidth = borderWidth.toFloat()
        borderPaint.color = borderColor
        borderRadius = ((borderRect.height() - borderWidth) / 2f).coerceAtLeast(0f)
        drawableRect.set(borderRect)
        if (!isBorderOverlay && borderWidth > 0) {
            drawableRect.inset(borderWidth - 1f, borderWidth - 1f)
        }
        drawableRadius = minOf(drawableRect.height() / 2f, drawableRect.width() / 2f)

        val bm = bitmap
        if (bm == null) {
            bitmapPaint.shader = null
        } else {
            val shader = BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            // Centre-crop the bitmap into the circle.
            val scale: Float
            var dx = 0f
            var dy = 0f
            if (bm.width * drawableRect.height() > drawableRect.width() * bm.height) {
                scale = drawableRect.height() / bm.height
                dx = (drawableRect.width() - bm.width * scale) * 0.5f
            } else {
                scale = drawableRect.width() / bm.width
                dy = (drawableRect.height() - bm.height * scale) * 0.5f
            }
            shaderMatrix.setScale(scale, scale)
            shaderMatrix.postTranslate(dx + drawableRect.left, dy + drawableRect.top)
            shader.setLocalMatrix(shaderMatrix)
            bitmapPaint.shader = shader
            bitmapPaint.colorFilter = imageColorFilter
        }
        invalidate()
    }
}
