/*
 * Shows a horizontal strip of tab titles above a vertical list of drama rows. setData takes the
 * tabs and hides the cell when there are none. Otherwise it sets up both RecyclerViews and fills
 * the list with the first tab's items. Tapping a tab stores its index in selectedPos, rebinds the
 * strip so only that tab is marked, and calls updateList to swap the rows. The tab adapter is
 * inner because it uses the cell's binding and updateList; it is rebuilt on every setData call,
 * while the lazily created content adapter is reused.
 */
package org.dalsano.quavitix.artmoze.cells

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeNodeDramaInfoStyle1Binding
import org.quavitix.app.databinding.ArtmozeNodeTagsTabListCellBinding
import org.quavitix.app.databinding.TagslistTabTitleLayoutBinding
import org.dalsano.quavitix.artmoze.mapper.TagsListTab
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import splitties.init.appCtx
import splitties.resources.color

class ArtmozeTagsTabListCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    val binding = ArtmozeNodeTagsTabListCellBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    init {
        orientation = VERTICAL
    }

    /**
     * Returning early on an empty list means the data[0] read at the end of this method always has
     * an element.
     */
    fun setData(data: List<TagsListTab>) {
        if (data.isNullOrEmpty()) {
            gone()
            return
        } else {
            visible()
        }

        binding.tagsList.apply {
            // A fixed size lets the strip skip measuring itself again when its items change;
            // nested scrolling is turned off for this strip.
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            // The decoration is added only once, so calling setData repeatedly on the same view
            // keeps the spacing.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    RecyclerViewItemDecoration.instance(
                        6.dp,
                        appCtx.color(R.color.transparent)
                    )
                )
            }
            // A new horizontal, non-reversed layout manager is set on each call.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        // A new tab adapter on each call starts with selectedPos at its default of 0.
        val tagTabVewAdapter = TagTabViewAdapter(data)
        binding.tagsList.adapter = tagTabVewAdapter

        binding.tagContent.apply {
            // Same once-only guard as the strip, with 8dp between content rows.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    RecyclerViewItemDecoration.instance(
                        8.dp,
                        appCtx.color(R.color.transparent)
                    )
                )
            }
            layoutManager = LinearLayoutManager(context)
        }
        // The same content adapter instance is attached on every call, so the rows are replaced in
        // it rather than in a new adapter.
        binding.tagContent.adapter = nodesListAdapter
        tagTabVewAdapter.notifyDataSetChanged()
        nodesListAdapter.notifyDataSetChanged()

        // The first tab is selected and its rows fill the list; with tabs A, B and C, A is
        // highlighted and A's list is shown.
        tagTabVewAdapter.selectedPos = 0
        updateList(data[0])

    }

    /**
     * Created on first access, which is setData, and then kept for the life of this view.
     */
    val nodesListAdapter by lazy {
        TagsListContentAdapter()
    }

    fun updateList(data: TagsListTab) {
        nodesListAdapter.setData(data.list)
        nodesListAdapter.notifyDataSetChanged()
    }

    inner class TagTabViewAdapter(var data: List<TagsListTab>) :
        RecyclerView.Adapter<TagTabViewVH>() {

        /**
         * Index of the highlighted tab, read in onBindViewHolder.
         */
        var selectedPos: Int = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagTabViewVH {
            val inflater =
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val itemView =
                TagslistTabTitleLayoutBinding.inflate(inflater, parent, false)
            itemView.root.setBackgroundResource(R.drawable.tagslist_tab_title_view_bg)
            return TagTabViewVH(itemView)
        }

        override fun onBindViewHolder(holder: TagTabViewVH, position: Int) {
            holder.binding.textView.text = XMViewUtil.localeString(data[position].title)
            // Only the position equal to selectedPos gets isSelected set to true, so exactly one
            // tab is marked.
            holder.binding.root.isSelected = position == selectedPos
            holder.binding.root.onClickQuickSafely {
                // notifyDataSetChanged rebinds every tab so the highlight moves, and updateList
                // then swaps the content rows to the tapped tab.
                selectedPos = position
                notifyDataSetChanged()
                updateList(data[position])
                val pos = holder.adapterPosition
                // adapterPosition can be NO_POSITION while the adapter is updating, so scrolling
                // the strip to bring the tab into view is skipped in that case.
                if (pos != RecyclerView.NO_POSITION) {
                    binding.tagsList.scrollToPosition(pos)
                }
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }


    class TagTabViewVH(val binding: TagslistTabTitleLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Nested rather than inner, so it holds no reference to the cell and only knows the rows it
     * was given.
     */
    class TagsListContentAdapter :
        RecyclerView.Adapter<TagsListNodeVH>() {

        val data = mutableListOf<UDramaData>()

        override fun getItemCount(): Int {
            return data.size
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setData(data: List<UDramaData>) {
            // The rows are copied into this adapter's own list, so adding or removing items in the
            // caller's list later does not change what is shown.
            this.data.clear()
            this.data.addAll(data)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: TagsListNodeVH, position: Int) {
            holder.setData(data[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagsListNodeVH {
            val inflater =
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val itemView =
                ArtmozeNodeDramaInfoStyle1Binding.inflate(inflater, parent, false)
            return TagsListNodeVH(itemView)
        }
    }


    class TagsListNodeVH(val binding: ArtmozeNodeDramaInfoStyle1Binding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(drama: UDramaData) {
            binding.dramaView.setData(drama, false)
        }
    }
}
