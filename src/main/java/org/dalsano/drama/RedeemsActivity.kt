/*
 * Shows a redeem-code entry screen. The input field keeps only uppercase letters, digits and
 * dashes. While btnOk is not selected, a click strips the dashes, takes the first ten characters
 * and starts an async closure with the activity, code and binding. clearInputContent returns the
 * screen to its starting state: result views hidden, btnOk selected and the ten character cells
 * empty. A code passed in the launch intent is prefilled when it passes redeemCodeFormat, and the
 * help icon appears only when a help URL is configured.
 */
package org.dalsano.drama

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.app.core.androidxlazyload.BaseViewModel
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.async
import org.quavitix.app.R
import org.quavitix.app.databinding.ActRedeemsCenterBinding
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.constant.Theme
import org.dalsano.core.app.theme.ATH
import org.dalsano.core.app.theme.getPrimaryColor
import org.dalsano.core.app.widget.dialog.TipDialogUtil
import org.dalsano.core.extension.addFrom
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.getStatusBarHeight
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.redeemCodeFormat
import org.dalsano.core.extension.visible
import org.dalsano.core.web.WebActivity
import org.dalsano.shortdrama.raldeRexApp

class RedeemsActivity:LegdoBaseActivity<ActRedeemsCenterBinding,BaseViewModel>(true, Theme.Dark, Theme.Dark) {
    companion object {
        @JvmStatic
        fun Instance(ctx: Context, code: String? = null, strFrom:String=""): Intent {
            val intent=Intent(ctx, RedeemsActivity::class.java)
            intent.addFrom(strFrom)
            if (!code.isNullOrEmpty()){
                intent.putExtra("code",code)
            }
            // NEW_TASK allows launching from a non-activity context, and CLEAR_TOP reuses an
            // existing instance by clearing the activities above it.
            intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }

    override val viewModel: BaseViewModel by viewModels()

    override fun getViewBinding(): ActRedeemsCenterBinding {
        return ActRedeemsCenterBinding.inflate(layoutInflater)
    }

    override fun titleBar(): AppBarLayout? {
        return null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        ATH.setStatusBarColor(activity=this,color=getPrimaryColor(this),isTransparent=true,usePopColor = true)
        val binding = binding ?: return
        // With a transparent status bar, the title bar's top padding is increased by the status
        // bar height so its content sits below the bar.
        binding.titleBar.setPadding(binding.titleBar.paddingLeft,binding.titleBar.paddingTop+getStatusBarHeight(this),binding.titleBar.paddingRight,binding.titleBar.paddingBottom)
        binding.ivBack.onClickQuickSafely {
            finish()
        }
        // 帮助中心
        val helpurl= raldeRexApp.appConfig.webUrls["redeemPageHelp"]?.data()?: ""
        binding.ivRight.visibility= if (helpurl.isEmpty()) View.GONE else View.VISIBLE
        if (binding.ivRight.visibility==View.VISIBLE){
            binding.ivRight.onClickQuickSafely {
                startActivity(WebActivity.Instance(this, "", helpurl, "redeem"))
            }
        }
        // 确认按键
        binding.btnOk.onClickQuickSafely {
            if (binding.btnOk.isSelected) return@onClickQuickSafely
            // For example, "ab12-cd34-ef56" becomes "AB12CD34EF". Fewer than ten characters makes
            // substring throw, so code becomes "".
            val code = runCatching {
                binding.llInput.editableText.toString().replace("-","").uppercase().substring(0,10)/// not less 10 digits
            }.getOrDefault("")
            // After runCatching the code is either exactly ten characters or empty, so this check
            // only blocks the empty case.
            if (code.length < 10) return@onClickQuickSafely
            async(block = RedeemsActivityOnActivityCreatedClosure4x1(this, code, binding))
        }
        var pendingCode = (intent.getStringExtra("code")?:"").replace("-","")
        binding.tvTxtTip.setText(AndroidP.fromHtml(appStr(R.string.btn_redeem_reward_tip)))
        // 恢复默认背景
        TipDialogUtil.loadAdLogo(this, binding.ivAdLogo, binding.btnBgLogo, "res://R.drawable.ic_redeem_rewards", 0)
        // keep only uppercase letters, digits and dashes of the typed text
        binding.llInput.filters= arrayOf(InputFilter{ source, start, end, dest, dstart, dend ->
            val regex= "^[A-Z0-9-]*$".toRegex()
            // Replaces the whole source with its uppercased characters that match the regex one at
            // a time, so lowercase letters are kept as uppercase and other characters are dropped.
            return@InputFilter buildString {
                val chars= source.toString().uppercase()
                for (char in chars) {
                    if (regex.matches(char.toString())) {
                        this@buildString.append(char)
                    }
                }
            }
        })
        binding.btnReinput.invisible()
        binding.llContent.invisible()
        binding.tvConfirmTip.invisible()
        // A selected btnOk makes its click handler return early, so confirming stays blocked until
        // the text watcher changes this state.
        binding.btnOk.isSelected=true
        binding.llInput.visible()
        binding.btnReinput.onClickQuickSafely {
            clearInputContent()
        }
        // 监听输入
        binding.llInput.addTextChangedListener(RedeemsActivityOnActivityCreatedClosure5x2(binding))
        // setText passes through the field's filters and fires the text watcher, as typed text
        // would.
        if(pendingCode.redeemCodeFormat()){
            runCatching{
                binding.llInput.setText(pendingCode)
            }
        }
    }

    /**
     * Repeats the starting state from onActivityCreated and also empties the input and the ten
     * character cells tv1 to tv10. Clearing llInput fires its text watcher as well.
     */
    fun clearInputContent(){
        val binding = binding ?: return
        binding.apply {
            btnReinput.invisible()
            llContent.invisible()
            btnOk.isSelected=true
            tvConfirmTip.invisible()
            llInput.setText("")
            llInput.visible()
            tv1.setText("")
            tv2.setText("")
            tv3.setText("")
            tv4.setText("")
            tv5.setText("")
            tv6.setText("")
            tv7.setText("")
            tv8.setText("")
            tv9.setText("")
            tv10.setText("")
        }
    }

}
