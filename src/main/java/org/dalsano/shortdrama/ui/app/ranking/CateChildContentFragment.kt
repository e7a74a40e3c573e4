/*
 * Shows a category page as a list of category types beside a content list for whichever type is
 * selected. `onFragmentViewCreated` reads the arguments written by `Instance` and fetches the
 * `CatePage` from the hosting activity. It then fills `cateTypeList` and selects the first entry.
 * `setRankType` is the single path for changing the selection: it records `selected`, refreshes
 * the type rows and picks a layout manager. It then passes the chosen `CateList` to
 * `CateContentAdapter`, which binds one of three holder styles. Type rows call `setRankType` when
 * clicked, and content items open their uri through `UriHelper`.
 */
package org.dalsano.shortdrama.ui.app.ranking

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.core.androidxlazyload.CoreBaseActivity
import com.google.android.material.appbar.AppBarLayout

import kotlin.jvm.JvmStatic

import org.quavitix.app.R
import org.quavitix.app.databinding.CateItemStyle1LayoutBinding
import org.quavitix.app.databinding.CateItemStyle2LayoutBinding
import org.quavitix.app.databinding.CateItemStyleTagsLayoutBinding
import org.quavitix.app.databinding.FragmentRankingChildContentBinding
import org.dalsano.quavitix.artmoze.mapper.CateItem
import org.dalsano.quavitix.artmoze.mapper.CateList
import org.dalsano.quavitix.artmoze.mapper.CatePage
import org.dalsano.quavitix.artmoze.mapper.Tag
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.theme.view.BevelLabelView
import org.dalsano.core.app.viewbinding.viewBindingFragment
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.app.widget.dynamiclayout.ViewSwitcher
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.getCompatColor
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper

class CateChildContentFragment : BaseFragment(R.layout.fragment_ranking_child_content) {

    val binding: FragmentRankingChildContentBinding by viewBindingFragment()

    val viewModel: ViewModel by viewModels()

    /**
     * Filled from `CatePage.data` when the view is created; `CateTypeAdapter` reads this list
     * directly, so any change to it needs an adapter notify.
     */
    private val cateTypeList = mutableListOf<CateList>()
    /**
     * The type rows compare against this with `==` to mark themselves selected, and the retry
     * actions reload it.
     */
    var selected: CateList? = null
    /**
     * Reassigning the adapter and notifying rebinds every type row, so the `isSelected` highlight
     * moves to the new choice. Removing `itemD` before adding it keeps exactly one decoration,
     * because repeated selections would otherwise stack copies of the same spacing.
     */
    private fun setRankType(rankType: CateList) {
        selected = rankType
        contentViewforceScrollFlag = true
        binding.ranktypeRecylerview.adapter = cateTypeAdapter
        cateTypeAdapter.notifyDataSetChanged()
        binding.rankContentRecylerview.removeItemDecoration(itemD)
        binding.rankContentRecylerview.addItemDecoration(itemD)
        if (!rankType.isTagList()) {
            // `col` is the span count; `GridLayoutManager` throws `IllegalArgumentException` for a
            // value below 1.
            binding.rankContentRecylerview.layoutManager = GridLayoutManager(requireContext(), rankType.col)
        } else {
            binding.rankContentRecylerview.layoutManager = LinearLayoutManager(requireContext())
        }
        binding.rankContentRecylerview.adapter = contentAdapter
        contentAdapter.setData(rankType)
    }


    private val cateTypeAdapter by lazy {
        CateTypeAdapter()
    }

    private val contentAdapter by lazy { CateContentAdapter() }

    /**
     * `data` is typed `Any` because tag mode stores the `CateList` itself while the other modes
     * store its `CateItem` entries.
     */
    inner class CateContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val data = mutableListOf<Any>()
        var rankType: CateList? = null

        override fun getItemCount(): Int {
            return data.size
        }

        override fun getItemViewType(position: Int): Int {
            // Every position gets the same type, decided by `rankType` alone: a tag list gives 2
            // (`VH3`), `item_style` 1 gives 1 (`VH2`), and anything else, including `item_style` 3
            // or a null `rankType`, gives 0 (`VH1`).
            return if (rankType?.isTagList() == true) 2 else if (rankType?.item_style == 1) 1 else 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The casts are safe casts, so an element of the wrong class reaches `setData` as
            // null, which hides that row.
            if (holder is VH1) {
                holder.setData(data[position] as? CateItem)
            } else if (holder is VH2) {
                holder.setData(data[position] as? CateItem)
            } else if (holder is VH3) {
                holder.setData(data[position] as? CateList)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                1 -> {
                    val binding = CateItemStyle2LayoutBinding.inflate(layoutInflater, parent, false)
                    VH2(binding)
                }
                2 -> {
                    val binding = CateItemStyleTagsLayoutBinding.inflate(layoutInflater, parent, false)
                    VH3(binding)
                }
                else -> {
                    val binding = CateItemStyle1LayoutBinding.inflate(layoutInflater, parent, false)
                    VH1(binding)
                }
            }
        }

