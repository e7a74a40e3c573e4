/*
 * Shows a bottom-anchored action dialog for one drama on the shelf. create stores the DramaInfo
 * through AppParamUtils.putParam and puts the returned string in the arguments under "favBookId".
 * initView pulls the drama back with that string, shows its title, hides the download views and
 * attaches the click listeners. Delete removes the row from appDb, posts the drama id on the
 * bookshelf update channel and dismisses. Clear cache starts the clearing on the IO dispatcher and
 * dismisses straight away.
 */
package org.dalsano.shortdrama.ui.shelf

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixFavReadsContextDialogLayoutBinding
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.AppParamUtils
import org.dalsano.core.app.DramaContentHelp
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.BaseDialog
import org.dalsano.core.extension.gone
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.db.DramaInfo
import org.dalsano.shortdrama.db.appDb

class VideoContextDialog : BaseDialog() {

    companion object {
        fun create(video: DramaInfo): VideoContextDialog {
            return VideoContextDialog().apply {
                arguments = Bundle().apply {
                    putString("favBookId", AppParamUtils.putParam(video))
                }
            }
        }

        private class DialogClickListener(
            private val book: DramaInfo,
            private val dialog: VideoContextDialog
        ) : View.OnClickListener {
            override fun onClick(v: View) {
                // The delete runs on the click thread and finishes before the id is posted, so
                // shelf observers react after the row is gone.
                appDb.dramaDao.delete(book)
                LiveEventBus.get(APPMSG.MSG_UP_BOOKSHELF.toString()).post(book.id)
                dialog.dismissAllowingStateLoss()
            }
        }

        /**
         * Attached to the info entry, which only closes the dialog.
         */
        private class BannerInitClickListener(
            private val dialog: VideoContextDialog
        ) : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismissAllowingStateLoss()
            }
        }

        private class ClearCacheClickListener(
            private val dialog: VideoContextDialog,
            private val videoInfo: DramaInfo
        ) : View.OnClickListener {
            override fun onClick(v: View) {
                // The clearing runs in GlobalScope, not tied to this dialog, so it keeps running
                // after dismissal. The toast below appears before the clearing has finished.
                GlobalScope.launch(Dispatchers.IO) {
                    DramaContentHelp.clearCache(videoInfo)
                }
                ToastHelper.showToast(XMViewUtil.localeString("清理完毕"))
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.quavitix_fav_reads_context_dialog_layout
    }

    override fun initView(view: View) {
        // Missing arguments or a missing key both become "", which the blank check rejects.
        val bookId = this.arguments?.getString("favBookId") ?: ""
        if (bookId.isNullOrBlank()) {
            ToastHelper.showToast("参数错误")
            return
        }
        // The drama was handed over through AppParamUtils under this key
        val book = AppParamUtils.pull(bookId) as? DramaInfo
        // On a failed or wrongly typed pull, no listeners are attached, so the dialog stays open
        // with inert entries.
        book ?: run {
            ToastHelper.showToast("参数错误")
            return
        }
        val entity = QuavitixFavReadsContextDialogLayoutBinding.bind(view)
        XMViewUtil.setText(entity.txtTitle, book.title.orEmpty())
        entity.txtBookInfo.setOnClickListener(BannerInitClickListener(this))
        entity.txtDeleteBook.setOnClickListener(DialogClickListener(book, this))

        // Download and progress entries are hidden, leaving title, info, delete and clear cache.
        entity.txtDownloadBook.gone()
        entity.txtDownloadingProgess.gone()
        entity.txtClearBookCache.setOnClickListener(
            ClearCacheClickListener(
                this,
                book
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // getDialog() can be null, and then no window styling is applied.
        val dialog = getDialog()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.old_base_dialog_style)
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        }
    }
}
