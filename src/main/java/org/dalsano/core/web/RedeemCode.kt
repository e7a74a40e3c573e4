/*
 * Serializable value pairing a redeem code with a user id, defaulting to anonymous.
 */
package org.dalsano.core.web

import java.io.Serializable

data class RedeemCode(var code: String, var uid: String = "anonymous"): Serializable
