/*
 * A horizontal LinearLayout that draws the premium tag background and inflates the premium tag
 * layout into itself when it is constructed.
 */
package org.dalsano.core.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.DramaTagPremiumViewBinding

class SPremiumView: LinearLayout {

    lateinit var binding: DramaTagPremiumViewBinding
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context, attrs, defStyle, 0)
    /**
     * All three shorter constructors chain into this one, so the binding, orientation and
     * background are set up however the view is created.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes){
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as the parent attaches the inflated views straight away as children, so
        // binding is ready before any constructor returns.
        binding = DramaTagPremiumViewBinding.inflate(inflater, this)
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.drama_tag_remium_bg)
    }
}
