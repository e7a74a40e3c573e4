package org.dalsano.core.app.http

import okhttp3.Request

/**
 * Adds every header of [headers] to the request (keeping headers of the same name it has).
 */
fun Request.Builder.addHeaders(headers: Map<String, String>): Request.Builder {
    headers.forEach { (name, value) -> addHeader(name, value) }
    return this
}
