/*
 * Holds the Serializable, mutable settings for a tip dialog: localized title, content and button
 * texts, an optional ad icon and animation, and URIs for the OK, option, close and logging
 * actions. By default it has an OK label from app strings and a close control.
 */
package org.dalsano.shortdrama.api

import java.io.Serializable

import org.quavitix.app.R
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.api.bean.I8String

class TipDialogConfig: Serializable{
    var title : I8String? = null
    var content : I8String = I8String("")
    var okBtn : I8String = I8String(appStr(R.string.ok))
    //倒计时按钮
    var optionBtn: String? = null
    var adLogo: I8String? = I8String("res://R.drawable.ic_reward_tip")
    //暂停动画值
    var adAnimType :Int = -1
    //倒计时间
    var adAniDuration :Int = -1
    var hasClose: Boolean =true
    var onBtnOkUri: String? = null
    var optionBtnClickUri: String? = null
    var closeUri: String? = null
    var pageFrom: String? = ""
    var okBtnClickedLogUri:String? = null
}
