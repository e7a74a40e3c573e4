package org.dalsano.shortdrama.reader.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The title bar of the reader menu: a back button and the chapter title.
 */
class ReadMenuTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val backView = ImageView(context).apply {
        setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }
    private val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        maxLines = 1
        gravity = Gravity.CENTER_VERTICAL
    }

    /** Called with the bar when back is tapped; the reader finishes by default. */
    var onBack: (View) -> Unit = { (context as? android.app.Activity)?.finish() }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        backView.setOnClickListener { onTitleBarClick(onBack, it) }
    }

    fun setTitle(title: String?) {
        titleView.text = title ?: ""
    }

    fun setTextColor(color: Int) {
        titleView.setTextColor(color)
        backView.setColorFilter(color)
    }

    companion object {
        /** Back tapped: runs [onBack] with the tapped view. */
        @JvmStatic
        fun onTitleBarClick(onBack: Function1<View, Unit>, view: View) {
            onBack(view)
        }
    }
}
