/*
 * Shows a bottom panel of reader settings that edits the shared ReadBookConfig values and the
 * screen brightness. Most edits post true on the LiveEventBus key "upConfig" so the reader can
 * redraw, and a page animation change instead calls the activity's upPageAnim. onFragmentCreated
 * runs initView, which builds the style adapter and wires the controls, then initData, which fills
 * the adapter and checks the radio buttons, then initViewEvent. Brightness settings live in the
 * preferences "brightnessAuto" and "brightness" and are applied to the host activity's window.
 * Creation raises the activity's bottomDialog counter and dismissal lowers it again after saving
 * ReadBookConfig.
 */
package org.dalsano.shortdrama.reader.config

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import androidx.core.view.get
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import org.quavitix.app.R
import org.quavitix.app.databinding.LabReadingDialogReadBookStyleBinding
import org.quavitix.app.databinding.LabReadingItemReadStyleBinding
import org.dalsano.core.app.BaseDialogFragment
import org.dalsano.core.app.adapter.ItemViewHolder
import org.dalsano.core.app.adapter.RecyclerAdapter
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.app.viewbinding.viewBindingFragment
import org.dalsano.core.app.widget.SeekBarChangeListener
import org.dalsano.core.app.widget.TitleBar
import org.dalsano.core.extension.*
import org.dalsano.core.util.ContentUtils
import org.dalsano.core.util.locale.LanguageUtils
import org.dalsano.shortdrama.reader.ReadBookConfig
import org.dalsano.shortdrama.reader.ui.ReadBookActivity

