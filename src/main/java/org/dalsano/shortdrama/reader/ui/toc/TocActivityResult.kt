/*
 * Activity result contract for picking a chapter. createIntent opens ChapterListActivity for the
 * given book id and old chapter. The chosen book, chapter and position come back through the
 * "topResultData" extra. The result object is handed to AppParamUtils, and only the string it
 * returns is stored in the intent. parseResult pulls the object back with that string.
 */
package org.dalsano.shortdrama.reader.ui.toc

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import org.dalsano.core.app.AppParamUtils
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter

class TocActivityResult : ActivityResultContract<TocActivityResult.TocParam, TocActivityResultData?>() {
    companion object {
        fun createResultIntent(
            novel: UNovel,
            chapter: UNovelChapter,
            chapterPos: Int
        ): Intent {
            // This extra key must match the one read in parseResult.
            return Intent().putExtra(
                "topResultData",
                AppParamUtils.putParam(
                    TocActivityResultData(
                        novel,
                        chapter, chapterPos
                    )
                )
            )

        }
    }

    override fun createIntent(context: Context, input: TocParam): Intent {
        return ChapterListActivity.create(
            context,
            input.srcId,
            input.oldChapter,
            input.ttsFlag,
            true
        )
    }

    data class TocParam(
        val srcId: String,
        val oldChapter: UNovelChapter?,
        val ttsFlag: Boolean = false,
        val resultFlag: Boolean = false
    )

    /**
     * Returns null when the result code is not RESULT_OK, when the intent or the extra is missing,
     * or when the pulled object is not a TocActivityResultData.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): TocActivityResultData? {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getStringExtra("topResultData")?.let {
                (AppParamUtils.pull(it) as? TocActivityResultData)?.let { result ->
                    return result
                }
            }

        }
        return null
    }
}
