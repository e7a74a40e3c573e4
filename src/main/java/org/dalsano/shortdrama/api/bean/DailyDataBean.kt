/*
 * Puts a DailyBean into the shared response envelope.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

class DailyDataBean : BaseDataBean<DailyBean>(), Serializable
