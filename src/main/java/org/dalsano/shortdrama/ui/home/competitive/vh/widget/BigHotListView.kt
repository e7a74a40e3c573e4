/*
 * Shows a tabbed board: a row of text indicators above a pager whose pages are two-column grids of
 * books, one page per BoardBigHotInfo. bindData trims the cached pages and indicators to the new
 * list size. For each entry it then reuses or creates the indicator and the page at that index,
 * notifies the pager and restores the saved page. viewMap is shared between these helpers and the
 * inner Adapter, which takes its page count and positions from the map's keys.
 */
package org.dalsano.shortdrama.ui.home.competitive.vh.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import org.quavitix.app.databinding.QuavitixBigHotListLayoutBinding
import org.dalsano.core.app.AppSettings
import org.dalsano.core.util.Utils
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBigHotInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardInfo

class BigHotListView : LinearLayout{

    lateinit var binding:QuavitixBigHotListLayoutBinding
    var boardName:String = "saxual_hot"
    var pageName:String?=null

    /**
     * Page cache keyed by page index; the adapter uses its size as the page count and looks pages
     * up by position, so keys must run from 0 to size minus one.
     */
    private val viewMap :MutableMap<Int,View> = HashMap()
    private var data:List<BoardBigHotInfo>? = null
    private var boardInfo: BoardInfo? = null
    private var adapter: PagerAdapter? = null
    /**
     * Pixel values for 29dp and 10dp, computed once in init and used for indicator spacing.
     */
    private var leftMargin = 0
    private var margin = 0

    constructor(context: Context) : super(context) {
        init()

    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        init()
    }

    private fun init() {

        leftMargin = Utils.dpToPx(29f)
        margin = Utils.dpToPx(10f)
        viewMap.clear()
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        var inflaterService = Context.LAYOUT_INFLATER_SERVICE;
        var inflater = getContext().getSystemService(
            inflaterService
        ) as LayoutInflater
        binding = QuavitixBigHotListLayoutBinding.inflate(inflater,this)

        adapter = Adapter()

        binding.bitHotView.setAdapter(adapter)
    }

    /**
     * Reuses the page at index and only swaps its list through setList; otherwise builds a
     * RecyclerView with a two-column grid and caches it. pageName reaches a page only when it is
     * created.
     */
    private fun setDataList(data:List<BoardBookInfo>,index:Int){

        var view = viewMap[index]
        if(view == null){
            val rv = RecyclerView(context)
            val adapter = TwoLinesBookAdapter(context,data)
            adapter.setPageName(pageName)
            rv.setAdapter(adapter)
            rv.setLayoutManager(GridLayoutManager(context, 2))
            viewMap[index] = rv
        }else{
            val adapter = (view as RecyclerView).adapter
            (adapter as? TwoLinesBookAdapter)?.setList(data)
        }

    }

    /**
     * Hides the view for a null board or an empty list. Otherwise it rebinds only when the board's
     * refresh flag is -1 or -2: -1 is moved to -2, and -2 leads to a full rebind that sets the
     * flag to -3. Later calls do nothing until the flag is -1 or -2 again.
     */
    fun bindData(bigHotInfoList:List<BoardBigHotInfo>?,boardInfo: BoardInfo?) {
        if(boardInfo == null || bigHotInfoList.isNullOrEmpty()){
            visibility = GONE;
            return
        }
        visibility = VISIBLE
        var refresh = boardInfo.isRefresh()

        if(refresh==-1){
            boardInfo?.setRefresh(-2)
            refresh = -2
        }
        if(refresh==-2){
            boardInfo?.setRefresh(-3)
            boardName = boardInfo.name
            data = bigHotInfoList
            this.boardInfo = boardInfo

            val newSize = data!!.size
            // Going from 4 boards to 2 keeps keys 0 and 1 and removes the two trailing indicators,
            // so getCount matches the new list.
            viewMap.keys.retainAll { it < newSize }
            if (binding.bigHotIndicator.childCount > newSize) {
                binding.bigHotIndicator.removeViews(newSize, binding.bigHotIndicator.childCount - newSize)
            }

            for (index in data!!.indices) {
                var bigHotInfo = data!![index]?:continue

                createIndicator(bigHotInfo.name,index)
                setDataList(bigHotInfo.books,index)

            }
            adapter?.notifyDataSetChanged()

            // The selected page is read back under the board name; with an empty name the pager
            // goes to the first page.
            val curIndex =
                if (!TextUtils.isEmpty(boardName)) AppSettings.getInstance().readInt(boardName) else 0
            binding.bitHotView.setCurrentItem(curIndex)
        }


    }

    /**
     * Reuses the indicator at index or appends a 14sp TextView, with no left margin on the first
     * so the row starts flush. addViewInLayout adds it without requesting a layout pass. Each call
     * replaces the click listener, which switches the pager to this index.
     */
    fun createIndicator(title: String?, index:Int){
        var tvTemp = binding.bigHotIndicator.getChildAt(index)
        var tv:TextView? = null
        if(tvTemp == null){
            tv = TextView(context)
            tv.textSize = 14f
            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            params.leftMargin = if(index==0)0 else leftMargin
            params.topMargin = margin
            params.bottomMargin = margin
            binding.bigHotIndicator.addViewInLayout(tv,params)
        }else{
            tv = (tvTemp as TextView)
        }

        tv.setText(title)

        tv.setOnClickListener {
            binding.bitHotView.currentItem = index
        }
    }

    /**
     * Each page object is the cached RecyclerView itself; destroyItem only detaches it, so it
     * stays in viewMap for reuse.
     */
    inner class Adapter : PagerAdapter(){


        override fun getCount(): Int {
            return viewMap.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val child = viewMap[position]!!
            container.addView(child)
            return child
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

    }
    fun clear() {
    }
}
