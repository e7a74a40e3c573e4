/*
 * Shows one drama or novel entry as a card with cover, title, tags, info text, content-type flag,
 * label and introduction, and opens that entry when tapped. Callers pass an item to setData, which
 * picks a setData0 overload by runtime type. Each fill method writes into the inflated binding and
 * stores the item in _data. The root click handler reads _data when tapped, so a tap acts on the
 * last bound item. setDataForIntroduction is a separate UNovel fill that clears the card
 * background, rounds every cover corner and hides the label, premium marker and description.
 */
package org.dalsano.drama.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import java.net.URLEncoder
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.quavitix.app.R
import org.quavitix.app.databinding.DramaInfoDetaiCellBinding
import org.dalsano.quavitix.artmoze.mapper.Tag
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.app.widget.TagsLayout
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

class DramaInfoDetailCellView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    var binding: DramaInfoDetaiCellBinding

    init {
        val ll = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DramaInfoDetaiCellBinding.inflate(ll, this)
        setBackgroundResource(R.drawable.artmoze_drama_info_style2_bg)
        val root = binding.root
        // The handler does nothing until an item is bound. For a UDramaData, an empty or null uri
        // routes through openDrama with from, or an empty string. Any other uri is opened
        // directly, with the id passed as a string.
        root.onClickQuickSafely { _ ->
            val data = _data
            if(data!=null){
                if(data is UDramaData){
                    if(data.uri.isNullOrEmpty()){
                        UriHelper.openDrama(context,data,data.from?:"")
                    }else{
                        UriHelper.openUri(context, data.uri?:"", data.id.toString())
                    }
                }else if(data is UNovel){
                    // Any exception thrown while building or starting the play intent is caught by
                    // runCatching, so a failed launch leaves the tap without effect instead of
                    // crashing.
                    runCatching {
                        UriHelper.startActivitySafty(context,OpenDataUtil.playVideo(context,data,data.from?:""))
                    }
                }
            }
        }

        binding.tags.setCallback(object : TagsLayout.TagsCallback {
            override fun onClick(t: Tag?) {

            }
        })
    }

    /**
     * A contentType of 0 shows the drama flag and 2 shows the audio flag. A value of 1, or any
     * unlisted value, hides both flags.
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

            1 -> {
                binding.ivDramaFlag.gone()
                binding.ivAudioFlag.gone()
            }

            else -> {
                binding.ivDramaFlag.gone()
                binding.ivAudioFlag.gone()
            }
        }
    }


    /**
     * UDramaData and UNovel go to their setData0 overloads, and any other type hides the whole
     * cell. The bg flag is passed through unchanged.
     */
    fun setData(drama: Any, bg:Boolean=false) {
        if (drama is UDramaData) {
            setData0(drama, bg)
        } else if (drama is UNovel) {
            setData0(drama, bg)
        } else {
            gone()
        }
    }


    fun setData0(drama: UDramaData, bg:Boolean) {
        // Any non-empty uri hides both type flags, whatever contentType holds.
        if (!drama.uri.isNullOrEmpty()) {
            binding.ivDramaFlag.gone()
            binding.ivAudioFlag.gone()
        } else {
            updateType(drama.contentType)

        }
        binding.txtTitle.text = XMViewUtil.localeString(drama.title)
        _data = drama
        // Each tag becomes a Tag carrying a search link built from the app scheme and host.
        // URLEncoder applies form encoding, so a tag "sweet love" produces q=sweet+love.
        val tags = drama.tagList.map {
            Tag(it, "${getContext().getString(R.string.app_scheme)}://${getContext().getString(R.string.app_host)}/searchTag?q=${URLEncoder.encode(it, "UTF-8")}", "")
        }
        // invisible rather than gone keeps the tag row's space in the layout, so an item without
        // tags keeps the same card height.
        if(tags.isEmpty()){
            binding.tags.invisible()

        }else{
            binding.tags.visible()
            binding.tags.setData(tags)
        }
        binding.txtInfo.text = drama.info()
        ImageLoader.setCoverData(
            getContext(),
            binding.ivCover,
            drama.cover_url,
            withoutAni = true,
            crop = false,
            radius = 9.dp,
            cornerType = RoundedCornersTransformation.CornerType.LEFT
        )
        binding.clvLabel.visibility = if (drama.hasClvLabel) View.VISIBLE else View.GONE
        // isNewOnLine is checked first and overrides clvLabelType. Types 1 and 3 both show the
        // recommend text, with different background colors. Any other type hides the label,
        // whatever hasClvLabel set just above.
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

        // The premium marker follows isSPreminum directly.
        binding.spv.isVisible = drama.isSPreminum

        val introduction = drama.introduction
        // A null or empty introduction hides the description, so the view shows no blank text
        // line.
        if (introduction.isNullOrEmpty()) {
            binding.txtDesc.gone()
        } else {
            binding.txtDesc.visible()
            binding.txtDesc.text = XMViewUtil.localeString(introduction)
        }
    }

    /**
     * Unlike setData0, there is no uri check here, so the type flag always follows contentType.
     */
    fun setDataForIntroduction(drama: UNovel) {
        setBackgroundResource(R.color.transparent)
        updateType(drama.contentType)
        binding.txtTitle.text = XMViewUtil.localeString(drama.title)
        _data = drama
        val tags = drama.tagList.map {
            Tag(it, "${getContext().getString(R.string.app_scheme)}://${getContext().getString(R.string.app_host)}/searchTag?q=${URLEncoder.encode(it, "UTF-8")}", "")
        }
        if(tags.isEmpty()){
            binding.tags.invisible()

        }else{
            binding.tags.visible()
            binding.tags.setData(tags)
        }
        binding.txtInfo.text = drama.info()
        val context = this@DramaInfoDetailCellView.getContext()
        val ivCover = binding.ivCover
        ImageLoader.setCoverData(
            context,
            ivCover,
            drama.cover_url,
            withoutAni = true,
            crop = false,
            radius = 9.dp,
            cornerType = RoundedCornersTransformation.CornerType.ALL
        )
        // The premium marker, label and description are hidden unconditionally in this layout,
        // whatever the item holds.
        binding.spv.gone()
        binding.clvLabel.visibility =   View.GONE
        binding.txtDesc.gone()
    }

    /**
     * The UNovel fill has no uri check and always hides the premium marker and label. It still
     * shows the introduction when present, and rounds only the left cover corners, matching the
     * UDramaData card.
     */
    fun setData0(drama: UNovel,bg:Boolean){
        updateType(drama.contentType)
        binding.txtTitle.text = XMViewUtil.localeString(drama.title)
        _data = drama
        val tags = drama.tagList.map {
            Tag(it, "${getContext().getString(R.string.app_scheme)}://${getContext().getString(R.string.app_host)}/searchTag?q=${URLEncoder.encode(it, "UTF-8")}", "")
        }
        if(tags.isEmpty()){
            binding.tags.invisible()

        }else{
            binding.tags.visible()
            binding.tags.setData(tags)
        }
        binding.txtInfo.text = drama.info()
        ImageLoader.setCoverData(
            getContext(),
            binding.ivCover,
            drama.cover_url,
            withoutAni = true,
            crop = false,
            radius = 9.dp,
            cornerType = RoundedCornersTransformation.CornerType.LEFT
        )
        binding.spv.gone()
        binding.clvLabel.visibility =   View.GONE

        val introduction = drama.introduction
        if (introduction.isNullOrEmpty()) {
            binding.txtDesc.gone()
        } else {
            binding.txtDesc.visible()
            binding.txtDesc.text = XMViewUtil.localeString(introduction)
        }

    }



    /**
     * The last bound item, typed Any because it may hold a UDramaData or a UNovel. It is written
     * only by the fill methods and read by the root click handler.
     */
    var _data: Any? = null
}
