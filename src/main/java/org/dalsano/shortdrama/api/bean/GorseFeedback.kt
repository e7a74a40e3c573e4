/*
 * Serializable feedback event made of a type, an item id and a user id.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

data class GorseFeedback(
    var FeedbackType: String,
    var ItemId: String,
    var UserId: String,
):Serializable
