package org.dalsano.core.app.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import org.quavitix.app.R
import org.dalsano.quavitix.artmoze.mapper.Tag

/**
 * A row of tags that wraps onto further lines, at most maxTags of them (0: all). A tag shows its
 * title, in its own colour when it has one; tapping it reports the tag to the callback and, with
 * enableItemClickChecked, marks it as the selected tag.
 *
 * XML (TagsLayoutStyle): maxTags, tagTextSize, defaultTextColor, selectedTextColor, itemViewBackground,
 * leftRightPadding / topBottomPadding (inside each tag), enableItemClickChecked.
 */
class TagsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FlexboxLayout(context, attrs) {

    fun interface TagsCallback {
        fun onClick(data: Tag?)
    }

    private var callback: TagsCallback? = null
    private val tags = mutableListOf<Tag>()
    private var selectedIndex = -1

    var maxTags: Int = 0
        set(value) {
            field = value
            rebuild()
        }

    private val tagTextSize: Float
    private val defaultTextColor: Int
    private val selectedTextColor: Int
    private val itemBackground: Int
    private val leftRightPadding: Int
    private val topBottomPadding: Int
    private val enableItemClickChecked: Boolean
    private val itemSpacing: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics
    ).toInt()

    init {
        flexWrap = FlexWrap.WRAP
        val dm = resources.displayMetrics
        val a = context.obtainStyledAttributes(attrs, R.styleable.TagsLayoutStyle)
        maxTags = a.getInt(R.styleable.TagsLayoutStyle_maxTags, 0)
        tagTextSize = a.getDimension(
            R.styleable.TagsLayoutStyle_tagTextSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, dm)
        )
        defaultTextColor = a.getColor(R.styleable.TagsLayoutStyle_defaultTextColor, Color.GRAY)
        selectedTextColor = a.getColor(R.styleable.TagsLayoutStyle_selectedTextColor, defaultTextColor)
        itemBackground = a.getResourceId(R.styleable.TagsLayoutStyle_itemViewBackground, 0)
        leftRightPadding = a.getDimensionPixelSize(
            R.styleable.TagsLayoutStyle_leftRightPadding,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, dm).toInt()
        )
        topBottomPadding = a.getDimensionPixelSize(
            R.styleable.TagsLayoutStyle_topBottomPadding,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, dm).toInt()
        )
        enableItemClickChecked = a.getBoolean(R.styleable.TagsLayoutStyle_enableItemClickChecked, false)
        a.recycle()
    }

    fun setCallback(callback: TagsCallback?) {
        this.callback = callback
    }

    @JvmName("applyMaxTags")
    fun setMaxTags(max: Int) {
        maxTags = max
    }

    fun setData(data: List<Tag>?) {
        tags.clear()
        if (data != null) tags.addAll(data)
        selectedIndex = -1
        rebuild()
    }

    private fun tagColor(tag: Tag, index: Int): Int {
        if (index == selectedIndex) return selectedTextColor
        return tag.color?.takeIf { it.isNotBlank() }?.let { runCatching { Color.parseColor(it) }.getOrNull() }
            ?: defaultTextColor
    }

    private fun rebuild() {
        removeAllViews()
        val shown = if (maxTags > 0) tags.take(maxTags) else tags
        shown.forEachIndexed { index, tag ->
            val tv = TextView(context).apply {
                text = tag.title
                setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize)
                setTextColor(tagColor(tag, index))
                isSingleLine = true
                gravity = Gravity.CENTER
                setPadding(leftRightPadding, topBottomPadding, leftRightPadding, topBottomPadding)
                if (itemBackground != 0) setBackgroundResource(itemBackground)
                setOnClickListener {
                    if (enableItemClickChecked) {
                        selectedIndex = index
                        refreshColors()
                    }
                    callback?.onClick(tag)
                }
            }
            val lp = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = itemSpacing
                bottomMargin = itemSpacing
            }
            addView(tv, lp)
        }
    }

    private fun refreshColors() {
        for (i in 0 until childCount) {
            (getChildAt(i) as? TextView)?.setTextColor(tagColor(tags[i], i))
        }
    }
}
