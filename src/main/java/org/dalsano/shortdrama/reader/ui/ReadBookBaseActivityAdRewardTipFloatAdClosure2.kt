/*
 * Builds a fresh FloatAd for the reward tip each time it is invoked, using a local drawable image,
 * full dim, an empty title and no expiry.
 */
package org.dalsano.shortdrama.reader.ui

import org.dalsano.core.app.widget.FloatAd

internal object ReadBookBaseActivityAdRewardTipFloatAdClosure2 : () -> FloatAd {
    override operator fun invoke(): FloatAd {
        val tipAd = FloatAd()
        tipAd.image = "res://R.drawable.ic_reward_tip"
        tipAd.imgDim = 1.0f
        tipAd.aniStyle = 0
        tipAd.title = ""
        tipAd.expired = null
        return tipAd
    }
}
