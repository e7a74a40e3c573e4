/*
 * Serializable resource list whose version defaults to TimeUtil.getUTCTimeInSeconds(), evaluated
 * at each construction.
 */
package org.dalsano.shortdrama.api.bean

import androidx.annotation.Keep
import java.io.Serializable
import org.dalsano.core.util.TimeUtil

@Keep
data class WebPackConfig(
    var version: Long = TimeUtil.getUTCTimeInSeconds(),
    var resourcesList: List<WebResource> = listOf(),
) : Serializable {

}
