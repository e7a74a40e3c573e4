/*
 * A ConstraintLayout card that shows one drama or novel item with its title, synopsis, cover, tag
 * chips, corner label and a watch or listen button. Callers pass the item to setData, which picks
 * one of the two setData0 overloads by runtime type. Each overload stores the item in _data and
 * fills the bound views. The click listener set in init reads _data back, so a tap before any
 * setData does nothing, and from should be set before a tap because the listener reads it then.
 * Tag taps open the searchTag link that the overloads build for each tag.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import java.net.URLEncoder
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeCellsDramaInfoStyle1Binding
import org.dalsano.quavitix.artmoze.mapper.Tag
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.app.widget.TagsLayout
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.player.OpenDataUtil
import org.dalsano.shortdrama.dbv1.UNovel

/**
 *
 * Drama Item For ArtMoze
 *
 */

class ArtmozeDramaInfoStyle1CellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Declared before the init block, so it is already inflated when init attaches listeners to
     * its views.
     */
    var binding: ArtmozeCellsDramaInfoStyle1Binding = ArtmozeCellsDramaInfoStyle1Binding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * Holds the last item given to a setData0 overload, either UDramaData or UNovel, and stays
     * null until then; only the root click listener reads it.
     */
    private var _data: Any? = null

    /* 播放来源 */
    var from = ""
    init {
        // Item 点击
        binding.root.onClickQuickSafely { v ->
            _data?.let {
                // Drama
                if (it is UDramaData) {
                    // A drama without a uri opens through openDrama with the from source. One with
                    // a uri follows that link and passes the id as text, so id 42 is passed as
                    // "42".
                    if (it.uri.isNullOrEmpty()) {
                        UriHelper.openDrama(context, it, from)
                    } else {
                        UriHelper.openUri(context, it.uri ?: "", "${it.id}")// 带入 id 参数
                    }
                } else if (it is UNovel) {
                    // For a novel, OpenDataUtil.playVideo builds what to launch, and
                    // startActivitySafty starts it.
                    UriHelper.startActivitySafty(
                        context, OpenDataUtil.playVideo(context, it, from)
                    )
                }
            }
        }
        // tag 点击
        binding.tags.setCallback(object : TagsLayout.TagsCallback {
            override fun onClick(tag: Tag?) : Unit {
                // Null tags and tags whose uri is null or empty are ignored.
                if (tag==null) return
                if (!tag.uri.isNullOrEmpty()) {
                    UriHelper.openUri(context, tag.uri, "tag")
                }
            }
        })

    }


    /** The play icon of the watch button, 14dp square. */
    private fun getPlayerDrawable(): android.graphics.drawable.Drawable? {
        // setCompoundDrawables draws a drawable at its own bounds, so the 14dp bounds must be set
        // here. If the resource lookup returns null, no bounds are set and the button gets no
        // icon.
        return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.artmoze_ic_player)?.apply {
            setBounds(0, 0, 14.dp, 14.dp)
        }
    }

    /**
     * Maps a content type to the flags and the button. Type 0 shows the drama flag and start_play
     * with the play icon. Type 1 hides both flags and the button. Type 2 shows the audio flag and
     * start_listen. Any other value hides both flags and shows start_play.
     */
    private fun updateType(ctype: Int) {

        when(ctype) {
            0 -> {
                visible(binding.ivDramaFlag)
                gone(binding.ivAudioFlag)
                binding.btnWatch.setText(R.string.start_play)
                visible(binding.btnWatch)
                val drawable = getPlayerDrawable()
                binding.btnWatch.setCompoundDrawables(drawable, null, null, null)
            }
            1 -> {
                gone(binding.ivDramaFlag)
                gone(binding.ivAudioFlag)
                gone(binding.btnWatch)
            }
            2 -> { // 有声书
                gone(binding.ivDramaFlag)
                visible(binding.ivAudioFlag)
                visible(binding.btnWatch)
                binding.btnWatch.setText(R.string.start_listen)
            }
            else -> {
                gone(binding.ivDramaFlag)
                gone(binding.ivAudioFlag)
                visible(binding.btnWatch)
                binding.btnWatch.setText(R.string.start_play)
            }
        }
    }

    /**
     * showFav becomes the bg argument, which picks the card background. An item of any other type
     * hides the whole cell.
     */
    fun setData(drama: Any,showFav:Boolean = false) {
        if (drama is UDramaData) {
            setData0(drama,showFav)
        } else if (drama is UNovel) {
            setData0(drama,showFav)
        } else {
            gone(this)
        }
    }

    fun setData0(drama: UDramaData,bg:Boolean) {
        _data = drama
        // A drama that carries a uri hides both flags and the button whatever its contentType.
        if (drama.uri.isNullOrEmpty()) {
            updateType(drama.contentType)
        } else {
            gone(binding.ivDramaFlag)
            gone(binding.ivAudioFlag)
            gone(binding.btnWatch)
        }

        // the title
        binding.txtTitle.text = XMViewUtil.localeString(drama.title)

        // the synopsis
        binding.txtDesc.text = XMViewUtil.localeString(drama.introduction ?: "")

        // the card background
        if (bg) {
            // When bg is true the card drawable is set; otherwise the background is cleared.
            setBackgroundResource(R.drawable.artmoze_section_bg_card)
        } else {
            setBackground(null)
        }

        // the tags
        val tagFactory : (String)-> Tag = { t: String ->
            var url = "${getContext().getString(R.string.app_scheme)}://${getContext().getString(R.string.app_host)}/searchTag?q="
            url += URLEncoder.encode(t, "UTF-8")
            Tag(t, url, "")
        }
        val tags: List<Tag> = drama.tagList.map(tagFactory)
        if (tags.isEmpty()) {
            gone(binding.tags)
        } else {
            visible(binding.tags)
            binding.tags.setData(tags)
        }

        // the cover
        ImageLoader.setCoverData(getContext(), binding.ivCover, drama.cover_url, true, false, 9.dp, RoundedCornersTransformation.CornerType.ALL)

        // the corner label
        binding.clvLabel.setVisibility(if (drama.hasClvLabel) View.VISIBLE else View.GONE)
        // isNewOnLine takes precedence over clvLabelType. Types 1 and 3 both show the recommend
        // text but with different background colors. Every branch sets the label's visibility
        // itself, and any other type hides the label.
        if (drama.isNewOnLine) {
            binding.clvLabel.setVisibility(View.VISIBLE)
            binding.clvLabel.setText(R.string.book_tag_new)
            binding.clvLabel.setBgColorId(R.color.colorPrimary01)
        } else if (drama.clvLabelType == 1) { // 1=recommend
            binding.clvLabel.setVisibility(View.VISIBLE)
            binding.clvLabel.setText(R.string.book_tag_recommend)
            binding.clvLabel.setBgColorId(R.color.primary)
        } else if (drama.clvLabelType == 2) { // 2=hot
            binding.clvLabel.setVisibility(View.VISIBLE)
            binding.clvLabel.setText(R.string.book_tag_hot)
            binding.clvLabel.setBgColorId(R.color.colorPrimary03)
        } else if (drama.clvLabelType == 3) {
            binding.clvLabel.setVisibility(View.VISIBLE)
            binding.clvLabel.setText(R.string.book_tag_recommend)
            binding.clvLabel.setBgColorId(R.color.colorPrimary02)
        } else {
            binding.clvLabel.setVisibility(View.GONE)
        }

        // The spv view is shown only when isSPreminum is true.
        binding.spv.setVisibility(if (drama.isSPreminum) View.VISIBLE else View.GONE)

        binding.txtSumary.text = drama.info()

    }


    /**
     * Novels always go through updateType because there is no uri branch here, and they always
     * hide the corner label and spv.
     */
    fun setData0(drama: UNovel,bg:Boolean) {
        _data = drama
        updateType(drama.contentType)

        // the title
        binding.txtTitle.text = XMViewUtil.localeString(drama.title)

        // the synopsis
        binding.txtDesc.text = XMViewUtil.localeString(drama.introduction ?: "")

        // the card background
        if (bg) {
            setBackgroundResource(R.drawable.artmoze_section_bg_card)
        } else {
            setBackground(null)
        }

        // the tags
        val tagFactory : (String)-> Tag = { t: String ->
            var url = "${getContext().getString(R.string.app_scheme)}://${getContext().getString(R.string.app_host)}/searchTag?q="
            url += URLEncoder.encode(t, "UTF-8")
            Tag(t, url, "")
        }
        // Tag links are built the same way as in the drama overload, and an empty list again hides
        // the tags view.
        val tags: List<Tag> = drama.tagList.map(tagFactory)
        if (tags.isEmpty()) {
            gone(binding.tags)
        } else {
            visible(binding.tags)
            binding.tags.setData(tags)
        }

        // the cover
        ImageLoader.setCoverData(getContext(), binding.ivCover, drama.cover_url, true, false, 9.dp, RoundedCornersTransformation.CornerType.ALL)

        // the corner label
        binding.clvLabel.setVisibility(View.GONE)

        binding.spv.setVisibility(View.GONE)

        // The summary text comes from the novel's own info().
        binding.txtSumary.text = drama.info()

    }
}
