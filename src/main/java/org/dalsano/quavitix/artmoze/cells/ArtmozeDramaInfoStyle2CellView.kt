/*
 * A card view that shows one drama or novel entry: its cover, title, info line, tag chips, type
 * flags, label, premium mark and description, and it opens that entry when tapped. setData picks a
 * setData0 overload by the item's runtime type, and setDataForIntroduction is a variant for novels
 * with a transparent background. Every binder stores the item in _data, and onRootClick reads
 * _data at tap time to choose how to open it. The binding is inflated in init, so all binders can
 * use it as soon as the view is built.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import java.net.URLEncoder
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeCellsDramaInfoStyle2Binding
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

/**
 * Holds one bound item at a time; each binder rewrites every child view it touches, so a reused
 * cell does not keep stale flags, labels or text.
 */
class ArtmozeDramaInfoStyle2CellView : ConstraintLayout {

    /**
     * The last bound item; it stays null until a binder runs, so a tap before binding does
     * nothing.
     */
    var _data: Any? = null

    lateinit var binding: ArtmozeCellsDramaInfoStyle2Binding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(
        context,
        attrs,
        defStyle,
        0
    )
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)


    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this view as parent places the cell's children inside this layout; the
        // background drawable is then set on this view itself.
        binding = ArtmozeCellsDramaInfoStyle2Binding.inflate(layoutInflater, this)
        setBackgroundResource(R.drawable.artmoze_drama_info_style2_bg)
        // Taps go to onRootClick, which acts on whatever _data holds when the tap happens.
        binding.root.onClickQuickSafely { onRootClick(it) }
        binding.tags.setCallback(object : TagsLayout.TagsCallback {
            override fun onClick(t: Tag?) {

            }
        })
    }

    /**
     * A UDramaData with no uri opens through openDrama, with from defaulting to an empty string.
     * One with a uri opens that uri, with its id passed as a string. A UNovel is turned into a
     * play intent and launched. runCatching swallows any exception from that launch, and other
     * types are ignored.
     */
    private fun onRootClick(it: View) {
        if (_data != null) {
            if (_data is UDramaData) {
                val d = _data as UDramaData
                if (d.uri.isNullOrEmpty()) {
                    UriHelper.openDrama(context, d, d.from ?: "")
                } else {
                    UriHelper.openUri(context, d.uri ?: "", d.id.toString())
                }
            } else if (_data is UNovel) {
                runCatching {
                    val d = _data as UNovel
                    UriHelper.startActivitySafty(
                        context,
                        OpenDataUtil.playVideo(
                            context, d,
                            d.from ?: ""
                        )
                    )
                }
            }
        }
    }

    /**
     * Type 0 shows only the drama flag, 2 shows only the audio flag, and 1 or any other value
     * hides both. Each branch sets both flags.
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
     * Any type other than UDramaData or UNovel hides the whole cell and leaves _data unchanged.
     */
    fun setData(data: Any, showFav: Boolean = false) {
        if (data is UDramaData) {
            setData0(data, showFav)
        } else if (data is UNovel) {
            setData0(data, showFav)
        } else {
            this.gone()
        }
    }

    fun setData0(data: UDramaData, showFav: Boolean) {
        // When a uri is present, both flags are hidden whatever contentType says.
        if (data.uri.isNullOrEmpty()) {
            updateType(data.contentType)
        } else {
            binding.ivDramaFlag.gone()
            binding.ivAudioFlag.gone()
        }
        binding.txtTitle.text = XMViewUtil.localeString(data.title)

        _data = data
        // Each tag links to the in-app tag search
        val array = data.tagList.mapTo(ArrayList(data.tagList.size))
        {
            val uri =
                "${context.getString(R.string.app_scheme)}://${context.getString(R.string.app_host)}/searchTag?q=${
                    URLEncoder.encode(it, "UTF-8")
                }"
            Tag(it, uri, "")
        }

        if (array.isEmpty()) {
            // invisible rather than gone, so the empty tag row still takes up its space in the
            // layout.
            binding.tags.invisible()
        } else {
            binding.tags.visible()
            binding.tags.setData(array)
        }

        binding.txtInfo.text = data.info()
        // The cover is rounded by 9dp on the left corners only; the introduction variant rounds
        // all corners.
        ImageLoader.setCoverData(
            context,
            binding.ivCover,
            data.cover_url,
            true,
            false,
            9.dp,
            RoundedCornersTransformation.CornerType.LEFT
        )

        // Every branch below overwrites this value, so the final visibility comes from the chain.
        // isNewOnLine takes precedence over clvLabelType. Types 1 and 3 both show the recommend
        // text in different colours, and any other type hides the label even when hasClvLabel is
        // true. For example, isNewOnLine false with type 2 shows the hot text on colorPrimary03.
        binding.clvLabel.isVisible = data.hasClvLabel
        if (data.isNewOnLine) {
            binding.clvLabel.isVisible = true
            binding.clvLabel.setText(R.string.book_tag_new)
            binding.clvLabel.setBgColorId(R.color.colorPrimary01)
        } else if (data.clvLabelType == 1) {
            binding.clvLabel.isVisible = true
            binding.clvLabel.setText(R.string.book_tag_recommend)
            binding.clvLabel.setBgColorId(R.color.primary)
        } else if (data.clvLabelType == 2) {
            binding.clvLabel.isVisible = true
            binding.clvLabel.setText(R.string.book_tag_hot)
            binding.clvLabel.setBgColorId(R.color.colorPrimary03)
        } else if (data.clvLabelType == 3) {
            binding.clvLabel.isVisible = true
            binding.clvLabel.setText(R.string.book_tag_recommend)
            binding.clvLabel.setBgColorId(R.color.colorPrimary01)
        } else {
            binding.clvLabel.isVisible = false
        }

        // Only drama items can show this mark; both novel binders hide it.
        binding.spv.isVisible = data.isSPreminum

        // A null or empty introduction hides the description entirely.
        if (data.introduction.isNullOrEmpty()) {
            binding.txtDesc.gone()
        } else {
            binding.txtDesc.visible()
            binding.txtDesc.text = XMViewUtil.localeString(data.introduction ?: "")
        }
    }

    /**
     * Replaces the card background with transparent and always hides the premium mark, label and
     * description. _data is still set, so a tap opens the novel through the play path.
     */
    fun setDataForIntroduction(data: UNovel) {
        setBackgroundResource(R.color.transparent)
        updateType(data.contentType)
        binding.txtTitle.text = XMViewUtil.localeString(data.title)

        _data = data

        val array = data.tagList.mapTo(ArrayList(data.tagList.size))
        {
            val uri =
                "${context.getString(R.string.app_scheme)}://${context.getString(R.string.app_host)}/searchTag?q=${
                    URLEncoder.encode(it, "UTF-8")
                }"
            Tag(it, uri, "")
        }

        if (array.isEmpty()) {
            binding.tags.invisible()
        } else {
            binding.tags.visible()
            binding.tags.setData(array)
        }

        binding.txtInfo.text = data.info()
        ImageLoader.setCoverData(
            context,
            binding.ivCover,
            data.cover_url,
            true,
            false,
            9.dp,
            RoundedCornersTransformation.CornerType.ALL
        )
        binding.spv.gone()

        binding.clvLabel.isVisible = false
        binding.txtDesc.gone()
    }

    /**
     * Unlike the drama binder, this one takes the flags from contentType with no uri check, and it
     * always hides the premium mark and label.
     */
    fun setData0(data: UNovel, showFav: Boolean) {
        updateType(data.contentType)
        binding.txtTitle.text = XMViewUtil.localeString(data.title)

        _data = data

        val array = data.tagList.mapTo(ArrayList(data.tagList.size))
        {
            val uri =
                "${context.getString(R.string.app_scheme)}://${context.getString(R.string.app_host)}/searchTag?q=${
                    URLEncoder.encode(it, "UTF-8")
                }"
            Tag(it, uri, "")
        }
        if (array.isEmpty()) {
            binding.tags.invisible()
        } else {
            binding.tags.visible()
            binding.tags.setData(array)
        }
        binding.txtInfo.text = data.info()
        ImageLoader.setCoverData(
            context,
            binding.ivCover,
            data.cover_url,
            true,
            false,
            9.dp,
            RoundedCornersTransformation.CornerType.LEFT
        )
        binding.spv.gone()
        binding.clvLabel.isVisible = false
        // The description is shown or hidden by the same rule as in the drama binder.
        if (data.introduction.isNullOrEmpty()) {
            binding.txtDesc.gone()
        } else {
            binding.txtDesc.visible()
            binding.txtDesc.text = XMViewUtil.localeString(data.introduction ?: "")
        }

    }
}
