/*
 * Observer callback that ignores the posted string and only calls upTime on the read view.
 */
package org.dalsano.shortdrama.reader.ui

import org.quavitix.app.databinding.LabReadingActBookReadBinding

class ReadBookActivityObserveLiveBusClosure1x1(private val binding: LabReadingActBookReadBinding) :
    (String) -> Unit {
    override fun invoke(it: String) {
        binding.readView.upTime()
    }
}
