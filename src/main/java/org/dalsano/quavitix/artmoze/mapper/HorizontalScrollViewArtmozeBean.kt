/*
 * Builds a horizontally scrolling section from JSON. init parses dramas from the "data" array and
 * then reads the layout settings. isOk reports whether any dramas are held. convert passes the
 * bean to a VH, whose container view renders it, and hides the item for any other holder type. The
 * layout settings are read only while data is non-empty, and that may be data kept from an earlier
 * call.
 */
package org.dalsano.quavitix.artmoze.mapper

import android.view.LayoutInflater
import android.view.ViewGroup
import java.io.Serializable
import kotlin.math.max
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeNodeHorizontalViewSectionCellBinding
import org.json.JSONObject
import org.dalsano.quavitix.artmoze.BaseViewHolder
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

class HorizontalScrollViewArtmozeBean(jsonObject: JSONObject?) : BaseArtmozeBean(ArtmozeNodeTypes.bean_horizontal_scrollview, jsonObject), Serializable {

    var data: List<UDramaData> = emptyList()

    var col = 2

    var infoStyle: Int = 0

    var coverDim: Float = -1.0f

    init {
        layoutRes = R.layout.artmoze_node_horizontal_view_section_cell
    }

    override fun init(jsonObject: JSONObject?) {
        jsonObject ?: return
        // Any exception, such as a non-object array entry, makes getOrNull return null, so the
        // whole parse is dropped and data stays unchanged.
        runCatching {
            val list = mutableListOf<UDramaData>()
            jsonObject.optJSONArray("data")?.also {
                for (i in 0 until it.length()) {
                    it.getJSONObject(i).also { d ->
                        d.run(UDramaData::parseDrama)?.also { v -> list.add(v) }
                    }
                }
            }
            // Fewer than three items keeps the current data
            when (list.size < 3) {
                true -> null
                else -> list
            }
        }.getOrNull()?.also {
            data = it.toList()
        }
        if (data.isNotEmpty()) {
            // Clamped to at least 2, so "col": 1 or a missing key both give 2.
            col = max(2, jsonObject.optInt("col", 2))
            infoStyle = jsonObject.optInt("infoStyle", 1)
            // Any text that does not parse as a float falls back to -1.0f.
            coverDim = jsonObject.optString("coverDim", "-1f").runCatching(String::toFloat).getOrDefault(-1.0f)
        }
    }

    override fun isOk(): Boolean {
        return data.isNotEmpty()
    }

    override fun convert(holder: BaseViewHolder) {
        if (holder is VH) {
            holder.itemView.visible()
            holder.setData(bean = this)
        } else {
            holder.itemView.gone()
        }
    }

    companion object {

        class VH(parent: ViewGroup) : BaseViewHolder(ArtmozeNodeHorizontalViewSectionCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {

            fun setData(bean: HorizontalScrollViewArtmozeBean) {
                (viewBinding as ArtmozeNodeHorizontalViewSectionCellBinding).containerView.setData(bean)
            }
        }
    }
}
