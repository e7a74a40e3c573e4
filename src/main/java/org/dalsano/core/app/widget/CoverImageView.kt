package org.dalsano.core.app.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The book cover under the name the app's layouts use: the legado CoverImageView (the image, or the
 * default cover with name and author written on it). A subclass rather than a typealias because the
 * Java view bindings name this class.
 */
class CoverImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : io.legado.app.ui.widget.image.CoverImageView(context, attrs)
