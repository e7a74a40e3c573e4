/*
 * Puts an AppLoginResult into the shared code, msg and data response envelope.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

class AppLogingResultBean : BaseDataBean<AppLoginResult>(), Serializable {
}
