/*
 * Turns a drama-news JSON node into plain fields and binds them to a card with a title,
 * description, tag chips, a rank badge, a cover and one action button. The list calls convert. It
 * shows and fills a DramaNewsVH and hides any other holder. The button has two modes chosen by
 * isOnLine. With a non-empty uri it opens that uri. Otherwise it toggles a follow row in
 * appDbV1.dramasNewsDao keyed by newsId, and setData reads that row back so the button's selected
 * state survives rebinding.
 */
package org.dalsano.quavitix.artmoze.mapper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.io.Serializable
import kotlin.math.max
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeNodeDramaNewsBinding
import org.json.JSONObject
import org.dalsano.quavitix.artmoze.BaseViewHolder
import org.dalsano.core.app.widget.TagsLayout
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.applyBackgroundTint
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.image.setCoverData
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.dbv1.FollowingDramaNews
import org.dalsano.shortdrama.dbv1.appDbV1
import splitties.init.appCtx
import splitties.resources.drawable

/**
 * Node type: bean_drama_news
 * 剧集资讯
 */
class DramaNews_ArtmozeBean(json: JSONObject?) :
    BaseArtmozeBean(ArtmozeNodeTypes.bean_drama_news, json), Serializable {
    /**
     * Filled by init from JSON keys of the same name. Absent keys leave empty strings, empty lists
     * or zero, except hot.
     */
    var title = ""
    var hot = 0L
    var introduction = ""
    var cover_h = ""
    var cover = ""
    var tags: List<Tag> = listOf()
    var banners: List<String> = listOf()
    var publisher = ""
    var pics: List<String> = listOf()
    var adVideos: List<AdVideo> = listOf()
    var universalId: String = ""
    var resStatus = 0
    var newsId = 0

    /**
     * Decides isOnLine: null or empty puts the card in follow mode, and any other value puts it in
     * play mode.
     */
    var uri: String? = ""

    /**
     * Zero-based position from JSON, shown by setData as sort + 1 and clamped to at least 1.
     */
    var sort = 0

    init {
        // Ties this bean to the drama-news card layout.
        layoutRes = R.layout.artmoze_node_drama_news
    }

    companion object {
        /**
         * Click handlers are attached once at construction and read whatever bean setData last
         * stored in _bean, so a recycled holder acts on its current item.
         */
        class DramaNewsVH(parent: ViewGroup) :
            BaseViewHolder(
                ArtmozeNodeDramaNewsBinding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                )
            ) {
            /**
             * Null until the first setData, so clicks before any bind do nothing.
             */
            var _bean: DramaNews_ArtmozeBean? = null

            private val binding get() = viewBinding as ArtmozeNodeDramaNewsBinding

            init {
                // Tags with a null or empty uri ignore clicks; the rest open their uri with the
                // label "tag".
                binding.tags.setCallback(object : TagsLayout.TagsCallback {
                    override fun onClick(data: Tag?) {
                        data?.takeIf { !it.uri.isNullOrEmpty() }?.let {
                            UriHelper.openUri(binding.root.context, it.uri, "tag")
                        }
                    }
                })

                binding.btnDetails.onClickQuickSafely { }

                // In play mode this opens bean.uri with the bean id as label. In follow mode the
                // selected flag mirrors the database row. When unselected, a click selects the
                // button, inserts or updates a FollowingDramaNews with newsId and universalId, and
                // shows a long toast. When selected, a click unselects it and deletes the row by
                // newsId.
                binding.btnWatch.onClickQuickSafely { watchBtn ->
                    _bean?.let { bean ->
                        if (bean.isOnLine()) {
                            UriHelper.openUri(binding.root.context, bean.uri ?: "", bean.id.toString())
                        } else {
                            if (!watchBtn.isSelected) {
                                watchBtn.isSelected = true
                                appDbV1.dramasNewsDao.insertOrUpdate(
                                    FollowingDramaNews().also {
                                        it.newsId = bean.newsId
                                        it.universalId = bean.universalId
                                    }
                                )
                                ToastHelper.showLong(appStr(R.string.new_drama_online_notify_tip))
                            } else {
                                watchBtn.isSelected = false
                                appDbV1.dramasNewsDao.delete(bean.newsId)
                            }
                        }
                        // Asks for a redraw so the selector background matches the new selected
                        // flag.
                        watchBtn.postInvalidate()
                    }
                }
            }

            fun setData(bean: DramaNews_ArtmozeBean) {
                _bean = bean

                binding.root.setBackgroundResource(R.drawable.artmoze_section_bg_card_nopadding)
                binding.txtTitle.text = XMViewUtil.localeString(bean.title)
                binding.txtDesc.text = XMViewUtil.localeString(bean.introduction)
                // Hidden when the bean has no tags, but still given the list.
                binding.tags.isVisible = bean.tags.isNotEmpty()
                binding.tags.setData(bean.tags)

                // sort 0 shows 1, sort 4 shows 5, and a negative sort such as -3 is clamped to 1.
                val seqNum = max(1, bean.sort + 1)
                binding.tvTop.text = "$seqNum"

                // The index wraps with modulo, so badge colours repeat. With 3 colours, seqNum 5
                // uses index (5 - 1) % 3 = 1.
                binding.tvTop.applyBackgroundTint(
                    dramaTopsColors[(seqNum - 1) % dramaTopsColors.size].toInt(), false
                )

                // Prefer the horizontal cover, fall back to the regular one
                val coverUrl = if (bean.cover_h.isNotEmpty()) bean.cover_h else bean.cover
                // Draws a gradient and rounds only the top corners, by 5dp.
                setCoverData(binding.root.context, binding.ivCover, coverUrl,
                    withGradient = true, radius = 5.dp,
                    cornerType = RoundedCornersTransformation.CornerType.TOP
                )

                if (bean.isOnLine()) {
                    // setCompoundDrawables draws nothing without bounds, so the play icon is sized
                    // to a fixed 14dp square.
                    var btnDrawable = appCtx.drawable(R.drawable.artmoze_ic_player)
                    btnDrawable?.setBounds(0, 0, 14.dp, 14.dp)
                    binding.btnWatch.setCompoundDrawables(btnDrawable, null, null, null)

                    binding.btnWatch.setBackgroundResource(R.drawable.artmoze_dramanews_view_watch_btn_selector)
                    binding.btnWatch.setPadding(9.dp, 4.dp, 9.dp, 4.dp)
                    binding.btnWatch.setText(R.string.continue_playing)

                    // Forced off so a follow state from an earlier bind of this holder does not
                    // carry over.
                    binding.btnWatch.isSelected = false
                } else {
                    var btnDrawable = appCtx.drawable(R.drawable.ic_drama_news_notify)
                    // The notify icon keeps its intrinsic size, unlike the fixed 14dp play icon.
                    btnDrawable?.setBounds(0, 0, btnDrawable.intrinsicWidth, btnDrawable.intrinsicHeight)
                    binding.btnWatch.setCompoundDrawables(btnDrawable, null, null, null)

                    binding.btnWatch.setBackgroundResource(R.drawable.artmoze_dramanews_view_follows_btn_selector)
                    binding.btnWatch.setPadding(9.dp, 4.dp, 9.dp, 4.dp)
                    binding.btnWatch.setText(R.string.new_drama_online_notify)

                    // Runs a database lookup on each bind. The button is selected only when a
                    // follow row exists for this newsId.
                    var followsSet = appDbV1.dramasNewsDao.data(bean.newsId)
                    binding.btnWatch.isSelected = followsSet != null
                }
            }
        }
    }

    /**
     * Any holder other than DramaNewsVH is hidden instead of bound.
     */
    override fun convert(holder: BaseViewHolder) {
        when (holder) {
            is DramaNewsVH -> {
                holder.itemView.visible()
                holder.setData(this)
            }
            else -> {
                holder.itemView.gone()
            }
        }
    }

    override fun init(json: JSONObject?) {
        // A null object leaves every field at its declared default.
        if (json == null) return
        title = json.optString("title", "")
        // Defaults to 100000 when absent, unlike the other numeric fields, which default to 0.
        hot = json.optLong("hot", 100000L)
        introduction = json.optString("introduction", "")
        cover_h = json.optString("cover_h", "")
        cover = json.optString("cover", "")
        val sourceTags = mutableListOf<Tag>()
        json.optJSONArray("tags")?.run {
            for (i in 0 until length()) {
                optJSONObject(i)?.run {
                    // Tag entries with no title are dropped. The colour defaults to fully
                    // transparent "#00000000".
                    optString("title").takeIf { !it.isNullOrEmpty() }?.let { title ->
                        val uri = optString("uri", "")
                        val color = optString("color", "#00000000")
                        sourceTags.add(Tag(title, uri, color))
                    }
                }
            }
        }
        tags = sourceTags.toList()

        val sourceBanners = mutableListOf<String>()
        json.optJSONArray("banners")?.run {
            for (i in 0 until length()) {
                // Empty banner strings are skipped, so the list may be shorter than the JSON
                // array.
                optString(i, "").takeIf { !it.isNullOrEmpty() }?.let {
                    sourceBanners.add(it)
                }
            }
        }
        banners = sourceBanners.toList()

        publisher = json.optString("publisher", "")
        val sourcePics = mutableListOf<String>()
        json.optJSONArray("pics")?.run {
            for (i in 0 until length()) {
                optString(i, "").takeIf { !it.isNullOrEmpty() }?.let { sourcePics.add(it) }
            }
        }
        pics = sourcePics.toList()

        val sourceAds = mutableListOf<AdVideo>()
        json.optJSONArray("adVideos")?.run {
            for (i in 0 until length()) {
                optJSONObject(i)?.run {
                    // An ad video is kept only when both url and source are non-empty, and portait
                    // defaults to 1.
                    optString("url").takeIf { !it.isNullOrEmpty() }?.let { url ->
                        val portait = optInt("portait", 1)
                        val source = optString("source", "")
                        if (source.isNotEmpty()) {
                            sourceAds.add(AdVideo(url, portait, source))
                        }
                    }
                }
            }
        }
        adVideos = sourceAds.toList()
        universalId = json.optString("universalId", "")
        resStatus = json.optInt("resStatus", 0)
        newsId = json.optInt("newsId", 0)
        // dateId is not declared in this class; it is inherited and filled here alongside the
        // other fields.
        dateId = json.optLong("dateId", 0)
        sort = json.optInt("sort", 0)
    }

    override fun isOk(): Boolean {
        // cover_h is not required, because setData falls back to cover when cover_h is empty.
        return title.isNotEmpty() && introduction.isNotEmpty() && cover.isNotEmpty()
    }

    fun isOnLine(): Boolean {
        return !uri.isNullOrEmpty()
    }

    /**
     * One parsed entry from the adVideos array. Serializable like the enclosing bean.
     */
    data class AdVideo(
        var url: String,
        var portait: Int = 1,
        var source: String
    ) : Serializable
}
