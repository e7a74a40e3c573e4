/*
 * Serializable holder of access_token, xids and xdata; every field can be reassigned.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

data class RefreshToken(
    var access_token: String,
    var xids: List<String>,
    var xdata: String
) : Serializable