        fun setData(rankType: CateList) {
            data.clear()
            this.rankType = rankType
            // A tag list is shown as a single row holding all its tags
            if (rankType.isTagList()) {
                data.add(rankType)
            } else {
                data.addAll(rankType.cates)
            }
            // A full refresh is needed because switching category can change the view type of
            // every row at once.
            notifyDataSetChanged()
        }
    }

    /**
     * Item style with a title, an optional hot label and up to two cover images.
     */
    inner class VH1(val binding: CateItemStyle1LayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Assigned only in `setData`; a click before the first bind would throw
         * `UninitializedPropertyAccessException`, which the try block in the click handler
         * absorbs.
         */
        lateinit var cateData: CateItem

        init {
            binding.flRoot.onClickQuickSafely { _ ->
                try {
                    val activity = requireActivity()
                    UriHelper.openUri(
                        activity,
                        cateData.uri,
                        "cate_" + cateData.id
                    )
                } catch (th: Throwable) {
                }
            }
        }

        fun setData(cateData: CateItem?) {
            // A null item hides the whole row and leaves the previous `cateData` in place.
            if (cateData == null) {
                binding.root.gone()
                return
            }
            if (cateData.hotAdInfo.isNullOrEmpty()) {
                binding.label.gone()
            } else {
                binding.label.visible()
                binding.label.text = cateData.hotAdInfo ?: ""
            }
            this.cateData = cateData
            binding.txtName.text = XMViewUtil.localeString(cateData.title)
            // Each image slot shows only if its index exists and its string is non-empty. For
            // example, imgs ["a", ""] shows the first image and hides the second, and null imgs
            // hides both.
            val data = cateData.imgs ?: emptyList()
            if (data.isNotEmpty() && !data[0].isNullOrEmpty()) {
                binding.classificationContentItemImg1.visible()
                ImageLoader.setCoverData(requireContext(), binding.classificationContentItemImg1, data[0])
            } else {
                binding.classificationContentItemImg1.gone()
            }

            if (data.size > 1 && !data[1].isNullOrEmpty()) {
                binding.classificationContentItemImg2.visible()
                ImageLoader.setCoverData(requireContext(), binding.classificationContentItemImg2, data[1])
            } else {
                binding.classificationContentItemImg2.gone()
            }
        }
    }


    /**
     * Single-cover item style, bound when the category's `item_style` is 1.
     */
    inner class VH2(val binding: CateItemStyle2LayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        lateinit var cateData: CateItem

        init {
            binding.flRoot.onClickQuickSafely { _ ->
                try {
                    UriHelper.openUri(
                        requireContext(),
                        cateData.uri,
                        "cate_" + cateData.id,
                    )
                } catch (th: Throwable) {
                }
            }
        }
        fun setData(cateData: CateItem?) {
            if (cateData == null) {
                binding.root.gone()
                return
            }
            if (cateData.hotAdInfo.isNullOrEmpty()) {
                binding.label.gone()
            } else {
                binding.label.visible()
                binding.label.text = cateData.hotAdInfo ?: ""
            }
            this.cateData = cateData
            val cover = cateData.imgs?.firstOrNull()
            val txtName = cateData.title
            binding.txtName.text = XMViewUtil.localeString(txtName)
            // Only the first image is used, and a missing list or first element is passed to the
            // loader as an empty string instead of null.
            ImageLoader.setCoverData(requireContext(), binding.ivCover, cover ?: "")
        }
    }

    /**
     * Has a single view type, and it reads the fragment's `cateTypeList` rather than keeping its
     * own copy.
     */
    inner class CateTypeAdapter : RecyclerView.Adapter<CateTypeViewHolder>() {
        override fun getItemCount(): Int {
            return cateTypeList.size
        }

        override fun onBindViewHolder(vh: CateTypeViewHolder, position: Int) {
            vh.setData(cateTypeList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CateTypeViewHolder {
            return CateTypeViewHolder(
                layoutInflater.inflate(
                    R.layout.rank_type_item_layout,
                    parent,
                    false
                )
            )
        }

        override fun getItemViewType(position: Int): Int {
            return 0
        }
    }

    inner class CateTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The `!!` means the row layout must contain both `label` and `txt_name`, otherwise
         * creating the holder throws.
         */
        private var blView: BevelLabelView = v.findViewById<BevelLabelView>(R.id.label)!!
        private val txtName: TextView = v.findViewById<TextView>(R.id.txt_name)!!
        private var mData: CateList? = null

        fun setData(data: CateList) {
            this.mData = data
            // The highlight relies on the `TextView` selected state, so `CateList` equality
            // decides which row is marked.
            txtName.isSelected = data == selected
            if (data.hotAdInfo.isNullOrEmpty()) {
                // `invisible` rather than `gone` keeps the label's space reserved, so rows with
                // and without a label lay out alike.
                blView.invisible()
            } else {
                blView.visible()
                blView.setText(data.hotAdInfo ?: "")
            }
            XMViewUtil.setText(txtName, data.title)
        }

        init {
            itemView.setOnClickListener {
                // `mData` holds the most recent bind, so a recycled holder selects the category it
                // currently shows.
                mData?.let { setRankType(it) }
            }
        }
    }

    /**
     * Tag style: the whole `CateList` is one row, and its items are rendered as tags by `flRoot`.
     */
    inner class VH3(val binding: CateItemStyleTagsLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        lateinit var cateItem: CateList
        init {
            binding.flRoot.setCallback(CateChildContentFragmentVH3Closure(this@CateChildContentFragment))
        }

        fun setData(cateItem: CateList?) {
            // A null or tag-free list hides the row; a list with tags shows it again.
            if (cateItem?.cates.isNullOrEmpty() || cateItem == null) {
                binding.root.gone()
                return
            }
            binding.root.visible()
            this.cateItem = cateItem
            // Each `CateItem` becomes a `Tag` of its title, uri and color, with the item itself
            // attached.
            binding.flRoot.setData(cateItem.cates.map { Tag(it.title, it.uri, it.color, it) })
        }
    }

    private var contentViewforceScrollFlag = false

    companion object {
        /** Retry from the error or empty view: reloads the selected category. */
        @JvmStatic
        fun onViewSwitcherCreated(fragment: CateChildContentFragment, viewSwitcher: ViewSwitcher?) {
            fragment.selected?.let { fragment.setRankType(it) }
        }

        /**
         * Builds a fragment whose arguments carry the index under "TxsCatePage". The page is
         * handed to the activity, and the returned key is saved under "TxsCatePage" plus the
         * index, for example "TxsCatePage3" for index 3.
         */
        @JvmStatic
        fun Instance(
            activity: CoreBaseActivity,
            index: Int,
            rankPage: CatePage,
        ): CateChildContentFragment {
            val fragment = CateChildContentFragment()
            val args = Bundle()
            args.putInt("TxsCatePage", index)
            args.putString("TxsCatePage$index", activity.putFragmentParam(rankPage))
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The content view is cleared while the binding is still valid, before the superclass
        // tears the view down.
        binding?.rankContentContentView?.clear()
        super.onDestroyView()
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        var catePage: CatePage? = null
        arguments?.let { bundle ->
            index = bundle.getInt("TxsCatePage")
            try {
                // Any failure, such as a host that is not a `CoreBaseActivity` or a missing
                // parameter, leaves `catePage` null and leads to the empty-view branch below.
                catePage = (requireActivity() as CoreBaseActivity).getFragmentParam(bundle.getString("TxsCatePage$index") ?: "") as? CatePage
            } catch (th: Throwable) {
            }
        }
        catePage?.let { catePage1 ->
            cateTypeList.clear()
            cateTypeList.addAll(catePage1.data)
            binding.ranktypeRecylerview.adapter = cateTypeAdapter
            binding?.apply {
                // Retrying from the error or empty view reloads the selected category
                val reloadAction: (ViewSwitcher) -> Unit = { selected?.let { setRankType(it) } }
                rankContentContentView.setErrorAction(reloadAction)
                rankContentContentView.setEmptyAction(reloadAction)
                // An empty data list shows the empty view. The first category is selected
                // by default.
                cateTypeList.firstOrNull()?.let { setRankType(it) }
                    ?: rankContentContentView.showEmptyView(appStr(R.string.no_content), false)
            }
        } ?: kotlin.run {
            // Without a page there is nothing to select, so the type list is hidden and the
            // content area shows the no-content message.
            binding.ranktypeRecylerview.gone()
            binding.rankContentContentView.showEmptyView(appStr(R.string.no_content), false)
        }
    }

    /**
     * Position given to `Instance`, restored from the arguments; it stays 0 if no arguments are
     * present.
     */
    var index = 0

    /**
     * Shows the parameter error message in the content view and hides both the type list and the
     * refresh layout; the error action set earlier reloads `selected` on retry.
     */
    fun showError() {
        binding.rankContentContentView.visible()
        binding.rankContentContentView.showErrorView(appStr(R.string.app_params_error))
        binding.ranktypeRecylerview.gone()
        binding.rankContentSmartRefreshLayout.gone()
    }

    override fun titleBar(): AppBarLayout? {
        return null
    }

    /**
     * A single lazily built instance, so the `removeItemDecoration` call in `setRankType` finds
     * the same object it added before.
     */
    private val itemD: RecyclerViewItemDecoration by lazy(CateChildContentFragmentItemDClosure2)

    /**
     * Resolved on first access; `requireContext` throws if that happens while the fragment is
     * detached.
     */
    val secondaryText: Int by lazy {
        requireContext().getCompatColor(R.color.secondaryText)
    }

}
