package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import org.quavitix.app.R
import org.quavitix.app.databinding.BoardTopicItemLayoutBinding
import org.quavitix.app.databinding.QuavitixNewboardHotTagsItemBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughHotTagsItemBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughVeritalBookItemBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.SizeKT
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardBaseInfo
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardType
import splitties.init.appCtx

class HomeCompetitiveContentFragment : BaseFragment() {

    /**
     * Holds nothing to bind or release, so both overrides are intentionally empty.
     */
    class BottomViewHolder(itemView: View) : INewCompetiveViewHolder(itemView) {
        override fun bindData(position: Int, str: String, newBoardBaseInfo: NewBoardBaseInfo<Any>) {

        }

        override fun onViewRecycled() {
        }
    }

    /**
     * Common base for every holder this adapter creates. bindData receives the position, a string
     * and the board info, and recycling cleanup comes from IRecycleableVH.
     */
    abstract class INewCompetiveViewHolder(itemView: View) : IRecycleableVH(itemView) {

        abstract fun bindData(position: Int, str: String, newBoardBaseInfo: NewBoardBaseInfo<Any>)
    }

    /**
     * An inner class, so it can reach members of the enclosing fragment.
     */
    inner class NewCompetiveAdapter : RecyclerView.Adapter<INewCompetiveViewHolder>() {

        /**
         * Must be assigned before the first onCreateViewHolder. Every branch except the fallback
         * reads it, and reading it unset throws UninitializedPropertyAccessException.
         */
        private lateinit var context: Context
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): INewCompetiveViewHolder {

            // The int view type is turned back into a NewBoardType. Any value that matches no
            // branch below ends up in the fallback bottom item.
            val type = NewBoardType.valueOf(viewType)

            if (type == NewBoardType.TOP_BANNER) {
                val banner = NewBoardBannerView(context)
                banner.id = R.id.quavitix_banner_view
                // RecyclerView rebuilds non-RecyclerView params through generateLayoutParams,
                // which keeps the margins. Each banner therefore takes 130 + 8 + 8 = 146dp of
                // vertical space.
                val param = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeKT.get_130dp())
                param.leftMargin = SizeKT.get_8dp()
                param.rightMargin = SizeKT.get_8dp()
                param.topMargin = SizeKT.get_8dp()
                param.bottomMargin = SizeKT.get_8dp()
                banner.layoutParams = param
                banner.setCanLoop(true)

                return BoardCarouselViewHolder(banner)
            } else if (type == NewBoardType.TOP_IMAGE_TAG) {
                // This local shadows the lateinit field, so the field is read once here. The same
                // local is repeated in each branch below.
                val context = context
                // The inflater comes from the application context rather than parent.context, so
                // these layouts are inflated with the application's theme.
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // The parent is passed so the layout's own layout_ attributes resolve.
                // attachToRoot stays false because RecyclerView attaches the view itself.
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_topimgtag, parent, false)
                return TopImageTagViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_ONE_PLUS_THREE) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_oneaddthree_item, parent, false)
                return OnePlusThreeViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_TWO_MULTIPLY_THREE) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_twomulitythree_item, parent, false)
                return TwoMulityThreeViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_RANK_TOP_ONE) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // This reuses the layout of BOARD_TWO_MULTIPLY_THREE, which
                // BOARD_PLARY_ONE_MULTIPLY_THREE also uses. Editing that layout changes all three
                // items.
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_twomulitythree_item, parent, false)
                return CategoryRankViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_RANK_SELECT) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_hot_rank_item, parent, false)
                return HotRankViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_HOT_LABEL) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_hot_tag_item, parent, false)
                return HotLabelViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_LIST) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // BOARD_PLARY_LIST inflates this same layout, so changes here affect both list
                // holders.
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_verital_book_item2, parent, false)
                return VeritalSingleBookViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_HOT_TAGS) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Binding-based holders receive the generated binding instead of a bare view.
                val binding = QuavitixNewboardHotTagsItemBinding.inflate(layoutInflater, parent, false)
                return HotTagsViewHolder(context, binding)
            } else if (type == NewBoardType.BOARD_PLARY_LIST) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_verital_book_item2, parent, false)
                return ListenVeritalSingleBookViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_PLARY_ONE_MULTIPLY_THREE) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_twomulitythree_item, parent, false)
                return OneMulityThreeViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_THROUGH_ONE_PLUS_THREE) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_through_oneaddthree_item, parent, false)
                return ThroughOnePlusThreeViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_THROUGH_TWO_MULTIPLY_THREE) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_through_twomulitythree_item, parent, false)
                // This layout is also used by BOARD_THROUGH_TWO_MULTIPLY_FOUR,
                // BOARD_THROUGH_RANK_TOP_ONE and BOARD_THROUGH_PLAY_ONE_MULTIPLY_THREE. All four
                // holders depend on its view ids.
                return ThroughTwoMulityThreeViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_THROUGH_TWO_MULTIPLY_FOUR) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_through_twomulitythree_item, parent, false)
                return ThroughTwoMulityFourViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_THROUGH_LIST) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // BOARD_THROUGH_PLAY_LIST inflates the same binding class, so the two holders
                // share one layout.
                val binding = QuavitixNewboardThroughVeritalBookItemBinding.inflate(layoutInflater, parent, false)
                return ThroughVeritalSingleBookViewHolder(context, binding)
            } else if (type == NewBoardType.BOARD_THROUGH_RANK_TOP_ONE) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_through_twomulitythree_item, parent, false)
                return ThroughCategoryRankViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_THROUGH_RANK_SELECT) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_through_hot_rank_item, parent, false)
                return ThroughHotRankViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_THROUGH_HOT_LABEL) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_through_hot_tag_item, parent, false)
                return ThroughHotLabelViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_THROUGH_HOT_TAGS) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = QuavitixNewboardThroughHotTagsItemBinding.inflate(layoutInflater, parent, false)
                return ThroughHotTagsViewHolder(context, binding)
            } else if (type == NewBoardType.BOARD_THROUGH_PLAY_ONE_MULTIPLY_THREE) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_through_twomulitythree_item, parent, false)
                return ThroughListenOneMulityThreeViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_THROUGH_PLAY_LIST) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = QuavitixNewboardThroughVeritalBookItemBinding.inflate(layoutInflater, parent, false)
                return ThroughListenVeritalSingleBookViewHolder(context, binding)
            } else if (type == NewBoardType.CLUBS_BOARD_TOPIC) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = BoardTopicItemLayoutBinding.inflate(layoutInflater, parent, false)
                return TopicItemViewHolder(context, binding)
            } else {
                // Any other type falls back to the bottom placeholder item
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // This is the only branch that does not read the context field, so it still works
                // if that field was never set.
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_bottom, parent, false)
                return BottomViewHolder(itemView)
            }
        }

        /**
         * Each holder releases its own resources when RecyclerView recycles it. The base adapter
         * implementation is empty, so skipping super loses nothing.
         */
        override fun onViewRecycled(holder: INewCompetiveViewHolder) {
            holder.onViewRecycled()
        }
    }
}
