/*
 * Text view that runs the Runnable last passed to setDoAction on each click; passing null makes
 * clicks do nothing.
 */
package org.dalsano.core.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class FontSizeButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var mRunnable: Runnable? = null

    init {
        setOnClickListener {
            mRunnable?.run()
        }
    }

    fun setDoAction(r: Runnable?) {
        mRunnable = r
    }
}
