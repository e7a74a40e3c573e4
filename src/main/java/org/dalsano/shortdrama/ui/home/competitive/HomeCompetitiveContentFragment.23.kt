package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixNewboardTabContentCompetitiveBinding
import org.quavitix.app.databinding.QuavitixNewboardVeritalBookItem2Binding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.ListUtil
import org.dalsano.core.app.SizeKT
import org.dalsano.core.app.Tools
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardBaseInfo
import splitties.init.appCtx

class HomeCompetitiveContentFragment : BaseFragment() {

    lateinit var adapter: LinearLayoutManagerAdapter
    lateinit var binding: QuavitixNewboardTabContentCompetitiveBinding
    private val boardDetailViewModel by viewModels<NewBoardDetailViewModel>()

    private var mWebViewLoader: WebViewLoader? = null

    abstract class INewCompetiveViewHolder(itemView: View) :
        IRecycleableVH(itemView) {
        abstract fun bindData(
            position: Int,
            boardId: String,
            boardBaseInfo: NewBoardBaseInfo<Any>,
        )
    }

    /**
     * 排行榜通用样式， 单书榜单展示样式 2
     */
    class VeritalSingleBookViewHolder(var context: Context?, view: View) :
        INewCompetiveViewHolder(view) {
        var binding = QuavitixNewboardVeritalBookItem2Binding.bind(view)
        var coverWidth: Int
        var coverHeight: Int
        var padding: Int

        init {
            val screenWidth = Tools.getScreenWidth(appCtx)
            // Three covers share the screen width minus 105dp; with a 1080 px screen and
            // SizeKT._105dp at 315 px, each cover is (1080 - 315) / 3 = 255 px wide.
            coverWidth = (screenWidth - SizeKT._105dp) / 3
            // Height keeps a 1.43 ratio, truncated: 255 * 1.43 = 364.65, so 364 px.
            coverHeight = (coverWidth * 1.43f).toInt()
            padding = SizeKT._15dp
        }

        companion object {
            // Actions with the app's own scheme are opened as URIs, everything else goes to the detail page
            fun onBookClick(boardBookInfo: BoardBookInfo, holder: VeritalSingleBookViewHolder,
                            boardId: String, view: View) {
                val action = boardBookInfo.action ?: ""
                val context = holder.context
                // With a null context the click is ignored.
                if (context != null) {
                    if (action.startsWith("ralderex://")) {
                        UriHelper.openUri(context, action, "1plus3")
                    } else {
                        ActivityHelper.gotoDetail(context, boardBookInfo, boardId)
                    }
                }
            }
        }




        private fun creatViews(boardId: String, root: View, boardBookInfo: BoardBookInfo,
            index: Int, rootLayout: LinearLayout, isNeedAdd2Parent: Boolean,) {

            val book_image_view = root.findViewById<ImageView>(R.id.book_image)
            val tv_book_name = root.findViewById<TextView>(R.id.tv_book_name)
            val tv_grade = root.findViewById<TextView>(R.id.tv_grade)
            val tv_book_intro = root.findViewById<TextView>(R.id.tv_book_intro)
            val tv_book_info = root.findViewById<TextView>(R.id.tv_book_info)

            // The cast requires book_image to sit directly in a FrameLayout, or it throws
            // ClassCastException.
            var book_image_lp = book_image_view.layoutParams as FrameLayout.LayoutParams
            book_image_lp.width = coverWidth
            book_image_lp.height = coverHeight
            book_image_view.layoutParams = book_image_lp

            // Throws if the holder was built with a null context.
            XMViewUtil.setCoverDataWithoutAnim(
                context!!,
                book_image_view,
                boardBookInfo.cover_url ?: ""
            )
            XMViewUtil.setText(tv_book_name, boardBookInfo.title ?: "")
            XMViewUtil.setText(tv_book_intro, boardBookInfo.introduction ?: "")
            root.onClickQuickSafely {
                onBookClick(boardBookInfo, this@VeritalSingleBookViewHolder, boardId, it)
            }
            if (isNeedAdd2Parent) {
                val cardViewLp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                cardViewLp.bottomMargin = padding
                rootLayout.addView(root, cardViewLp)
            }
        }

        fun addBooksToBoardList(boardId: String, data: List<BoardBookInfo>,parent:ViewGroup?,
            container: LinearLayout, ) {
            // A recycled holder still holds the previous board's cards, so they are cleared before
            // adding new ones.
            container.removeAllViews()
            // Copies the list so ListUtil.randList works on a new list and the caller's data keeps
            // its order.
            val allData = data.toMutableList()
            ListUtil.randList(allData)
            for (index in allData.indices) {
                val boardBookInfo = allData[index]
                val layoutInflater =
                    appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val cardView = layoutInflater.inflate(
                    org.quavitix.app.R.layout.quavitix_newboard_singleline_book_item, parent, false
                )
                creatViews(boardId, cardView, boardBookInfo, index, container,true)
            }

        }

        override fun bindData(
            position: Int,
            boardId: String,
            boardBaseInfo: NewBoardBaseInfo<Any>,
        ) {
            // Data that is not a List gives null here and hides the item; element types are not
            // checked.
            var cards = boardBaseInfo.data as? List<BoardBookInfo>
            if (cards.isNullOrEmpty()) {
                this.itemView.gone()
                return
            } else {
                this.itemView.visible()
            }

            if (!boardBaseInfo.isShowTitle() && !boardBaseInfo.name.isNullOrEmpty()) {
                binding.tvBoardTitle.visible()
                XMViewUtil.setText(binding.tvBoardTitle, boardBaseInfo.name ?: "")
                XMViewUtil.setText(binding.tvBoardTitle, boardBaseInfo.name ?: "")
            } else {
                binding.tvBoardTitle.gone()
            }

            val parent:ViewGroup = itemView as ViewGroup

            // cards is non-null here because the null-or-empty case returned above.
            addBooksToBoardList(boardId, cards!!,parent, binding.newboardLayout)
        }

        override fun onViewRecycled() {
            // Drops the inflated cards so the recycled view shows none until bindData runs again.
            binding.newboardLayout.removeAllViews()
        }

    }


}
