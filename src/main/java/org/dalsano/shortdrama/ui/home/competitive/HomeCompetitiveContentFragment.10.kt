package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixNewboardOneaddthreeItemBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.SizeKT
import org.dalsano.core.app.Tools
import org.dalsano.core.app.widget.CoverImageView
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardBaseInfo
import splitties.init.appCtx

// Home competitive content; the one-plus-three board holder lays out a featured book and a row
// of up to three books and handles their clicks.
class HomeCompetitiveContentFragment : BaseFragment() {

    abstract class INewCompetiveViewHolder(itemView: View) : IRecycleableVH(itemView) {

        abstract fun bindData(index: Int, pageName: String, newBoardBaseInfo: NewBoardBaseInfo<Any>)
    }

    class OnePlusThreeViewHolder constructor(
        var context: Context?,
        itemView: View
    ) : INewCompetiveViewHolder(itemView) {
        var binding: QuavitixNewboardOneaddthreeItemBinding =
            QuavitixNewboardOneaddthreeItemBinding.bind(itemView)
        /**
         * Three covers share the width left after 105dp of margins. For example, a 1080px screen
         * with SizeKT._105dp at 315px gives a width of 255 and a height of 364.
         */
        var coverWidth = (Tools.getScreenWidth(appCtx) - SizeKT._105dp) / 3
        var  coverHeight = (coverWidth * 1.43f).toInt()

        private fun creatViews(pageNamme:String,view:View,boardBookInfo: BoardBookInfo,position:Int,linearLayout: LinearLayout,bookInfoList: List<BoardBookInfo>,isAdd:Boolean) {
            val constrainLayout: FrameLayout = view.findViewById(R.id.imgContainer)
            val bookImage: CoverImageView = view.findViewById(R.id.book_image)
            val bookTitle: TextView = view.findViewById(R.id.tv_book_name)
            val renqi: TextView = view.findViewById(R.id.tv_renqi)

            XMViewUtil.setCoverDataWithoutAnim(
                context!!,
                bookImage,
                boardBookInfo.cover_url.orEmpty(),

                )
            XMViewUtil.setText(bookTitle, boardBookInfo.title.orEmpty(),)
            val popularityText = boardBookInfo.popularity.orEmpty()
            val renqiBuilder = StringBuilder(popularityText)
            // A decimal point means the value is already in units of ten thousand: "1.2" shows as
            // "1.2万人气值" and "800" as "800人气值". An empty value shows just the suffix.
            if (popularityText.contains(".")) {
                renqiBuilder.append("万人气值")
            } else {
                renqiBuilder.append("人气值")
            }
            XMViewUtil.setText(renqi, renqiBuilder.toString(), )
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT

            )
            // The size counts the featured entry too, so weights start once there are two row
            // books. These params take effect only when the view is newly added; reused children
            // keep their earlier params.
            if (bookInfoList.size >= 3) {
                params.weight = 1F
            }
            val constrainParmas: ConstraintLayout.LayoutParams =
                constrainLayout.layoutParams as ConstraintLayout.LayoutParams
            // Row position 1 is pinned to the container's start, 2 is centred by pinning both
            // sides, and 3 (or any other value) is pinned to the end.
            when (position) {
                1 -> {
                    constrainParmas.startToStart = R.id.constraint_container
                }
                2 -> {
                    constrainParmas.startToStart = R.id.constraint_container
                    constrainParmas.endToEnd = R.id.constraint_container
                }
               else -> {
                   constrainParmas.endToEnd = R.id.constraint_container
               }
            }

            val frameParmas: FrameLayout.LayoutParams =
                bookImage.layoutParams as FrameLayout.LayoutParams
            frameParmas.width = coverWidth
            frameParmas.height = coverHeight
            bookImage.layoutParams = frameParmas

            view.onClickQuickSafely {
                val action = boardBookInfo.action.orEmpty()
                context?.let { ctx ->
                    if (action.startsWith("ralderex://")) {
                        UriHelper.openUri(ctx,action,"1plus3")
                    } else {
                        ActivityHelper.gotoDetail(ctx, boardBookInfo, pageNamme)
                    }
                }
            }
            if (isAdd) {
                    linearLayout.addView(view,params)
            }
        }

