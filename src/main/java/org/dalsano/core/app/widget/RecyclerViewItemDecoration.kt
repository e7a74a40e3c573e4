package org.dalsano.core.app.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of [space] px in [color] between the rows of a list: below each row of a vertical list,
 * right of each item of a horizontal one, and both between the cells of a grid. The last row gets
 * none.
 */
class RecyclerViewItemDecoration private constructor(
    private val space: Int,
    @ColorInt color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        this.color = color
        style = Paint.Style.FILL
    }

    private fun isVertical(parent: RecyclerView): Boolean =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val lm = parent.layoutManager
        if (lm is GridLayoutManager) {
            val spanCount = lm.spanCount
            val spanIndex = lm.spanSizeLookup.getSpanIndex(position, spanCount)
            val lastRowStart = count - 1 - lm.spanSizeLookup.getSpanIndex(count - 1, spanCount)
            if (spanIndex < spanCount - 1) outRect.right = space
            if (position < lastRowStart) outRect.bottom = space
            return
        }
        if (position == count - 1) return
        if (isVertical(parent)) outRect.bottom = space else outRect.right = space
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (space <= 0 || paint.color == Color.TRANSPARENT) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val offsets = Rect()
            parent.getDecoratedBoundsWithMargins(child, offsets)
            if (offsets.bottom - child.bottom > 0) {
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + space).toFloat(), paint)
            }
            if (offsets.right - child.right > 0) {
                c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + space).toFloat(), child.bottom.toFloat(), paint)
            }
        }
    }

    companion object {
        @JvmStatic
        fun instance(space: Int, @ColorInt color: Int): RecyclerViewItemDecoration =
            RecyclerViewItemDecoration(space, color)

        /** A one-pixel light grey line. */
        @JvmStatic
        fun instanceForDefault(): RecyclerViewItemDecoration =
            RecyclerViewItemDecoration(1, Color.parseColor("#1F000000"))
    }
}
