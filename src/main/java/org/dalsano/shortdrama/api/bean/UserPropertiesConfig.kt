/*
 * Builds the default profile settings for both genders: create fills a boy and a girl
 * UserProperties, writing each title's data map under the keys en, zh, zh-hk and zh-tw, and
 * returns them under appId shortdrama.
 */
package org.dalsano.shortdrama.api.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UserPropertiesConfig(
    val appId: String,
    var boy: UserProperties,
    var girl: UserProperties
) : Serializable {
    companion object {
        fun create(): UserPropertiesConfig {
            val boyTitle = I8String("")
            boyTitle.data["en"] = "Gentleman"
            boyTitle.data["zh"] = "翩翩公子"
            boyTitle.data["zh-hk"] = "翩翩公子"
            boyTitle.data["zh-tw"] = "翩翩公子"

            val boyHello = I8String("")
            val boyCover = I8String("https://assets.example/img/header_male1.png")

            val boy = UserProperties("boy", boyTitle, boyHello, boyCover)

            // Unlike the boy title, this one is also given a non-empty constructor string besides
            // its keyed entries.
            val girlTitle = I8String("Sovereign Lady")
            girlTitle.data["en"] = "Sovereign Lady"
            girlTitle.data["zh"] = "女王陛下"
            girlTitle.data["zh-hk"] = "女王"
            girlTitle.data["zh-tw"] = "女王"

            val girlHello = I8String("")
            val girlCover = I8String("https://assets.example/img/header_female1.png")

            val girl = UserProperties("girl", girlTitle, girlHello, girlCover)

            return UserPropertiesConfig("shortdrama", boy, girl)
        }
    }
}
