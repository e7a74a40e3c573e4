/*
 * A payment-method row that inflates its layout into itself and starts out selected and checked,
 * labelled "Pay" with the Google icon and a radio button tinted in the primary color. setData only
 * knows the "google" entry; any other icon value leaves the current name and icon as they are and
 * changes only the selection state.
 */
package org.dalsano.player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.BilllingPayMethodLayoutBinding
import org.dalsano.core.app.theme.ATH
import splitties.init.appCtx
import splitties.resources.color

class PayModeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding =
        BilllingPayMethodLayoutBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this, true)

    init {
        with(binding) {
            root.isSelected = true

            tvName.text = "Pay"
            ATH.setTint(rbCheck, appCtx.color(R.color.colorPrimary01))
            ivIcon.setImageResource(R.drawable.auth_mode_google)
            rbCheck.isChecked = true
        }
    }


    fun setData(payName: String?, icon: String, checked: Boolean) {
        with(binding) {

            // Plain string comparison, so a different case or spelling does not match.
            if (icon == "google") {
                tvName.text = "Pay"
                ivIcon.setImageResource(R.drawable.auth_mode_google)
            }

            // Row selection and radio check are always set together from the same flag.
            root.isSelected = checked
            rbCheck.isChecked = checked
        }
    }
}
