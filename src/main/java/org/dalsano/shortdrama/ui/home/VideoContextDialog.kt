/*
 * Shows a bottom-sheet menu for one saved novel, with options to unfavourite it or clear its
 * cached content. create stores the novel through AppParamUtils.putParam and puts only the
 * returned string into the fragment arguments. initView later passes that string to
 * AppParamUtils.pull to get the novel back, then wires two menu rows to the static click handlers.
 * onStart restyles the window so the menu sits at the bottom at full width.
 */
package org.dalsano.shortdrama.ui.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixFavReadsContextDialogLayoutBinding
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AppParamUtils
import org.dalsano.core.app.DramaContentHelp
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.BaseDialog
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.gone
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.raldeRexApp

class VideoContextDialog : BaseDialog() {
    companion object {
        /**
         * The argument key favBookId must match the key that initView reads.
         */
        fun create(video: UNovel): VideoContextDialog {
            return VideoContextDialog().apply {
                arguments = Bundle().apply {
                    putString("favBookId", AppParamUtils.putParam(video))
                }
            }
        }

        /**
         * Removes the novel from favourites and closes the dialog. dismissAllowingStateLoss lets
         * the dismissal go through even after the host has saved its state.
         */
        @JvmStatic fun onDeleteBookClick(novel: UNovel, dialog: VideoContextDialog, view: View) {
            AccountManagerService.unFav(novel)
            dialog.dismissAllowingStateLoss()
        }

        @JvmStatic fun onClearCacheClick(novel: UNovel, dialog: VideoContextDialog, view: View) {
            // The clear runs on the IO dispatcher inside the application-wide scope, so it
            // continues after this dialog is gone. The toast and dismissal below run at once
            // without waiting for it.
            raldeRexApp.instance().applicationScope.launch {
                withContext(Dispatchers.IO) {
                    DramaContentHelp.clearCache(novel)
                }
            }
            ToastHelper.showToast(appStr(R.string.action_done))
            dialog.dismissAllowingStateLoss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.quavitix_fav_reads_context_dialog_layout
    }

    override fun initView(view: View) {
        // A missing argument becomes an empty string, so the missing case and the blank case take
        // the same error path.
        val favBookId = arguments?.getString("favBookId") ?: ""
        // On a bad argument the method shows a toast and returns before binding, so no click
        // listener is set and the dialog stays open with nothing bound.
        if (favBookId.isBlank()) {
            ToastHelper.showToast(appStr(R.string.app_params_error))
            return
        }
        // The safe cast also turns an object of another type into null, which is handled the same
        // as a missing one.
        val novel = AppParamUtils.pull(favBookId) as? UNovel
        if (novel == null) {
            ToastHelper.showToast(appStr(R.string.app_params_error))
            return
        }
        QuavitixFavReadsContextDialogLayoutBinding.bind(view).apply {
            XMViewUtil.setText(txtTitle, novel.title ?: "")
            txtDeleteBook.setOnClickListener { onDeleteBookClick(novel, this@VideoContextDialog, txtDeleteBook) }
            // The download rows are hidden here, so the dialog offers only delete and clear-cache.
            txtDownloadBook.gone()
            txtDownloadingProgess.gone()
            txtClearBookCache.setOnClickListener { onClearCacheClick(novel, this@VideoContextDialog, txtDownloadBook) }
        }
    }

    // 设置Dialog 背景、动画与位置
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setWindowAnimations(R.style.bottom_dialog_style)
            it.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            // Full screen width with height fitted to the content, so together with bottom gravity
            // the menu appears as a bottom sheet.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
