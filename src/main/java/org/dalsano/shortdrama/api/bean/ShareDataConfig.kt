/*
 * Serializable data class holding three share URLs as I8String values.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

data class ShareDataConfig(
    var shareAppUrl: I8String,
    var playerShareUrl: I8String,
    var detailShareUrl: I8String,
) : Serializable
