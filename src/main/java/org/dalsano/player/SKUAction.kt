/*
 * Counts, for one SKU, how often each source was recorded; froms holds one Action per source name,
 * and equality uses only sku.
 */
package org.dalsano.player

import java.io.Serializable

data class SKUAction(
    var sku: String,
    val froms: MutableSet<Action> = mutableSetOf(),
    var t: Long = 0
): Serializable{
    fun addFrom(from: String){
        // An existing Action with that name is reused; a new one starts at 0, so the first call
        // leaves c at 1.
        var action = froms.firstOrNull { item -> item.n == from }
        if(action == null){
            action = Action(from, 0)
        }
        action.c += 1
        // Remove then add puts the updated instance back in the set; for a new action the remove
        // does nothing.
        froms.remove(action)
        froms.add(action)
    }
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other?.javaClass != SKUAction::class.java) return false
        other as SKUAction
        return sku == other.sku
    }
    override fun hashCode(): Int {
        return sku.hashCode()
    }

    override fun toString(): String {
        return "SKUAction(sku=$sku, froms=$froms, t=$t)"
    }


}
