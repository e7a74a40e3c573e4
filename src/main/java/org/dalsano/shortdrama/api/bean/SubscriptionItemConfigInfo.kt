/*
 * Serializable subscription item config; only the four constructor fields take part in data-class
 * equals, hashCode, toString and copy, so gradeLevel, planSetId, plans, pageName and privileges
 * are ignored there.
 */
package org.dalsano.shortdrama.api.bean

import org.dalsano.shortdrama.db.AppPrivilege
import java.io.Serializable

data class SubscriptionItemConfigInfo(
    var productId: String,
    val shortName: String,
    var iconUrl: String,
    val desc: String,
) : Serializable {
    var gradeLevel = 0
    var planSetId = 0;
    var plans: List<PlanInfo> = ArrayList()
    var pageName: String = ""
    val privileges: List<AppPrivilege> = ArrayList()
}
