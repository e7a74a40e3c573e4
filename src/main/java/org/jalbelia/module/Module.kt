/*
 * Serializable module description: id, prex and name, plus mutable maps of actions to UrlPath,
 * headers, base params and other settings.
 */
package org.jalbelia.module

import java.io.Serializable

data class Module(
    val id: String,
    val prex: String,
    val name: String,
    var actions: MutableMap<String, UrlPath> = mutableMapOf(),
    var basicHeaders: Map<String, String> = emptyMap(),
    var basicParams: MutableMap<String, String> = mutableMapOf(),
    var other: MutableMap<String, String> = mutableMapOf()
) : Serializable
