/*
 * Parses a JSON section node into a model for a horizontal row of dramas and binds it to one of
 * sixteen layout variants. init reads the style code, background flags and optional button fields,
 * then calls setBeanStyle to map the style to a layout resource. It stores a drama list only when
 * at least three entries parse. Each companion view holder inflates one generated binding. convert
 * chooses the binding by the holder's runtime type and passes the whole bean to that binding's
 * dramaView, or hides the row when there is no data or the holder type is not recognised.
 */
package org.dalsano.quavitix.artmoze.mapper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeNodeDramasetSection1x1Binding
import org.quavitix.app.databinding.ArtmozeNodeDramasetSection1x2Binding
import org.quavitix.app.databinding.ArtmozeNodeDramasetSection1x3Binding
import org.quavitix.app.databinding.ArtmozeNodeDramasetSection1x4Binding
import org.quavitix.app.databinding.ArtmozeNodeDramasetSection2x11Binding
import org.quavitix.app.databinding.ArtmozeNodeDramasetSection2x12Binding
import org.quavitix.app.databinding.ArtmozeNodeDramasetSection2x1Binding
import org.quavitix.app.databinding.ArtmozeNodeDramasetSection2x21Binding
import org.quavitix.app.databinding.ArtmozeNodeDramasetSection2x22Binding
import org.quavitix.app.databinding.ArtmozeNodeDramasetSection2x2Binding
import org.quavitix.app.databinding.ArtmozeNodeDramasetSection2x31Binding
import org.quavitix.app.databinding.ArtmozeNodeDramasetSection2x32Binding
import org.quavitix.app.databinding.ArtmozeNodeDramasetSection2x3Binding
import org.quavitix.app.databinding.ArtmozeNodeDramasetSection3x1Binding
import org.quavitix.app.databinding.ArtmozeNodeDramasetSection3x2Binding
import org.quavitix.app.databinding.ArtmozeNodeDramasetSection3x3Binding
import org.json.JSONObject
import org.dalsano.quavitix.artmoze.BaseViewHolder
import org.dalsano.core.extension.gone
import java.io.Serializable

/**
 * Passes the section node type tag and the raw JSON to the base bean. The class is Serializable,
 * so every field it adds must also be serializable or transient.
 */
