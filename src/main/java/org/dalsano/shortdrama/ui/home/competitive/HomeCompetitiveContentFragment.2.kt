package org.dalsano.shortdrama.ui.home.competitive

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixNewboardTabContentCompetitiveBinding
import org.quavitix.app.databinding.QuavitixNewboardTwomulitythreeItemBinding
import org.quavitix.app.databinding.StoreBookTagViewBinding
import org.dalsano.core.app.AppParamUtils
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.SizeKT
import org.dalsano.core.app.theme.ATH
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.util.viewbindingdelegate.viewBinding
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.HomeCompetitiveTitleBean
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardBaseInfo
import splitties.init.appCtx

class HomeCompetitiveContentFragment : BaseFragment() {
    companion object {

        val NewBoardBooksStyle2AdapterBgColors by lazy { arrayListOf(
            Color.parseColor("#FFB0E1FF"),
            Color.parseColor("#FFD2DCFF"),
            Color.parseColor("#FFFFE5D1")
        ) }

        val tagBgColors by lazy { arrayOf(
            R.drawable.newboard_style2_tag_bg,
            R.drawable.newboard_style2_tag_bg2,
            R.drawable.newboard_style2_tag_bg3
        ) }

        val tagBgColors2 by lazy { arrayOf(
            R.drawable.newboard_style2_tag2_bg,
            R.drawable.newboard_style2_tag2_bg2,
            R.drawable.newboard_style2_tag2_bg3
        ) }

        val bannerIndicatorDrawableArray by lazy { intArrayOf(R.mipmap.bannerwhite, R.mipmap.bannerred) }

        fun create(dataDao: HomeCompetitiveTitleBean.DataDTO): HomeCompetitiveContentFragment {
            val fragment = HomeCompetitiveContentFragment()
            val args = Bundle()
            // The bean is stored under the key "dataDao", and whatever reads the arguments back
            // must use the same key.
            args.putString("dataDao", AppParamUtils.putParam(dataDao))
            fragment.arguments = args
            return fragment
        }

        fun createTagView(context: Context): TextView {
            val tagView = TextView(context)
            tagView.textSize = 10f
            tagView.setBackgroundResource(R.drawable.shape_book_tag)
            tagView.setPadding(SizeKT.get_5dp(), SizeKT.get_2dp(), SizeKT.get_5dp(), SizeKT.get_2dp())
            tagView.gravity = Gravity.CENTER
            // These are LinearLayout params, so the tag belongs in a LinearLayout. The right
            // margin spaces adjacent tags.
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.rightMargin = SizeKT.get_6dp()
            tagView.layoutParams = lp
            return tagView
        }

        @DrawableRes
        fun randTagDrawable(position: Int, index: Int): Int {
            // Even positions take the first tag palette and odd positions the second, and index
            // wraps around the palette size. For example, position 3 and index 4 give
            // tagBgColors2[1].
            return if (position.rem(2) == 0) {
                tagBgColors[index.rem(tagBgColors.size)]
            }else {
                tagBgColors2[index.rem(tagBgColors2.size)]
            }
        }

        fun poll(parent: ViewGroup): StoreBookTagViewBinding {
            // This inflates with the application context rather than the parent's, and it does not
            // attach, so the caller adds the view.
            val vb = StoreBookTagViewBinding.inflate(appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
            return vb
        }
    }

    private val binding by viewBinding(QuavitixNewboardTabContentCompetitiveBinding::bind)

    lateinit var adapter: NewCompetiveAdapter

    private var dataDao: HomeCompetitiveTitleBean.DataDTO? = null

    abstract class INewCompetiveViewHolder(itemView: View): IRecycleableVH(itemView) {
        abstract fun bindData(position: Int, pageNamme: String, newBoardBaseInfo: NewBoardBaseInfo<Any>)
    }

    class CategoryRankViewHolder(var context: Context?, itemView: View): INewCompetiveViewHolder(itemView) {
        lateinit var binding: QuavitixNewboardTwomulitythreeItemBinding
        var pageNamme: String = ""
        var mChannel: Int = -1
        var adapter: NewBoardBooksStyle2Adapter? = null

        init {
            binding = QuavitixNewboardTwomulitythreeItemBinding.bind(itemView)
            // The constructor throws if context is null, so callers must pass a non-null context.
            adapter = NewBoardBooksStyle2Adapter(context!!)
            binding.newboardRecyclerView.adapter = adapter
            binding.newboardRecyclerView.layoutManager = GridLayoutManager(context!!, 2)
            binding.tvLookMore.gone()
            ATH.applyAccentTint(binding.tvLookMore)
            binding.newboardRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun bindData(position: Int, pageNamme: String, newBoardBaseInfo: NewBoardBaseInfo<Any>) {
            // The element type cannot be checked at runtime. Only a non-List value becomes null
            // here, and a null list hides the row below.
            val data = (newBoardBaseInfo.data as? List<BookInfo>)
            val action = newBoardBaseInfo.action ?: ""
            binding.tvLookMore.isVisible = action.isNotEmpty()
            XMViewUtil.setText(binding.tvLookMore, "查看更多")
            binding.flLookMore.onClickQuickSafely {
                val lookMoreAction = newBoardBaseInfo.action ?: ""
                if (lookMoreAction.startsWith("ralderex://")) {
                    context?.let { ctx -> UriHelper.openUri(ctx, lookMoreAction, pageNamme) }
                }
            }
            if (!data.isNullOrEmpty()) {
                itemView.visible()
                // The row title is shown only when isShowTitle is false and a name is present.
                if(!newBoardBaseInfo.isShowTitle && newBoardBaseInfo.name.isNullOrEmpty().not()) {
                    binding.tvBoardTitle.visible()
                    XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "")
                } else {
                    binding.tvBoardTitle.gone()
                }
                // onViewRecycled sets adapter to null, so a recycled holder builds a fresh one
                // here. If context is null, adapter stays null and the setData and notify calls do
                // nothing.
                if (adapter == null) {
                    context?.let {
                        adapter = NewBoardBooksStyle2Adapter(it)
                        binding.newboardRecyclerView.adapter = adapter
                    }
                    adapter?.setData(data, pageNamme, "CategoryRankViewBinder")
                    adapter?.notifyDataSetChanged()
                } else {
                    adapter?.setData(data, pageNamme, "CategoryRankViewBinder")
                    adapter?.notifyDataSetChanged()
                }
            } else {
                itemView.gone()
            }
        }

        /**
         * This drops the inner adapter and its items on recycle, so the next bindData must
         * recreate it.
         */
        override fun onViewRecycled() {
            adapter?.clear()
            this.adapter = null
        }

    }

    class BottomViewHolder (itemView: View): INewCompetiveViewHolder(itemView) {
        override fun bindData(position: Int, str: String, newBoardBaseInfo: NewBoardBaseInfo<Any>) {
            // do nothing
        }

        override fun onViewRecycled() {

        }

    }

    class BoardCarouselViewHolder(itemView: View): INewCompetiveViewHolder(itemView) {
        /**
         * itemView must be a NewBoardBannerView, or construction fails with ClassCastException.
         */
        var bannerView: NewBoardBannerView = itemView as NewBoardBannerView

        override fun bindData(position: Int, str: String, newBoardBaseInfo: NewBoardBaseInfo<Any>) {
            val data = newBoardBaseInfo.data as? List<BoardBannerInfo>
            // A missing, non-List or empty payload hides the banner row instead of showing an
            // empty carousel.
            if (data.isNullOrEmpty()) {
                itemView.gone()
            } else {
                itemView.visible()
                bannerView.setData(position, str, data)
            }
        }

        override fun onViewRecycled() {
            bannerView.clear()
        }

    }
}
