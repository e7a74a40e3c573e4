/*
 * A card view that shows one drama or novel item. setData chooses the matching setData0 overload
 * by the item's runtime type. That overload fills the title, description, tag, info text, cover,
 * flags and label, and stores the item in _data. A later tap on the card reads _data back to
 * decide how to open the item. Any other type only hides the card and leaves _data from an earlier
 * call unchanged.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeCellsDramaInfoStyle3Binding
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

class ArtmozeDramaInfoStyle3CellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    var binding: ArtmozeCellsDramaInfoStyle3Binding
    /**
     * Last bound item. Only setData0 sets it, always to a UDramaData or UNovel. While it is null,
     * handleCardClick does nothing.
     */
    var _data: Any? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ArtmozeCellsDramaInfoStyle3Binding.inflate(inflater, this)

        // 设置整体的点击事件
        binding.root.onClickQuickSafely {
            // The lambda's view is passed along, but handleCardClick only reads _data and context.
            handleCardClick(context, it)
        }
    }

    /**
     * 处理卡片点击事件
     */
    private fun handleCardClick(context: Context, view: View) {
        if (_data is UDramaData) {
            val drama = _data as UDramaData
            // A drama with no uri opens through openDrama with its from value, or an empty string
            // when from is null. Otherwise its uri is opened, with the id passed as a string.
            if (drama.uri.isNullOrEmpty()) {
                UriHelper.openDrama(context, drama, drama.from ?: "")
            } else {
                UriHelper.openUri(context, drama.uri ?: "", drama.id.toString())
            }
        } else if (_data is UNovel) {
            val novel = _data as UNovel
            // A novel is always opened through the playVideo result, with no uri check.
            UriHelper.startActivitySafty(context, OpenDataUtil.playVideo(context, novel, novel.from ?: ""))
        }
    }

    /**
     * Maps contentType to the two flags: 0 shows only the drama flag, 2 shows only the audio flag,
     * and 1 or any other value hides both. For example, contentType 2 leaves ivDramaFlag gone and
     * ivAudioFlag visible.
     */
    private fun updateType(content_type: Int) {
        when (content_type) {
            1 -> {
                binding.ivDramaFlag.gone()
                binding.ivAudioFlag.gone()
            }

            2 -> {
                binding.ivDramaFlag.gone()
                binding.ivAudioFlag.visible()
            }

            0 -> {
                binding.ivDramaFlag.visible()
                binding.ivAudioFlag.gone()
            }

            else -> {
                binding.ivDramaFlag.gone()
                binding.ivAudioFlag.gone()
            }
        }
    }

    /**
     * showFav is passed on as bg and only decides whether the card background drawable is set or
     * cleared.
     */
    fun setData(drama: Any, showFav: Boolean = false) {
        if (drama is UDramaData) {
            setData0(drama, showFav)
            visible()
        } else if (drama is UNovel) {
            setData0(drama, showFav)
            visible()
        } else {
            gone()
        }
    }

    fun setData0(drama: UDramaData, bg: Boolean) {
        if (bg) {
            setBackgroundResource(R.drawable.artmoze_section_bg_card)
        } else {
            setBackground(null)
        }
        // A drama with a non-empty uri hides both flags whatever its contentType is.
        if (drama.uri.isNullOrEmpty()) {
            updateType(drama.contentType)
        } else {
            binding.ivDramaFlag.gone()
            binding.ivAudioFlag.gone()
        }

        _data = drama

        val titleView = binding.txtTitle
        titleView.text = XMViewUtil.localeString(drama.title)

        val descView = binding.txtDesc
        descView.text = XMViewUtil.localeString(drama.introduction ?: "")

        val tagView = binding.txtTag
        val tag = drama.tag()
        // Invisible rather than gone, so the tag keeps its layout space when empty.
        if (tag.isNullOrEmpty()) {
            tagView.invisible()
        } else {
            tagView.visible()
            tagView.text = tag
        }

        val infoView = binding.txtInfo
        infoView.text = drama.info()

        val imageView = binding.ivCover
        // The fifth argument is true here but false in the novel overload. The other arguments
        // match.
        ImageLoader.setCoverData(
            context,
            imageView,
            drama.cover_url,
            true,
            true,
            9.dp)

        if (drama.hasClvLabel) {
            binding.clvLabel.visibility = View.VISIBLE
        } else {
            binding.clvLabel.visibility = View.GONE
        }

        // Later values win in this order: isNewOnLine first, then clvLabelType 1, 2 and 3. Types 1
        // and 3 share the recommend text but use different colours. For example, isNewOnLine false
        // with clvLabelType 2 gives the hot text on colorPrimary03. Any other type hides the
        // label.
        if (drama.isNewOnLine) {
            binding.clvLabel.visibility = View.VISIBLE
            binding.clvLabel.setText(R.string.book_tag_new)
            binding.clvLabel.setBgColorId(R.color.colorPrimary01)
        } else if (drama.clvLabelType == 1) {
            binding.clvLabel.visibility = View.VISIBLE
            binding.clvLabel.setText(R.string.book_tag_recommend)
            binding.clvLabel.setBgColorId(R.color.primary)
        } else if (drama.clvLabelType == 2) {
            binding.clvLabel.visibility = View.VISIBLE
            binding.clvLabel.setText(R.string.book_tag_hot)
            binding.clvLabel.setBgColorId(R.color.colorPrimary03)
        } else if (drama.clvLabelType == 3) {
            binding.clvLabel.visibility = View.VISIBLE
            binding.clvLabel.setText(R.string.book_tag_recommend)
            binding.clvLabel.setBgColorId(R.color.colorPrimary01)
        } else {
            binding.clvLabel.visibility = View.GONE
        }
        // The premium marker follows isSPreminum on every bind, so a reused view does not keep an
        // old state.
        binding.spv.visibility = if (drama.isSPreminum) View.VISIBLE else View.GONE
    }

    fun setData0(drama: UNovel, bg: Boolean) {
        if (bg) {
            setBackgroundResource(R.drawable.artmoze_section_bg_card)
        } else {
            setBackground(null)
        }
        // Novels always take their flags from contentType.
        updateType(drama.contentType)

        _data = drama

        val titleView = binding.txtTitle
        titleView.text = XMViewUtil.localeString(drama.title)

        val descView = binding.txtDesc
        descView.text = XMViewUtil.localeString(drama.introduction ?: "")

        val tagView = binding.txtTag
        val tag = drama.tag()
        if (tag.isNullOrEmpty()) {
            tagView.invisible()
        } else {
            tagView.visible()
            tagView.text = tag
        }

        val infoView = binding.txtInfo
        infoView.text = drama.info()

        val imageView = binding.ivCover
        ImageLoader.setCoverData(
            context,
            imageView,
            drama.cover_url,
            true,
            false,
            9.dp)

        // Novels never show the label or the premium marker, which clears any state left from an
        // earlier drama bind.
        binding.clvLabel.visibility = View.GONE
        binding.clvLabel.visibility = View.GONE
        binding.spv.visibility = View.GONE
    }
}