        fun addThreeBooks(
            pageNamme: String,
            bookInfoList: List<BoardBookInfo>,
            container: ViewGroup,
            linearLayout: LinearLayout
        ) {
            // All reused children are hidden first, so a shorter list shows only as many row books
            // as it has.
            if (linearLayout.childCount > 0) {
                val childCount = linearLayout.childCount
                for (i in 0 until childCount){
                    val childAt = linearLayout.getChildAt(i)
                    childAt?.gone()
                }

                // Entry 0 is the featured book, so only entries 1 to 3 go in the row, each reusing
                // the child at index - 1. Extra entries are ignored, and children left over from a
                // longer earlier list stay gone.
                bookInfoList.forEachIndexed { index, boardBookInfo ->

                    if (index > 0 && index < 4) {
                        val childItemView = linearLayout.getChildAt(index - 1)
                        if (childItemView != null) {
                            childItemView.visible()
                            creatViews(
                                pageNamme,
                                childItemView,
                                boardBookInfo,
                                index,
                                linearLayout,
                                bookInfoList,
                                isAdd = false
                            )
                        } else {
                            val view: View = (appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                                R.layout.quavitix_newboard_book_verital_book_item,
                                container,
                                false
                            )
                            creatViews(
                                pageNamme,
                                view,
                                boardBookInfo,
                                index,
                                linearLayout,
                                bookInfoList,
                                isAdd = true
                            )
                        }
                    }
                }
            } else {
                // Orientation is set only when the row is first filled. Later binds reuse the
                // children that are already there.
                linearLayout.orientation = LinearLayout.HORIZONTAL
                bookInfoList.forEachIndexed { index, boardBookInfo ->

                    if (index > 0 && index < 4) {
                        val view: View = (appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                            R.layout.quavitix_newboard_book_verital_book_item,
                            container,
                            false
                        )
                        creatViews(
                            pageNamme,
                            view,
                            boardBookInfo,
                            index,
                            linearLayout,
                            bookInfoList,
                            isAdd = true
                        )
                    }
                }
            }
        }

        override fun bindData(
            index: Int,
            pageName: String,
            newBoardBaseInfo: NewBoardBaseInfo<Any>
        ) {
            XMViewUtil.setText(binding.tvLookMore, "查看更多")
            // Data that isn't a List, or is an empty one, hides the whole item and leaves the rest
            // of the binding untouched.
            val bookInfoList = newBoardBaseInfo.data as? List<BoardBookInfo>
            if (bookInfoList.isNullOrEmpty()) {
                itemView.gone()
                return
            }
            itemView.visible()


            // The title shows only when isShowTitle is false and the name is non-empty.
            if (!newBoardBaseInfo.isShowTitle && !newBoardBaseInfo.name.isNullOrEmpty()) {
                binding.tvBoardTitle.visible()
                XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name.orEmpty(), )
            } else {
                binding.tvBoardTitle.gone()
            }

            // The first entry always fills the featured slot, and the same list is then passed on
            // for the row.
            val bookInfo = bookInfoList[0]
            XMViewUtil.setCoverData(
                    context!!,
                    binding.relativeBooks.bookImage,
                    bookInfo.cover_url.orEmpty(),

                )
            XMViewUtil.setText(binding.relativeBooks.tvBookName, bookInfo.title.orEmpty(), )
            XMViewUtil.setText(binding.relativeBooks.tvBookIntro, bookInfo.introduction.orEmpty(), )
            val clContainer = itemView as ViewGroup
            addThreeBooks(pageName, bookInfoList, clContainer, binding.lineaerThreebookLayout)
            binding.relativeBooks.root.onClickQuickSafely {
                val action = bookInfo.action.orEmpty()
                context?.let { ctx ->
                    if (action.startsWith("ralderex://")) {
                        UriHelper.openUri(ctx,action,"1plus3")
                    } else {
                        ActivityHelper.gotoDetail(ctx, bookInfo, pageName)
                    }
                }
            }
            binding.flLookMore.onClickQuickSafely {
                context?.let { ctx ->
                    val action = newBoardBaseInfo.action.orEmpty()
                    if (action.startsWith("ralderex://")) {
                        UriHelper.openUri(ctx,action,"1plus3")
                    } else {
                        // Instance may return null, and in that case nothing is started.
                        val intent = BoardMoreActivity.Instance(
                            ctx,
                            newBoardBaseInfo.id,
                            newBoardBaseInfo.name,
                            pageName
                        )
                        if (intent != null) {
                            ctx.startActivity(intent)
                        }
                    }
                }
            }
        }

        /**
         * Clearing the row makes the next bind inflate fresh children instead of reusing ones from
         * another board.
         */
        override fun onViewRecycled() {
            binding.lineaerThreebookLayout.removeAllViews()
            System.gc()
        }


    }
}
