/*
 * A reusable ConstraintLayout cell that fills a cover-flow item from either a UDramaData or a
 * UNovel. Each four-argument setData stores the item in _data, then sets the title and
 * content-type flags, may rewrite the cover's aspect ratio, picks between an info line and a
 * completion status label, loads a rounded cover, and sets the badge views. The three-argument
 * overloads pass -1 as coverDim, so the cover ratio is left as it is. Most views get an explicit
 * visibility in both branches, so binding a new item doesn't keep an earlier item's state, but the
 * cover ratio does carry over when coverDim is too small.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeCellsCoverflowCellItemBinding
import org.dalsano.quavitix.artmoze.mapper.Tag
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.checkConstraintLayoutDimensionRatio
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.dbv1.UNovel
import splitties.resources.color
import java.net.URLEncoder
import java.util.Locale

class RecommendsCoverFlowContentDramaCellView   @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds whichever object was bound last, UDramaData or UNovel; it is typed Any so both setData
     * overloads can share it.
     */
    var _data: Any? = null;
    var itemClickListener: ((Any) -> Unit)? = null;

    var binding: ArtmozeCellsCoverflowCellItemBinding;

    init {
        // ViewBinding only generates this two-argument inflate for a merge-rooted layout, so the
        // item's child views are attached directly to this ConstraintLayout rather than to a
        // nested root.
        binding = ArtmozeCellsCoverflowCellItemBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this);
        // TextView.textSize is in sp, and these values override whatever the layout declares.
        binding.txtTitle.textSize = 16.5f
        binding.txtInfo.textSize = 11f
        binding.tags.setMaxTags(3);
    }

    var tagData: Any? = null


    // 0 shows the drama flag, 2 shows the audio flag, anything else shows neither
    private fun updateType(contentType: Int) {
        if (contentType == 0){
            binding.ivDramaFlag.visible()
            binding.ivAudioFlag.gone()
        }else if (contentType == 1){
            binding.ivDramaFlag.gone()
            binding.ivAudioFlag.gone()
        }else if (contentType == 2){
            binding.ivDramaFlag.gone()
            binding.ivAudioFlag.visible()
        }else{
            binding.ivDramaFlag.gone()
            binding.ivAudioFlag.gone()
        }
    }

    /*
     新短剧 UDramaData
     */
    fun setData(drama: UDramaData, coverDim: Float, showTitle: Boolean, _showSimpleInfo: Boolean){
        _data = drama
        // Info, status and badges depend on both flags, so hiding the title also hides them even
        // when _showSimpleInfo is true.
        val showInfo = showTitle && _showSimpleInfo
        if (showTitle){
            binding.txtTitle.visible()
            binding.txtTitle.text = XMViewUtil.localeString(drama.title)

            // A non-empty uri hides both type flags whatever contentType is; only items without a
            // uri go through updateType.
            if(drama.uri.isNullOrEmpty()){
                updateType(drama.contentType)
            }else{
                binding.ivDramaFlag.gone()
                binding.ivAudioFlag.gone()
            }

        }else{
            binding.ivDramaFlag.gone()
            binding.ivAudioFlag.gone()
            binding.txtTitle.gone()
        }
        // The threshold makes 0 and the -1 from the short overloads mean "keep the current ratio";
        // the existing dimensionRatio is not reset in that case.
        if (coverDim > 0.01f) {
            // Any exception from formatting, the ratio check or the LayoutParams cast is
            // swallowed, and the ratio is then left unchanged.
            runCatching {
                // Locale.US keeps the decimal separator a dot on every device; e.g. coverDim 1.333
                // gives "1.33" and so "1:1.33", a width:height ratio that makes the cover taller
                // than it is wide.
                val ratio =  "%.2f".format(Locale.US, coverDim)
                val dimenRatio =  "1:$ratio"
                val isLegal = checkConstraintLayoutDimensionRatio(dimenRatio)
                // The new ratio is applied only when checkConstraintLayoutDimensionRatio returns
                // non-null.
                if (isLegal != null) {
                    val lps = binding.cvCover.layoutParams as LayoutParams
                    lps.dimensionRatio = dimenRatio
                }
            }
        }

        // Text colours are reset to white on every bind.
        binding.txtInfo.setTextColor(Color.WHITE)
        binding.txtTitle.setTextColor(Color.WHITE)

        if (showInfo){
            val simpleInfo = drama.info()
            // A null or empty info string falls back to a status label: iscompleted 0 gives the
            // serial text and the not-ended colour, and any other value gives the completed text
            // and colour.
            if (simpleInfo.isNullOrEmpty()){
                // invisible rather than gone keeps the info line's space in the layout, as in the
                // hidden branch below.
                binding.txtInfo.invisible()
                binding.txtStatusView.visible()
                binding.txtStatusView.setPadding(2.dp, 2.dp,2.dp, 2.dp)
                binding.txtStatusView.textSize = 11f
                binding.txtStatusView.setTextColor(binding.txtStatusView.color( if (drama.iscompleted == 0) R.color.simple_bookstatus_color_notend else R.color.simple_bookstatus_color_end) )
                binding.txtStatusView.text = appStr(if (drama.iscompleted == 0) R.string.drama_status_serial_1 else R.string.drama_status_completed_1)
            }else{
                binding.txtStatusView.gone()
                binding.txtInfo.visible()
                binding.txtInfo.text = simpleInfo;
            }
        }else{
            binding.txtInfo.invisible()
            binding.txtStatusView.gone()
        }

        // 9 dp converted to pixels for the cover's corner radius.
        val coverRadius =  9.dp;
        ImageLoader.setCoverData(context, binding.ivCover, drama.cover_url, true, false, coverRadius);
        if (showInfo){

            binding.spv.visibility = if (drama.isSPreminum)  VISIBLE else GONE;
            binding.clvLabel.visibility = if (drama.hasClvLabel)  VISIBLE else GONE;
            // The chain below sets clvLabel's final visibility. isNewOnLine takes precedence over
            // clvLabelType; types 1 and 3 both show the recommend text but with different
            // backgrounds, and any other type hides the label.
            if (drama.isNewOnLine){
                binding.clvLabel.visibility = VISIBLE;
                binding.clvLabel.setText(R.string.book_tag_new);
                binding.clvLabel.setBgColorId(R.color.colorPrimary01);

            } else if (drama.clvLabelType == 1){
                binding.clvLabel.visibility = VISIBLE;
                binding.clvLabel.setText(R.string.book_tag_recommend);
                binding.clvLabel.setBgColorId(R.color.colorPrimary02);
            }else if (drama.clvLabelType == 2){
                binding.clvLabel.visibility = VISIBLE;
                binding.clvLabel.setText(R.string.book_tag_hot);
                binding.clvLabel.setBgColorId(R.color.colorPrimary);
            }else if (drama.clvLabelType == 3){
                binding.clvLabel.visibility = VISIBLE;
                binding.clvLabel.setText(R.string.book_tag_recommend);
                binding.clvLabel.setBgColorId(R.color.colorPrimary01);
            } else{
                binding.clvLabel.visibility = GONE;
            }
        }else {
            binding.spv.gone()
            binding.clvLabel.gone()
        }

        if (showInfo){
            drama.tagList.map { Tag(it, "${appStr(R.string.app_scheme)}://${appStr(R.string.app_host)}/searchTag?q=${URLEncoder.encode(it, "UTF-8")}", "") }
            // The tag row is hidden in both branches.
            binding.tags.gone()
        }else {
            binding.tags.gone();
        }
    }

    /**
     * -1f is below the 0.01 threshold, so the cover keeps its current ratio.
     */
    fun setData(drama: UDramaData, showTitle: Boolean, showSimpleInfo: Boolean){
        setData(drama, -1f, showTitle, showSimpleInfo);
    }

    /*
     短剧 UNovel
     */
    fun setData(drama: UNovel, coverDim: Float, showTitle: Boolean, _showSimpleInfo: Boolean){
        _data = drama
        val showInfo = showTitle && _showSimpleInfo
        if (showTitle){
            binding.txtTitle.visible()
            binding.txtTitle.text = XMViewUtil.localeString(drama.title)

            // Unlike the UDramaData overload, there is no uri check here, so the type flags always
            // follow contentType while the title is shown.
            updateType(drama.contentType)
        }else{
            binding.ivDramaFlag.gone()
            binding.ivAudioFlag.gone()
            binding.txtTitle.gone()
        }
        if (coverDim > 0.01f) {
            runCatching {
                val ratio =  "%.2f".format(Locale.US, coverDim)
                val dimenRatio =  "1:$ratio"
                val isLegal = checkConstraintLayoutDimensionRatio(dimenRatio)
                if (isLegal != null) {
                    val lps = binding.cvCover.layoutParams as LayoutParams
                    lps.dimensionRatio = dimenRatio
                }
            }
        }

        binding.txtInfo.setTextColor(Color.WHITE)
        binding.txtTitle.setTextColor(Color.WHITE)

        if (showInfo){
            val simpleInfo = drama.info()
            if (simpleInfo.isNullOrEmpty()){
                binding.txtInfo.invisible()
                binding.txtStatusView.visible()
                binding.txtStatusView.setPadding(2.dp, 2.dp,2.dp, 2.dp)
                binding.txtStatusView.textSize = 11f
                binding.txtStatusView.setTextColor(binding.txtStatusView.color( if (drama.iscompleted == 0) R.color.simple_bookstatus_color_notend else R.color.simple_bookstatus_color_end) )
                binding.txtStatusView.text = appStr(if (drama.iscompleted == 0) R.string.drama_status_serial_1 else R.string.drama_status_completed_1)
            }else{
                binding.txtStatusView.gone()
                binding.txtInfo.visible()
                binding.txtInfo.text = simpleInfo;
            }
        }else{
            binding.txtInfo.invisible()
            binding.txtStatusView.gone()
        }

        val coverRadius =  9.dp;
        ImageLoader.setCoverData(context, binding.ivCover, drama.cover_url, true, false, coverRadius);
        // UNovel items never show the premium or label badges; both are hidden whatever showInfo
        // is.
        if (showInfo){

            binding.spv.gone()
            binding.clvLabel.gone()
        } else {
            binding.spv.gone()
            binding.clvLabel.gone()
        }

        if (showInfo){
            drama.tagList.map { Tag(it, "${appStr(R.string.app_scheme)}://${appStr(R.string.app_host)}/searchTag?q=${URLEncoder.encode(it, "UTF-8")}", "") }
            binding.tags.gone()
        }else {
            binding.tags.gone();
        }
    }

    /**
     * Like the UDramaData short form, this passes -1f so the cover ratio is left as it is.
     */
    fun setData(drama: UNovel, showTitle: Boolean, showSimpleInfo: Boolean){
        setData(drama, -1f, showTitle, showSimpleInfo);
    }


}
