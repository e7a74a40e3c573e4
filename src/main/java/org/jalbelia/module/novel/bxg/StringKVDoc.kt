/*
 * Serializable pair of two strings, both empty by default.
 */
package org.jalbelia.module.novel.bxg

import java.io.Serializable

data class StringKVDoc(
    var kk: String = "",
    var kv: String = ""
) : Serializable
