/*
 * Serializable, mutable record pairing a gender string with three I8String values.
 */
package org.dalsano.shortdrama.api.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UserProperties(
    var gender: String,
    var title: I8String,
    var hello: I8String,
    var cover: I8String
) : Serializable
