package org.dalsano.shortdrama.reader.ui.info

import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.quavitix.app.databinding.ActBookDetailBinding
import org.dalsano.IntentHelper
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.exception.Resource404Exception
import org.dalsano.core.app.widget.dialog.alert
import org.dalsano.core.app.widget.dialog.TipDialogUtil
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.reader.exception.BookCopyrightException
import org.dalsano.shortdrama.reader.exception.BookOffLineException
import org.dalsano.shortdrama.reader.exception.BookParamErrorException
import org.dalsano.shortdrama.reader.exception.FormatUnsupportedException
import org.dalsano.shortdrama.search

internal class NovelDetailActivityInitDataClosure3(
    val binding: ActBookDetailBinding,
    val activity: NovelDetailActivity,
) : suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        // The refresh header is stopped first, before any branch shows a dialog or closes the
        // screen.
        if (binding.vContent.state == RefreshState.Refreshing) {
            binding.vContent.finishRefresh()
        }
        if (error is BookParamErrorException || error is FormatUnsupportedException ||
            error is BookOffLineException || error is Resource404Exception) {
            alert(
                activity,
                appStr(R.string.app_alert_title),
                AndroidP.fromHtml(appStr(R.string.book_offline_tip))
            ) {
                yesButton {
                    // The search intent may be null, and then only the finish below runs.
                    IntentHelper().search(activity, activity.bookName ?: "", 1, "srcBookId")?.let {
                        activity.startActivity(it)
                    }
                    activity.finish()
                }
                // Cancel only closes the alert and leaves the screen on its current view.
                noButton { }
            }
        } else if (error is BookCopyrightException) {
            TipDialogUtil.showBookOffLineTipDialog(activity, activity.bookName, "detail") {
                activity.finish()
            }
        } else {
            binding.contentView.showErrorView(R.string.app_neterror_timeout)
            binding.contentView.setErrorAction { activity.initData(true) }
        }
    }
}
