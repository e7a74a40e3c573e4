package org.dalsano.shortdrama.reader.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import org.dalsano.core.app.widget.SeekBarChangeListener
import org.dalsano.core.extension.getActivity
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.shortdrama.reader.ReadBookConfig
import org.dalsano.shortdrama.reader.ReadHelper
import org.quavitix.app.databinding.LabReadingViewReadMenuBinding

/**
 * The reader menu over the page: title bar on top; on the bottom the page seek bar, previous and
 * next chapter, and catalogue, day/night, font and settings; floating buttons for search, auto page
 * and read aloud.
 */
class ReadMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding = LabReadingViewReadMenuBinding.inflate(LayoutInflater.from(context), this, true)
    private val callBack: CallBack? get() = getActivity() as? CallBack

    init {
        binding.vwMenuBg.setOnClickListener(ReadMenuClickListener(this, 7))
        binding.llCatalog.setOnClickListener(ReadMenuClickListener(this, 4))
        binding.llDayMode.setOnClickListener(ReadMenuClickListener(this, 5))
        binding.llFont.setOnClickListener(ReadMenuClickListener(this, 2))
        binding.llSetting.setOnClickListener(ReadMenuClickListener(this, 3))
        binding.fabAutoPage.setOnClickListener(ReadMenuClickListener(this, 6))
        binding.fabSearch.setOnClickListener(ReadMenuBindingClickListener(this, binding, 1))
        binding.fabReadAloud.setOnClickListener { callBack?.onClickReadAloud() }
        binding.tvPre.setOnClickListener(ReadMenuClickListener(this, 1))
        binding.tvNext.setOnClickListener(ReadMenuClickListener(this, 0))
        binding.seekReadPage.setOnSeekBarChangeListener(object : SeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ReadHelper.skipToPage(seekBar.progress)
            }
        })
    }

    fun setTitle(title: String) {
        binding.titleBar.setTitle(title)
    }

    /** Sets the seek bar to page [index] of the current chapter. */
    fun setSeekPage(index: Int) {
        binding.seekReadPage.max = ((ReadHelper.curTextChapter?.pageSize ?: 1) - 1).coerceAtLeast(0)
        binding.seekReadPage.progress = index
    }

    fun runMenuIn() {
        visible()
        binding.titleBar.setTextColor(ReadBookConfig.getTextColor())
        setSeekPage(ReadHelper.durPageIndex)
        callBack?.upSystemUiVisibility()
    }

    fun runMenuOut(onMenuOutEnd: (() -> Unit)? = null) {
        gone()
        onMenuOutEnd?.invoke()
        callBack?.upSystemUiVisibility()
    }

    interface CallBack {
        fun openChapterList()
        fun showReadStyle()
        fun showMoreSetting()
        fun autoPage()
        fun onClickReadAloud()
        fun openSearchActivity(searchWord: String?)
        fun changeDayNight()
        fun upSystemUiVisibility()
    }

    companion object {
        /** Next chapter. */
        @JvmStatic
        fun onThemeClick(menu: ReadMenu, view: View) {
            ReadHelper.moveToNextChapter(true)
        }

        /** Previous chapter. */
        @JvmStatic
        fun onProgressClick(menu: ReadMenu, view: View) {
            ReadHelper.moveToPrevChapter(true)
        }

        @JvmStatic
        fun onFontClick(menu: ReadMenu, view: View) {
            menu.runMenuOut { menu.callBack?.showReadStyle() }
        }

        @JvmStatic
        fun onSettingsClick(menu: ReadMenu, view: View) {
            menu.runMenuOut { menu.callBack?.showMoreSetting() }
        }

        @JvmStatic
        fun onCatalogClick(menu: ReadMenu, view: View) {
            menu.runMenuOut { menu.callBack?.openChapterList() }
        }

        @JvmStatic
        fun onNightModeClick(menu: ReadMenu, view: View) {
            menu.callBack?.changeDayNight()
        }

        @JvmStatic
        fun onAutoPageClick(menu: ReadMenu, view: View) {
            menu.runMenuOut { menu.callBack?.autoPage() }
        }

        /** A tap on the dimmed background hides the menu. */
        @JvmStatic
        fun onAnimationClick(menu: ReadMenu, view: View) {
            menu.runMenuOut()
        }

        /** Brightness: hides the menu. */
        @JvmStatic
        fun onBrightnessClick(menu: ReadMenu, binding: LabReadingViewReadMenuBinding, view: View) {
            menu.runMenuOut()
        }

        /** Search in the book. */
        @JvmStatic
        fun onMoreClick(menu: ReadMenu, binding: LabReadingViewReadMenuBinding, view: View) {
            menu.runMenuOut { menu.callBack?.openSearchActivity(null) }
        }
    }
}
