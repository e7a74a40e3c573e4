/*
 * Target host and path that ModuleHandler.process merges into outgoing URLs.
 */
package org.jalbelia.module

import java.io.Serializable

data class UrlPath(
    val host: String,
    val path: String,
    val dataType: String,
    val queryParams: String = ""
) : Serializable
