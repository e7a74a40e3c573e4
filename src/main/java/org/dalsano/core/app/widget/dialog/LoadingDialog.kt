/*
 * Shows a loading box with an optional tip and can tie a running Coroutine and Job to the dialog's
 * lifetime. Back-press cancel and every dismiss both go through cancelNetRequest. That method
 * cancels the held work and drops the references, so the work stops however the dialog closes.
 */
package org.dalsano.core.app.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import kotlinx.coroutines.Job
import org.quavitix.app.R
import org.quavitix.app.databinding.DialogClubsViewLoadingBinding
import org.dalsano.core.app.Tools
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.visible

class LoadingDialog(
    context: Context,
    tip: CharSequence,
    disposable: Coroutine<*>? = null,
    job: Job? = null,
    onCancelable: Runnable? = null
) : Dialog(context, R.style.dialog_noboder) {
    /**
     * Both references are set to null by cancelNetRequest; work assigned here later is cancelled
     * along with the dialog.
     */
    var disposable: Coroutine<*>? = disposable
    var job: Job? = job
    var binding: DialogClubsViewLoadingBinding

    init {
        binding = DialogClubsViewLoadingBinding.inflate(layoutInflater)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        // Runs the caller's callback first; the cancel then dismisses the dialog, so
        // cancelNetRequest runs a second time and finds both references null.
        setOnCancelListener { _: DialogInterface? ->
            onCancelable?.run()
            cancelNetRequest()
        }
        // Only the progress indicator shows until setLoadingResource supplies an image.
        binding.ivLoading.gone()
        binding.loadingTvText.visibility = if (tip.isNotEmpty()) View.VISIBLE else View.GONE
        binding.loadingTvText.text = tip
        setOnDismissListener {
            cancelNetRequest()
        }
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
                // 80% of the screen width, e.g. 1080 px gives 864 px.
                width = (Tools.getScreenWidth(appCtx) * 0.8f).toInt()
            }
            setDimAmount(0f)
        }
    }

    fun cancelNetRequest() {
        // The Coroutine is cancelled only while active; the Job is cancelled unconditionally.
        disposable?.takeIf { it.isActive }?.cancel()
        job?.cancel()
        job = null
        disposable = null
    }

    fun setLoadingResource(resId: Int) {
        // Ids of zero or below are ignored. Otherwise the progress view becomes invisible but
        // keeps its space, and the image spins with a freshly started rotation.
        if (resId > 0) {
            binding.ivLoading.visible()
            binding.ivLoading.setImageResource(resId)
            binding.loadingProgress.invisible()
            binding.ivLoading.clearAnimation()
            binding.ivLoading.startAnimation(AnimationUtils.loadAnimation(appCtx,
                R.anim.anim_full_rotation_infinitely2
            ))
        }
    }

    fun setTip(tip: CharSequence, gravity: Int = Gravity.CENTER) {
        if (tip.isEmpty()) {
            binding.loadingTvText.gone()
        } else {
            binding.loadingTvText.visible()
            binding.loadingTvText.text = tip
        }
    }
}
