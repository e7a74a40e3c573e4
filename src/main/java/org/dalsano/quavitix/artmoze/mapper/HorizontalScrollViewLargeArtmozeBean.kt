/*
 * Turns a JSON node into a large horizontal-scroll section of dramas and binds it to its view
 * holder. init(jsonObject) fills data from the "data" array, isOk reports whether any dramas are
 * held, and convert passes the whole bean to the VH's container view.
 */
package org.dalsano.quavitix.artmoze.mapper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import java.io.Serializable
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeNodeHorizontalViewSectionCellLargeBinding
import org.json.JSONObject
import org.dalsano.quavitix.artmoze.BaseViewHolder
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

class HorizontalScrollViewLargeArtmozeBean(
    jsonObject: JSONObject?
) : BaseArtmozeBean(type = ArtmozeNodeTypes.bean_horizontal_scrollview_large, jsonObject), Serializable {
    /**
     * Stays empty until init parses at least three dramas, so isOk is false before then.
     */
    var data: List<UDramaData> = emptyList()

    override fun isOk(): Boolean {
        return data.isNotEmpty()
    }

    init {
        layoutRes = R.layout.artmoze_node_horizontal_view_section_cell_large
    }

    /**
     * Only a VH can render this bean; any other holder type is hidden with gone().
     */
    override fun convert(holder: BaseViewHolder) {
        if (holder is Companion.VH) {
            holder.itemView.visible()
            holder.setData(this)
        } else {
            holder.itemView.gone()
        }
    }

    override fun init(jsonObject: JSONObject?) {
        if (jsonObject == null) return
        // A section needs at least three dramas; otherwise the current data is kept
        runCatching {
            mutableListOf<UDramaData>().apply {
                jsonObject.optJSONArray("data")?.also {ja ->
                    for (i in 0 until ja.length()) {
                        // getJSONObject throws on a non-object entry, and runCatching turns that
                        // into null, so one bad entry discards the whole list and leaves data
                        // unchanged.
                        val json = ja.getJSONObject(i)
                        val d = UDramaData.parseDrama(json)
                        // Entries that parseDrama returns null for are skipped, so four entries
                        // with two parsable dramas fail the size check.
                        if (null!= d){
                            add(d)
                        }

                    }
                }
            }.takeIf { data -> data.size >= 3 }
        }.getOrNull()?.also { data = it.toList() }
        data.isNullOrEmpty()
    }

    companion object {
        class VH (parent: ViewGroup) :
            BaseViewHolder(
                viewBinding = ArtmozeNodeHorizontalViewSectionCellLargeBinding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false
                )
            ) {
            fun setData(dataBean: HorizontalScrollViewLargeArtmozeBean) {
                (viewBinding as ArtmozeNodeHorizontalViewSectionCellLargeBinding).containerView.setData(dataBean)
            }
        }
    }
}
