/*
 * Copies each received key-value pair into the wrapped Bundle as a string.
 */
package org.dalsano.core.fire

import android.os.Bundle

internal class UEvtLogOpenPageClosure(private val bundle: Bundle) : (String, String) -> Unit {

    override fun invoke(key: String, value: String) {
        bundle.putString(
            key, value
        )
    }

}
