/*
 * Serializable BaseDataBean specialization whose data type parameter is ServerRecommendsData.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

class RecommendsBeanListBean : BaseDataBean<ServerRecommendsData>(), Serializable {
}
