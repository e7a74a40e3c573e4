package io.legado.app.ui.widget.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import org.quavitix.app.R

/**
 * A book cover. load() shows the image at path with Glide; while there is none (no path, still
 * loading, or failed) the default cover shows with the book's name and author written on it.
 */
open class CoverImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var name: String? = null
    private var author: String? = null
    private var showingDefault = true

    private val namePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        isFakeBoldText = true
        textAlign = Paint.Align.CENTER
    }
    private val authorPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    fun load(path: String?, name: String?, author: String?) {
        this.name = name
        this.author = author
        showingDefault = true
        if (path.isNullOrEmpty()) {
            Glide.with(this).clear(this)
            setImageResource(R.drawable.ic_default_cover)
            return
        }
        Glide.with(this)
            .load(path)
            .placeholder(R.drawable.ic_default_cover)
            .error(R.drawable.ic_default_cover)
            .into(object : DrawableImageViewTarget(this) {
                override fun setResource(resource: Drawable?) {
                    super.setResource(resource)
                    // null while loading and after a failure: the default cover shows then.
                    showingDefault = resource == null
                    invalidate()
                }
            })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!showingDefault || width == 0) return
        val w = width.toFloat()
        val h = height.toFloat()
        namePaint.textSize = w / 8f
        authorPaint.textSize = w / 12f
        name?.takeIf { it.isNotEmpty() }?.let {
            val text = TextUtils.ellipsize(it, namePaint, w * 0.9f, TextUtils.TruncateAt.END)
            canvas.drawText(text, 0, text.length, w / 2f, h * 0.4f, namePaint)
        }
        author?.takeIf { it.isNotEmpty() }?.let {
            val text = TextUtils.ellipsize(it, authorPaint, w * 0.9f, TextUtils.TruncateAt.END)
            canvas.drawText(text, 0, text.length, w / 2f, h * 0.75f, authorPaint)
        }
    }
}
