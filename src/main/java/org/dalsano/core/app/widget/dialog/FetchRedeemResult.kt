/*
 * Asks the API to redeem the given code. Any exception from the call is caught and returned as
 * null, which showRedeemResult treats as a failure.
 */
package org.dalsano.core.app.widget.dialog

import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.api.TipDialogConfig
import org.dalsano.shortdrama.api.bean.BaseDataBean

/** 从 API 获取兑换结果，失败返回 null */
internal fun fetchRedeemResult(code: String): BaseDataBean<TipDialogConfig>? = runCatching {
    ApiRepo.apiRepo.redeemPoints(code)
}.getOrNull()
