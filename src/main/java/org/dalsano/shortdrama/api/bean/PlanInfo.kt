/*
 * Immutable serializable record of a plan's id, name and Int order.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

data class PlanInfo(
    val planId: String,
    val planName: String,
    val order: Int,
) : Serializable
