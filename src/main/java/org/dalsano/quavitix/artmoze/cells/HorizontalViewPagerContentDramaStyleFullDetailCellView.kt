/*
 * Binds a drama (UDramaData) or novel (UNovel) item to a pager card that shows a cover, an
 * optional title with a type flag, an info line, completion status, a premium badge, a corner
 * label and tag chips. The constructor inflates the binding and reads the fixed mode and tag limit
 * from styled attributes. Each setData overload stores the item in _data and then fills the views.
 * A later click passes that item to itemClickListener if one is set, and otherwise opens it
 * through UriHelper. Every setData call sets each part's visibility in both branches, so a reused
 * card shows nothing left over from the previous item.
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
import org.quavitix.app.databinding.ArtmozeCellsHorizontalViewCellItemStyleDetailBinding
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

/**
 * Horizontal View Pager 内容项（短剧样式）
 *
 * 支持展示完整详细信息，包括：
 * - 标题（可选）
 * - 简要信息（状态等）
 * - 标签
 * - 封面
 * - 专属标签（SPremium、自定义标签等）
 *
 */
class HorizontalViewPagerContentDramaStyleFullDetailCellView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned once in init and used for all child view access afterwards.
     */
    var binding: ArtmozeCellsHorizontalViewCellItemStyleDetailBinding

    /** 显示模式：1、2 时修改文字颜色，其他保持默认 */
    val mode: Int

    /** 数据源 */
    var _data: Any? = null

    /** 项目点击监听器 */
    var itemClickListener: ((Any) -> Unit)? = null

    /**
     * The layout is inflated with this view as its parent. The attributes are then read from the
     * DramaInfoSimpleCellView styleable: mode defaults to 0, which leaves text colours alone, and
     * maxTagsCnt defaults to 0. The TypedArray must be recycled after reading.
     */
    init {
        binding = ArtmozeCellsHorizontalViewCellItemStyleDetailBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DramaInfoSimpleCellView, defStyleAttr, 0)
        mode = typedArray.getInt(R.styleable.DramaInfoSimpleCellView_mode, 0)
        val maxTagsCnt = typedArray.getInt(R.styleable.DramaInfoSimpleCellView_maxTagsCnt, 0)
        typedArray.recycle()
        // TextView.setTextSize(float) is in sp, so these sizes replace whatever the layout
        // declared.
        binding.txtTitle.textSize = 16f
        binding.txtInfo.textSize = 12f
        // Only a positive count is passed to the tags view; 0 or a negative value keeps its own
        // limit.
        maxTagsCnt.takeIf { it > 0 }?.let {
            binding.tags.setMaxTags(it)
        }
        binding.root.onClickQuickSafely(action = ::onItemClick)
    }

    /**
     * 处理项目点击事件
     */
    private fun onItemClick(v: View) {
        // If setData has not run yet, there is no item and the click is ignored.
        val data = _data ?: return
        // A custom listener takes precedence and receives the raw bound item; the return skips the
        // default navigation below.
        itemClickListener?.let {
            it(data)
            return
        }
        // This is the default navigation. An item of any other type does nothing.
        when (data) {
            is UDramaData -> {
                // A drama with a null or empty uri opens through openDrama; otherwise its uri is
                // opened, with the id passed as a string.
                if (data.uri.isNullOrEmpty()) {
                    UriHelper.openDrama(context, data, "")
                } else {
                    UriHelper.openUri(context, data.uri ?: "", data.id.toString())
                }
            }
            is UNovel -> {
                // For a novel, an intent is built by OpenDataUtil.playVideo and launched through
                // startActivitySafty.
                UriHelper.startActivitySafty(context, OpenDataUtil.playVideo(context, data, ""))
            }
        }
    }

    /**
     * 更新类型标识
     *
     * @param contentType 内容类型：0 显示短剧标识，2 显示音频标识，其他不显示标识
     */
    private fun updateType(contentType: Int) {
        // Types 1 and any unknown value both hide the two flags, so only 0 and 2 show anything.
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
            else -> {
                binding.ivDramaFlag.gone()
                binding.ivAudioFlag.gone()
            }
        }
    }

    /**
     * Passing -1 as coverDim fails the 0.01 check in the full overload, so the cover's ratio is
     * left unchanged.
     */
    fun setData(drama: UDramaData, showTitle: Boolean, showSimpleInfo: Boolean) {
        setData(drama, -1.0f, showTitle, showSimpleInfo)
    }

    /**
     * 设置短剧数据
     *
     * @param drama 短剧数据
     * @param coverDim 封面宽高比维度
     * @param showTitle 是否显示标题
     * @param _showSimpleInfo 是否显示简要信息
     */
    fun setData(drama: UDramaData, coverDim: Float, showTitle: Boolean, _showSimpleInfo: Boolean) {
        // The item is stored first so that a click on the card routes to the item now shown.
        _data = drama

        // Info, status, badge, label and tags all require the title to be shown. For example,
        // showTitle=false with _showSimpleInfo=true still hides all of them.
        val showInfo = showTitle && _showSimpleInfo
        if (showTitle) {
            binding.txtTitle.visible()
            binding.txtTitle.text = XMViewUtil.localeString(drama.title)
            // Type flags appear only for dramas without a uri; a drama that has a uri hides both
            // flags.
            if (drama.uri.isNullOrEmpty()) {
                updateType(drama.contentType)
            } else {
                binding.ivDramaFlag.gone()
                binding.ivAudioFlag.gone()
            }
        } else {
            binding.ivDramaFlag.gone()
            binding.ivAudioFlag.gone()
            binding.txtTitle.gone()
        }
        // A coverDim of 0.01 or less keeps whatever ratio the cover already had, including one set
        // by an earlier call. For example, 1.333 is formatted as "1:1.33" (width:height).
        // Locale.US keeps the dot as the decimal separator, because some locales would write a
        // comma. Any exception, such as a failed layoutParams cast, is swallowed by runCatching,
        // and a null result from the check skips the assignment.
        if (coverDim > 0.01f) {
            runCatching {
                val ratioStr = "1:%.2f".format(Locale.US, coverDim)
                checkConstraintLayoutDimensionRatio(ratioStr) ?: return@runCatching
                val ratioLp = binding.cvCover.layoutParams as ConstraintLayout.LayoutParams
                ratioLp.dimensionRatio = ratioStr
            }
        }
        // Modes other than 1 and 2 never touch the text colours, so they keep their layout values.
        when (mode) {
            1 -> {
                binding.txtInfo.setTextColor(Color.BLACK)
                binding.txtTitle.setTextColor(Color.WHITE)
            }
            2 -> {
                binding.txtInfo.setTextColor(Color.WHITE)
                binding.txtTitle.setTextColor(Color.WHITE)
            }
        }
        // An empty info string makes the line invisible rather than gone, so it still keeps its
        // space.
        if (showInfo) {
            val info = drama.info2()
            if (!info.isNullOrEmpty()) {
                binding.txtInfo.visible()
                binding.txtInfo.text = info
            } else {
                binding.txtInfo.invisible()
            }
            binding.txtStatusView.visible()
            // The padding is given in dp and converted to pixels by the dp extension.
            binding.txtStatusView.setPadding(2.dp, 2.dp, 2.dp, 2.dp)
            binding.txtStatusView.textSize = 11f
            binding.txtStatusView.setTextColor(
                binding.txtStatusView.context.color(
                    if (drama.iscompleted == 0) {
                        R.color.simple_bookstatus_color_notend
                    } else {
                        R.color.simple_bookstatus_color_end
                    }
                )
            )
            binding.txtStatusView.text = if (drama.iscompleted == 0) {
                R.string.drama_status_serial_1.appStr()
            } else {
                R.string.drama_status_completed_1.appStr()
            }
        } else {
            binding.txtInfo.invisible()
            binding.txtStatusView.gone()
        }
        // The cover is loaded in every case, regardless of the show flags.
        ImageLoader.setCoverData(context, binding.ivCover, drama.cover_url, true, false, 7.dp)
        // The premium badge needs both showInfo and isSPreminum.
        if (showInfo && drama.isSPreminum) {
            binding.spv.visible()
        } else {
            binding.spv.gone()
        }
        if (showInfo && drama.hasClvLabel) {
            binding.clvLabel.visible()
        } else {
            binding.clvLabel.gone()
        }
        // This chain sets the label's final state: isNewOnLine wins first, then clvLabelType 1, 2
        // and 3 in that order. Types 1 and 3 share the recommend text but use different
        // backgrounds, and any other case hides the label.
        if (showInfo && drama.isNewOnLine) {
            binding.clvLabel.visible()
            binding.clvLabel.setText(R.string.book_tag_new)
            binding.clvLabel.setBgColorId(R.color.colorPrimary01)
        } else if (showInfo && drama.clvLabelType == 1) {
            binding.clvLabel.visible()
            binding.clvLabel.setText(R.string.book_tag_recommend)
            binding.clvLabel.setBgColorId(R.color.colorPrimary02)
        } else if (showInfo && drama.clvLabelType == 2) {
            binding.clvLabel.visible()
            binding.clvLabel.setText(R.string.book_tag_hot)
            binding.clvLabel.setBgColorId(R.color.colorPrimary)
        } else if (showInfo && drama.clvLabelType == 3) {
            binding.clvLabel.visible()
            binding.clvLabel.setText(R.string.book_tag_recommend)
            binding.clvLabel.setBgColorId(R.color.colorPrimary01)
        } else {
            binding.clvLabel.gone()
        }
        if (showInfo) {
            val mList = drama.tagList.map {
                val url = "${R.string.app_scheme.appStr()}://${R.string.app_host.appStr()}/searchTag?q=${URLEncoder.encode(it, "UTF-8")}"
                Tag(it, url, "")
            }
            // An empty tag list hides the chip row instead of showing it empty.
            if (mList.isEmpty()) {
                binding.tags.gone()
            } else {
                binding.tags.visible()
                binding.tags.setData(mList)
            }
        } else {
            binding.tags.gone()
        }
    }

    /**
     * Passing -1 as coverDim here also leaves the cover's ratio unchanged.
     */
    fun setData(drama: UNovel, showTitle: Boolean, showSimpleInfo: Boolean) {
        setData(drama, -1.0f, showTitle, showSimpleInfo)
    }

    /**
     * 设置 UNovel 数据
     *
     * @param drama UNovel 数据
     * @param coverDim 封面宽高比维度
     * @param showTitle 是否显示标题
     * @param _showSimpleInfo 是否显示简要信息
     */
    fun setData(drama: UNovel, coverDim: Float, showTitle: Boolean, _showSimpleInfo: Boolean) {
        // This mirrors the drama overload with three differences: the flags ignore uri, info() is
        // used instead of info2(), and there is no badge or label.
        _data = drama

        val showInfo = showTitle && _showSimpleInfo
        if (showTitle) {
            binding.txtTitle.visible()
            binding.txtTitle.text = XMViewUtil.localeString(drama.title)
            // For novels the type flag is always derived from contentType, whatever their uri is.
            updateType(drama.contentType)
        } else {
            binding.ivDramaFlag.gone()
            binding.ivAudioFlag.gone()
            binding.txtTitle.gone()
        }
        if (coverDim > 0.01f) {
            runCatching {
                val ratioStr = "1:%.2f".format(Locale.US, coverDim)
                checkConstraintLayoutDimensionRatio(ratioStr) ?: return@runCatching
                val ratioLp = binding.cvCover.layoutParams as ConstraintLayout.LayoutParams
                ratioLp.dimensionRatio = ratioStr
            }
        }
        when (mode) {
            1 -> {
                binding.txtInfo.setTextColor(Color.BLACK)
                binding.txtTitle.setTextColor(Color.WHITE)
            }
            2 -> {
                binding.txtInfo.setTextColor(Color.WHITE)
                binding.txtTitle.setTextColor(Color.WHITE)
            }
        }
        if (showInfo) {
            // Novels build their info line with info(), whereas dramas use info2().
            val info = drama.info()
            if (!info.isNullOrEmpty()) {
                binding.txtInfo.visible()
                binding.txtInfo.text = info
            } else {
                binding.txtInfo.invisible()
            }
            binding.txtStatusView.visible()
            binding.txtStatusView.setPadding(2.dp, 2.dp, 2.dp, 2.dp)
            binding.txtStatusView.textSize = 11f
            binding.txtStatusView.setTextColor(
                binding.txtStatusView.context.color(
                    if (drama.iscompleted == 0) {
                        R.color.simple_bookstatus_color_notend
                    } else {
                        R.color.simple_bookstatus_color_end
                    }
                )
            )
            // The same iscompleted rule applies here: 0 means serialising and anything else means
            // completed.
            binding.txtStatusView.text = if (drama.iscompleted == 0) {
                R.string.drama_status_serial_1.appStr()
            } else {
                R.string.drama_status_completed_1.appStr()
            }
        } else {
            binding.txtInfo.invisible()
            binding.txtStatusView.gone()
        }
        ImageLoader.setCoverData(context, binding.ivCover, drama.cover_url, true, false, 7.dp)
        // Novels never show the premium badge or the corner label, so both are hidden
        // unconditionally.
        binding.spv.gone()
        binding.clvLabel.gone()
        if (showInfo) {
            // The tag links are built exactly as in the drama overload, with the same scheme, host
            // and UTF-8 encoding.
            val mList = drama.tagList.map {
                val url = "${R.string.app_scheme.appStr()}://${R.string.app_host.appStr()}/searchTag?q=${URLEncoder.encode(it, "UTF-8")}"
                Tag(it, url, "")
            }
            if (mList.isEmpty()) {
                binding.tags.gone()
            } else {
                binding.tags.visible()
                binding.tags.setData(mList)
            }
        } else {
            binding.tags.gone()
        }
    }
}
