/*
 * Response wrapper whose payload type is DynamicNodeData.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

class DynamicNodeListBean: BaseDataBean<DynamicNodeData>(), Serializable
