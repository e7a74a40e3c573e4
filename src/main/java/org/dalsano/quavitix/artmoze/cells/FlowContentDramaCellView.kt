/*
 * Displays one drama item as a list cell showing its cover, title, type flag, status, promo label
 * and tags. The init block inflates the views, reads the styled attributes once and installs the
 * tap handler. setData then fills the views from a UDramaData and stores it in _data. The tap
 * handler reads _data, so taps do nothing until setData has run at least once.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import java.net.URLEncoder
import java.util.Locale

import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeCellsDramaInfoSimpleBinding
import org.dalsano.quavitix.artmoze.mapper.Tag
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.app.widget.TagsLayout
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.extension.checkConstraintLayoutDimensionRatio
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper

import splitties.resources.color

class FlowContentDramaCellView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Set only by setData. It stays null before the first bind, and the click handler then skips
     * everything.
     */
    var _data: UDramaData? = null
    /**
     * When set, receives the bound UDramaData instead of the default navigation.
     */
    var itemClickListener: ((Any) -> Unit)? = null
    lateinit var binding: ArtmozeCellsDramaInfoSimpleBinding
    /**
     * Read once from the DramaInfoSimpleCellView_mode attribute. In setData, 1 gives black info
     * and white title, 2 gives both white, and any other value leaves the colors untouched.
     */
    val mode:Int;
