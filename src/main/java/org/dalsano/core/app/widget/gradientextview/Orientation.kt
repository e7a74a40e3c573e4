package org.dalsano.core.app.widget.gradientextview

/** The direction a GradienTextView's highlight moves in. */
enum class Orientation {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT,
    TOP_TO_BOTTOM,
    BOTTOM_TO_TOP
}
