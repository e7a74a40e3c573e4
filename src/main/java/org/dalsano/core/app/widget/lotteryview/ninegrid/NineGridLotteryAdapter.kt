/*
 * Shows a fixed nine-cell lottery grid by mapping each display position to an index in items and
 * binding that item's image, title, shadow and click handling. The map places data indices 0 to 7
 * in order around the border: read as three rows of three, they run clockwise from the top-left
 * corner, and index 8 sits in the centre cell. The selection is stored as a data index.
 * setSelectionPosition maps the old and new indices back to display positions, so only those two
 * cells are redrawn as the highlight moves.
 */
package org.dalsano.core.app.widget.lotteryview.ninegrid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.quavitix.app.R
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.Utils

class NineGridLotteryAdapter(
    private val items: List<LotteryItemBean>,
    private val listener: NineGridLotteryView.LotteryListener
) : RecyclerView.Adapter<NineGridLotteryAdapter.LotteryItemViewHolder>() {

    // 位置映射：用户看到的位置 -> 实际数据索引
    // [0,1,2,3,4,5,6,7,8] -> [0,1,2,7,8,3,6,5,4]
    private val positionMap = mapOf(
        0 to 0,    // 位置0 -> 数据索引0
        1 to 1,    // 位置1 -> 数据索引1
        2 to 2,    // 位置2 -> 数据索引2
        3 to 7,    // 位置3 -> 数据索引7
        4 to 8,    // 位置4 -> 数据索引8
        5 to 3,    // 位置5 -> 数据索引3
        6 to 6,    // 位置6 -> 数据索引6
        7 to 5,    // 位置7 -> 数据索引5
        8 to 4     // 位置8 -> 数据索引4
    )

    // 当前选中的位置
    private var selectedPosition: Int = -1

    // 将数据索引转换为用户看到的位置
    private fun getReversePosition(dataIndex: Int): Int {
        // Searches the nine entries one by one. A data index outside 0..8, such as -1 or 9, finds
        // no key and gives -1.
        return positionMap.entries.find { it.value == dataIndex }?.key ?: -1
    }

    /**
     * 重置选择
     */
    fun resetSelection() {
        // -1 means no cell is selected, so after the full rebind every prize cell shows its shadow
        // again.
        selectedPosition = -1
        // 刷新所有被影响的项
        notifyDataSetChanged()
    }

    /**
     * 设置选中位置
     */
    fun setSelectionPosition(position: Int) {
        // The argument is a data index, not a display position. For example, moving from index 2
        // to index 3 refreshes display position 2 (reverse of 2) and display position 5 (reverse
        // of 3).
        val oldSelected = selectedPosition
        selectedPosition = position

        // 只刷新变化的项
        if (oldSelected != -1) {
            // 找到旧位置对应的用户看到的位置
            val oldUserPosition = getReversePosition(oldSelected)
            notifyItemChanged(oldUserPosition)
        }

        // 找到新位置对应的用户看到的位置
        val newUserPosition = getReversePosition(position)
        notifyItemChanged(newUserPosition)
    }

    override fun onBindViewHolder(holder: LotteryItemViewHolder, position: Int) {
        // position是RecyclerView显示的位置
        // 通过映射关系找到对应的数据项
        val dataIndex = positionMap[position] ?: -1

        // If items holds fewer than nine entries, the cells whose mapped index is past the end are
        // left unbound.
        if (dataIndex == -1 || dataIndex >= items.size) {
            return
        }

        val item = items[dataIndex]
        // The selection is compared in data-index space, which is the same space
        // setSelectionPosition stores.
        holder.bind(item, dataIndex == selectedPosition, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LotteryItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.lottery_nine_list_item_lucky_draw, parent, false)
        return LotteryItemViewHolder(view)
    }

    /**
     * The count stays at nine whatever the size of items, so every display position 0..8 is bound
     * through positionMap.
     */
    override fun getItemCount(): Int = 9

    inner class LotteryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivBackground: ImageView = itemView.findViewById(R.id.iv_bg)
        private val ivLottery: ImageView = itemView.findViewById(R.id.iv_lottery)
        private val tvName: TextView = itemView.findViewById(R.id.tv_lottery_name)
        private val viewShadow: View = itemView.findViewById(R.id.view_shadow)

        fun bind(item: LotteryItemBean, isSelected: Boolean, listener: NineGridLotteryView.LotteryListener) {
            if (item.isButton) {
                // 抽奖按钮项
                ivBackground.setBackgroundResource(R.drawable.lottery_item_start_button_bg)
                ivLottery.visibility = View.GONE
                tvName.visibility = View.GONE
                viewShadow.visibility = View.GONE

                // Views are recycled, so the prize branch below clears this listener again with
                // null. Without that, a prize cell reusing a button view would start the draw when
                // tapped.
                itemView.setOnClickListener {
                    listener.onLotteryStart()
                }
            } else {
                // 抽奖物品项
                ivBackground.setBackgroundResource(R.drawable.lottery_item_background)
                // null_drawable is both the fallback and the marker for "no local resource". Any
                // other result is set directly, while the marker result sends the formatted string
                // to ImageLoader.
                val imgRes =Utils.formatImageUrl(item.imageUrl)
                // 加载图片：优先使用本地资源，否则加载网络图片
                val drawableRes = Utils.drawableRes(imgRes,R.drawable.null_drawable)
                if (drawableRes != R.drawable.null_drawable) {
                    ivLottery.setImageResource(drawableRes)
                    ivLottery.visibility = View.VISIBLE
                } else {
                    ImageLoader.setCoverData(itemView.context,ivLottery,imgRes)
                    ivLottery.visibility = View.VISIBLE
                }

                // 显示标题逻辑：标题非空且 showTitleWithImage 为 true 时显示
                val shouldShowTitle = item.title.isNotEmpty()

                // The title is shown only when it is non-empty and showTitleWithImage is true. The
                // flag hides it whether or not an image is actually found.
                if (shouldShowTitle && (item.showTitleWithImage)) {
                    tvName.text = item.title
                    tvName.visibility = View.VISIBLE
                } else {
                    tvName.visibility = View.GONE
                }

                //  根据选中状态控制 viewShadow 的显示/隐藏
                // 如果当前项被选中，隐藏阴影；否则显示阴影
                viewShadow.visibility = if (isSelected) {
                    View.GONE // 选中时隐藏阴影
                } else {
                    View.VISIBLE // 未选中时显示阴影
                }

                // 物品项不响应点击
                itemView.setOnClickListener(null)
            }
        }
    }
}
