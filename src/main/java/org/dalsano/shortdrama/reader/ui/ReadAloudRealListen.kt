/*
 * Always yields false, because the block ends in false and any exception also falls back to false.
 */
package org.dalsano.shortdrama.reader.ui

suspend fun readAloudRealListen(): Boolean {
    return runCatching {
        val params = LinkedHashMap<String, Any>()
        params["realListen"] = true
        false
    }.getOrDefault(false)
}
