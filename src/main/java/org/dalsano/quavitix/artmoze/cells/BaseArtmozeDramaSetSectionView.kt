/*
 * Base for a vertical section that shows a fixed number of items from a list, with an optional
 * button that either opens a link or reshuffles the shown items. Subclasses build their content
 * inside the container during construction, report their slot count through getContentCount, and
 * receive the items to show through setContentData. setData stores the bean, sets up the button's
 * text, icon and visibility, and passes on the first getContentCount items. It hides the whole
 * section when the list is missing or shorter than the slot count.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeCellsDramasetSectionBinding
import org.dalsano.quavitix.artmoze.mapper.DramaSet_Section_ArtmozeBean
import org.dalsano.core.app.ListUtil
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper

abstract class BaseArtmozeDramaSetSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Read by the click listener at tap time, so a tap acts on the bean from the latest setData.
     */
    var _data: DramaSet_Section_ArtmozeBean? = null

    var baseBinding: ArtmozeCellsDramasetSectionBinding

    init {
        orientation = VERTICAL
        baseBinding = ArtmozeCellsDramasetSectionBinding.inflate(getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this).also {
            // Runs inside the base class init, before a subclass's own property initializers, so
            // implementations cannot rely on their initialized fields here.
            initContentView(context, it.container)
        }
    }

    abstract fun getContentCount(): Int

    abstract fun setContentCount(count: Int)

    abstract fun initContentView(context: Context, contentContainer: ConstraintLayout): ViewBinding

    /**
     * The default ignores the list; subclasses override it to show the items.
     */
    open fun setContentData(data: List<Any>) {

    }

    fun setData(data: DramaSet_Section_ArtmozeBean) {
        _data = data
        // Only a style_bg of 0 clears the background; any other value leaves the current one in
        // place.
        if (data.style_bg == 0) {
            background = null
        }
        baseBinding.txtOk.apply {
            visibility = if (data.btnText.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        // Text and icon are set only when the button is shown, that is, when btnText is non-empty;
        // a null or empty btnIcon hides the icon.
        baseBinding.txtOk.apply {
            if (View.VISIBLE == this.visibility) {
                text = XMViewUtil.localeString(data.btnText ?: "")
                if (data.btnIcon.isNullOrEmpty()) {
                    baseBinding.ivChange.gone()
                } else {
                    baseBinding.ivChange.visible()
                    ImageLoader.setImageData(
                        this@BaseArtmozeDramaSetSectionView.context,
                        baseBinding.ivChange,
                        data.btnIcon ?: "",
                        R.drawable.null_drawable
                    )
                }
            }
        }
        // Shown when there is a link to open, or when shuffling can pick from more items than are displayed
        baseBinding.llChange.visibility = if (!data.btnUri.isNullOrEmpty() || (data.hyh && getContentCount() < (data.data?.size ?: -1))) {
            VISIBLE
        } else {
            GONE
        }
        baseBinding.llChange.apply {
            if (VISIBLE == visibility) {
                // A listener is set on each setData while the control is visible; hyh chooses
                // shuffling over opening the link.
                onClickQuickSafely { view ->
                    _data?.also { xbean ->
                        if (xbean.hyh) {
                            xbean.data?.takeIf {
                                it.isNotEmpty()
                            }?.takeIf {
                                getContentCount() < it.size
                            }?.let {
                                // Any exception from shuffling or slicing is swallowed. With 5
                                // items and 3 slots, a copy is shuffled and its first 3 items are
                                // shown, so the bean's own list is never passed to randList.
                                runCatching {
                                    val newList = it.toMutableList()
                                    ListUtil.randList(newList)
                                    setContentData(newList.subList(0, getContentCount()))
                                }
                            }
                        } else {
                            // A null btnUri is passed as an empty string, and the section id is
                            // passed as text.
                            UriHelper.openUri(this@BaseArtmozeDramaSetSectionView.context, xbean.btnUri ?: "", data.id.toString())
                        }
                    }
                }
            }
        }
        // Needs at least getContentCount items. For example, 2 items with 3 slots hides the
        // section, while exactly 3 items shows all of them.
        data.data?.toMutableList()?.takeIf { it.isNotEmpty() && getContentCount() <= it.size }?.apply {
            this@BaseArtmozeDramaSetSectionView.visible()
            setContentData(this.subList(0, getContentCount()))
        } ?: this.gone()
    }
}
