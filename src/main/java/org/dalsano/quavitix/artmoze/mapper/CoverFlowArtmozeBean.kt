/*
 * Builds a cover-flow list node from JSON. init parses the "data" array into UDramaData items,
 * then reads the style numbers. isOk reports whether any items were kept. convert shows the row
 * only for a VH, which hands the whole bean to its coverflowView. Fewer than three parsed dramas,
 * or any parse error, leave data empty.
 */
package org.dalsano.quavitix.artmoze.mapper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeNodeCoverFlowCellBinding
import org.json.JSONObject
import org.dalsano.quavitix.artmoze.BaseViewHolder
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import java.io.Serializable

class CoverFlowArtmozeBean(jsonObject: JSONObject?) : BaseArtmozeBean(
    ArtmozeNodeTypes.bean_coverflow_view, jsonObject
), Serializable {

    var flowStyle: Int = 0
    var infoStyle: Int = 0
    /**
     * A string that fails to parse keeps 0.55. An absent key yields 0.5, because "0.5f" parses.
     */
    var widthRatio: Float = 0.55f
    var coverDim: Float = 1.33f
    var data: List<UDramaData> = emptyList()

    init {
        layoutRes = R.layout.artmoze_node_cover_flow_cell
    }

    override fun convert(holder: BaseViewHolder) {
        // A holder of another type is hidden rather than cast.
        if (holder !is VH) {
            holder.itemView.gone()
            return
        }
        holder.itemView.visible()
        holder.setData(this)
    }

    override fun init(jsonObject: JSONObject?) {
        if (jsonObject == null) return
        // Any JSON exception, such as a non-object entry, makes the block yield null and leaves
        // data unchanged.
        runCatching {
            val dramas = arrayListOf<UDramaData>()
            val array = jsonObject.optJSONArray("data")
            array?.let { arr ->
                for (i in 0 until arr.length()) {
                    val data = arr.getJSONObject(i)
                    // Entries that parseDrama maps to null are skipped.
                    UDramaData.parseDrama(data)?.let { dramas.add(it) }
                }
            }
            // For example, 2 parsed dramas give null here, so data stays empty.
            if (dramas.size < 3) return@runCatching null // 小于3条,根本就不需要cover flow
            dramas
        }.getOrNull()?.let { data = it.toList() }

        // With no dramas, the style fields keep their defaults.
        if (data.isEmpty()) return

        widthRatio = jsonObject.optString("widthRatio", "0.5f").runCatching { toFloat() }
            .getOrDefault(0.55f)

        coverDim = jsonObject.optString("coverDim", "1.33f").runCatching { toFloat() }
            .getOrDefault(1.33f)

        infoStyle = jsonObject.optInt("infoStyle", 0)
        // flowStyle becomes 2 when the key is absent, not its field default of 0.
        flowStyle = jsonObject.optInt("flowStyle", 2)
    }

    /**
     * init only fills data when at least three dramas parsed.
     */
    override fun isOk(): Boolean {
        return data.isNotEmpty()
    }

    companion object {
        class VH(parent: ViewGroup) : BaseViewHolder(
            ArtmozeNodeCoverFlowCellBinding.inflate(
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false
            )
        ) {

            fun setData(bean: CoverFlowArtmozeBean) {
                (viewBinding as ArtmozeNodeCoverFlowCellBinding).apply {
                    coverflowView.setData(bean)
                }
            }
        }
    }
}
