/*
 * Holds offer and limit settings saved as a misc record. toMiscData serializes the whole object
 * with GSON into a MiscData stored under the fixed id.
 */
package org.dalsano.player

import java.io.Serializable
import org.dalsano.core.extension.GSON
import org.dalsano.shortdrama.dbv1.MiscData
import org.dalsano.shortdrama.dbv1.MiscItem

class EveryOfferConfig : MiscItem, Serializable
{
    override fun toMiscData(): MiscData {
        val md = MiscData()
        md.Id = id
        val json = GSON.toJson(this)
        md.data = json
        return md
    }

    var version:Long = 0
    override val Id = "shortdrama_offer_default"
    // The JvmName stops this getter from clashing on the JVM with the one generated for Id.
    @get:JvmName("idValue")
    val id: String
        get() = Id

    val episodeOffers = HashMap<String,Int>()
    var totalOpenPayInfo = 8
    var totalOpenPays = 30
    var totalSuccessRewards = 20
    var totalPlays = 50
    var everyFirstVipUnLockOffer = listOf(0,1)
}
