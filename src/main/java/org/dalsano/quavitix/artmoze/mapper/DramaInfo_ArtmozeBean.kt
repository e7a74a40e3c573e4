/*
 * Turns one JSON node into a drama card. It picks one of four layouts from a style number and
 * keeps a background flag and the parsed drama data. init reads "style", "bg" and "data" and sets
 * layoutRes. convert then casts the holder's binding to the class that matches the holder's type
 * and passes the data and the flag to its dramaView. The card is hidden when there is no data or
 * the holder is none of the four types.
 */
package org.dalsano.quavitix.artmoze.mapper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import java.io.Serializable
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeNodeDramaInfoStyle1Binding
import org.quavitix.app.databinding.ArtmozeNodeDramaInfoStyle2Binding
import org.quavitix.app.databinding.ArtmozeNodeDramaInfoStyle3Binding
import org.quavitix.app.databinding.ArtmozeNodeDramaInfoStyle4Binding
import org.json.JSONObject
import org.dalsano.quavitix.artmoze.BaseViewHolder
import org.dalsano.core.extension.gone

class DramaInfo_ArtmozeBean(jsonObject: JSONObject) :
    BaseArtmozeBean(ArtmozeNodeTypes.bean_drama_info, jsonObject), Serializable {
    var style = drama_info_style_1
    var data: UDramaData? = null
    override fun init(jsonObject: JSONObject?) {
        if (jsonObject == null) return
        // A missing "style" gives style 1 (value 0). An unknown number such as 9 is kept in style
        // but falls to style 1's layout below.
        style = jsonObject.optInt("style", drama_info_style_1)
        // The default of 1 means convert passes true to setData unless the JSON sets "bg" to some
        // other value.
        style_bg = jsonObject.optInt("bg", 1)
        layoutRes = when (style) {
            drama_info_style_1 -> R.layout.artmoze_node_drama_info_style_1
            drama_info_style_2 -> R.layout.artmoze_node_drama_info_style_2
            drama_info_style_3 -> R.layout.artmoze_node_drama_info_style_3
            drama_info_style_4 -> R.layout.artmoze_node_drama_info_style_4
            else -> R.layout.artmoze_node_drama_info_style_1
        }
        // If "data" is absent or not an object, data is not assigned here, so isOk then depends on
        // whether data was already set.
        jsonObject.optJSONObject("data")?.let {
            data = UDramaData.parseDrama(it)
        }
    }

    override fun convert(holder: BaseViewHolder) {
        data?.let {
            // The branch is chosen by the holder's class, not by style, so each cast matches the
            // binding that holder inflated.
            if (holder is DramaInfoStyle1VH) {
                (holder.viewBinding as ArtmozeNodeDramaInfoStyle1Binding).dramaView.setData(it, style_bg == 1)
            } else if (holder is DramaInfoStyle2VH) {
                (holder.viewBinding as ArtmozeNodeDramaInfoStyle2Binding).dramaView.setData(it, style_bg == 1)
            } else if (holder is DramaInfoStyle3VH) {
                (holder.viewBinding as ArtmozeNodeDramaInfoStyle3Binding).dramaView.setData(it, style_bg == 1)
            } else if (holder is DramaInfoStyle4VH) {
                (holder.viewBinding as ArtmozeNodeDramaInfoStyle4Binding).dramaView.setData(it, style_bg == 1)
            } else holder.itemView.gone()
        } ?: holder.itemView.gone()
    }

    override fun isOk(): Boolean {
        // Only parsed drama data counts; style and bg never affect this result.
        return data != null
    }

    companion object {
        /**
         * These values are the raw numbers expected in the JSON "style" field.
         */
        const val drama_info_style_1 = 0
        const val drama_info_style_2 = 1
        const val drama_info_style_3 = 2
        const val drama_info_style_4 = 3

        /**
         * Inflates with attachToParent false, so the parent is used only for layout params and the
         * adapter attaches the view itself.
         */
        class DramaInfoStyle1VH(parent: ViewGroup) :
            BaseViewHolder(
                ArtmozeNodeDramaInfoStyle1Binding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                )
            )

        class DramaInfoStyle2VH(parent: ViewGroup) :
            BaseViewHolder(
                ArtmozeNodeDramaInfoStyle2Binding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                )
            )

        class DramaInfoStyle3VH(parent: ViewGroup) :
            BaseViewHolder(
                ArtmozeNodeDramaInfoStyle3Binding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                )
            )

        class DramaInfoStyle4VH(parent: ViewGroup) :
            BaseViewHolder(
                ArtmozeNodeDramaInfoStyle4Binding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                )
            )
    }
}
