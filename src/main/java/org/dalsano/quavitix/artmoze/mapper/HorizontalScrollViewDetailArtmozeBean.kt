/*
 * Describes a horizontally scrolling node that keeps a list of UDramaData plus layout settings,
 * and binds itself into a fixed layout. init fills data from the JSON "data" array and, only when
 * data is non-empty afterwards, reads col, infoStyle and coverDim. isOk reports whether any data
 * is held. convert hands the whole bean to the binding's container view through the companion VH
 * and hides any other holder.
 */
package org.dalsano.quavitix.artmoze.mapper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import java.io.Serializable
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeNodeHorizontalViewSectionCellDetailBinding
import org.json.JSONObject
import org.dalsano.quavitix.artmoze.BaseViewHolder
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

class HorizontalScrollViewDetailArtmozeBean(json: JSONObject?) :
    BaseArtmozeBean(type = ArtmozeNodeTypes.bean_horizontal_scrollview_detail, jsonObject = json),
    Serializable {
    var data: List<UDramaData> = emptyList()
    var col: Int = 2
    var infoStyle: Int = 2
    /**
     * Stays -1 when the JSON value is missing or is not a number.
     */
    var coverDim: Float = -1F

    init {
        layoutRes = R.layout.artmoze_node_horizontal_view_section_cell_detail
    }

    companion object {
        class VH(parent: ViewGroup) :
            BaseViewHolder(
                ArtmozeNodeHorizontalViewSectionCellDetailBinding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent, false
                )
            ) {
            fun setData(bean: HorizontalScrollViewDetailArtmozeBean) {
                (viewBinding as ArtmozeNodeHorizontalViewSectionCellDetailBinding).containerView.setData(bean)
            }
        }
    }

    override fun convert(holder: BaseViewHolder) {
        if (holder is Companion.VH) {
            holder.itemView.visible()
            holder.setData(this)
        } else {
            holder.itemView.gone()
        }
    }

    override fun init(json: JSONObject?) {
        json ?: return
        // Fewer than three parsed items, or any parse failure, leaves the current data untouched
        val dataList =
            runCatching {
                val tempList = mutableListOf<UDramaData>()
                val jsonArray = json.optJSONArray("data")
                if (jsonArray != null) {
                    val len = jsonArray.length()
                    for (i in 0..<len) {
                        val saveObj = jsonArray.getJSONObject(i)
                        val item = UDramaData.parseDrama(saveObj)
                        if (item != null) {
                            tempList.add(item)
                        }
                    }
                }
                // A throwing getJSONObject makes runCatching yield null, which discards every item
                // parsed so far; two valid items also give null here.
                if (tempList.size < 3) null else tempList
            }.getOrNull()
        if (dataList != null) {
            this.data = dataList.toList()
        }
        // Layout options are read only once some data exists, and that data may be kept from an
        // earlier call.
        if (this.data.isNotEmpty()) {
            // For example, a col of 1 becomes 2, and a missing col also gives 2.
            col = json.optInt("col", 2).coerceAtLeast(2)
            infoStyle = json.optInt("infoStyle", 1)
            // A non-numeric string makes toFloat throw, so coverDim falls back to -1.
            coverDim = runCatching { json.optString("coverDim", "-1f").toFloat() }.getOrElse {
                -1F
            }
        }
    }

    override fun isOk(): Boolean {
        return data.isNotEmpty()
    }
}
