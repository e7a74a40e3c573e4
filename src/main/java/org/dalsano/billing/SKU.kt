/*
 * Default product ids; default() in InAppSKUItemInfo uses the first one.
 */
package org.dalsano.billing

val DEAULT_INAPP_VIP_ITEM_ID = "inapp_super_vip_99"
val DEAULT_SUBS_VIP_ITEM_ID = "subs_goldvip_1"
