/*
 * Builds the report text from the checked radio button and sends it through ApiRepo.reportError,
 * capturing any failure in the Result.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.quavitix.app.databinding.ReportDramaErrorDialogBinding
import org.dalsano.shortdrama.api.ApiRepo

internal class DramaPlayerActivityShowReportErrorDialogClosure1x2x1(
    private val binding: ReportDramaErrorDialogBinding,
    private val items: Array<String>,
    private val activity: DramaPlayerActivity,
    private val source: String
) : suspend (CoroutineScope) -> Result<Boolean> {
    override suspend fun invoke(scope: CoroutineScope): Result<Boolean> =  runCatching{
        // An unmatched id, including -1 when nothing is checked, joins items[5] and the typed
        // input with a colon, so X and abc give X:abc.
        val content = when( binding.rgReportError.checkedRadioButtonId){
            R.id.rb_check1 -> items[0]
            R.id.rb_check2 -> items[1]
            R.id.rb_check3 -> items[2]
            R.id.rb_check4 -> items[3]
            R.id.rb_check5 -> items[4]
            R.id.rb_check6 -> items[5]
            else -> "${items[5]}:${binding.tvInput.text}"
        }.let {
            // The text is capped at 200 characters, so a 250-character entry keeps only its first
            // 200.
            if(it.length > 200) it.substring(0, 200) else it
        }
        ApiRepo.apiRepo.reportError(activity.drama_id, source, content)
    }
}
