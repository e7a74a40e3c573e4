/*
 * Observer callback that forwards each received battery value unchanged to upBattery on the read
 * view.
 */
package org.dalsano.shortdrama.reader.ui

import org.quavitix.app.databinding.LabReadingActBookReadBinding

class ReadBookActivityObserveLiveBusClosure1x2(private val binding: LabReadingActBookReadBinding) :
    (Int) -> Unit {
    override fun invoke(battery: Int) {
        binding.readView.upBattery(battery)
    }
}
