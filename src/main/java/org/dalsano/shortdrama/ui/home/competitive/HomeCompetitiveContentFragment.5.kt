package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixNewboardVeritalBookItem2Binding
import org.quavitix.app.databinding.ItemBoardCarouselBannerLayoutBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.ListUtil
import org.dalsano.core.app.SizeKT
import org.dalsano.core.app.Tools
import org.dalsano.core.app.widget.convenientbanner.ConvenientBanner
import org.dalsano.core.app.widget.convenientbanner.holder.CBViewHolderCreator
import org.dalsano.core.app.widget.convenientbanner.holder.Holder
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBannerInfo
import org.dalsano.shortdrama.ui.home.competitive.info.BoardRealListenInfo
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardBaseInfo
import splitties.init.appCtx

class HomeCompetitiveContentFragment : BaseFragment() {

    class NewBoardBannerView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
        ConvenientBanner<BoardBannerInfo>(context, attrs, defStyleAttr, defStyleRes) {

        var channelId: Int = 0
        var pageNamme: String = ""

        /**
         * Channel and page name are stored before the pages are set, because the click handlers
         * read them from the banner. Pages turn automatically every 3000 ms.
         */
        fun setData(channel: Int, pageName: String, data: List<BoardBannerInfo>) {
            channelId = channel
            pageNamme = pageName
            setPages(object : CBViewHolderCreator<BoardBannerInfo> {
                override fun createHolder(itemView: View): Holder<BoardBannerInfo> {
                    return BannerViewHolder(itemView)
                }

                override fun getLayoutId(): Int {
                    return R.layout.item_board_carousel_banner_layout
                }

            }, data)
                .setPageIndicator(bannerIndicatorDrawableArray)
                .setPointViewVisible(true)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(3000)
        }

        inner class BannerViewHolder(itemView: View) : Holder<BoardBannerInfo>(itemView) {
            var data: BoardBannerInfo? = null
            var binding: ItemBoardCarouselBannerLayoutBinding? = null
            private fun onBannerClick(banner: NewBoardBannerView) {
                var action = data?.action ?: ""
                if (action.startsWith("ralderex://")) {
                    UriHelper.openUri(banner.context, action, "banner")
                } else if (action.isNotEmpty()) {
                    if(action.startsWith("readBook:")){
                        // Only the prefix is stripped, so "readBook:abc" is passed on as "abc".
                        action = action.substring("readBook:".length)
                    }else if("client".equals(Uri.parse(action).getScheme())){

                    }else{

                    }
                    var modelName: String? = null
                    // Channels 0, 1 and 2 map to fixed model names. Any other channel falls back
                    // to the page name stored by setData.
                    modelName = when (banner.channelId) {
                        0 -> {
                            "boutique_page_recommended"
                        }

                        1 -> {
                            "boutique_page_boy"
                        }

                        2 -> {
                            "boutique_page_girl"
                        }

                        else -> {
                            banner.pageNamme
                        }
                    }
                    WVUriHelper.start(banner.context, action, modelName)
                }
            }

            override fun initView(itemView: View) {
                binding = ItemBoardCarouselBannerLayoutBinding.bind(itemView)
                itemView.onClickQuickSafely {
                    onBannerClick(this@NewBoardBannerView)
                }
            }

            override fun updateUI(data: BoardBannerInfo) {
                this.data = data
                // Any Throwable from image loading is caught and printed, so updateUI never
                // throws.
                try {
                    binding?.run {
                        XMViewUtil.setCoverDataWithoutAnim(
                            root.context,
                            carouselBigImageView,
                            data.imageUrl?:"",
                            R.drawable.default_banner
                        )
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            override fun onViewRecycled() {
                // With data cleared, a click on a recycled holder sees an empty action and does
                // nothing until the holder is bound again.
                data = null
            }
        }
    }



    abstract class INewCompetiveViewHolder(itemView: View) : IRecycleableVH(itemView) {
        abstract fun bindData(channel: Int, pageName: String, newBoardBaseInfo: NewBoardBaseInfo<Any>)
    }

    // 真人听书
    class ListenVeritalSingleBookViewHolder(ct: Context?, item: View) : INewCompetiveViewHolder(item) {
        lateinit var data: NewBoardBaseInfo<Any>
        var context: Context? = null
        var pageNamme: String = ""
        var mChannel: Int = -1
        lateinit var binding: QuavitixNewboardVeritalBookItem2Binding
        /**
         * Cover width is a third of the screen width after SizeKT._105dp is taken off, and height
         * is 1.43 times that. For example, a 1080 px screen with 315 px off gives (1080 - 315) / 3
         * = 255 px wide and 364 px tall after truncation.
         */
        var coverWidth = (Tools.getScreenWidth(appCtx) - (SizeKT._105dp)) / 3
        var coverHeight = (coverWidth * 1.43f).toInt()
        var padding = SizeKT._15dp
        override fun bindData(channel: Int, pageName: String, newBoardBaseInfo: NewBoardBaseInfo<Any>) {
            data = newBoardBaseInfo
            mChannel = channel
            pageNamme = pageName
            // A null payload or one that is not a list gives null here, and the item is then
            // hidden just as for an empty list.
            val books = data.data as? MutableList<BoardRealListenInfo>

            if (books.isNullOrEmpty()) {
                itemView.gone()
            } else {
                itemView.visible()
                // The title shows only when isShowTitle is false and the name is non-empty.
                if (data.isShowTitle.not() && data.name.isNullOrEmpty().not()) {
                    binding.tvBoardTitle.visible()
                    XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "")
                } else {
                    binding.tvBoardTitle.gone()
                }
                addBooksToBoardList(books, itemView as ViewGroup, binding.newboardLayout)
            }
        }

        private fun onCoverClick(info: BoardRealListenInfo, holder: ListenVeritalSingleBookViewHolder, view: View) {
            var action = info.action ?: ""
            val context = holder.context
            if (context != null && action.startsWith("ralderex://")) {
                UriHelper.openUri(context, action, "1plus3")
            }
        }

        private fun creatViews(view: View, boardRealListenInfo: BoardRealListenInfo, index: Int, newboardLayout: LinearLayout, add: Boolean) {
            val realToListen = view.findViewById<View>(R.id.real_listen_iv)
            realToListen?.visible()

            val bookIcon: ImageView = view.findViewById(R.id.book_image)
            val tvBookName: TextView = view.findViewById(R.id.tv_book_name)
            val realToListenIv = view.findViewById<View>(R.id.real_listen_iv)
            realToListenIv.visible()
            val tvGrade: TextView = view.findViewById(R.id.tv_grade)
            val tvBookIntro = view.findViewById<TextView>(R.id.tv_book_intro)
            val tvBookInfo: TextView = view.findViewById(R.id.tv_book_info)
            // This cast requires book_image to sit in a FrameLayout; any other parent throws
            // ClassCastException.
            var layoutPrams = bookIcon.layoutParams as FrameLayout.LayoutParams
            layoutPrams.width = coverWidth
            layoutPrams.height = coverHeight
            bookIcon.layoutParams = layoutPrams

            // The holder must be built with a non-null context, or binding a row throws.
            XMViewUtil.setCoverDataWithoutAnim(context!!, bookIcon, boardRealListenInfo.imgUrl ?: "", R.drawable.ic_default_cover)

            XMViewUtil.setText(tvBookName, boardRealListenInfo.title ?: "")
            XMViewUtil.setText(tvBookIntro, boardRealListenInfo.introduction ?: "")
            XMViewUtil.setText(tvGrade, boardRealListenInfo.grade ?: "")
            // The info line reads "<category>.<status>.<N>集". An audioStatus of 1 shows 连载, 2
            // shows 暂停, and any other value shows 完结. For example, "悬疑", 2 and 40 give
            // "悬疑.暂停.40集".
            XMViewUtil.setText(tvBookInfo, "${boardRealListenInfo.secondCategoryName ?: ""}." + "${if (boardRealListenInfo.audioStatus == 1) "连载" else if (boardRealListenInfo.audioStatus == 2) "暂停" else "完结"}." + "${boardRealListenInfo.totalChapter}集")
            view.onClickQuickSafely { onCoverClick(boardRealListenInfo, this, it) }
            if (add) {
                // Each row fills the width, wraps its height and is separated from the next by a
                // 15dp bottom margin.
                val lp = LinearLayout.LayoutParams(-1, -2)
                lp.bottomMargin = padding;
                newboardLayout.addView(view, lp)
            }
        }

        fun addBooksToBoardList(data: List<BoardRealListenInfo>, viewHolder: ViewGroup, newboardLayout: LinearLayout) {
            // Rows are rebuilt on every bind, so the old ones are removed first to avoid
            // duplicates.
            newboardLayout.removeAllViews()

            // The copy is passed to ListUtil.randList, so whatever it does to the order leaves the
            // caller's list untouched.
            val currentList = mutableListOf<BoardRealListenInfo>()
            currentList.addAll(data)
            ListUtil.randList(currentList)

            currentList.forEachIndexed { index, boardRealListenInfo ->
                val view = (appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.quavitix_newboard_singleline_book_item, viewHolder, false)
                creatViews(view, boardRealListenInfo, index, newboardLayout, true)
            }
        }

        override fun onViewRecycled() {
            binding.newboardLayout.removeAllViews()
            System.gc()
        }

        init {
            binding = QuavitixNewboardVeritalBookItem2Binding.bind(item)
            context = ct
        }
    }

}