class DramaSet_Section_ArtmozeBean(jsonObject: JSONObject) : BaseArtmozeBean(
    ArtmozeNodeTypes.bean_dramaset_section,
    jsonObject
), Serializable {

    /**
     * Declared as List<Any>, but init only ever assigns a list of UDramaData holding at least
     * three items. While it is null or empty, convert hides the row and isOk reports false.
     */
    var data: List<Any>? = null

    /**
     * Raw style code, one of the companion constants. Assigning it directly skips setBeanStyle, so
     * layoutRes would no longer match the style.
     */
    var style = 0

    /**
     * Property view of style whose setter goes through setBeanStyle, so layoutRes is updated as
     * well.
     */
    var beanStyle: Int
        get() = style
        /**
         * Renames the generated JVM setter. Without this, it would have the same signature as the
         * explicit setBeanStyle(Int) method and fail to compile.
         */
        @JvmName("assignBeanStyle")
        set(value) = setBeanStyle(value)
    /**
     * Becomes true for any non-zero "hyh" value in the JSON, not only 1.
     */
    var hyh = false
    var hyhCount = 0

    /**
     * uri to open page.
     */

    var btnUri: String? = null

    /**
     * button text.
     */
    var btnText: String? = null

    /**
     * button icon. url
     */
    var btnIcon: String? = null

    /**
     * Holds the style codes read from the JSON "style" field and the view holder types that
     * convert dispatches on.
     */
    companion object {

        /**
         * 分辨率 3/1:1   1行显示1个
         */
        const val dramaset_section_style_row_3x1 = 0
        /**
         * 分辨率 3/2:1   1行显示2个
         */
        const val dramaset_section_style_row_3x2 = 1
        /**
         * 分辨率 3/3:1   1行显示3个
         */
        const val dramaset_section_style_row_3x3 = 2
        /**
         * 分辨率 2/1:1   1行显示1个
         */
        const val dramaset_section_style_row_2x1 = 3
        /**
         * 分辨率 2/2:1   1行显示2个
         */
        const val dramaset_section_style_row_2x2 = 4
        /**
         * 分辨率 2/3:1   1行显示3个
         */
        const val dramaset_section_style_row_2x3 = 5

        /**
         * 分辨率 2/1:1   1行显示1个
         */
        const val dramaset_section_style_row_2x1_1 = 6
        /**
         * 分辨率 2/2:1   1行显示2个
         */
        const val dramaset_section_style_row_2x2_1 = 7
        /**
         * 分辨率 2/3:1   1行显示3个
         */
        const val dramaset_section_style_row_2x3_1 = 8

        /**
         * The codes here are not in column order. 1x_4 is 15, while 12 to 14 belong to the 2x*_2
         * variants below, so a new style needs a value that neither group already uses.
         */
        const val dramaset_section_style_row_1x_1 = 9
        const val dramaset_section_style_row_1x_2 = 10
        const val dramaset_section_style_row_1x_3 = 11
        const val dramaset_section_style_row_1x_4 = 15

        const val dramaset_section_style_row_2x1_2 = 12
        const val dramaset_section_style_row_2x2_2 = 13
        const val dramaset_section_style_row_2x3_2 = 14


        /**
         * Every holder follows the same pattern. It inflates its binding with the parent's
         * LayoutInflater and attachToParent false, and hands the binding to BaseViewHolder.
         * convert later casts viewBinding back to this exact binding type, so a holder and its
         * cast must always be changed together.
         */
        class DramaSetSectionVH_3x1(parent: ViewGroup) :
            BaseViewHolder(ArtmozeNodeDramasetSection3x1Binding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false))

        class DramaSetSectionVH_3x2(parent: ViewGroup) : BaseViewHolder(
            ArtmozeNodeDramasetSection3x2Binding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        )

        class DramaSetSectionVH_3x3(parent: ViewGroup) : BaseViewHolder(
            ArtmozeNodeDramasetSection3x3Binding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        )

        class DramaSetSectionVH_2x1(parent: ViewGroup) : BaseViewHolder(
            ArtmozeNodeDramasetSection2x1Binding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        )

        class DramaSetSectionVH_2x2(parent: ViewGroup) : BaseViewHolder(
            ArtmozeNodeDramasetSection2x2Binding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        )

        class DramaSetSectionVH_2x3(parent: ViewGroup) : BaseViewHolder(
            ArtmozeNodeDramasetSection2x3Binding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        )

        class DramaSetSectionVH_2x1_1(parent: ViewGroup) : BaseViewHolder(
            ArtmozeNodeDramasetSection2x11Binding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        )

        class DramaSetSectionVH_2x2_1(parent: ViewGroup) : BaseViewHolder(
            ArtmozeNodeDramasetSection2x21Binding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        )

        class DramaSetSectionVH_2x3_1(parent: ViewGroup) : BaseViewHolder(
            ArtmozeNodeDramasetSection2x31Binding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        )

        class DramaSetSectionVH_1x_1(parent: ViewGroup) : BaseViewHolder(
            ArtmozeNodeDramasetSection1x1Binding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        )

        class DramaSetSectionVH_1x_2(parent: ViewGroup) : BaseViewHolder(
            ArtmozeNodeDramasetSection1x2Binding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        )

        class DramaSetSectionVH_1x_3(parent: ViewGroup) : BaseViewHolder(
            ArtmozeNodeDramasetSection1x3Binding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        )

        class DramaSetSectionVH_1x_4(parent: ViewGroup) : BaseViewHolder(
            ArtmozeNodeDramasetSection1x4Binding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        )

        class DramaSetSectionVH_2x1_2(parent: ViewGroup) : BaseViewHolder(
            ArtmozeNodeDramasetSection2x12Binding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        )

        class DramaSetSectionVH_2x2_2(parent: ViewGroup) : BaseViewHolder(
            ArtmozeNodeDramasetSection2x22Binding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        )

        class DramaSetSectionVH_2x3_2(parent: ViewGroup) : BaseViewHolder(
            ArtmozeNodeDramasetSection2x32Binding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        )

    }

    /**
     * Binds by the holder's class, not by style. If a holder was created for a different style
     * than the bean holds, it still renders with that holder's own layout.
     */
    override fun convert(holder: BaseViewHolder) {
        // Covers both null and an empty list. Either one hides the item view.
        if (data.isNullOrEmpty()) {
            holder.itemView.gone()
        } else {
            // Visibility is reset here because an earlier bind on the same item view may have
            // hidden it. Without this line, a row that once had no data would stay hidden.
            holder.itemView.visibility = View.VISIBLE
            // Each branch casts to the binding that its holder inflated and calls setData with the
            // whole bean. The dramaView can then read data, style, hyh and the button fields from
            // it.
            when (holder) {
                is DramaSetSectionVH_3x1 -> {
                    (holder.viewBinding as ArtmozeNodeDramasetSection3x1Binding).dramaView.setData(this)
                }

                is DramaSetSectionVH_3x2 -> {
                    (holder.viewBinding as ArtmozeNodeDramasetSection3x2Binding).dramaView.setData(this)
                }

                is DramaSetSectionVH_3x3 -> {
                    (holder.viewBinding as ArtmozeNodeDramasetSection3x3Binding).dramaView.setData(this)
                }

                is DramaSetSectionVH_2x1 -> {
                    (holder.viewBinding as ArtmozeNodeDramasetSection2x1Binding).dramaView.setData(this)
                }

                is DramaSetSectionVH_2x2 -> {
                    (holder.viewBinding as ArtmozeNodeDramasetSection2x2Binding).dramaView.setData(this)
                }

                is DramaSetSectionVH_2x3 -> {
                    (holder.viewBinding as ArtmozeNodeDramasetSection2x3Binding).dramaView.setData(this)
                }

                is DramaSetSectionVH_2x1_1 -> {
                    (holder.viewBinding as ArtmozeNodeDramasetSection2x11Binding).dramaView.setData(this)
                }

                is DramaSetSectionVH_2x2_1 -> {
                    (holder.viewBinding as ArtmozeNodeDramasetSection2x21Binding).dramaView.setData(this)
                }

                is DramaSetSectionVH_2x3_1 -> {
                    (holder.viewBinding as ArtmozeNodeDramasetSection2x31Binding).dramaView.setData(this)
                }

                is DramaSetSectionVH_2x1_2 -> {
                    (holder.viewBinding as ArtmozeNodeDramasetSection2x12Binding).dramaView.setData(this)
                }

                is DramaSetSectionVH_2x2_2 -> {
                    (holder.viewBinding as ArtmozeNodeDramasetSection2x22Binding).dramaView.setData(this)
                }

                is DramaSetSectionVH_2x3_2 -> {
                    (holder.viewBinding as ArtmozeNodeDramasetSection2x32Binding).dramaView.setData(this)
                }

                is DramaSetSectionVH_1x_1 -> {
                    (holder.viewBinding as ArtmozeNodeDramasetSection1x1Binding).dramaView.setData(this)
                }

                is DramaSetSectionVH_1x_2 -> {
                    (holder.viewBinding as ArtmozeNodeDramasetSection1x2Binding).dramaView.setData(this)
                }

                is DramaSetSectionVH_1x_3 -> {
                    (holder.viewBinding as ArtmozeNodeDramasetSection1x3Binding).dramaView.setData(this)
                }

                is DramaSetSectionVH_1x_4 -> {
                    (holder.viewBinding as ArtmozeNodeDramasetSection1x4Binding).dramaView.setData(this)
                }

                else -> {
                    // A holder type that is not listed hides the row rather than throwing.
                    holder.itemView.gone()
                }
            }
        }
    }

    /**
     * A null object returns at once, so every field keeps its default and data stays null.
     */
    override fun init(jsonObject: JSONObject?) {
        jsonObject ?: return
        // A missing "style" falls back to 3 (2x1). This differs from the 3x1 layout that
        // setBeanStyle uses for an unknown code.
        style = jsonObject.optInt("style", dramaset_section_style_row_2x1)
        // Stored as a boolean: 0 or a missing key gives false, and any other integer gives true.
        hyh = jsonObject.optInt("hyh", 0) != 0
        hyhCount = jsonObject.optInt("hyhCount", 0)
        // style_bg and style_item_bg are inherited fields. Missing keys default to 1 and 0.
        style_bg = jsonObject.optInt("bg", 1)
        style_item_bg = jsonObject.optInt("item_bg", 0)
        // The null fallback leaves each button field null when its key is missing.
        btnUri = jsonObject.optString("btnUri", null)
        btnText = jsonObject.optString("btnText", null)
        btnIcon = jsonObject.optString("btnIcon", null)

        // Must run after style is read, so that layoutRes matches the parsed code.
        setBeanStyle(style)

        // fewer than 3 parsed dramas leaves the previous data untouched
        val list: List<UDramaData>? = runCatching {
            val list = ArrayList<UDramaData>()
            // A missing or non-array "data" gives an empty list, which then fails the minimum-size
            // check.
            val array = jsonObject.optJSONArray("data");
            if (array != null) {
                for (i in 0 until array.length()) {
                    // getJSONObject throws on a non-object element. runCatching turns that into
                    // null, so one bad entry discards the whole array and data stays as it was.
                    val obj = array.getJSONObject(i)
                    // Entries that parseDrama rejects are skipped instead of failing the list. For
                    // example, five entries with two rejected still leave three, which is enough
                    // to be stored.
                    UDramaData.parseDrama(obj)?.let { list.add(it) }
                }
            }
            // The threshold counts parsed items, not raw array entries. Six entries that yield
            // only two dramas are treated the same as no data.
            if (list.size < 3) null else list;
        }.getOrNull()
        // Only a successful parse replaces data. A failed one never clears a list that was set
        // before.
        if (list != null) {
            data = list;
        }
    }

    /**
     * Returns true exactly when data holds at least one item. The size check adds nothing beyond
     * the isNullOrEmpty test.
     */
    override fun isOk(): Boolean {
        return !data.isNullOrEmpty() && data!!.size >= 1
    }

    /**
     * Keeps style and layoutRes in step. init and the beanStyle setter both route through here.
     */
    fun setBeanStyle(style: Int) {
        this.style = style
        // Each known code maps to its own layout resource. For example, 15 maps to the 1x_4 layout
        // and 12 to 2x1_2. Any code outside the sixteen constants, such as 16 or -1, falls back to
        // the 3x1 layout.
        layoutRes = (
            when (style) {
                dramaset_section_style_row_3x1 -> R.layout.artmoze_node_dramaset_section_3x1
                dramaset_section_style_row_3x2 -> R.layout.artmoze_node_dramaset_section_3x2
                dramaset_section_style_row_3x3 -> R.layout.artmoze_node_dramaset_section_3x3
                dramaset_section_style_row_2x1 -> R.layout.artmoze_node_dramaset_section_2x1
                dramaset_section_style_row_2x2 -> R.layout.artmoze_node_dramaset_section_2x2
                dramaset_section_style_row_2x3 -> R.layout.artmoze_node_dramaset_section_2x3
                dramaset_section_style_row_2x1_1 -> R.layout.artmoze_node_dramaset_section_2x1_1
                dramaset_section_style_row_2x2_1 -> R.layout.artmoze_node_dramaset_section_2x2_1
                dramaset_section_style_row_2x3_1 -> R.layout.artmoze_node_dramaset_section_2x3_1
                dramaset_section_style_row_1x_1 -> R.layout.artmoze_node_dramaset_section_1x_1
                dramaset_section_style_row_1x_2 -> R.layout.artmoze_node_dramaset_section_1x_2
                dramaset_section_style_row_1x_3 -> R.layout.artmoze_node_dramaset_section_1x_3
                dramaset_section_style_row_2x1_2 -> R.layout.artmoze_node_dramaset_section_2x1_2
                dramaset_section_style_row_2x2_2 -> R.layout.artmoze_node_dramaset_section_2x2_2
                dramaset_section_style_row_2x3_2 -> R.layout.artmoze_node_dramaset_section_2x3_2
                // 1x_4 is listed last, but because it is matched by value, its position among the
                // branches does not affect the result.
                dramaset_section_style_row_1x_4 -> R.layout.artmoze_node_dramaset_section_1x_4
                else -> R.layout.artmoze_node_dramaset_section_3x1
            }
        )
    }
}
