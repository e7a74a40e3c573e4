/*
 * A compact card that shows one drama or novel item. setData checks the item's runtime type and
 * passes it to one of two setData0 overloads. Each overload fills the title, tag, info text,
 * rounded cover and badge views, and stores the item in _data. The click listener, set up once in
 * the four-argument constructor, reads _data when tapped, so a tap acts on whichever item was
 * bound last.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeCellsDramaInfoStyle2MiniBinding
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.player.OpenDataUtil
import org.dalsano.shortdrama.dbv1.UNovel

class ArtmozeDramaInfoStyle2MiniCellView : ConstraintLayout {

    var binding: ArtmozeCellsDramaInfoStyle2MiniBinding
    /**
     * Holds the last item given to setData0, either a UDramaData or a UNovel; while it is null, a
     * tap does nothing.
     */
    var _data: Any? = null

    /**
     * The shorter constructors all delegate to the four-argument one, so inflation and listener
     * setup run exactly once per instance.
     */
    constructor(context: Context) : this(context, null, 0, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context, attrs, defStyle, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passes this card as the parent, so the inflated views are added to this
        // ConstraintLayout.
        binding = ArtmozeCellsDramaInfoStyle2MiniBinding.inflate(inflater, this)
        setBackgroundResource(R.drawable.artmoze_drama_info_style2_mini_bg)
        // The listener copies _data into a local value at tap time instead of capturing an item,
        // so rebinding the card needs no new listener.
        binding.root.onClickQuickSafely {
            val data = _data
            if (data != null) {
                if (data is UDramaData) {
                    // Items with their own uri open it directly, the rest open the drama page
                    if (!data.uri.isNullOrEmpty()) {
                        // The null fallback cannot apply here because the check above already
                        // excluded a null uri; the numeric id is passed as text.
                        UriHelper.openUri(context, data.uri ?: "", data.id.toString())
                    } else {
                        UriHelper.openDrama(context, data, data.from ?: "")
                    }
                } else if (data is UNovel) {
                    // Novels open through the intent built by OpenDataUtil.playVideo, with an
                    // empty source when from is null.
                    UriHelper.startActivitySafty(context, OpenDataUtil.playVideo(context, data, data.from ?: ""))
                }
            }
        }
    }

    fun setData(drama: Any, bg: Boolean = false) {
        // Items of any other type hide the whole card.
        if (drama is UDramaData) setData0(drama)
        else if (drama is UNovel) setData0(drama)
        else gone()
    }

    fun setData0(drama: UDramaData) {
        _data = drama
        // The type flags are shown only for items without their own uri: contentType 0 shows the
        // drama flag, 2 shows the audio flag, and 1 or any other value shows neither. For example,
        // contentType 2 with a uri set hides both flags.
        if (drama.uri.isNullOrEmpty()) {
            when (drama.contentType) {
                0 -> {
                    binding.ivDramaFlag.visible()
                    binding.ivAudioFlag.gone()
                }
                1 -> {
                    binding.ivDramaFlag.gone()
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
        } else {
            binding.ivDramaFlag.gone()
            binding.ivAudioFlag.gone()
        }

        binding.txtTitle.text = XMViewUtil.localeString(drama.title ?: "")
        val tag = drama.tag()
        if (tag.isNullOrEmpty()) {
            // Uses invisible rather than gone, so the tag keeps its space and the layout stays the
            // same whether or not an item has a tag.
            binding.txtTag.invisible()
        } else {
            binding.txtTag.visible()
            binding.txtTag.text = tag
        }
        binding.txtInfo.text = drama.info()
        // The cover is rounded by 9dp on its left corners only.
        ImageLoader.setCoverData(
                context, binding.ivCover,
                drama.cover_url, true, false, 9.dp, RoundedCornersTransformation.CornerType.LEFT
        )

        // Every branch below sets visibility again, so the chain decides the final state, and
        // isNewOnLine takes precedence over clvLabelType. For example, isNewOnLine true with
        // clvLabelType 2 shows the new tag on colorPrimary01. Types 1 and 3 share the recommend
        // text but use different colors.
        binding.clvLabel.visibility = if (drama.hasClvLabel) View.VISIBLE else View.GONE
        if (drama.isNewOnLine) {
            binding.clvLabel.visibility = View.VISIBLE
            binding.clvLabel.setText(R.string.book_tag_new)
            binding.clvLabel.setBgColorId(R.color.colorPrimary01)
        } else if (drama.clvLabelType == 1) {
            binding.clvLabel.visibility = View.VISIBLE
            binding.clvLabel.setText(R.string.book_tag_recommend)
            binding.clvLabel.setBgColorId(R.color.colorPrimary02)
        } else if (drama.clvLabelType == 2) {
            binding.clvLabel.visibility = View.VISIBLE
            binding.clvLabel.setText(R.string.book_tag_hot)
            binding.clvLabel.setBgColorId(R.color.colorPrimary)
        } else if (drama.clvLabelType == 3) {
            binding.clvLabel.visibility = View.VISIBLE
            binding.clvLabel.setText(R.string.book_tag_recommend)
            binding.clvLabel.setBgColorId(R.color.colorPrimary01)
        } else {
            binding.clvLabel.visibility = View.GONE
        }

        binding.spv.visibility = if (drama.isSPreminum) View.VISIBLE else View.GONE
    }

    /**
     * Unlike the drama overload, the flags always follow contentType here, because no uri is
     * checked.
     */
    fun setData0(drama: UNovel) {
        _data = drama
        when (drama.contentType) {
            0 -> {
                binding.ivDramaFlag.visible()
                binding.ivAudioFlag.gone()
            }
            1 -> {
                binding.ivDramaFlag.gone()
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

        binding.txtTitle.text = XMViewUtil.localeString(drama.title ?: "")
        val tag = drama.tag()
        if (tag.isNullOrEmpty()) {
            binding.txtTag.invisible()
        } else {
            binding.txtTag.visible()
            binding.txtTag.text = tag
        }
        binding.txtInfo.text = drama.info()
        ImageLoader.setCoverData(
                context, binding.ivCover,
                drama.cover_url, true, false, 9.dp, RoundedCornersTransformation.CornerType.LEFT
        )
        // Both views are reset explicitly, since a previous UDramaData item bound to this card may
        // have shown them.
        binding.clvLabel.visibility = View.GONE
        binding.spv.visibility = View.GONE
    }
}
