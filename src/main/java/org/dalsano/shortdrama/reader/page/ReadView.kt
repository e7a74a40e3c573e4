package org.dalsano.shortdrama.reader.page

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import iio.ralderex.lab.reading.readerv1.page.entities.PageDirection
import org.dalsano.core.extension.getActivity
import org.dalsano.shortdrama.reader.ReadBookConfig
import org.dalsano.shortdrama.reader.ReadHelper
import org.dalsano.shortdrama.reader.page.provider.ChapterProvider

/**
 * The reading area: shows the page of the current chapter at the reading position. A tap on the
 * left third turns back, on the right third turns on, in the middle opens the menu; a long press
 * starts selecting text when selection is on.
 */
class ReadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val curPage = PageView(context)
    var textSelected = false

    private val callBack: CallBack? get() = getActivity() as? CallBack

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (textSelected) {
                textSelected = false
                curPage.cancelSelect()
                return true
            }
            when {
                e.x < width / 3f -> fillPage(PageDirection.PREV)
                e.x > width * 2 / 3f -> fillPage(PageDirection.NEXT)
                else -> callBack?.showActionMenu()
            }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            callBack?.onLongPress(e.x, e.y)
        }
    })

    init {
        addView(curPage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        upBg()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        ChapterProvider.upViewSize(w, h)
        if (w != oldw || h != oldh) {
            // The pages depend on the view size, so they are laid out again.
            ReadHelper.loadContent(resetPageOffset = false)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    /** Scroll mode (page animation 3) moves the text instead of turning pages. */
    fun isScroll(): Boolean = ReadBookConfig.pageAnim == 3

    /** Turns to the page in [direction]; false when there is none. */
    fun fillPage(direction: PageDirection): Boolean = when (direction) {
        PageDirection.NEXT -> ReadHelper.moveToNextPage()
        PageDirection.PREV -> ReadHelper.moveToPrevPage()
        PageDirection.NONE -> false
    }

    /** Shows the page at the reading position of the current chapter (the other chapters are not shown). */
    fun upContent(relativePosition: Int = 0, resetPageOffset: Boolean = true) {
        if (relativePosition != 0) return
        textSelected = false
        curPage.cancelSelect()
        val textChapter = ReadHelper.curTextChapter
        val pageIndex = ReadHelper.durPageIndex
        curPage.setContent(
            textChapter?.getPage(pageIndex),
            textChapter?.title,
            pageIndex,
            textChapter?.pageSize ?: 0,
            ReadHelper.msg
        )
    }

    fun upBg() {
        ReadBookConfig.upBg()
        curPage.upBg()
    }

    fun upBgAlpha() {
        curPage.upBgAlpha()
    }

    fun upStyle(top: Int) {
        curPage.upStyle(top)
    }

    fun upTime() {
        curPage.upTime()
    }

    fun upBattery(battery: Int) {
        curPage.upBattery(battery)
    }

    interface CallBack {
        fun showActionMenu()
        fun onLongPress(x: Float, y: Float)
    }
}
