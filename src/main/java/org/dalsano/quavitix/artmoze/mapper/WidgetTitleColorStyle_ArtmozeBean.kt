package org.dalsano.quavitix.artmoze.mapper

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.io.Serializable
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeNodeWidgetTitle01Binding
import org.json.JSONObject
import org.dalsano.quavitix.artmoze.BaseViewHolder
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

/**
 * Node type: bean_title_stroke
 * A section title drawn with a coloured text and stroke ("textColor", "strokeColor"); the rest is
 * bound as the plain title.
 */
class WidgetTitleColorStyle_ArtmozeBean(json: JSONObject?) : WidgetTitle_ArtmozeBean(json), Serializable {
    var textColor: String? = ""
    var strokeColor: String? = ""

    init {
        type = ArtmozeNodeTypes.bean_title_stroke
        layoutRes = R.layout.artmoze_node_widget_title_01
    }

    override fun init(json: JSONObject?) {
        super.init(json)
        if (json == null) return
        textColor = json.optString("textColor", "")
        strokeColor = json.optString("strokeColor", "")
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
         * Click on the styled title row: runs the row's action.
         */
        @JvmStatic
        fun onTitleColorStyleClick(function: Function0<*>?, view: View?) {
            function?.invoke()
        }

        @JvmStatic
        fun onTitleColorResetClick(function: Function0<*>?, view: View?) {
            function?.invoke()
        }

        @JvmStatic
        fun onTitleColorApplyClick(function: Function0<*>?, view: View?) {
            function?.invoke()
        }

        /** A colour string such as "#FF8800", or null when it is empty or not a colour. */
        private fun parseColor(color: String?): Int? {
            if (color.isNullOrEmpty()) return null
            return runCatching { Color.parseColor(color) }.getOrNull()
        }

        class SectionTitleVH(parent: ViewGroup) :
            BaseViewHolder(
                ArtmozeNodeWidgetTitle01Binding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                )
            ) {
            private val binding get() = viewBinding as ArtmozeNodeWidgetTitle01Binding

            fun setData(bean: WidgetTitleColorStyle_ArtmozeBean) {
                WidgetTitle_ArtmozeBean.bindTitle(
                    bean, binding.root, binding.ivLeftIcon, binding.txtTitle,
                    binding.tvRightTip, binding.ivRightIcon, binding.ivRightArrow
                )
                parseColor(bean.textColor)?.let { binding.txtTitle.setTextColor(it) }
                parseColor(bean.strokeColor)?.let { binding.txtTitle.strokeColor = it }
                if (!bean.uri.isNullOrEmpty()) {
                    binding.txtTitle.setOnClickListener(WatchAdClickListener(0) {
                        binding.root.performClick()
                    })
                }
            }
        }
    }
}
