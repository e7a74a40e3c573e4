/*
 * Builds a single FrameLayout from a circular image and a title text, both inflated from one
 * layout. Image, border and color settings are forwarded to the inner image. The init block finds
 * both children, then applies CircleImageView styleable attributes from XML, falling back to the
 * companion defaults. On each press the view records whether the touch point lies in the image's
 * touchable area, and click handlers can read this through isInView.
 */
package org.dalsano.core.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import org.quavitix.app.R
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.getCompatColor

/**
 * 圆形图片加标题的组合控件;按下时记录触点是否落在圆形图片的可点击区域内。
 */
class XCircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {
    private val titleView: TextView
    val ivCover: CircleImageView
    private var isInViewValue: Boolean = false
    /**
     * Holds the outcome of the most recent ACTION_DOWN. Move and up events leave it unchanged, so
     * a click listener sees where the gesture started.
     */
    var isInView: Boolean
        get() = isInViewValue
        set(isInView) {
            this.isInViewValue = isInView
        }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // event.x and event.y are relative to this layout and are passed on without being
            // translated into ivCover's own coordinates.
            isInView = ivCover.inTouchableArea(event.x, event.y)
        }
        // Recording the hit does not consume the event; the FrameLayout's default handling still
        // decides the return value.
        return super.onTouchEvent(event)
    }

    var isDisableCircularTransformation: Boolean = false
        set(disable) {
            ivCover.setDisableCircularTransformation(disable)
        }

    private fun getBitmapFromDrawable(drawable: Drawable?): Bitmap? {
        if (drawable == null) {
            return null
        }
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        var bitmap: Bitmap? = null
        try {
            val created: Bitmap
            if (drawable is ColorDrawable) {
                created = Bitmap.createBitmap(COLOR_DRAWABLE_DIMENSION, COLOR_DRAWABLE_DIMENSION, BITMAP_CONFIG)!!
            } else {
                created = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, BITMAP_CONFIG)!!
            }
            val canvas = Canvas(created)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap = created
        } catch (e: Exception) {
            printStackTraceOnDebug(e)
        }

        return bitmap
    }

    /**
     * Border and background properties keep no state here; each read and write goes straight to
     * ivCover.
     */
    var borderColor: Int
        get() = ivCover.borderColor
        set(@ColorInt borderColor) {
            ivCover.borderColor = borderColor
        }

    var borderWidth: Int
        get() = ivCover.borderWidth
        set(borderWidth) {
            ivCover.borderWidth = borderWidth
        }

    var circleBackgroundColor: Int
        get() = ivCover.circleBackgroundColor
        set(@ColorInt circleBackgroundColor) {
            ivCover.circleBackgroundColor = circleBackgroundColor
        }

    /**
     * Read-only here; change it through either setColorFilter overload.
     */
    val colorFilter: ColorFilter?
        get() = ivCover.colorFilter

    var isBorderOverlay: Boolean
        get() = ivCover.isBorderOverlay
        set(borderOverlay) {
            ivCover.isBorderOverlay = borderOverlay
        }

    fun getTitleView(): TextView {
        return this.titleView
    }

    init {
        val rootView = View.inflate(context, R.layout.base_clubs_view_circle_image_view, this)
        titleView = rootView.findViewById(R.id.txt_info)
        // Default title color, which the textColor attribute below overrides only when it is
        // present.
        titleView.setTextColor(context.getCompatColor(R.color.primaryText))
        ivCover = rootView.findViewById(R.id.iv_circleimage)
        // Attributes are read after both children are found because their values are applied to
        // them. An omitted attribute falls back to its companion default, for example a border
        // width of 0 or a transparent background.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView)
        ivCover.let {
            it.borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, DEFAULT_BORDER_WIDTH)
            it.borderColor = a.getColor(R.styleable.CircleImageView_civ_border_color, DEFAULT_BORDER_COLOR)
            it.isBorderOverlay = a.getBoolean(R.styleable.CircleImageView_civ_border_overlay, DEFAULT_BORDER_OVERLAY)
            it.circleBackgroundColor = a.getColor(R.styleable.CircleImageView_civ_circle_background_color, DEFAULT_CIRCLE_BACKGROUND_COLOR)
            val text = a.getString(R.styleable.CircleImageView_text)
            setText(text)
            // The same string labels the image for accessibility. When the attribute is absent the
            // title becomes empty while the description stays null.
            it.contentDescription = text
            if (a.hasValue(R.styleable.CircleImageView_textColor)) {
                titleView.setTextColor(a.getColor(R.styleable.CircleImageView_textColor, context.getCompatColor(R.color.primaryText)))
            }
            if (a.hasValue(R.styleable.CircleImageView_textSize)) {
                // getDimension returns pixels, so the size is set in pixel units.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.CircleImageView_textSize, 12.5f))
            }
        }
        // Released only after every attribute has been read; reading a TypedArray after recycle is
        // not allowed.
        a.recycle()
    }

    fun setAdjustViewBounds(adjustViewBounds: Boolean) {
        ivCover.adjustViewBounds = adjustViewBounds
    }

    fun setCircleBackgroundColorResource(@ColorRes circleBackgroundRes: Int) {
        // Resolves the resource to a color and routes it through circleBackgroundColor, so it
        // reaches ivCover the same way.
        circleBackgroundColor = context.getCompatColor(circleBackgroundRes)
    }

    fun setColorFilter(color: Int) {
        ivCover.setColorFilter(color)
    }

    fun setImageBitmap(bm: Bitmap) {
        ivCover.setImageBitmap(bm)
    }

    fun setImageDrawable(drawable: Drawable?) {
        ivCover.setImageDrawable(drawable)
    }

    fun setImageResource(@DrawableRes resId: Int) {
        ivCover.setImageResource(resId)
    }

    fun setImageURI(uri: Uri?) {
        ivCover.setImageURI(uri)
    }

    fun setText(text: String?) {
        // Null clears the title instead of failing.
        titleView.text = text ?: ""
    }

    fun setTextBold(bold: Boolean) {
        // Synthetic bolding on the paint, leaving the typeface unchanged.
        titleView.paint.isFakeBoldText = bold
    }

    fun setTextColor(@ColorInt textColor: Int) {
        titleView.setTextColor(textColor)
    }

    /**
     * The single-argument TextView call interprets the value as sp, unlike the pixel size read
     * from XML in init.
     */
    fun setTextSize(sizeInSp: Float) {
        titleView.setTextSize(sizeInSp)
    }

    fun setColorFilter(cf: ColorFilter) {
        ivCover.colorFilter = cf
        // Forces this layout to redraw after the filter changes; the Int overload above only
        // forwards the color.
        invalidate()
    }

    /**
     * Defaults that init uses when an attribute is missing from XML.
     */
    companion object {
        private val BITMAP_CONFIG = Bitmap.Config.ARGB_8888
        private const val COLOR_DRAWABLE_DIMENSION = 2
        private const val DEFAULT_BORDER_WIDTH = 0
        private const val DEFAULT_BORDER_COLOR = Color.BLACK
        private const val DEFAULT_CIRCLE_BACKGROUND_COLOR = Color.TRANSPARENT
        private const val DEFAULT_BORDER_OVERLAY = false
    }


}
