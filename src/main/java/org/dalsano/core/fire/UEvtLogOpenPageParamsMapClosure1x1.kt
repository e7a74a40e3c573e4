/*
 * Puts each key-value pair into the wrapped map, replacing repeats in place.
 */
package org.dalsano.core.fire

internal class UEvtLogOpenPageParamsMapClosure1x1(private val map: LinkedHashMap<String, String>) : (String, String) -> Unit {

    override fun invoke(key: String, value: String) {
        map[key] = value
    }

}
