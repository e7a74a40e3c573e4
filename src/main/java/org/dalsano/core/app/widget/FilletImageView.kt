/*
 * Clips an image view's drawing to a rectangle with four separately sized rounded corners, read in
 * pixels from XML attributes at construction. onLayout stores the laid-out size in width and
 * height, and onDraw builds a clip path from those and the radii before the image view draws.
 * Before the first layout the stored size is zero, so drawing falls back to the unclipped image;
 * it does the same whenever the view is too small for opposite corners to fit.
 */
package org.dalsano.core.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import org.quavitix.app.R
import org.dalsano.core.app.SizeKT
import kotlin.math.max

class FilletImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    private var leftTopRadius: Int = 0
    private var rightTopRadius: Int = 0
    private var rightBottomRadius: Int = 0
    private var leftBottomRadius: Int = 0
    /**
     * Copied from getWidth() and getHeight() in onLayout; onDraw reads only these.
     */
    internal var width: Float = 0f
    internal var height: Float = 0f

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FilletImageView)
        val def = SizeKT._5dp
        // Example: with only radius set to 12px, all four corners become 12px; a corner set on its
        // own keeps its value unless that value equals def.
        val radius = array.getDimensionPixelOffset(R.styleable.FilletImageView_radius, def)
        leftTopRadius = array.getDimensionPixelOffset(R.styleable.FilletImageView_left_top_radius, def)
        rightTopRadius = array.getDimensionPixelOffset(R.styleable.FilletImageView_right_top_radius, def)
        rightBottomRadius = array.getDimensionPixelOffset(R.styleable.FilletImageView_right_bottom_radius, def)
        leftBottomRadius = array.getDimensionPixelOffset(R.styleable.FilletImageView_left_bottom_radius, def)
        // Corners left at the default fall back to the common radius
        if (def == leftTopRadius) leftTopRadius = radius
        if (def == rightTopRadius) rightTopRadius = radius
        if (def == rightBottomRadius) rightBottomRadius = radius
        if (def == leftBottomRadius) leftBottomRadius = radius
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Each side must hold the larger radius at either end, e.g. left-top 10, right-top 20,
        // both bottoms 5 px need at least 30 wide and, because the check is strict, more than 25
        // tall.
        val contentWidth = max(leftTopRadius, leftBottomRadius) + max(rightTopRadius, rightBottomRadius)
        val contentHeight = max(leftTopRadius, rightTopRadius) + max(leftBottomRadius, rightBottomRadius)
        if (width < contentWidth || height <= contentHeight)
            super.onDraw(canvas)
        else {
            // Corners are quadratic curves with the rectangle's corner as control point, not
            // circular arcs, traced clockwise from the top edge.
            val path = Path()
            path.moveTo(leftTopRadius.toFloat(), 0f)
            path.lineTo((width - rightTopRadius).toFloat(), 0f)
            path.quadTo(width, 0f, width, rightTopRadius.toFloat())
            path.lineTo(width, (height - rightBottomRadius).toFloat())
            path.quadTo(width, height, width - rightBottomRadius.toFloat(), height)
            path.lineTo(leftBottomRadius.toFloat(), height)
            path.quadTo(0f, height, 0f, height - leftBottomRadius.toFloat())
            path.lineTo(0f, leftTopRadius.toFloat())
            path.quadTo(0f, 0f, leftTopRadius.toFloat(), 0f)
            canvas.clipPath(path)
            super.onDraw(canvas)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        width = getWidth().toFloat()
        height = getHeight().toFloat()
    }
}
