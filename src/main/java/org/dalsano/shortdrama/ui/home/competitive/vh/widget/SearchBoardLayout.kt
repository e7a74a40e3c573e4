/*
 * Shows ranked book boards for search as a row of tab titles over a ViewPager, with one vertical
 * book list per group. setData(boardList) walks the groups, sets the tab text and fills or creates
 * the page at each index in viewsCache, then notifies the pager adapter, which reads the same map.
 * Swipes and tab clicks both end in onPageSelected, which calls highlightBoardTitle to style the
 * tabs and record selectedTitle. The more button turns that title into a ranking link. init
 * inflates binding and wires the adapter and page listener, so it runs before any data arrives.
 */
package org.dalsano.shortdrama.ui.home.competitive.vh.widget

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixViewSearchBoardLayoutBinding
import org.dalsano.core.extension.dp
import org.dalsano.shortdrama.ui.home.competitive.WVUriHelper
import org.dalsano.shortdrama.ui.home.competitive.search.BookBoardGroupInfo
import org.dalsano.shortdrama.ui.home.competitive.search.BookBoardInfo
import org.dalsano.shortdrama.ui.home.competitive.search.widget.SearchBookBoardAdapter
import splitties.init.appCtx
import splitties.resources.color
import splitties.resources.drawable

class SearchBoardLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    lateinit var binding: QuavitixViewSearchBoardLayoutBinding
    /**
     * Insertion-ordered page cache keyed by index and shared by reference with
     * SearchViewPagerAdapter. Entries are added or updated here but never removed, so the page
     * count is the largest number of groups bound so far.
     */
    private val viewsCache: MutableMap<Int, View>
    private var selectedTitle: String? = null
    private var adapter: SearchViewPagerAdapter? = null
    private lateinit var boardData: List<BookBoardGroupInfo?>
    /**
     * Makes the default highlight of tab 0 happen only on the first call that has data; later
     * rebinds keep the current highlight.
     */
    private var hasDefaultHighlight = false


    /**
     * setCompoundDrawables draws nothing for a drawable without bounds, so its bounds are set to
     * its minimum size before it is placed under the text.
     */
    private fun setPaddingDrawable(view: TextView, @DrawableRes drawableRes: Int) {
        val cursor = appCtx.drawable(drawableRes)
        cursor?.setBounds(0, 0, cursor.minimumWidth, cursor.minimumHeight)
        view.setCompoundDrawables(null, null, null, cursor)
    }


    /**
     * The tab at currentPosition becomes bold, 16sp and primary-coloured with a cursor drawable
     * below it, and its text becomes selectedTitle. Every other tab goes back to normal 14sp
     * secondary text with no drawable. Every child of the indicator row is cast to TextView.
     */
    fun highlightBoardTitle(currentPosition: Int) {
        for (i in 0 until binding.indicatorBoardTitle.childCount) {
            val widget = binding.indicatorBoardTitle.getChildAt(i)
            widget as TextView
            if (i == currentPosition) {
                widget.typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                widget.setTextColor(appCtx.color(R.color.primaryText))
                widget.textSize = 16f;
                setPaddingDrawable(widget, R.drawable.quavitix_book_category_cursor)
                selectedTitle = widget.text.toString()
            } else {
                widget.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                widget.setTextColor(appCtx.color(R.color.secondaryText))
                widget.textSize = 14f;
                widget.setCompoundDrawables(null, null, null, null)
            }
        }
    }

    init {
        val inflaterService = Context.LAYOUT_INFLATER_SERVICE
        val inflater = appCtx.getSystemService(inflaterService) as LayoutInflater
        // attachToRoot is true, so the inflated layout is added as a child of this
        // ConstraintLayout.
        binding = QuavitixViewSearchBoardLayoutBinding.inflate(inflater, this, true)
        viewsCache = LinkedHashMap()
        binding.tvBoardMore.setOnClickListener(this)
        adapter = SearchViewPagerAdapter(viewsCache)
        binding.vpBoard.setAdapter(adapter)

        binding.vpBoard.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            // Tab clicks only change vpBoard's current item, so highlighting for both swipes and
            // clicks happens here.
            override fun onPageSelected(position: Int) {
                highlightBoardTitle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

    }

    /**
     * A link opens only when the more button is clicked and the selected title has at least three
     * characters. The first two characters become currentBookRankType and the rest
     * rankClassifyType; a title of "ABCDE" gives "AB" and "CDE".
     */
    override fun onClick(v: View) {

        if (v.id == R.id.tv_board_more && !TextUtils.isEmpty(selectedTitle)) {

            if (selectedTitle!!.length >= 3) {

                val bookType = selectedTitle!!.substring(0, 2)
                val classify = selectedTitle!!.substring(2, selectedTitle!!.length)

                val link =
                    "client://ranking?currentBookRankType=${bookType}&rankClassifyType=${classify}&from=搜索-搜索排行"
                WVUriHelper.start(context, link)
            }

        }

    }

    /**
     * A null or empty list leaves the current tabs and pages as they are. For each group the tab
     * text and the page at the same index are filled, and the adapter is notified once after the
     * loop.
     */
    fun setData(boardList:List<BookBoardGroupInfo?>?){

        val hotList = if (!boardList.isNullOrEmpty()) {
            boardList
        } else {
            emptyList()
        }

        if (!hotList.isNullOrEmpty()) {

            boardData = hotList
            for (index in boardData.indices) {

                val info = boardData[index]

                // A null group gets no tab, and a null group or book list gets an empty page at its
                // index, so viewsCache has no hole for the adapter's !! lookup.
                info?.let { _ ->
                    setData(info.name, index)
                }
                setData(info?.books ?: emptyList(), index)

            }

            adapter?.notifyDataSetChanged()

            // 选中当前页面后第一大排行板的title
            if (!hasDefaultHighlight && boardData.isNotEmpty()) {
                hasDefaultHighlight = true
                highlightBoardTitle(0)
            }

        }
    }

    /**
     * Creates a vertical list page for a new index; otherwise it hands the new list to the
     * existing page's SearchBookBoardAdapter.
     */
    private fun setData(data:List<BookBoardInfo>,index:Int){

        var view = viewsCache[index]
        if(view == null){
            val rv = RecyclerView(context)
            val adapter = SearchBookBoardAdapter(context,data)

            rv.setAdapter(adapter)
            rv.setLayoutManager(LinearLayoutManager(context))
            viewsCache[index] = rv
        }else{
            val adapter = (view as RecyclerView).adapter as SearchBookBoardAdapter
            adapter.setData(data)
        }

    }

    /**
     * Sets the tab text at index, reusing the existing TextView or appending one with 29dp left
     * spacing (none for the first) and 10dp above and below. addViewInLayout skips the layout
     * request, and each call replaces the click listener that selects this page.
     */
    fun setData(url:String?,index:Int){

        var tvTemp = binding.indicatorBoardTitle.getChildAt(index)
        var tv:TextView? = null
        if(tvTemp == null){
            tv = TextView(context)
            tv.textSize = 14f
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.leftMargin = if(index==0)0 else 29.dp
            params.topMargin = 10.dp
            params.bottomMargin = 10.dp
            binding.indicatorBoardTitle.addViewInLayout(tv,params)
        }else{
            tv = (tvTemp as TextView)
        }

        tv.setText(url)

        tv.setOnClickListener {
            binding.vpBoard.currentItem = index
        }

    }

    /**
     * Positions are looked up as map keys, so views must hold keys from 0 to size minus one.
     * instantiateItem adds the cached view itself, and destroyItem only detaches it so it can be
     * reused.
     */
    inner class SearchViewPagerAdapter(var views:Map<Int,View>) : PagerAdapter() {

        override fun getCount(): Int {
            return views.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val child = views[position]!!
            container.addView(child)
            return child
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

    }
}
