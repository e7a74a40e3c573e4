/*
 * Fields every recommended item exposes: id, order, type, cover, the video URL with optional
 * request headers, text, a bottom ad, and a play count with its limit.
 */
package org.dalsano.shortdrama.api.bean

interface BaseRecommendsBean {

    var id: Int
    var order: Int
    var _type: Int
    var cover_url: String?
    var video_headers: Map<String, String>?
    var title: String
    var desc: String
    var video_url: String
    var bottomAd: ADInfo?
    var max_play_times: Int
    var playTimes: Int
}