class ReadStyleDialog : BaseDialogFragment(R.layout.lab_reading_dialog_read_book_style, true) {
    private lateinit var styleAdapter: StyleAdapter
    private val binding: LabReadingDialogReadBookStyleBinding by viewBindingFragment()
    /**
     * Lazily reads ReadBookConfig.configList once; the adapter itself is filled from configList
     * directly in initData.
     */
    val readConfigs: List<ReadBookConfig.Config> by lazy { ReadBookConfig.configList }
    /**
     * Set in initView from LanguageUtils; convert reads both flags to decide which style name to
     * show and which Chinese script to convert it to.
     */
    var isZH_CN: Boolean = false
    var isZH_TW: Boolean = false
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Persists every change made while the panel was open, since the controls only change
        // ReadBookConfig in memory.
        ReadBookConfig.save()
        (activity as? ReadBookActivity)?.let { it.bottomDialog -= 1 }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? ReadBookActivity)?.let { it.bottomDialog += 1 }
        initView()

        // Touches the lazy readConfigs inside Coroutine.async so the list is loaded there rather
        // than on first use.
        Coroutine.async {
            readConfigs
        }

        // initData checks the radio buttons before initViewEvent attaches their listeners, so the
        // initial checks do not rewrite the config or post "upConfig".
        initData()
        initViewEvent()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // With the dim flag cleared and dimAmount 0 the reader behind the panel is not
            // darkened.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawableResource(R.color.md_grey_800)
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                dimAmount = 0.0f
                gravity = Gravity.BOTTOM
            }
            requireActivity().getWindowSize().run {
                // In landscape the panel is capped at 75% of the window height, e.g. 1080 px tall
                // gives 810 px; in portrait it wraps its content.
                if (width > height) {
                    setLayout(ViewGroup.LayoutParams.MATCH_PARENT,(height * 0.75F).toInt())
                } else {
                    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        }
    }

    override fun titleBar(): TitleBar? = null
    val callBack: FragmentActivity?
        get() = activity

    private fun brightnessAuto(): Boolean {
        // Auto brightness is the default when the preference was never written.
        return requireContext().getPrefBoolean("brightnessAuto", true)
    }

    /**
     * Auto mode disables the seek bar and tints the icon and label with readerMenuColor, manual
     * mode enables it with white tint; both then reapply the stored brightness, default 100.
     */
    fun upBrightnessState() {
        val ctx=requireContext()
        if (brightnessAuto()) {
            binding.seekBrightness.isEnabled = false
            binding.ivBrightnessAuto
                .setColorFilter(ctx.getCompatColor(R.color.readerMenuColor))
            binding.tvBrightnessAuto
                .setTextColor(ctx.getCompatColor(R.color.readerMenuColor))
        } else {
            binding.tvBrightnessAuto
                .setTextColor(ctx.getCompatColor(R.color.white))
            binding.ivBrightnessAuto
                .setColorFilter(ctx.getCompatColor(R.color.white))
            binding.seekBrightness.isEnabled = true
        }
        setScreenBrightness(ctx.getPrefInt("brightness", 100))
    }

    private fun changeBg(index: Int) {
        // Selecting the current style does nothing; otherwise only the old and new positions are
        // rebound, moving the highlight without refreshing the whole list.
        if (index != ReadBookConfig.styleSelect) {
            val oldBg = ReadBookConfig.styleSelect
            ReadBookConfig.styleSelect = index
            ReadBookConfig.upBg()
            upView()
            styleAdapter.notifyItemChanged(oldBg)
            styleAdapter.notifyItemChanged(index)
            LiveEventBus.get<Boolean>("upConfig").post(true)
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        upView()
        styleAdapter.setItems(ReadBookConfig.configList)
    }

    /**
     * 初始化视图
     */
    private fun initView() = binding.run{
        isZH_CN=LanguageUtils.isZH_CN
        isZH_TW= LanguageUtils.isZH_TW
        val context = requireContext()
        ivBrightnessAuto.setOnClickListener {
            context.putPrefBoolean("brightnessAuto", !brightnessAuto())
            upBrightnessState()
        }
        // The seek bar applies brightness live while dragging but writes the preference only when
        // the touch ends.
        seekBrightness.progress=context.getPrefInt("brightness", 100)
        seekBrightness.setOnSeekBarChangeListener(object : SeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                setScreenBrightness(progress)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                context.putPrefInt("brightness", seekBar.progress)
            }
        })
        txtFontTip.text = ReadBookConfig.textSize.toString()
        txtRowpaddingTip.text = ReadBookConfig.lineSpacingExtra.toString()
        txtTextsizeIncrease.setDoAction{
            // Text size moves one step per press and is kept between 5 and 50.
            if(ReadBookConfig.textSize < 50){
                ReadBookConfig.textSize += 1
                txtFontTip.text = ReadBookConfig.textSize.toString()
                LiveEventBus.get<Boolean>("upConfig").post(true)
            }
        }

        txtTextsizeDecrease.setDoAction{
            if(ReadBookConfig.textSize > 5){
                ReadBookConfig.textSize -= 1
                txtFontTip.text=ReadBookConfig.textSize.toString()
                LiveEventBus.get<Boolean>("upConfig").post(true)
            }
        }

        txtRowpaddingDecrease.setDoAction{
            // lineSpacingExtra is kept between 9 and 40 here.
            if(ReadBookConfig.lineSpacingExtra > 9){
                ReadBookConfig.lineSpacingExtra -= 1
                // paragraphSpacing follows line spacing as 10 + (extra - 20) / 20 * 10, truncated:
                // 20 gives 10, 40 gives 20, and 9 gives 4.5, which becomes 4.
                ReadBookConfig.paragraphSpacing = (10+ ((ReadBookConfig.lineSpacingExtra - 20f) / 20f) *10).toInt()
                txtRowpaddingTip.text=ReadBookConfig.lineSpacingExtra.toString()
                LiveEventBus.get<Boolean>("upConfig").post(true)
            }
        }

        txtRowpaddingIncrease.setDoAction{
            if(ReadBookConfig.lineSpacingExtra < 40){
                ReadBookConfig.lineSpacingExtra += 1
                ReadBookConfig.paragraphSpacing = (10+ ((ReadBookConfig.lineSpacingExtra - 20f) / 20f) * 10).toInt()
                txtRowpaddingTip.text=ReadBookConfig.lineSpacingExtra.toString()
                LiveEventBus.get<Boolean>("upConfig").post(true)
            }
        }
        // The adapter is created here, so initData must run after initView.
        upBrightnessState()
        styleAdapter=StyleAdapter()
        rvStyle.adapter=styleAdapter
    }

    private fun initViewEvent() {
        binding.rgPageAnim.setOnCheckedChangeListener { _, checkedId ->
            ReadBookConfig.pageAnim= binding.rgPageAnim.getIndexById(checkedId)
            (callBack as? ReadBookActivity)?.upPageAnim()
        }
        binding.rgFontWeight.setOnCheckedChangeListener { _, checkedId ->
            when(binding.rgFontWeight.getIndexById(checkedId)){
                0->ReadBookConfig.textBold=2
                1->ReadBookConfig.textBold=0
                2->ReadBookConfig.textBold=1
            }
            LiveEventBus.get<Boolean>("upConfig").post(true)
        }
    }

    /**
     * 设置屏幕亮度
     */
    private fun setScreenBrightness(value: Int) {
        // Manual values are read on a 0 to 255 scale, e.g. 128 gives about 0.502, and anything
        // below 1 becomes 1/255. Auto mode uses -1, which lets the window follow the system
        // brightness.
        val brightness = if (!brightnessAuto()) {
            if (value < 1) {
                1f / 255
            } else {
                value.toFloat() / 255
            }
        } else {
            -1.0f
        }
        // The attributes object is assigned back to the window so the new brightness takes effect.
        activity?.window?.attributes=activity?.window?.attributes?.also {
            it.screenBrightness=brightness
        }
    }

    /**
     * 刷新
     */
    private fun upView() = binding.run{
        val index= ReadBookConfig.pageAnim
        // An out-of-range pageAnim leaves the group as it is instead of failing on the child
        // lookup.
        if(index>=0 && index<rgPageAnim.childCount){
            rgPageAnim.check(rgPageAnim[index].id)
        }

        when(ReadBookConfig.textBold){
            0->rgFontWeight.check(rgFontWeight[1].id)
            1->rgFontWeight.check(rgFontWeight[2].id)
            2->rgFontWeight.check(rgFontWeight[0].id)
            else->{}
        }
    }

    inner class StyleAdapter : RecyclerAdapter<ReadBookConfig.Config, LabReadingItemReadStyleBinding>(requireContext()) {
        override fun getViewBinding(parent: ViewGroup): ViewBinding {
            return LabReadingItemReadStyleBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: LabReadingItemReadStyleBinding,
            item: ReadBookConfig.Config,
            payloads: MutableList<Any>
        ) {
            // In a Chinese locale a non-blank nameZH is shown, converted to simplified script for
            // zh_CN or traditional for zh_TW; otherwise item.name is used.
            val name=if (isZH_CN || isZH_TW) {
                if(item.nameZH?.isNullOrBlank()==false){
                    if(isZH_CN){ ContentUtils.t2s(item.nameZH?:"") }else{ ContentUtils.s2t(item.nameZH?:"") }
                }else{ item.name }
            }else{ item.name }
            context?.let { ctx ->
                binding.ivStyle.getTitleView().text=name.ifBlank { ctx.getString(R.string.lab_reading_theme_new_name,holder.layoutPosition+1) }
            }
            binding.ivStyle.setTextColor(item.curTextColor())
            binding.ivStyle.setImageDrawable(item.curBgDrawable(100, 150))
            // The selected style gets a border in its own text color, 1.3 dp wide, with a 12 bold
            // title; the others get a 0.8 dp border and an 11 regular title.
            if (ReadBookConfig.styleSelect == holder.layoutPosition) {
                binding.ivStyle.borderColor = item.curTextColor()
                binding.ivStyle.getTitleView().textSize=12f
                binding.ivStyle.borderWidth = 1.3f.getDp().toInt()
                binding.ivStyle.setTextBold(true)
            }else{
                binding.ivStyle.borderWidth = 0.8F.getDp().toInt()
                binding.ivStyle.setTextBold(false)
                binding.ivStyle.getTitleView().textSize=11F
            }
        }

        override fun registerListener(holder: ItemViewHolder, binding: LabReadingItemReadStyleBinding) {
            binding.ivStyle.setOnClickListener {
                // The position is read at click time, so it stays correct after items move, and
                // the click only changes style when isInView is true.
                if (binding.ivStyle.isInView) {
                    changeBg(holder.layoutPosition)
                }
            }
        }

    }
}
