/*
 * Shows search suggestions in a RecyclerView, coloring the first match of the current keyword in
 * each row and choosing a left icon and an optional badge by suggestion type. setItems() stores
 * the keyword and the rows together and refreshes the whole list. Each view holder keeps the
 * SearchMind it was last bound to, so a tap reports that item to the optional listener.
 */
package org.dalsano.shortdrama.ui.home.competitive.search

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.quavitix.app.R
import org.dalsano.core.AppConfigHelper
import org.dalsano.core.app.theme.getPrimaryColor
import org.dalsano.core.extension.getCompatColor
import splitties.init.appCtx
import splitties.resources.drawable

class SearchMindAdapter(context: Context, private val listener: OnItemClickListener?): RecyclerView.Adapter<SearchMindAdapter.SearchMindViewHolder>() {

    var context: Context = context
    private val items = mutableListOf<SearchMind>()
    private var keyword: String? = null
    /**
     * The highlight color is fixed once, when the adapter is created. Night or e-ink mode uses the
     * colorPrimary resource; any other mode uses the theme's primary color.
     */
    private val labelBgColor = if (AppConfigHelper.isNightTheme() || AppConfigHelper.isEInkMode()) {
        this.context.getCompatColor(R.color.colorPrimary)
    } else {
        getPrimaryColor(this.context)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A null or empty list returns at once, leaving the previous rows and keyword on screen.
     * Otherwise both are replaced and every row rebinds.
     */
    fun setItems(keyword: String?, items: List<SearchMind>?, ) {
        if (items.isNullOrEmpty()) {
            return
        }
        this.keyword = keyword
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchMindViewHolder, position: Int) {
        holder.bindData(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchMindViewHolder {
        val v = LayoutInflater.from(appCtx).inflate(R.layout.quavitix_item_search_mind_layout, parent, false)
        return SearchMindViewHolder(v)
    }

    interface OnItemClickListener {
        fun onItemClicked(data: SearchMind)
    }

    inner class SearchMindViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById(R.id.item_search_mind_text_view) as TextView
        var typeView: ImageView = itemView.findViewById(R.id.item_search_mind_type_view) as ImageView
        var data: SearchMind? = null

        init {
            // Set once per holder. data is read at tap time, so the row reports whatever it was
            // last bound to, and a tap before the first bind does nothing.
            itemView.setOnClickListener {
                val listener = listener
                data?.let { listener?.onItemClicked(it) }
            }
        }

        fun bindData(data: SearchMind) {
            this.data = data
            val spannableStringBuilder = SpannableString(data.text ?: "")
            // 在查询内容中加上搜索关键词高亮
            val start = keyword?.let {
                if (it.isEmpty()) -1 else (data.text ?: "").indexOf(it)
            } ?: run {
                -1
            }

            keyword?.let {
                if (it.isNotEmpty() && start >= 0) {
                    spannableStringBuilder.setSpan(ForegroundColorSpan(labelBgColor), start, start + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            textView.text = spannableStringBuilder

            // Type 1 (book) shows only the left icon. Types 2, 3 and 4 (author, category, tag)
            // also show a text badge. Any other type gets the search-hint icon, with the badge
            // hidden and cleared.
            val leftDrawable: Drawable?
            if (data.type == 2) {
                leftDrawable = appCtx.drawable(R.drawable.icon_search_mind_author)
                typeView.setImageResource(R.drawable.icon_search_mind_author_txt)
                typeView.visibility = View.VISIBLE
            } else if (data.type == 3) {
                leftDrawable = appCtx.drawable(R.drawable.icon_search_mind_category)
                typeView.setImageResource(R.drawable.icon_search_mind_category_txt)
                typeView.visibility = View.VISIBLE
            } else if (data.type == 1) {
                leftDrawable = appCtx.drawable(R.drawable.icon_search_mind_book)
                typeView.setImageBitmap(null)
                typeView.visibility = View.GONE
            } else if (data.type == 4) {
                leftDrawable = appCtx.drawable(R.drawable.icon_search_mind_tag)
                typeView.setImageResource(R.drawable.icon_search_mind_tag_txt)
                typeView.visibility = View.VISIBLE
            } else { // 默认
                leftDrawable = appCtx.drawable(R.drawable.icon_search_hint)
                typeView.setImageBitmap(null)
                typeView.visibility = View.GONE
            }

            leftDrawable?.let {
                leftDrawable.setBounds(0, 0, leftDrawable.intrinsicWidth, leftDrawable.intrinsicHeight)
            }
            // Places the icon left of the text at its intrinsic size, replacing any icon left over
            // from an earlier bind of this holder.
            textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null)

        }

    }
}
