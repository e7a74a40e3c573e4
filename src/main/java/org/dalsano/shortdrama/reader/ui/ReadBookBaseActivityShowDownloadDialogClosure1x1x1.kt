/*
 * Hands back the root view of the download-choice dialog binding each time it is invoked, for use
 * as the dialog content.
 */
package org.dalsano.shortdrama.reader.ui

import android.view.View

import org.quavitix.app.databinding.LabReadingDialogDownloadChoiceBinding

internal class ReadBookBaseActivityShowDownloadDialogClosure1x1x1(private val binding: LabReadingDialogDownloadChoiceBinding) :
    () -> View {

    override operator fun invoke(): View {
        return binding.root
    }
}
