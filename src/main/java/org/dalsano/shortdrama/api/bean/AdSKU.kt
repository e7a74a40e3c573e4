/*
 * Parcelable and Serializable ad product; isSubs is an Int, and endTime defaults to 0.
 */
package org.dalsano.shortdrama.api.bean

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
class AdSKU(var skuId:String, var isSubs:Int, var adTitle:String,var endTime:Long=0 ): Parcelable,
    Serializable
