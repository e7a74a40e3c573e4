/*
 * Watches the redeem code field. Once a valid code of at least ten characters is entered, it hides
 * the input row and shows the row of ten character views. It also shows the re-input button and
 * the confirm tip, and clears the OK button's selected state. Only onTextChanged does any work;
 * the other two callbacks are empty.
 */
package org.dalsano.core.app.widget.dialog

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import org.quavitix.app.R
import org.quavitix.app.databinding.AppReeRewardInputDialogBinding
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.visible
import java.util.Locale

/**
 * 输入变化监听器：实现 input -> content 的切换
 * （文本长度达到要求后，隐藏输入框，显示 10 个字符的内容框）
 */
class TipDialogUtilShowDuijiangDialogBindingClosure1x2(
    private val binding: AppReeRewardInputDialogBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The check runs only while llInput is visible. After the swap hides it, further text
        // changes are ignored.
        if (binding.llInput.isVisible) {
            // Dashes are stripped before the length test, so "ABCD-EFGH-IJ" counts as 10
            // characters. Upper-casing uses the root locale.
            val cs = s.toString().replace("-", "").uppercase(Locale.ROOT)
            // Shorter text does nothing and shows no toast.
            if (cs.length >= 10) {
                // Lowercase letters are already uppercase by this point, so only other characters
                // fail. For example, "ab12-cd34-ef" passes as "AB12CD34EF", while "AB12 CD34EF"
                // fails because of the space.
                if (cs.matches("^[A-Z0-9]*$".toRegex())) {
                    binding.llInput.invisible()
                    binding.llContent.visible()
                    // Only indices 0 to 9 are passed, each with its own view, so the last
                    // character of an eleven-character code is handed to no view.
                    com.google.android.gms.internal.cast.a_2.z(cs, 0, binding.tv1)
                    com.google.android.gms.internal.cast.a_2.z(cs, 1, binding.tv2)
                    com.google.android.gms.internal.cast.a_2.z(cs, 2, binding.tv3)
                    com.google.android.gms.internal.cast.a_2.z(cs, 3, binding.tv4)
                    com.google.android.gms.internal.cast.a_2.z(cs, 4, binding.tv5)
                    com.google.android.gms.internal.cast.a_2.z(cs, 5, binding.tv6)
                    com.google.android.gms.internal.cast.a_2.z(cs, 6, binding.tv7)
                    com.google.android.gms.internal.cast.a_2.z(cs, 7, binding.tv8)
                    com.google.android.gms.internal.cast.a_2.z(cs, 8, binding.tv9)
                    com.google.android.gms.internal.cast.a_2.z(cs, 9, binding.tv10)
                    binding.btnReinput.visible()
                    binding.btnOk.isSelected = false
                    binding.tvConfirmTip.visible()
                } else {
                    // This toast repeats on every further change while the text stays invalid and
                    // the input row is visible.
                    ToastHelper.showToast(appStr(R.string.redeem_reward_format_invalid))
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
