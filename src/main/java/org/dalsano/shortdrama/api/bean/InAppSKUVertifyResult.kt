/*
 * Pairs the verified product id with the user info that comes back with it.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

data class InAppSKUVertifyResult(
    var productId: String,
    var userInfo: UserInfo,
) : Serializable
