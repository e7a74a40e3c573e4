/*
 * Builds a rank-section node from JSON and binds it to a RanksSectionItemVH. init reads the
 * "items" array into FullRankItem entries, then picks item_style and a column count. isOk is true
 * once any item was kept, and convert hands the bean to the holder's root view, hiding any other
 * holder type.
 */
package org.dalsano.quavitix.artmoze.mapper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeRanksSectionCellBinding
import org.json.JSONObject
import org.dalsano.quavitix.artmoze.BaseViewHolder
import org.dalsano.core.extension.GSON
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

class RankSections_ArtmozeBean(
    jsonObject: JSONObject?
) : BaseArtmozeBean(type = ArtmozeNodeTypes.bean_rank_sections, jsonObject), Serializable {
    /**
     * Compared against the rank_item_style_* constants; unknown values get the 2-column default.
     */
    var item_style: Int = 0
    var data: List<FullRankItem> = emptyList()
    /**
     * Columns per row: item_col from JSON, or a default chosen by style.
     */
    var col: Int = 2

    override fun isOk(): Boolean {
        return data.isNotEmpty()
    }

    init {
        layoutRes = R.layout.artmoze_ranks_section_cell
    }

    override fun convert(holder: BaseViewHolder) {
        if (holder is Companion.RanksSectionItemVH){
            holder.itemView.visible()
            holder.setData(this)
        }else{
            holder.itemView.gone()
        }

    }

    override fun init(jsonObject: JSONObject?) {
        if (jsonObject == null)return
        val items = mutableListOf<FullRankItem>().apply {
            jsonObject.optJSONArray("items")?.also { ja ->
                for (i in 0 until ja.length()){
                    // optJSONObject gives null for non-object entries, so each one is skipped on
                    // its own instead of aborting the parse.
                    ja.optJSONObject(i)?.also {
                        val id = it.optString("id")
                        val title = it.optString("title")
                        // Images arrive as one semicolon-separated string, so "a;b" becomes [a,
                        // b].
                        val imgs = (it.optString("imgs") ?: "").split(";")
                        val uri = it.optString("uri", "")
                        // "other" holds a JSON object of string pairs; unparsable content yields an empty map
                        val other = runCatching {
                            val otherJson = it.optString("other", "")
                            val mapType = object : TypeToken<Map<String, String>>() {}.type
                            GSON.fromJson<Map<String, String>>(otherJson, mapType)
                        }.getOrElse { emptyMap() }
                        val hotAdInfo = it.optString("hotAdInfo", "")
                        val color = it.optString("color", "")
                        // Items with a missing or empty title are dropped; every other field may
                        // be empty.
                        if (!title.isNullOrEmpty()) {
                            add(FullRankItem(id, title, imgs, uri, other, hotAdInfo, color))
                        }
                    }
                }
            }
        }.toList()

        item_style = jsonObject.optInt("item_style",0)
        // An explicit item_col wins; otherwise the round-icon style gets 4 columns and every other
        // style 2, so item_style 2 with no item_col gives col 4.
        col = jsonObject.optInt("item_col",when(item_style){
            rank_item_style_title_text-> 2
            rank_item_style_full_image -> 2
            rank_item_style_round_icon_bottom_text -> 4
            else -> 2
        })
        // data is replaced even when nothing parsed, so an empty or missing items array makes isOk
        // false.
        data = items
        return
    }

    companion object{
        const val rank_item_style_title_text = 0
        const val rank_item_style_full_image = 1
        const val rank_item_style_round_icon_bottom_text = 2

        class RanksSectionItemVH (parent: ViewGroup) :
            BaseViewHolder(
                viewBinding = ArtmozeRanksSectionCellBinding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false
                )
            ) {
            fun setData(bean:RankSections_ArtmozeBean){
                (viewBinding as ArtmozeRanksSectionCellBinding).root.setData(bean)
            }
        }
    }
}
