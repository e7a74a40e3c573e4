/*
 * Binds one list cell to either a drama item or a novel item and opens that item when the cell is
 * tapped. setData checks the item's runtime type and hands it to the matching setData0 overload,
 * which fills in the title, description, cover, type flags, corner label and premium marker. Each
 * overload stores its item in _data, and the click listener set up in init reads _data later to
 * decide where to navigate. A tap before any item has been bound does nothing.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeCellsDramaInfoStyle4MiniBinding
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.extension.applyBackgroundTint
import org.dalsano.core.extension.getDp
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

class ArtmozeDramaInfoStyle4MiniCellView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Holds the last item bound by a setData0 overload. Only those overloads assign it, so it is
     * null or one of the two supported item types.
     */
    var _data: Any? = null


    var binding: ArtmozeCellsDramaInfoStyle4MiniBinding

    init {
        // The layout is inflated into this view, and the click listener is attached once here
        // rather than on every bind.
        binding = ArtmozeCellsDramaInfoStyle4MiniBinding.inflate((getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater), this)
        binding.root.onClickQuickSafely { onRootClick(context, it) }
    }

    /**
     * Code 0 shows only the drama flag, code 2 shows only the audio flag, and 1 or any other value
     * hides both.
     */
    private fun updateType(contentType: Int) {
        when (contentType) {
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

            else ->  {
                binding.ivDramaFlag.gone()
                binding.ivAudioFlag.gone()
            }
        }
    }

    /**
     * showFav is passed on as bg, so it decides whether the card background is drawn. Items of any
     * other type hide the whole cell.
     */
    fun setData(drama: Any,
                showFav: Boolean = false){
        when(drama){
            is UDramaData->{
                setData0(drama, showFav)
            }

            is UNovel ->{
                setData0(drama, showFav)
            }

            else ->{
                this.gone()
            }
        }
    }


    fun setData0(drama: UDramaData,
                 bg: Boolean = false){
        // Both branches write the background so that a reused cell never keeps the previous item's
        // background.
        if (bg) {
            this.setBackgroundResource(R.drawable.artmoze_section_bg_card_nopadding)
        } else {
            this.background = null
        }
        // Items with a uri hide both flags whatever their contentType is.
        if (drama.uri.isNullOrEmpty()){
            updateType(drama.contentType)
        }else{
            binding.ivDramaFlag.gone()
            binding.ivAudioFlag.gone()
        }
        _data = drama
        binding.txtTitle.text = XMViewUtil.localeString(drama.title)
        binding.txtDesc.text = XMViewUtil.localeString(drama.introduction ?: "")
        // The yt cover wins when it is non-empty, then cover_url, then an empty string. For
        // example, yt_cover_url "" and cover_url "a" give "a".
        val coverUrl = drama.yt_cover_url.takeIf { !it.isNullOrEmpty() } ?: drama.cover_url ?: ""
        ImageLoader.setCoverData(
            context,
            binding.ivCover,
            coverUrl,
            true, true, getDp(9),
            RoundedCornersTransformation.CornerType.TOP, null, R.drawable.ic_default_banner_cover)
        binding.clvLabel.isVisible = drama.hasClvLabel == true
        // isNewOnLine is checked first, so an item that is new and also has clvLabelType 2 shows
        // the new tag. Types 1 and 3 use the same recommend text with different tints. Any other
        // case hides the label.
        if(drama.isNewOnLine==true){
            binding.clvLabel.isVisible = true
            binding.clvLabel.setText(R.string.book_tag_new)
            binding.clvLabel.applyBackgroundTint(appCtx.color(R.color.colorPrimary01))
        }else if(drama.clvLabelType==1){
            binding.clvLabel.isVisible = true
            binding.clvLabel.setText(R.string.book_tag_recommend)
            binding.clvLabel.applyBackgroundTint(appCtx.color(R.color.primary))
        }else if(drama.clvLabelType==2){
            binding.clvLabel.isVisible = true
            binding.clvLabel.setText(R.string.book_tag_hot)
            binding.clvLabel.applyBackgroundTint(
                appCtx.color(R.color.colorPrimary03)
            )
        } else if(drama.clvLabelType == 3){
            binding.clvLabel.isVisible = true
            binding.clvLabel.setText(R.string.book_tag_recommend)
            binding.clvLabel.applyBackgroundTint(
                appCtx.color(R.color.colorPrimary01)
            )
        }else{
            binding.clvLabel.isVisible = false
        }
        binding.spv.isVisible = drama.isSPreminum == true
    }

    fun setData0(drama: UNovel,
                 bg: Boolean = false){
        if (bg) {
            this.setBackgroundResource(R.drawable.artmoze_section_bg_card_nopadding)
        } else {
            this.background = null
        }
        // Novels always go through updateType because they have no uri check.
        updateType(drama.contentType)
        _data = drama
        binding.txtTitle.text = XMViewUtil.localeString(drama.title)
        binding.txtDesc.text = XMViewUtil.localeString(drama.introduction ?: "")
        val coverUrl: String = drama.yt_cover_url.takeIf { it.isNullOrEmpty() == false } ?: drama.cover_url ?: ""
        ImageLoader.setCoverData(
            context,
            binding.ivCover,
            coverUrl,
            true, true, getDp(9),
            RoundedCornersTransformation.CornerType.TOP, null, R.drawable.ic_default_banner_cover)
        // Novels never show a label or the premium marker. Both are reset here in case the view
        // was reused.
        binding.clvLabel.isVisible = false
        binding.spv.isVisible = false
    }

    private fun onRootClick(
        context: Context,
        rootView: View
    ) {
        // Ends early when no item has been bound yet.
        val item = _data ?: return
        when(item){
            is UDramaData->{
                // A drama with an empty uri opens through openDrama with its from value, or "" if
                // that is null. Otherwise its uri and its id as a string go to openUri.
                if (item.uri.isNullOrEmpty()) {
                    UriHelper.openDrama(context, item, item.from ?: "")
                } else {
                    UriHelper.openUri(
                        context,
                        item.uri ?: "",
                        item.id.toString(),
                    )
                }
            }

            is UNovel ->{
                // Novels build a play-video intent and launch it through startActivitySafty.
                UriHelper.startActivitySafty(context, OpenDataUtil.playVideo(context, item, item.from ?: ""))
            }
        }
    }
}
