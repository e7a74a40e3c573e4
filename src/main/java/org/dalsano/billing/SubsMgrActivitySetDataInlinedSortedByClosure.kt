/*
 * Comparator that sorts SKUData by the order value of their SKU item, whether that item is in-app
 * or subscription.
 */
package org.dalsano.billing

class SubsMgrActivitySetDataInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Both arguments must be SKUData, and any other type throws ClassCastException.
        val o1 = a as SubsMgrActivity.SKUData
        // Item types other than the two known ones rank as -1, so they come before items with
        // order 0 or more.
        val order1 = when (o1.skuItem) {
            is InAppSKUItemInfo -> o1.skuItem.order
            is SubsSKUItemInfo -> o1.skuItem.order
            else -> -1
        }
        val o2 = b as SubsMgrActivity.SKUData
        val order2 = when (o2.skuItem) {
            is InAppSKUItemInfo -> o2.skuItem.order
            is SubsSKUItemInfo -> o2.skuItem.order
            else -> -1
        }

        // For example, orders 2 and 1 give a positive result and place b first, while equal orders
        // return 0.
        return compareValues(order1, order2)
    }
}
