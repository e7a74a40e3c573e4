/*
 * Puts a DateDynamicListNodeData into the shared response envelope.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

class DateDynamicNodeListBean : BaseDataBean<DateDynamicListNodeData>(), Serializable {
}
