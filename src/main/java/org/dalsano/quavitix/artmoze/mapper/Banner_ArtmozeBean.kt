/*
 * Node bean for a banner: it parses its JSON into a Banner through parseBanner, reports readiness
 * through isOk, and binds into a BannerVH holder inflated from the banner layout. Binding hides
 * the row when the holder is another kind or when no parsed data exists.
 */
package org.dalsano.quavitix.artmoze.mapper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import java.io.Serializable
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeNodeBannerBinding
import org.json.JSONObject
import org.dalsano.quavitix.artmoze.BaseViewHolder
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

class Banner_ArtmozeBean(jsonObject: JSONObject?) : BaseArtmozeBean(ArtmozeNodeTypes.bean_banner, jsonObject), Serializable {

    var data: Banner? = null

    init {
        layoutRes = R.layout.artmoze_node_banner
    }

    override fun convert(holder: BaseViewHolder) {
        if (holder is Companion.BannerVH) {
            val viewBinding = holder.viewBinding as ArtmozeNodeBannerBinding
            val bannerView = viewBinding.bannerView
            // Made visible first so that a holder hidden by an earlier bind shows again when data
            // exists.
            holder.itemView.visible()
            val data = this.data
            if (data != null) {
                bannerView.setData(data)
            } else {
                holder.itemView.gone()
            }
        } else {
            holder.itemView.gone()
        }
    }

    override fun init(jsonObject: JSONObject?) {
        // A null object leaves data unchanged, so isOk stays false if nothing was parsed earlier.
        if (jsonObject == null) return
        data = parseBanner(jsonObject)
    }

    override fun isOk(): Boolean {
        return data?.hasData() == true
    }

    companion object {
        class BannerVH(parent: ViewGroup) : BaseViewHolder(
            ArtmozeNodeBannerBinding.inflate(
                (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
                parent,
                false
            )
        ) {

        }
    }
}
