/*
 * Shows a vertical block whose inner recommendsView is filled from either a drama list or a novel
 * list. Each setData variant stores an optional callback as a weak reference, replaces the shared
 * data list and calls update. update hides the inner view when the list is empty; otherwise it
 * picks the inner setter by the type of the first element.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import org.quavitix.app.databinding.DramaRecommendsCellViewBinding
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.shortdrama.dbv1.UNovel
import java.lang.ref.WeakReference

class DramaRecommendsCellView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context) : this(context, null, 0, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    val binding: DramaRecommendsCellViewBinding
    val data = mutableListOf<Any>()
    /**
     * Held weakly, so the callback lives only while the caller keeps its own reference. Each
     * setData call resets it to null first, so passing no callback drops any earlier one.
     */
    var wr: WeakReference<(() -> Unit)>? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DramaRecommendsCellViewBinding.inflate(inflater, this)
        orientation = VERTICAL
    }


    fun setData(list: List<UDramaData>, watchOnClick: (() -> Unit)? = null) {
        wr = null
        watchOnClick?.let {
            wr = WeakReference(it)
        }
        // Cleared before adding, so each call replaces the list rather than appending to it.
        this.data.clear()
        this.data.addAll(list)
        update()
    }

    fun setData0(list: List<UNovel>, watchOnClick: (() -> Unit)? = null) {
        wr = null
        watchOnClick?.let {
            wr = WeakReference(it)
        }
        this.data.clear()
        this.data.addAll(list)
        update()
    }


    fun update() {
        if (this.data.isEmpty()) {
            binding.recommendsView.gone()
        } else {
            binding.recommendsView.visible()
            // The first element decides the branch, and every element is then cast to that type,
            // so the list must hold one type only. A list mixing the two types throws
            // ClassCastException. A list of any other type leaves the inner view visible but does
            // not refresh it.
            val firstData = this.data.first()
            if (firstData is UDramaData) {
                val t = mutableListOf<UDramaData>()
                this.data.forEach {
                    t.add(it as UDramaData)
                }
                binding.recommendsView.setData(
                    t,
                    2,
                    0.55f,
                    1.33f,
                    1
                )
            } else if (firstData is UNovel) {
                val t = mutableListOf<UNovel>()
                this.data.forEach {
                    t.add(it as UNovel)
                }
                binding.recommendsView.setData0(
                    t,
                    2,
                    0.55f,
                    1.33f,
                    1
                )

            }
        }


    }


}
