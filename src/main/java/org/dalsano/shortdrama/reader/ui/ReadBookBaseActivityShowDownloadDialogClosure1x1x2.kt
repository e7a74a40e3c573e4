package org.dalsano.shortdrama.reader.ui

import android.content.DialogInterface

import org.quavitix.app.databinding.LabReadingDialogDownloadChoiceBinding
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.reader.cache.CacheBook

internal class ReadBookBaseActivityShowDownloadDialogClosure1x1x2(
    private val binding: LabReadingDialogDownloadChoiceBinding,
    private val novel: UNovel,
    private val activity: ReadBookBaseActivity,
) : (DialogInterface) -> Unit {

    override operator fun invoke(it: DialogInterface) {
        // An empty or non-numeric start falls back to 1, which becomes index 0 after the shift
        // below.
        var iStart = binding.editStart.text?.toString()?.toIntOrNull() ?: 1
        // An empty end means through the last episode; e.g. 40 episodes gives end index 39.
        var iEnd = binding.editEnd.text?.toString()?.toIntOrNull() ?: novel.total_episodes
        // Entered episode numbers are 1-based; the cache expects 0-based indexes
        CacheBook.start(activity, novel.id, iStart - 1, iEnd - 1, novel.contentType)
    }
}
