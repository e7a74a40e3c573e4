package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import kotlin.jvm.internal.Ref
import org.quavitix.app.databinding.QuavitixNewboardThroughSinglelineBookItemBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughVeritalBookItemBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.ListUtil
import org.dalsano.core.app.SizeKT
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.ReadBookTagInfo
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardBaseInfo
import splitties.init.appCtx

class HomeCompetitiveContentFragment : BaseFragment() {
    abstract class INewCompetiveViewHolder(itemView: View) : IRecycleableVH(itemView) {
        abstract fun bindData(position: Int, str: String, newBoardBaseInfo: NewBoardBaseInfo<Any>)
    }
    class ThroughVeritalSingleBookViewHolder(
        var context: Context?, var binding: QuavitixNewboardThroughVeritalBookItemBinding
    ) : INewCompetiveViewHolder(binding.root) {
        var padding: Int = SizeKT._20dp

        private fun addBookTags(tags: LinearLayout, book: BoardBookInfo) {
            // Tags are rebuilt per bind; clearing avoids duplicates on reuse.
            tags.removeAllViews()
            val categoryName = book.categoryName ?: ""
            val bookTags = book.tags
            if(categoryName.isNotEmpty()) {
                // Throws if the holder was built with a null context.
                val tagTextView = HomeCompetitiveContentFragment.createTagView(context!!)
                XMViewUtil.setText(tagTextView, categoryName)
                tagTextView.setTextColor(0xFFF89F20.toInt())
                tags.addView(tagTextView)
            }
            if(bookTags != null) {
                for(tag: ReadBookTagInfo in bookTags) {
                    val tagTextView = HomeCompetitiveContentFragment.createTagView(context!!)
                    XMViewUtil.setText(tagTextView, tag.name ?: "")
                    tagTextView.setTextColor(0xFFF89F20.toInt())
                    tags.addView(tagTextView)
                }
            }
            // The row hides only when there is neither a category nor any tag. A tag with a null
            // name still adds an empty view.
            if(tags.childCount > 0) {
                tags.visible()
            } else {
                tags.gone()
            }
        }
        fun addBooksToBoardList(str: String, list: List<BoardBookInfo>, linearLayout: LinearLayout) {
            // Rows are rebuilt on every bind, so clearing first keeps a reused holder from
            // stacking old rows.
            linearLayout.removeAllViews()
            var index = 0
            // Copying first keeps whatever randList does to its argument off the caller's list.
            val singleBookList = ArrayList<BoardBookInfo>()
            singleBookList.addAll(list)
            ListUtil.randList(singleBookList)
            for(boardBookInfo: BoardBookInfo in singleBookList) {
                val bookItemBinding = QuavitixNewboardThroughSinglelineBookItemBinding.inflate(appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, linearLayout, false)
                XMViewUtil.setCoverDataWithoutAnim(context!!, bookItemBinding.bookImage, boardBookInfo.cover_url ?: "")
                val boardIdRef = Ref.ObjectRef<String>()
                boardIdRef.element = ""
                XMViewUtil.setText(bookItemBinding.tvBookName, boardBookInfo.title ?: "")
                XMViewUtil.setText(bookItemBinding.tvBookIntro, boardBookInfo.introduction ?: "")
                XMViewUtil.setText(bookItemBinding.tvGrade, boardBookInfo.grade ?: "")
                addBookTags(bookItemBinding.llBookTags, boardBookInfo)
                bookItemBinding.root.onClickQuickSafely {
                    // Taps do nothing when context is null.
                    context?.let { context: Context ->
                        val action: String = boardBookInfo.action ?: ""
                        // In-app deep links are opened directly, anything else opens the book detail.
                        if(action.startsWith("ralderex://")) {
                            UriHelper.openUri(context, action, "1plus3")
                        } else {
                            ActivityHelper.gotoDetail(context, boardBookInfo, boardIdRef.element ?: "")
                        }
                    }
                }
                linearLayout.addView(bookItemBinding.root)
                index++
            }
        }
        override fun bindData(position: Int, str: String, newBoardBaseInfo: NewBoardBaseInfo<Any>) {
            // as? only checks that data is a List, so element types are not verified here. A null
            // or empty list hides the whole item and leaves the rest of the binding untouched.
            val bookList = newBoardBaseInfo.data as? List<BoardBookInfo>
            if (bookList.isNullOrEmpty()) {
                this.itemView.gone()
                return
            }
            this.itemView.visible()
            // The title shows only when isShowTitle is false and name is non-empty. Otherwise it
            // stays invisible, keeping its space, when a more action exists, and is gone when none
            // does.
            if (newBoardBaseInfo.isShowTitle == false && !newBoardBaseInfo.name.isNullOrEmpty()) {
                binding.tvBoardTitle.visible()
                XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "")
            } else {
                if(newBoardBaseInfo.action.isNullOrEmpty()) {
                    binding.tvBoardTitle.gone()
                } else {
                    binding.tvBoardTitle.invisible()
                }
            }
            if(!newBoardBaseInfo.action.isNullOrEmpty()) {
                binding.tvBoardMoreAction.visible()
                // Falls back to a default label when actionName is null or empty.
                XMViewUtil.setText(binding.tvBoardMoreAction, if(newBoardBaseInfo.actionName.isNullOrEmpty()) "查看更多" else newBoardBaseInfo.actionName?.toString() ?: "")
                // Replaces any listener from an earlier bind, so only the current board's action
                // fires.
                binding.tvBoardMoreAction.setOnClickListener {
                    context?.let { context: Context ->
                        val action: String = newBoardBaseInfo.action ?: ""
                        // In-app deep links are opened directly, anything else opens the full board.
                        if(action.startsWith("ralderex://")) {
                            UriHelper.openUri(context, action, "1plus3")
                        } else {
                            context.startActivity(BoardMoreActivity.Instance(context, newBoardBaseInfo.id, newBoardBaseInfo.name ?: "", str))
                        }
                    }
                }
            } else {
                binding.tvBoardMoreAction.gone()
            }
            // With isRand, a positive randCount below the list size trims the list first, and both
            // paths then cap at 12 rows. For example, 20 books with randCount 5 show 5, and with
            // randCount 0 show 12.
            var bookList2 = ListUtil.randList(bookList.toMutableList())
            if(newBoardBaseInfo.isRand) {
                if(newBoardBaseInfo.randCount > 0 && bookList2.size > newBoardBaseInfo.randCount) {
                    bookList2 = bookList2.subList(0,newBoardBaseInfo.randCount)
                }
                val itemList_data = if(bookList2.size > 12) bookList2.subList(0,12) else bookList2
                addBooksToBoardList(str, itemList_data, binding.newboardLayout)
            } else {
                val bookList3 = ListUtil.randList(bookList.toMutableList())
                val itemList_data = if(bookList3.size > 12) bookList3.subList(0,12) else bookList3
                addBooksToBoardList(str, itemList_data, binding.newboardLayout)
            }
        }
        override fun onViewRecycled() {
        }
    }
}
