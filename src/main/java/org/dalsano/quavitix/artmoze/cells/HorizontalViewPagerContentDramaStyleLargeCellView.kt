/*
 * A ConstraintLayout card that shows one drama or novel item as a large cover with a title, a type
 * flag and an optional corner label. Callers bind an item through one of the two setData
 * overloads, which store it in _data and fill the inflated binding. The click handler set up in
 * the constructor later reads _data. A click calls itemClickListener when one is set. Otherwise a
 * UDramaData with a non-empty uri opens that uri, any other UDramaData opens the drama, and a
 * UNovel starts the activity built by OpenDataUtil.playVideo.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeCellsHorizontalViewCellItemStyleLargeBinding
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.player.OpenDataUtil
import org.dalsano.shortdrama.dbv1.UNovel

class HorizontalViewPagerContentDramaStyleLargeCellView : ConstraintLayout {

    constructor(context: Context) : this(context, null, 0, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    /**
     * Every shorter constructor delegates here, so inflation and click wiring run on each
     * construction path.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ArtmozeCellsHorizontalViewCellItemStyleLargeBinding.inflate(mInflater,this)
        binding.root.onClickQuickSafely {
            // Clicks before any setData call are ignored.
            val data = _data ?: return@onClickQuickSafely
            if (itemClickListener != null) {
                itemClickListener!!.invoke(data)
            } else {
                if (data is UDramaData) {
                    if (data.uri?.isNotEmpty() == true) {
                        // The item id is passed as a string together with the uri.
                        UriHelper.openUri(context, data.uri ?: "", data.id.toString())
                    }else{
                        UriHelper.openDrama(context, data, "")
                    }
                } else if (data is UNovel) {
                    UriHelper.startActivitySafty(context,
                        OpenDataUtil.playVideo(context, data, ""))
                }
            }
        }

    }

    /**
     * Assigned in the constructor, before setData or any click can use it.
     */
    var binding: ArtmozeCellsHorizontalViewCellItemStyleLargeBinding
    var _data: Any? = null
    /**
     * When set, this listener takes the place of all built-in navigation and receives the bound
     * item.
     */
    var itemClickListener: ((Any?) -> Unit)? = null

    /**
     * Flag mapping: 0 shows the drama flag, 2 shows the audio flag, and any other value, such as
     * 1, hides both.
     */
    private fun updateType(contentType: Int) {
        when (contentType) {
            0 -> {
                binding.ivDramaFlag.visible()
                binding.ivAudioFlag.gone()
            }

            2 -> {
                binding.ivDramaFlag.gone()
                binding.ivAudioFlag.visible()
            }

            else -> {
                binding.ivDramaFlag.gone()
                binding.ivAudioFlag.gone()
            }
        }
    }

    fun setData(drama: UDramaData) {
        _data = drama
        binding.txtTitle.visible()
        binding.txtTitle.text = XMViewUtil.localeString(drama.title)
        // An item with a non-empty uri shows no type flag, whatever its contentType.
        if (drama.uri?.isNotEmpty() == true) {
            binding.ivDramaFlag.gone()
            binding.ivAudioFlag.gone()
        } else {
            updateType(drama.contentType)
        }


        ImageLoader.setCoverData(context, binding.ivCover, drama.cover_url, true, false, 9.dp)
        binding.clvLabel.visibility = if (drama.hasClvLabel) View.VISIBLE else View.GONE
        // isNewOnLine wins over clvLabelType. Types 1 and 3 both show the recommend text but use
        // different background colors, and any other type hides the label.
        if (drama.isNewOnLine) {
            binding.clvLabel.visibility = View.VISIBLE
            binding.clvLabel.setText(R.string.book_tag_new);
            binding.clvLabel.setBgColorId(R.color.colorPrimary01);
        } else if (drama.clvLabelType == 1) {
            binding.clvLabel.visibility = View.VISIBLE
            binding.clvLabel.setText(R.string.book_tag_recommend);
            binding.clvLabel.setBgColorId(R.color.colorPrimary02);
        } else if (drama.clvLabelType == 2) {
            binding.clvLabel.visibility = View.VISIBLE
            binding.clvLabel.setText(R.string.book_tag_hot);
            binding.clvLabel.setBgColorId(R.color.colorPrimary);
        } else if (drama.clvLabelType == 3) {
            binding.clvLabel.visibility = View.VISIBLE
            binding.clvLabel.setText(R.string.book_tag_recommend);
            binding.clvLabel.setBgColorId(R.color.colorPrimary01);
        } else {
            binding.clvLabel.visibility = View.GONE
        }
    }

    /**
     * A novel gets its flag only from contentType and never shows the corner label.
     */
    fun setData(drama: UNovel) {
        _data = drama
        binding.txtTitle.visible()
        binding.txtTitle.text = XMViewUtil.localeString(drama.title)
        updateType(drama.contentType)

        ImageLoader.setCoverData(context, binding.ivCover, drama.cover_url, true, false, 9.dp)
        binding.clvLabel.visibility=View.GONE
    }



}
