/*
 * Watches the redeem-code input and, once the text (dashes removed, uppercased) passes the
 * minimum-length and format checks, hides the input row and shows the content row. The check on
 * llInput's visibility means this swap runs once, until the input row is visible again.
 */
package org.dalsano.drama

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.gms.internal.cast.a_2
import org.quavitix.app.R
import org.quavitix.app.databinding.ActRedeemsCenterBinding
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.isMinLengthForRedeemCode
import org.dalsano.core.extension.redeemCodeFormat
import org.dalsano.core.extension.visible

/**
 * 激活码输入监听
 */
class RedeemsActivityOnActivityCreatedClosure5x2(
    private val binding: ActRedeemsCenterBinding,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (binding.llInput.visibility != View.VISIBLE) return
        // Example: "ab-cd" becomes "ABCD", so dashes do not count toward the length check.
        val code = s.toString().replace("-", "").uppercase()
        if (!code.isMinLengthForRedeemCode()) return
        // A code that is long enough but fails the format check only shows a toast and leaves the
        // views unchanged.
        if (!redeemCodeFormat(code)) {
            ToastHelper.showToast(appStr(R.string.redeem_reward_format_invalid))
            return
        }
        binding.llInput.invisible()
        binding.llContent.visible()
        // Indexes 0 through 9 go to tv1 through tv10 in order.
        a_2.z(code, 0, binding.tv1)
        a_2.z(code, 1, binding.tv2)
        a_2.z(code, 2, binding.tv3)
        a_2.z(code, 3, binding.tv4)
        a_2.z(code, 4, binding.tv5)
        a_2.z(code, 5, binding.tv6)
        a_2.z(code, 6, binding.tv7)
        a_2.z(code, 7, binding.tv8)
        a_2.z(code, 8, binding.tv9)
        a_2.z(code, 9, binding.tv10)
        binding.btnReinput.visible()
        binding.btnOk.isSelected = false
        binding.tvConfirmTip.visible()
    }

    override fun afterTextChanged(s: Editable) {
    }
}
