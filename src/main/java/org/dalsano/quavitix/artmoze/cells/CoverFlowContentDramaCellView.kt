/*
 * A ConstraintLayout cell that inflates a cover-flow item layout and fills it from either a
 * UDramaData or a UNovel: title and content-type flag, cover aspect ratio, an info or status line,
 * cover image and, for dramas, a premium mark and a corner label. Each setData stores its item in
 * _data. The click handler wired in init reads that item at tap time, so a tap before the first
 * setData does nothing. Simple info shows only when the title shows too, and the three-argument
 * overloads leave the cover ratio unchanged.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import java.net.URLEncoder
import java.util.Locale
import org.quavitix.app.databinding.ArtmozeCellsCoverflowCellItemBinding
import org.dalsano.quavitix.artmoze.mapper.Tag
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.checkConstraintLayoutDimensionRatio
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
import splitties.resources.color

class CoverFlowContentDramaCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Assigned once in init by inflating the layout into this view. Every setData and updateType
     * reads it afterwards.
     */
    lateinit var binding: ArtmozeCellsCoverflowCellItemBinding

    /**
     * Holds the last item given to setData, a UDramaData or a UNovel. It is null until the first
     * bind, and the click handler skips null.
     */
    var _data: Any? = null
    /**
     * When set, a tap passes _data here and none of the built-in navigation in init runs.
     */
    var itemClickListener: ((data: Any) -> Unit)? = null

    /**
     * Passes -1f as coverDim, which is below the 0.01 threshold, so the cover keeps whatever ratio
     * it already has.
     */
    fun setData(
        drama: UDramaData, showTitle: Boolean, showSimpleInfo: Boolean
    ) {
        setData(drama, -1f, showTitle, showSimpleInfo)
    }

    fun setData(
        drama: UDramaData, coverDim: Float, showTitle: Boolean, _showSimpleInfo: Boolean
    ) {
        _data = drama
        // Info depends on the title: showTitle false with _showSimpleInfo true still hides the
        // info line, status view, premium mark and label.
        val showSimpleInfo = showTitle && _showSimpleInfo
        if (showTitle) {
            binding.txtTitle.visible()
            binding.txtTitle.text = XMViewUtil.localeString(drama.title)
            // A drama that carries its own uri hides both type flags. Only without a uri does
            // contentType choose a flag through updateType.
            if (!drama.uri.isNullOrEmpty()) {
                binding.ivDramaFlag.gone()
                binding.ivAudioFlag.gone()
            } else {
                updateType(drama.contentType)
            }
        } else {
            binding.ivDramaFlag.gone()
            binding.ivAudioFlag.gone()
            binding.txtTitle.gone()
        }


        // Values up to 0.01 leave the ratio untouched. Otherwise the ratio reads width:height,
        // e.g. coverDim 1.5 gives "1:1.50". String.format uses Locale.US, and the text is
        // validated before it is applied. runCatching drops any failure and keeps the previous
        // ratio.
        if (coverDim > 0.01f) {
            runCatching {
                val ratio = "1:${
                    String.format(Locale.US, "%.2f", coverDim)
                }"
                if (ratio.checkConstraintLayoutDimensionRatio() != null) {
                    val lp = binding.cvCover.layoutParams as ConstraintLayout.LayoutParams
                    lp.dimensionRatio = ratio
                }
            }
        }
        if (showSimpleInfo) {
            // A null or empty info string falls back to the status view, which iscompleted colors
            // and words: 0 means serial and any other value means completed.
            val chapterInfo = drama.info()
            if ((chapterInfo != null) && chapterInfo.isNotEmpty()) {
                binding.txtInfo.visible()
                binding.txtInfo.text = chapterInfo
                binding.txtStatusView.gone()
            } else {
                binding.txtInfo.invisible()
                binding.txtStatusView.visible()
                binding.txtStatusView.setPadding(2.dp, 2.dp, 2.dp, 2.dp)
                binding.txtStatusView.textSize = 11f
                binding.txtStatusView.setTextColor(
                    binding.txtStatusView.context.color(
                        if (drama.iscompleted == 0) org.quavitix.app.R.color.simple_bookstatus_color_notend
                        else org.quavitix.app.R.color.simple_bookstatus_color_end
                    )
                )
                binding.txtStatusView.text = appStr(
                    if (drama.iscompleted == 0) org.quavitix.app.R.string.drama_status_serial_1
                    else org.quavitix.app.R.string.drama_status_completed_1
                )
            }
        } else {
            // invisible keeps txtInfo's space in the layout, so the cell height stays steady,
            // while gone collapses the status view entirely.
            binding.txtInfo.invisible()
            binding.txtStatusView.gone()
        }

        // The cover loads on every bind, whatever the title and info flags say.
        ImageLoader.setCoverData(
            context, binding.ivCover, drama.cover_url, true, false, 9.dp
        )
        if (showSimpleInfo) {
            // The premium mark follows isSPreminum directly.
            binding.spv.isVisible = drama.isSPreminum
            // This first visibility is overridden by every branch of the chain below. isNewOnLine
            // takes priority over clvLabelType, so a new drama with type 2 shows the new tag on
            // colorPrimary01, not the hot tag. Types 1 and 3 share the recommend text but differ
            // in color, and any other type hides the label.
            binding.clvLabel.isVisible = drama.hasClvLabel
            if (drama.isNewOnLine) {
                binding.clvLabel.isVisible = true
                binding.clvLabel.setText(org.quavitix.app.R.string.book_tag_new)
                binding.clvLabel.setBgColorId(org.quavitix.app.R.color.colorPrimary01)
            } else if (drama.clvLabelType == 1) {
                binding.clvLabel.isVisible = true
                binding.clvLabel.setText(org.quavitix.app.R.string.book_tag_recommend)
                binding.clvLabel.setBgColorId(org.quavitix.app.R.color.colorPrimary02)
            } else if (drama.clvLabelType == 2) {
                binding.clvLabel.isVisible = true
                binding.clvLabel.setText(org.quavitix.app.R.string.book_tag_hot)
                binding.clvLabel.setBgColorId(org.quavitix.app.R.color.colorPrimary)
            } else if (drama.clvLabelType == 3) {
                binding.clvLabel.isVisible = true
                binding.clvLabel.setText(org.quavitix.app.R.string.book_tag_recommend)
                binding.clvLabel.setBgColorId(org.quavitix.app.R.color.colorPrimary01)
            } else {
                binding.clvLabel.isVisible = false
            }
        } else {
            binding.spv.gone()
            binding.clvLabel.gone()
        }


        if (showSimpleInfo) {
            val tagsCatlog = drama.tagList.map {
                Tag(
                    title = it, uri = StringBuilder().run {
                        append("://")
                        append(context.getString(org.quavitix.app.R.string.app_scheme))
                        append(context.getString(org.quavitix.app.R.string.app_host))
                        append("/searchTag")
                        append("?q=")
                        append(URLEncoder.encode(it, "UTF-8"))
                        toString()
                    }, color = ""
                )
            }
            binding.tags.gone()
        } else {
            binding.tags.gone()
        }
    }


    // 0 shows the drama flag, 2 the audio flag, anything else neither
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
     * Runs after the field initializers above. It inflates the layout, fixes the title and info
     * text sizes, caps the tag view, then wires a single click handler for the whole cell.
     */
    init {
        val layoutInflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The parent argument attaches the inflated item layout to this view, so no separate
        // addView is needed.
        binding = ArtmozeCellsCoverflowCellItemBinding.inflate(layoutInflater, this)
        binding.txtTitle.textSize = 16.5f
        binding.txtInfo.textSize = 11f
        binding.tags.setMaxTags(3)
        binding.root.onClickQuickSafely {
            _data?.apply {
                // invoke returns non-null Unit when a listener exists, so the elvis branch runs
                // only when itemClickListener is null. Then a drama with a uri opens that uri with
                // its id, a drama without one goes through openDrama, a UNovel starts the intent
                // built by OpenDataUtil.playVideo, and any other type is ignored.
                itemClickListener?.invoke(this) ?: when (this) {
                    is UDramaData -> {
                        if (!uri.isNullOrEmpty()) {
                            // The elvis only gives the call a non-null String. The check above has
                            // already ruled out null and empty.
                            UriHelper.openUri(context, uri ?: "", id.toString())
                        } else {
                            UriHelper.openDrama(context, this, "")
                        }
                    }

                    is UNovel -> {
                        UriHelper.startActivitySafty(
                            context,
                            OpenDataUtil.playVideo(
                                context , this, ""
                            )
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Same -1f convention as the drama overload, so the cover ratio is left as it is.
     */
    fun setData(
        drama: UNovel, showTitle: Boolean, showSimpleInfo: Boolean
    ) {
        setData(drama, -1f, showTitle, showSimpleInfo)
    }

    /**
     * Follows the drama version with two differences: updateType always runs when the title shows,
     * since there is no uri check, and the premium mark and label stay hidden in every case.
     */
    fun setData(
        drama: UNovel, coverDim: Float, showTitle: Boolean, _showSimpleInfo: Boolean
    ) {
        _data = drama
        val showSimpleInfo = showTitle && _showSimpleInfo
        if (showTitle) {
            binding.txtTitle.visible()
            binding.txtTitle.text = XMViewUtil.localeString(drama.title)
            updateType(drama.contentType)
        } else {
            binding.ivDramaFlag.gone()
            binding.ivAudioFlag.gone()
            binding.txtTitle.gone()
        }


        // Same ratio rule as in the drama version: coverDim 0.75 becomes "1:0.75", and -1f from
        // the short overload skips the block.
        if (coverDim > 0.01f) {
            runCatching {
                val ratio = "1:${
                    String.format(Locale.US, "%.2f", coverDim)
                }"
                if (ratio.checkConstraintLayoutDimensionRatio() != null) {
                    val lp = binding.cvCover.layoutParams as ConstraintLayout.LayoutParams
                    lp.dimensionRatio = ratio
                }
            }
        }
        if (showSimpleInfo) {
            // As with dramas, a null or empty info string swaps in the status view driven by
            // iscompleted.
            val chapterInfo = drama.info()
            if ((chapterInfo != null) && chapterInfo.isNotEmpty()) {
                binding.txtInfo.visible()
                binding.txtInfo.text = chapterInfo
                binding.txtStatusView.gone()
            } else {
                binding.txtInfo.invisible()
                binding.txtStatusView.visible()
                binding.txtStatusView.setPadding(2.dp, 2.dp, 2.dp, 2.dp)
                binding.txtStatusView.textSize = 11f
                binding.txtStatusView.setTextColor(
                    binding.txtStatusView.context.color(
                        if (drama.iscompleted == 0) org.quavitix.app.R.color.simple_bookstatus_color_notend
                        else org.quavitix.app.R.color.simple_bookstatus_color_end
                    )
                )
                binding.txtStatusView.text = appStr(
                    if (drama.iscompleted == 0) org.quavitix.app.R.string.drama_status_serial_1
                    else org.quavitix.app.R.string.drama_status_completed_1
                )
            }
        } else {
            // txtInfo keeps its space through invisible, while the status view is removed from
            // layout.
            binding.txtInfo.invisible()
            binding.txtStatusView.gone()
        }

        // The cover loads regardless of flags, using the same ImageLoader arguments as the drama
        // bind.
        ImageLoader.setCoverData(
            context, binding.ivCover, drama.cover_url, true, false, 9.dp
        )
        if (showSimpleInfo) {
            binding.spv.gone()
            binding.clvLabel.gone()
        } else {
            binding.spv.gone()
            binding.clvLabel.gone()
        }


        if (showSimpleInfo) {
            val tagsCatlog = drama.tagList.map {
                Tag(
                    title = it, uri = StringBuilder().run {
                        append("://")
                        append(context.getString(org.quavitix.app.R.string.app_scheme))
                        append(context.getString(org.quavitix.app.R.string.app_host))
                        append("/searchTag")
                        append("?q=")
                        append(URLEncoder.encode(it, "UTF-8"))
                        toString()
                    }, color = ""
                )
            }
            binding.tags.gone()
        } else {
            binding.tags.gone()
        }
    }
}
