package org.dalsano.quavitix.artmoze.mapper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.io.Serializable
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeNodeWidgetTitleBinding
import org.json.JSONObject
import org.dalsano.quavitix.artmoze.BaseViewHolder
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper

/**
 * Node type: bean_title
 * Section title: an optional left icon, the title, and on the right a tip, an icon and an arrow
 * when the title leads somewhere (uri).
 */
open class WidgetTitle_ArtmozeBean(json: JSONObject?) :
    BaseArtmozeBean(ArtmozeNodeTypes.bean_title, json), Serializable {
    var title = ""
    var iconUrl: String? = ""
    var rightIconUrl: String? = ""
    var rightTip: String? = ""
    var uri: String? = ""

    init {
        layoutRes = R.layout.artmoze_node_widget_title
    }

    override fun init(json: JSONObject?) {
        if (json == null) return
        title = json.optString("title", "")
        iconUrl = json.optString("iconUrl", "")
        rightIconUrl = json.optString("rightIconUrl", "")
        rightTip = json.optString("rightTip", "")
        uri = json.optString("uri", "")
        style_bg = json.optInt("bg", 0)
    }

    override fun isOk(): Boolean {
        return title.isNotEmpty()
    }

    override fun convert(holder: BaseViewHolder) {
        if (holder is SectionTitleVH) {
            holder.itemView.visible()
            holder.setData(this)
        } else {
            holder.itemView.gone()
        }
    }

    companion object {
        /**
         * Click on the title row: runs the row's action (opening its uri).
         */
        @JvmStatic
        fun onTitleClick(function: Function0<*>?, view: View?) {
            function?.invoke()
        }

        /**
         * Long click on the title row: runs the same action as a click.
         */
        @JvmStatic
        fun onTitleLongClick(function: Function0<*>?, view: View?) {
            function?.invoke()
        }

        /**
         * Click on the right tip or icon of the row.
         */
        @JvmStatic
        fun onTitleEditClick(function: Function0<*>?, view: View?) {
            function?.invoke()
        }

        /**
         * Binds a title bean's icon, text and right-hand part into the views given; shared by the
         * plain and the stroked title holders.
         */
        fun bindTitle(
            bean: WidgetTitle_ArtmozeBean,
            root: View,
            ivLeftIcon: android.widget.ImageView,
            txtTitle: android.widget.TextView,
            tvRightTip: android.widget.TextView,
            ivRightIcon: android.widget.ImageView,
            ivRightArrow: android.widget.ImageView,
        ) {
            val context = root.context
            txtTitle.text = XMViewUtil.localeString(bean.title)
            if (bean.iconUrl.isNullOrEmpty()) {
                ivLeftIcon.gone()
            } else {
                ivLeftIcon.visible()
                ImageLoader.setCoverData(context, ivLeftIcon, bean.iconUrl)
            }
            if (bean.rightTip.isNullOrEmpty()) {
                tvRightTip.gone()
            } else {
                tvRightTip.visible()
                tvRightTip.text = XMViewUtil.localeString(bean.rightTip)
            }
            if (bean.rightIconUrl.isNullOrEmpty()) {
                ivRightIcon.gone()
            } else {
                ivRightIcon.visible()
                ImageLoader.setCoverData(context, ivRightIcon, bean.rightIconUrl)
            }
            val uri = bean.uri
            if (uri.isNullOrEmpty()) {
                ivRightArrow.gone()
                root.setOnClickListener(null)
                root.isClickable = false
                tvRightTip.setOnClickListener(null)
            } else {
                ivRightArrow.visible()
                val open = { UriHelper.openUri(context, uri, "title") }
                root.setOnClickListener(WatchAdClickListener(3, open))
                tvRightTip.setOnClickListener(WatchAdClickListener(5, open))
                ivRightIcon.setOnClickListener(WatchAdClickListener(5, open))
            }
        }

        class SectionTitleVH(parent: ViewGroup) :
            BaseViewHolder(
                ArtmozeNodeWidgetTitleBinding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                )
            ) {
            private val binding get() = viewBinding as ArtmozeNodeWidgetTitleBinding

            fun setData(bean: WidgetTitle_ArtmozeBean) {
                bindTitle(
                    bean, binding.root, binding.ivLeftIcon, binding.txtTitle,
                    binding.tvRightTip, binding.ivRightIcon, binding.ivRightArrow
                )
            }
        }
    }
}
