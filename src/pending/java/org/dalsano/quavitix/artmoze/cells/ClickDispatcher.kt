/*
 * Routes one click to a static handler chosen by selector, passing four untyped arguments plus the
 * clicked view. Each branch casts first to fourth to the types its handler expects, so a caller
 * must supply them in exactly that order and type for its selector, or the cast fails at click
 * time. Selectors 0 to 3 pick fixed handlers; any other value goes to the VIP tip handler.
 */
package org.dalsano.quavitix.artmoze.cells

import android.app.Dialog
import android.view.View
import androidx.viewbinding.ViewBinding
import kotlin.jvm.internal.Ref
import org.quavitix.app.databinding.ReportDramaErrorDialogBinding
import org.dalsano.quavitix.artmoze.mapper.DramasSegmentPage
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.widget.dialog.TipDialogUtil
import org.dalsano.player.DramaPlayerActivity
import org.dalsano.player.widget.DramaPlayerVIPEpisodeLockView
import org.dalsano.player.widget.VIPEpisodeTipCellView
import org.dalsano.shortdrama.dbv1.UNovel

class ClickDispatcher(
    selector: Int,
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
) :
    View.OnClickListener {
    val selector: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    init {
        this.selector = selector
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    override fun onClick(v: View) {
        // For example, selector 1 expects an activity, two strings and a Dialog.
        when (selector) {
            0->ArtmozeSegmentSectionCellView.onPageClicked((first as DramasSegmentPage),second as ArtmozeSegmentSectionCellView,third as ViewBinding?, fourth as Ref.ObjectRef<*>?,v)
            1-> TipDialogUtil.onImageDialogClick(first as LegdoBaseActivity<*, *>, second as String, third as String, fourth as Dialog, v)
            2-> DramaPlayerActivity.showReportErrorDialogClick(first as DramaPlayerActivity, second as ReportDramaErrorDialogBinding, third as Array<String>, fourth as String, v)
            3-> DramaPlayerVIPEpisodeLockView.onCloseClicked(first as ()->Unit, second as UNovel, third as String,fourth as DramaPlayerVIPEpisodeLockView, v)
            else-> VIPEpisodeTipCellView.onTipClicked(first as ()->Unit, second as UNovel, third as String,fourth as VIPEpisodeTipCellView, v)
        }
    }

}
