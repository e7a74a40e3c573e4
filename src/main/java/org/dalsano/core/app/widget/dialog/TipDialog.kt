/*
 * Shows a centred message dialog with an optional icon and close button. How it closes depends on
 * whether onCancelable is given. With the callback, back press is disabled and the close button
 * both dismisses and reports a cancel; without it, back press cancels the dialog. onDismiss is
 * attached to every dismiss, and setTip can replace the text later.
 */
package org.dalsano.core.app.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import org.quavitix.app.R
import org.quavitix.app.databinding.BaseClubsViewTipBinding
import org.dalsano.core.app.Tools
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader

class TipDialog(
    context: Context,
    tip: CharSequence,
    gravity: Int = Gravity.CENTER,
    showCloseBtn: Boolean = true,
    icon: String? = null,
    @DrawableRes iconRes: Int = 0,
    onCancelable: ((dialog: DialogInterface) -> Unit)? = null,
    onDismiss: ((dialog: DialogInterface) -> Unit)? = null
) : Dialog(context, R.style.dialog_noboder) {

    /**
     * Inflated with the inflater service of the given context rather than the dialog's own
     * layoutInflater.
     */
    var binding: BaseClubsViewTipBinding = BaseClubsViewTipBinding.inflate(context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    )

    init {
        // Back press cancels only when no onCancelable is given; with one, the cancel listener
        // fires only on an explicit cancel() call.
        setCancelable(onCancelable == null)
        setCanceledOnTouchOutside(false)
        setOnCancelListener { dialog -> onCancelable?.invoke(dialog) }
        // A drawable id takes precedence over an icon string; either is drawn with 4 dp rounded
        // corners.
        if (!icon.isNullOrEmpty() || iconRes != 0) {
            if (iconRes != 0) {
                binding.icIcon.visible()
                ImageLoader.setImageData(context, binding.icIcon, iconRes,  false,
                    radius = 4.dp
                )
            } else {
                binding.icIcon.visible()
                // Reached only with a non-empty icon, so the empty-string fallback only satisfies
                // the type.
                ImageLoader.setImageData(context, binding.icIcon, icon ?: "", R.mipmap.ic_launcher,
                    radius = 4.dp
                )
            }
        } else {
            binding.icIcon.gone()
        }
        binding.loadingTvText.gravity = gravity
        binding.loadingTvText.visibility = if (tip.isNotEmpty()) View.VISIBLE else View.GONE
        binding.loadingTvText.text = tip
        // The close button is forced visible when back press is disabled, so the
        // dialog can always be closed.
        binding.btnClose.visibility =
            if (showCloseBtn || onCancelable != null) View.VISIBLE else View.GONE
        // Dismisses first, then passes this dialog to onCancelable, so a close click also triggers
        // the onDismiss listener.
        binding.btnClose.setOnClickListener {
            dismiss()
            onCancelable?.invoke(this)
        }
        setOnDismissListener { dialog -> onDismiss?.invoke(dialog) }
        setContentView(
            binding.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        window?.apply {
            setGravity(Gravity.CENTER)
            attributes?.apply {
                // 80% of the screen width, e.g. 1080 px gives 864 px; no dimming behind the
                // dialog.
                width = (Tools.getScreenWidth(appCtx) * 0.8f).toInt()
            }
            setDimAmount(0f)
        }
    }

    fun setTip(tip: CharSequence) {
        if (tip.isEmpty()) {
            binding.loadingTvText.gone()
        } else {
            binding.loadingTvText.visible()
            binding.loadingTvText.text = tip
        }
    }
}
