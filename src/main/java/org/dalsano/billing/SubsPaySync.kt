package org.dalsano.billing

/**
 * The user's subscription as the app knew it before a sync: whose it is and the subscription
 * expiry (UTC seconds) the server had given.
 */
data class SubsPaySyncRecord(val uid: String, val subsExpired: Long)
