/*
 * Renders one item from one of three content models (UDramaData, UNovel or DramaInfo) as a card
 * with a cover, a title, an info line, a status text and an optional tag strip. Styled attributes
 * are read once in init and fix the column layout, the text colour mode and the tag cap. setData
 * picks a setData0 overload by runtime type, and each overload stores the item in _data before
 * filling the views. The root click handler reads _data back. It hands the item to
 * itemClickListener if one is set, otherwise it navigates by item type. Clicks do nothing until
 * setData has bound a supported item.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import java.net.URLEncoder
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeCellsDramaInfoSimpleBinding
import org.dalsano.quavitix.artmoze.mapper.Tag
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.player.OpenDataUtil
import org.dalsano.shortdrama.db.DramaInfo
import org.dalsano.shortdrama.dbv1.UNovel
import splitties.resources.color

/**
 * JvmOverloads generates the one- to four-argument constructors, so both XML inflation and code
 * can create the cell, and all arguments are forwarded to ConstraintLayout.
 */
class ArtmozeDramaInfoSimpleCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * The binding is inflated with this view as parent, so its children exist before the init
     * block runs; Kotlin runs property initializers and init blocks in declaration order.
     */
    var binding: ArtmozeCellsDramaInfoSimpleBinding = ArtmozeCellsDramaInfoSimpleBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )
    /**
     * Zero selects the compact layout: smaller text, tight status padding, and no tags, labels or
     * premium mark. Any non-zero value selects the large layout, and each setData0 call reads it
     * again.
     */
    var isX2 = 0
    /**
     * Set only from the mode attribute. 1 forces black title and info text, 2 forces white, and
     * any other value leaves the layout's colours.
     */
    val mode: Int
    /**
     * Holds the last item bound by setData0. It stays null until the first bind, and the click
     * handler returns early while it is null.
     */
    var _data: Any? = null

    /**
     * When non-null, this receives every click and the built-in navigation below is skipped
     * entirely.
     */
    var itemClickListener: ((Any) -> Unit)? = null

    init {
        // All three attributes are read before recycle(), because a TypedArray must not be used
        // after it is recycled.
        val types = context.obtainStyledAttributes(attrs, R.styleable.DramaInfoSimpleCellView, defStyleAttr, 0)
        isX2 = types.getInt(R.styleable.DramaInfoSimpleCellView_columns, 0)
        mode = types.getInt(R.styleable.DramaInfoSimpleCellView_mode, 0)
        val maxTagsCnt = types.getInt(R.styleable.DramaInfoSimpleCellView_maxTagsCnt, 0)
        types.recycle()
        // These sizes are in sp, since the textSize setter calls setTextSize(float). For example,
        // columns=0 gives a 12sp title, while columns=1 gives 15.5sp.
        if (isX2 == 0) {
            binding.txtTitle.textSize = 12f
            binding.txtInfo.textSize = 10.5f
        } else {
            binding.txtTitle.textSize = 15.5f
            binding.txtInfo.textSize = 12f
        }
        // A tag cap of 0 or below keeps the tags view's own limit.
        if (maxTagsCnt > 0) {
            binding.tags.maxTags = maxTagsCnt
        }
        binding.root.onClickQuickSafely { view ->
            val drama = _data ?: return@onClickQuickSafely
            val clickListener = itemClickListener
            if (clickListener != null) {
                clickListener(drama)
            } else {
                // DramaInfo has no branch here, so a DramaInfo item with no listener set does
                // nothing on click.
                when (drama) {
                    is UDramaData -> {
                        // An item with no uri is opened from its own fields. Otherwise its uri is
                        // opened directly. A null from becomes an empty string in both calls.
                        if (drama.uri.isNullOrEmpty()) {
                            UriHelper.openDrama(context, drama, drama.from ?: "")
                        } else {
                            UriHelper.openUri(context, drama.uri ?: "", drama.from ?: "")
                        }
                    }
                    is UNovel -> {
                        // A novel is opened by building a playback intent from the item and
                        // launching it through UriHelper.
                        val playVideo = OpenDataUtil.playVideo(context, drama, drama.from ?: "")
                        UriHelper.startActivitySafty(context, playVideo)
                    }
                }
            }
        }
    }

    /**
     * Dispatches to the overload that matches the runtime type. Any other object hides the whole
     * cell with gone().
     */
    fun setData(drama: Any, showFav: Boolean = false) {
        when (drama) {
            is UDramaData -> setData0(drama, showFav)
            is UNovel -> setData0(drama, showFav)
            is DramaInfo -> setData0(drama, showFav)
            else -> gone()
        }
    }

    /**
     * Chooses the corner flag from a content type. 0 shows the drama flag, 2 shows the audio flag,
     * and 1 or any other value hides both. For example, contentType 2 gives the audio flag only.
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

    private fun setData0(drama: DramaInfo, showFav: Boolean) {
        _data = drama
        // DramaInfo has no content type, so it is always shown with the drama flag.
        updateType(0)

        binding.txtTitle.text = XMViewUtil.localeString(drama.title)

        // Because mode never changes after init, a recycled cell keeps a consistent colour across
        // rebinds.
        when (mode) {
            1 -> {
                binding.txtInfo.setTextColor(0xff000000.toInt())
                binding.txtTitle.setTextColor(0xff000000.toInt())
            }
            2 -> {
                binding.txtInfo.setTextColor(0xffffffff.toInt())
                binding.txtTitle.setTextColor(0xffffffff.toInt())
            }
        }

        // Both layouts show the same info3 text. They differ only in the status badge: 2dp
        // vertical padding at 11sp here, against 7dp at 10.5sp below.
        if (isX2 == 0) {
            val info3 = drama.info3()
            if (info3.isNullOrEmpty()) {
                // invisible keeps the info line's space, so cards without info stay the same
                // height as their neighbours.
                binding.txtInfo.invisible()
            } else {
                binding.txtInfo.visible()
                binding.txtInfo.text = info3
            }

            binding.txtStatusView.setPadding(2.dp, 2.dp, 2.dp, 2.dp)
            binding.txtStatusView.textSize = 11f
            // An iscompleted of 0 means serial colour and text. Any other value, 1 or otherwise,
            // is shown as completed.
            binding.txtStatusView.setTextColor(
                binding.txtStatusView.color(
                    if (drama.iscompleted == 0) R.color.simple_bookstatus_color_notend else R.color.simple_bookstatus_color_end
                )
            )
            binding.txtStatusView.text = appStr(if (drama.iscompleted == 0) R.string.drama_status_serial_1 else R.string.drama_status_completed_1)
        } else {
            val info3 = drama.info3()
            if (info3.isNullOrEmpty()) {
                binding.txtInfo.invisible()
            } else {
                binding.txtInfo.visible()
                binding.txtInfo.text = info3
            }

            binding.txtStatusView.setPadding(2.dp, 7.dp, 2.dp, 7.dp)
            binding.txtStatusView.textSize = 10.5f
            binding.txtStatusView.setTextColor(
                binding.txtStatusView.color(
                    if (drama.iscompleted == 0) R.color.simple_bookstatus_color_notend else R.color.simple_bookstatus_color_end
                )
            )
            binding.txtStatusView.text = appStr(if (drama.iscompleted == 0) R.string.drama_status_serial_1 else R.string.drama_status_completed_1)
        }

        // Image
        ImageLoader.setCoverData(context, binding.ivCover, drama.cover_url, true, false, 9.dp)

        // Both layouts hide the label and premium views for this model. This also clears them when
        // a recycled cell last showed a UDramaData item.
        if (isX2 == 0) {
            binding.clvLabel.visibility = View.GONE
            binding.spv.visibility = View.GONE
        } else {
            binding.clvLabel.visibility = View.GONE
            binding.spv.visibility = View.GONE
        }

        // Tags
        val tags = drama.tagList.map { tag ->
            val link = "${appStr(R.string.app_scheme)}://${appStr(R.string.app_host)}/searchTag?q=${URLEncoder.encode(tag, "UTF-8")}"
            Tag(tag, link, "")
        }
        // Tags appear only in the large layout and only when the list is non-empty. The compact
        // layout always hides them.
        if (isX2 != 0 && tags.isNotEmpty()) {
            binding.tags.visible()
            binding.tags.setData(tags)
        } else {
            binding.tags.gone()
        }
    }

    /**
     * Mirrors the DramaInfo overload, except the corner flag comes from the novel's contentType.
     */
    private fun setData0(drama: UNovel, showFav: Boolean) {
        _data = drama
        updateType(drama.contentType)

        binding.txtTitle.text = XMViewUtil.localeString(drama.title)

        when (mode) {
            1 -> {
                binding.txtInfo.setTextColor(0xff000000.toInt())
                binding.txtTitle.setTextColor(0xff000000.toInt())
            }
            2 -> {
                binding.txtInfo.setTextColor(0xffffffff.toInt())
                binding.txtTitle.setTextColor(0xffffffff.toInt())
            }
        }

        if (isX2 == 0) {
            val info3 = drama.info3()
            if (info3.isNullOrEmpty()) {
                binding.txtInfo.invisible()
            } else {
                binding.txtInfo.visible()
                binding.txtInfo.text = info3
            }

            binding.txtStatusView.setPadding(2.dp, 2.dp, 2.dp, 2.dp)
            binding.txtStatusView.textSize = 11f
            binding.txtStatusView.setTextColor(
                binding.txtStatusView.color(
                    if (drama.iscompleted == 0) R.color.simple_bookstatus_color_notend else R.color.simple_bookstatus_color_end
                )
            )
            binding.txtStatusView.text = appStr(if (drama.iscompleted == 0) R.string.drama_status_serial_1 else R.string.drama_status_completed_1)
        } else {
            val info3 = drama.info3()
            if (info3.isNullOrEmpty()) {
                binding.txtInfo.invisible()
            } else {
                binding.txtInfo.visible()
                binding.txtInfo.text = info3
            }

            binding.txtStatusView.setPadding(2.dp, 7.dp, 2.dp, 7.dp)
            binding.txtStatusView.textSize = 10.5f
            binding.txtStatusView.setTextColor(
                binding.txtStatusView.color(
                    if (drama.iscompleted == 0) R.color.simple_bookstatus_color_notend else R.color.simple_bookstatus_color_end
                )
            )
            binding.txtStatusView.text = appStr(if (drama.iscompleted == 0) R.string.drama_status_serial_1 else R.string.drama_status_completed_1)
        }

        // Image
        ImageLoader.setCoverData(context, binding.ivCover, drama.cover_url, true, false, 9.dp)

        if (isX2 == 0) {
            binding.clvLabel.visibility = View.GONE
            binding.spv.visibility = View.GONE
        } else {
            binding.clvLabel.visibility = View.GONE
            binding.spv.visibility = View.GONE
        }

        // Tags
        val tags = drama.tagList.map { tag ->
            val link = "${appStr(R.string.app_scheme)}://${appStr(R.string.app_host)}/searchTag?q=${URLEncoder.encode(tag, "UTF-8")}"
            Tag(tag, link, "")
        }
        if (isX2 != 0 && tags.isNotEmpty()) {
            binding.tags.visible()
            binding.tags.setData(tags)
        } else {
            binding.tags.gone()
        }
    }

    /**
     * Fills the card from a UDramaData item. It differs from the other overloads in its flag rule,
     * its info text and the label block.
     */
    private fun setData0(drama: UDramaData, showFav: Boolean) {
        _data = drama
        // An item with a uri gets no corner flag whatever its contentType. This matches the click
        // path, which opens such items by uri.
        if (drama.uri.isNullOrEmpty()) {
            updateType(drama.contentType)
        } else {
            binding.ivDramaFlag.gone()
            binding.ivAudioFlag.gone()
        }

        binding.txtTitle.text = XMViewUtil.localeString(drama.title)

        when (mode) {
            1 -> {
                binding.txtInfo.setTextColor(0xff000000.toInt())
                binding.txtTitle.setTextColor(0xff000000.toInt())
            }
            2 -> {
                binding.txtInfo.setTextColor(0xffffffff.toInt())
                binding.txtTitle.setTextColor(0xffffffff.toInt())
            }
        }

        // The compact layout shows info2 and the large layout shows info1. The empty-text rule is
        // the same as in the other overloads.
        if (isX2 == 0) {
            val info2 = drama.info2()
            if (info2.isNullOrEmpty()) {
                binding.txtInfo.invisible()
            } else {
                binding.txtInfo.visible()
                binding.txtInfo.text = info2
            }

            binding.txtStatusView.setPadding(2.dp, 2.dp, 2.dp, 2.dp)
            binding.txtStatusView.textSize = 11f
            binding.txtStatusView.setTextColor(
                binding.txtStatusView.color(
                    if (drama.iscompleted == 0) R.color.simple_bookstatus_color_notend else R.color.simple_bookstatus_color_end
                )
            )
            binding.txtStatusView.text = appStr(if (drama.iscompleted == 0) R.string.drama_status_serial_1 else R.string.drama_status_completed_1)
        } else {
            val info1 = drama.info1()
            if (info1.isNullOrEmpty()) {
                binding.txtInfo.invisible()
            } else {
                binding.txtInfo.visible()
                binding.txtInfo.text = info1
            }

            binding.txtStatusView.setPadding(2.dp, 7.dp, 2.dp, 7.dp)
            binding.txtStatusView.textSize = 10.5f
            binding.txtStatusView.setTextColor(
                binding.txtStatusView.color(
                    if (drama.iscompleted == 0) R.color.simple_bookstatus_color_notend else R.color.simple_bookstatus_color_end
                )
            )
            binding.txtStatusView.text = appStr(if (drama.iscompleted == 0) R.string.drama_status_serial_1 else R.string.drama_status_completed_1)
        }

        // Image
        ImageLoader.setCoverData(context, binding.ivCover, drama.cover_url, true, false, 9.dp)

        if (isX2 == 0) {
            binding.clvLabel.visibility = View.GONE
            binding.spv.visibility = View.GONE
        } else {
            // The premium mark follows isSPreminum, and the label visibility starts from
            // hasClvLabel before the when below sets it.
            binding.spv.visibility = if (drama.isSPreminum) View.VISIBLE else View.GONE
            binding.clvLabel.visibility = if (drama.hasClvLabel) View.VISIBLE else View.GONE

            // Checks run in order, so a new-online item always gets the "new" label even if it
            // also has a label type. Types 1 and 3 share the recommend text but use different
            // background colours. Type 2 is hot, and any other type hides the label. For example,
            // isNewOnLine=false with clvLabelType=2 gives the hot label on colorPrimary.
            when {
                drama.isNewOnLine -> {
                    binding.clvLabel.visibility = View.VISIBLE
                    binding.clvLabel.setText(R.string.book_tag_new)
                    binding.clvLabel.setBgColorId(R.color.colorPrimary01)
                }
                drama.clvLabelType == 1 -> {
                    binding.clvLabel.visibility = View.VISIBLE
                    binding.clvLabel.setText(R.string.book_tag_recommend)
                    binding.clvLabel.setBgColorId(R.color.colorPrimary02)
                }
                drama.clvLabelType == 2 -> {
                    binding.clvLabel.visibility = View.VISIBLE
                    binding.clvLabel.setText(R.string.book_tag_hot)
                    binding.clvLabel.setBgColorId(R.color.colorPrimary)
                }
                drama.clvLabelType == 3 -> {
                    binding.clvLabel.visibility = View.VISIBLE
                    binding.clvLabel.setText(R.string.book_tag_recommend)
                    binding.clvLabel.setBgColorId(R.color.colorPrimary01)
                }
                else -> binding.clvLabel.visibility = View.GONE
            }
        }

        // Tags
        val tags = drama.tagList.map { tag ->
            val link = "${appStr(R.string.app_scheme)}://${appStr(R.string.app_host)}/searchTag?q=${URLEncoder.encode(tag, "UTF-8")}"
            Tag(tag, link, "")
        }
        // The same rule as the other overloads: tags show only in the large layout, and a card
        // whose tag list is empty hides the strip.
        if (isX2 != 0 && tags.isNotEmpty()) {
            binding.tags.visible()
            binding.tags.setData(tags)
        } else {
            binding.tags.gone()
        }
    }
}
