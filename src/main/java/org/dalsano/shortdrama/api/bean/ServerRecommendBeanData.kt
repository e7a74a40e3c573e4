/*
 * Recommendation entry; unlike its container, it is not Serializable.
 */
package org.dalsano.shortdrama.api.bean

class ServerRecommendBeanData(
    var _type: Int,
    var id: Int,
    var max_play_times: Int = 1,
    var bottomAd: ADInfo?,
    var data: String = ""
)
