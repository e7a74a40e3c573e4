/*
 * Login response payload: the user, a registration flag that defaults to false, and an optional
 * welcome URI.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

data class AppLoginResult(
    var user: UserInfo,
    var reg_flag: Boolean = false,
    var welcomeUri: String? = null,
) : Serializable {
}
