/*
 * Response wrapper that carries AppConfigData as its data; it is also Serializable.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

class AppConfigBean : BaseDataBean<AppConfigData>(),
    Serializable
