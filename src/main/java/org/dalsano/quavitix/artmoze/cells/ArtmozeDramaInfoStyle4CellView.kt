/*
 * A custom ConstraintLayout card that shows either a UDramaData or a UNovel with its cover, title,
 * description, type flags, corner label and search tags. Callers use setData, which makes the view
 * visible and picks one of the two setData0 overloads by runtime type, or hides the view for any
 * other type. Each overload stores the item in _data. The root click listener reads _data later to
 * decide how to open the item, so taps do nothing until data has been bound. The two overloads
 * differ in how they set the flags, the label, the corner radius and the premium marker.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.net.URLEncoder
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeCellsDramaInfoStyle4Binding
import org.dalsano.quavitix.artmoze.mapper.Tag
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.app.widget.TagsLayout
import org.dalsano.core.extension.applyBackgroundTint
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.player.OpenDataUtil
import org.dalsano.shortdrama.db.yt_cover_url
import org.dalsano.shortdrama.dbv1.UNovel
import splitties.init.appCtx
import splitties.resources.color

class ArtmozeDramaInfoStyle4CellView : ConstraintLayout {

    var binding: ArtmozeCellsDramaInfoStyle4Binding
    /**
     * Holds the last bound item. It stays null until a setData0 overload runs, and the click
     * handler returns early while it is null.
     */
    var _data: Any? = null

    constructor(context: Context) : this(context, null, 0, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    /**
     * The other three constructors delegate here with zero defaults, so the layout inflation and
     * the listeners are set up exactly once for every construction path.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        val inflater: LayoutInflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ArtmozeCellsDramaInfoStyle4Binding.inflate(inflater, this)

        // A UDramaData with a null or empty uri opens through openDrama with its from value.
        // Otherwise it opens its uri directly, with the id passed as a string.
        binding.root.onClickQuickSafely {
            val d = _data ?: return@onClickQuickSafely
            when (d) {
                is UDramaData -> {
                    if (d.uri.isNullOrEmpty()) {
                        UriHelper.openDrama(context, d, d.from.orEmpty())
                    } else {
                        UriHelper.openUri(context, d.uri.orEmpty(), d.id.toString())
                    }
                }
                is UNovel -> {
                    // For a UNovel, a play intent is built from the item and its from value, then
                    // started through startActivitySafty.
                    UriHelper.startActivitySafty(
                        context,
                        OpenDataUtil.playVideo(
                            context,
                            d,
                            d.from.orEmpty(),
                        )
                    )
                }
            }
        }
        // The callback body is empty, so tapping a tag triggers no action from this view.
        binding.tags.setCallback(object : TagsLayout.TagsCallback {
            override fun onClick(tag: org.dalsano.quavitix.artmoze.mapper.Tag?) {
            }
        })
    }

    /**
     * Maps contentType to the two flags. A value of 0 shows only the drama flag and 2 shows only
     * the audio flag. A value of 1, or any other value, hides both.
     */
    private fun updateType(type: Int) {
        when (type) {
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
    }

    /**
     * The showFav argument is passed on as bg, so it only chooses between the card background and
     * no background.
     */
    fun setData(drama: Any, showFav: Boolean = false) {
        visible()
        if (drama is UDramaData) {
            setData0(drama, showFav)
        } else if (drama is UNovel) {
            setData0(drama, showFav)
        } else {
            gone()
        }
    }

    fun setData0(drama: UDramaData, bg: Boolean) {

        if (bg) {
            setBackgroundResource(R.drawable.artmoze_section_bg_card_nopadding)
        } else {
            background = null
        }

        // A drama that has a uri hides both flags, whatever its contentType.
        if (drama.uri.isNullOrEmpty()) {
            updateType(drama.contentType)
        } else {
            binding.ivDramaFlag.gone()
            binding.ivAudioFlag.gone()
        }

        _data = drama
        binding.txtTitle.text = XMViewUtil.localeString(drama.title)
        binding.txtDesc.text = XMViewUtil.localeString(drama.introduction.orEmpty())
        // The cover prefers yt_cover_url, then falls back to cover_url, then to an empty string.
        // It is drawn with 7dp rounding on the top corners and the default banner as the fallback
        // image.
        val cover = if (drama.yt_cover_url.isNullOrEmpty()) {
            drama.cover_url ?: ""
        } else {
            drama.yt_cover_url
        }
        ImageLoader.setCoverData(
            context,
            binding.ivCover,
            cover,
            true,
            false,
            7.dp,
            RoundedCornersTransformation.CornerType.TOP,
            null,
            R.drawable.ic_default_banner_cover
        )
        // Every branch below sets visibility again, so this first value is always overridden. The
        // result depends only on isNewOnLine, which wins over clvLabelType. For example,
        // isNewOnLine false with clvLabelType 2 gives the hot label. Types 1 and 3 show the same
        // recommend text and differ only in tint.
        binding.clvLabel.isVisible = drama.hasClvLabel
        if (drama.isNewOnLine) {
            binding.clvLabel.isVisible = true
            binding.clvLabel.setText(R.string.book_tag_new)
            binding.clvLabel.applyBackgroundTint(appCtx.color(R.color.colorPrimary01), false)
        } else if (drama.clvLabelType == 1) {
            binding.clvLabel.isVisible = true
            binding.clvLabel.setText(R.string.book_tag_recommend)
            binding.clvLabel.applyBackgroundTint(appCtx.color(R.color.primary), false)
        } else if (drama.clvLabelType == 2) {
            binding.clvLabel.isVisible = true
            binding.clvLabel.setText(R.string.book_tag_hot)
            binding.clvLabel.applyBackgroundTint(appCtx.color(R.color.colorPrimary03), false)
        } else if (drama.clvLabelType == 3) {
            binding.clvLabel.isVisible = true
            binding.clvLabel.setText(R.string.book_tag_recommend)
            binding.clvLabel.applyBackgroundTint(appCtx.color(R.color.colorPrimary01), false)
        } else {
            binding.clvLabel.isVisible = false
        }

        val list = drama.tagList.map {
            Tag(it, "${appCtx.getString(R.string.app_scheme)}://${appCtx.getString(R.string.app_host)}/searchTag?q=${URLEncoder.encode(it, "UTF-8")}", "")
        }
        // An empty tag list hides the tag layout, so no empty row is left showing.
        if (list.isEmpty()) {
            binding.tags.gone()
        } else {
            binding.tags.visible()
            binding.tags.setData(list)
        }

        // The premium marker follows the drama's isSPreminum flag.
        binding.spv.isVisible = drama.isSPreminum

    }

    /**
     * Unlike the drama overload, this one always applies contentType flags, rounds the cover by
     * 9dp, and hides both the corner label and the premium marker.
     */
    fun setData0(drama: UNovel, bg: Boolean) {
        if (bg) {
            setBackgroundResource(R.drawable.artmoze_section_bg_card_nopadding)
        } else {
            background = null
        }

        updateType(drama.contentType)

        _data = drama
        binding.txtTitle.text = XMViewUtil.localeString(drama.title)
        binding.txtDesc.text = XMViewUtil.localeString(drama.introduction.orEmpty())

        val ytCoverUrl = drama.yt_cover_url
        val cover = if (ytCoverUrl.isNullOrEmpty()) {
            drama.cover_url ?: ""
        } else {
            ytCoverUrl
        }
        ImageLoader.setCoverData(
            context,
            binding.ivCover,
            cover,
            true,
            false,
            9.dp,
            RoundedCornersTransformation.CornerType.TOP,
            null,
            R.drawable.ic_default_banner_cover
        )
        binding.clvLabel.isVisible = false

        val list = drama.tagList.map {
            // The search link is built the same way as for dramas, so tags lead to the same search
            // route for both item types.
            val url = "${appCtx.getString(R.string.app_scheme)}://${appCtx.getString(R.string.app_host)}/searchTag?q=${URLEncoder.encode(it, "UTF-8")}"
            Tag(it, url, "")
        }
        if (list.isEmpty()) {
            binding.tags.gone()
        } else {
            binding.tags.visible()
            binding.tags.setData(list)
        }
        binding.spv.isVisible = false
    }
}