init {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // The two-argument inflate adds the inflated views straight into this layout rather than
    // returning a separate root.
    this.binding = ArtmozeCellsDramaInfoSimpleBinding.inflate(inflater, this)
    val array = context.obtainStyledAttributes(attrs, R.styleable.DramaInfoSimpleCellView, defStyleAttr, 0)
    mode = array.getInt(R.styleable.DramaInfoSimpleCellView_mode, 0)
    // A count of zero or less keeps the TagsLayout default limit.
    val cnt = array.getInt(R.styleable.DramaInfoSimpleCellView_maxTagsCnt, 0)
    array.recycle()
    binding.txtTitle.textSize = 15.5f
    binding.txtInfo.textSize = 12f
    if(cnt > 0) binding.tags.setMaxTags(cnt)
    binding.root.onClickQuickSafely {
        _data?.apply {
             // The listener returns Unit, which is non-null, so the fallback runs only when no
             // listener is set. Then a non-empty uri is opened directly, otherwise the drama page
             // opens for this item, with a missing from passed as an empty string.
             itemClickListener?.invoke(this) ?: run { if(uri?.isNotEmpty() == true) UriHelper.openUri(context, uri ?: "", from ?: "") else UriHelper.openDrama(context, this, from ?: "")}
        }
    }
}
    /**
     * Maps contentType to the corner flags: 0 shows the drama flag, 2 shows the audio flag, and 1
     * or any other value hides both.
     */
    private fun updateType(type:Int){
        when(type)
        {
            0->{
                binding.ivDramaFlag.visible()
                binding.ivAudioFlag.gone()
            }
            1->{
                binding.ivDramaFlag.gone()
                binding.ivAudioFlag.gone()
            }
            2->{
                binding.ivDramaFlag.gone()
                binding.ivAudioFlag.visible()
            }
            else->{
                binding.ivDramaFlag.gone()
                binding.ivAudioFlag.gone()
            }
        }

    }
    /**
     * Nearly every view's visibility is set in both directions on each call, so a reused cell does
     * not keep the previous item's flags, labels or tags.
     */
    fun setData(drama: UDramaData,coverDim:Float,showTitle:Boolean, _showSimpleInfo:Boolean) {
        this._data = drama
        // Info, status, label and tags need both flags. With showTitle false they stay hidden even
        // if _showSimpleInfo is true.
        val isSimple = showTitle && _showSimpleInfo
        if(showTitle){
            binding.txtTitle.visible()
            binding.txtTitle.text = XMViewUtil.localeString(drama.title)

            // Type flags appear only for items without a uri. Items that open a link show neither
            // flag.
            if(drama.uri.isNullOrEmpty()==true){
                updateType(drama.contentType)
            }else {
                binding.ivDramaFlag.gone()
                binding.ivAudioFlag.gone()
            }
        }else{
            binding.ivDramaFlag.gone()
            binding.ivAudioFlag.gone()
            binding.txtTitle.gone()
        }

        // Values at or below 0.01, such as the -1 from the shorter overload, leave the cover's
        // current ratio as it is.
        if(coverDim > 0.01f){
            runCatching {
                // The ratio is written as width:height with height scaled by coverDim, so 1.5
                // gives "1:1.50". String.format uses Locale.US, so the decimal separator is always
                // a dot, whatever the device locale.
                val dim = "1:${String.format(Locale.US, "%.2f",coverDim)}"
                // The ratio is applied only if the checker accepts it. runCatching swallows any
                // exception from the check or the layout-params cast.
                if(checkConstraintLayoutDimensionRatio(dim) != null) {
                    (binding.ivCover.layoutParams as LayoutParams).apply {
                        dimensionRatio = dim
                    }
                }
            }
        }
        when(mode){
            1->{
                binding.txtInfo.setTextColor(Color.BLACK)
                binding.txtTitle.setTextColor(Color.WHITE)
            }
            2->{
                binding.txtInfo.setTextColor(Color.WHITE)
                binding.txtTitle.setTextColor(Color.WHITE)
            }
        }
        if (isSimple) {
            // An empty info hides the text with invisible rather than gone, so it keeps its space
            // in the layout.
            val info = drama.info2()
            if (info.isNullOrEmpty() == false) {
                binding.txtInfo.visible()
                binding.txtInfo.text = info
            } else binding.txtInfo.invisible()
            // iscompleted 0 selects the serial color and text. Every other value is treated as
            // completed.
            binding.txtStatusView.visible()
            binding.txtStatusView.setPadding(2.dp, 2.dp, 2.dp, 2.dp)
            binding.txtStatusView.textSize = 11f
            binding.txtStatusView.setTextColor(
                binding.txtStatusView.context.color(
                    if (drama.iscompleted == 0) R.color.simple_bookstatus_color_notend else R.color.simple_bookstatus_color_end
                )
            )
            binding.txtStatusView.text = appStr(
                if (drama.iscompleted == 0) R.string.drama_status_serial_1 else R.string.drama_status_completed_1
            )
        } else {
            binding.txtInfo.invisible()
            binding.txtStatusView.gone()
        }
        // The cover loads whatever the title and info flags are.
        ImageLoader.setCoverData(context,binding.ivCover,drama.cover_url,true,false)

        if (isSimple) {
            binding.spv.visibility = if(drama.isSPreminum) View.VISIBLE else View.GONE
            // hasClvLabel only sets the starting visibility, because every branch below sets it
            // again. isNewOnLine wins over clvLabelType. Types 1 and 3 both show the recommend
            // text but use different background colors, and unknown types hide the label.
            binding.clvLabel.visibility = if(drama.hasClvLabel) View.VISIBLE else View.GONE
            if(drama.isNewOnLine ){
                binding.clvLabel.visibility = View.VISIBLE
                binding.clvLabel.setText(R.string.book_tag_new)
                binding.clvLabel.setBgColorId(R.color.colorPrimary01)
            }
            else{
                if(drama.clvLabelType == 1) {
                    binding.clvLabel.visibility = View.VISIBLE
                    binding.clvLabel.setText(R.string.book_tag_recommend)
                    binding.clvLabel.setBgColorId(R.color.colorPrimary02)
                }else
                    if(drama.clvLabelType == 2) {
                        binding.clvLabel.visibility = View.VISIBLE
                        binding.clvLabel.setText(R.string.book_tag_hot)
                        binding.clvLabel.setBgColorId(R.color.colorPrimary)
                    }else
                        if(drama.clvLabelType == 3) {
                            binding.clvLabel.visibility = View.VISIBLE
                            binding.clvLabel.setText(R.string.book_tag_recommend)
                            binding.clvLabel.setBgColorId(R.color.colorPrimary01)
                        }else{
                            binding.clvLabel.visibility = View.GONE
                        }
            }

        }else{
            binding.spv.gone()
            binding.clvLabel.gone()
        }

        if(isSimple){

            // Each tag links to the app's own searchTag deep link with the tag form-encoded, so "a
            // b" becomes q=a+b.
            val tags = drama.tagList.map {
                Tag(
                    it,
                    "${appStr(R.string.app_scheme)}://${appStr(R.string.app_host)}/searchTag?q=${URLEncoder.encode(it,"UTF-8")}",
                ""
                )
            }
            // An item with no tags hides the tag row completely.
            if(tags.isEmpty()){
                binding.tags.gone()
            }else{
                binding.tags.visible()
                binding.tags.setData(tags)
            }
        }else{
            binding.tags.gone()
        }

    }
    /**
     * Passes -1 as coverDim, so the cover keeps whatever ratio it already has.
     */
    fun setData(drama: UDramaData, showTitle:Boolean, showSimpleInfo:Boolean) {
        setData(drama, -1.0f, showTitle, showSimpleInfo)
    }

}
