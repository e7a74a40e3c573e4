package org.dalsano.core.app.widget.dialog

import com.google.gson.reflect.TypeToken

/** Gson 解析评分配置用的 Map 类型 */
class TipDialogUtilShowRateUsDialogRateConfigMapTypeClosure1x1 : TypeToken<Map<String, Any>>()
