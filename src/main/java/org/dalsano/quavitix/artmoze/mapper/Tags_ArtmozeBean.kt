package org.dalsano.quavitix.artmoze.mapper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import java.io.Serializable
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeNodeDramaTagsBinding
import org.json.JSONObject
import org.dalsano.quavitix.artmoze.BaseViewHolder
import org.dalsano.core.app.widget.TagsLayout
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper

/**
 * Node type: bean_tags
 * A row of tags under an optional title; a tap on a tag opens its uri.
 */
class Tags_ArtmozeBean(json: JSONObject?) :
    BaseArtmozeBean(ArtmozeNodeTypes.bean_tags, json), Serializable {
    var title = ""
    var iconUrl: String? = ""
    var tags: List<Tag> = listOf()

    init {
        layoutRes = R.layout.artmoze_node_drama_tags
    }

    override fun init(json: JSONObject?) {
        if (json == null) return
        title = json.optString("title", "")
        iconUrl = json.optString("iconUrl", "")
        val sourceTags = mutableListOf<Tag>()
        // Tags without a title are dropped, as in the news node.
        json.optJSONArray("tags")?.run {
            for (i in 0 until length()) {
                optJSONObject(i)?.run {
                    optString("title").takeIf { !it.isNullOrEmpty() }?.let { title ->
                        sourceTags.add(Tag(title, optString("uri", ""), optString("color", "")))
                    }
                }
            }
        }
        tags = sourceTags.toList()
    }

    override fun isOk(): Boolean {
        return tags.isNotEmpty()
    }

    override fun convert(holder: BaseViewHolder) {
        if (holder is TagsVH) {
            holder.itemView.visible()
            holder.setData(this)
        } else {
            holder.itemView.gone()
        }
    }

    companion object {
        class TagsVH(parent: ViewGroup) :
            BaseViewHolder(
                ArtmozeNodeDramaTagsBinding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                )
            ) {
            private val binding get() = viewBinding as ArtmozeNodeDramaTagsBinding

            init {
                binding.tags.setCallback(object : TagsLayout.TagsCallback {
                    override fun onClick(data: Tag?) {
                        data?.takeIf { !it.uri.isNullOrEmpty() }?.let {
                            UriHelper.openUri(binding.root.context, it.uri, "tag")
                        }
                    }
                })
            }

            fun setData(bean: Tags_ArtmozeBean) {
                binding.txtTitle.isVisible = bean.title.isNotEmpty()
                binding.txtTitle.text = XMViewUtil.localeString(bean.title)
                if (bean.iconUrl.isNullOrEmpty()) {
                    binding.ivLeftIcon.gone()
                } else {
                    binding.ivLeftIcon.visible()
                    ImageLoader.setCoverData(binding.root.context, binding.ivLeftIcon, bean.iconUrl)
                }
                binding.tags.setData(bean.tags)
            }
        }
    }
}
