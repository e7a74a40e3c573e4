/*
 * Parses a listing string of key--value parts joined by dots into an immutable map.
 */
package org.quavitix

object InstallReferHelper {
    /**
     * @param listing key1--value1.key2--value2
     */
    fun getListingParamMap(listing:String):Map<String,String> {
        val resultMap = mutableMapOf<String, String>()
        try {
            listing.split('.').forEach {
                // Parts without exactly one "--" are skipped, and a repeated key keeps its last
                // value, e.g. "a--1.b.a--2" gives {a=2}.
                val keyMap = it.split("--")
                if (keyMap.size == 2) {
                    resultMap[keyMap[0]] = keyMap[1]
                }
            }
        } catch (ignore: Throwable) {
        }
        return resultMap.toMap()
    }

}
