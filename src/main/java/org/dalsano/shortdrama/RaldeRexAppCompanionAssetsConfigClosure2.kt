/*
 * Returns AppConfigData.defaults() on each call, giving a default configuration without arguments.
 */
package org.dalsano.shortdrama

import org.dalsano.shortdrama.api.bean.AppConfigData

internal object RaldeRexAppCompanionAssetsConfigClosure2 : () -> AppConfigData {
    override fun invoke(): AppConfigData = AppConfigData.defaults()
}
