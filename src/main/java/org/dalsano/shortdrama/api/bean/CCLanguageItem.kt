/*
 * A language code paired with an I8String display name, serializable for passing around.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

data class CCLanguageItem(
    var lanCode: String,
    var name: I8String,
) : Serializable {

}
