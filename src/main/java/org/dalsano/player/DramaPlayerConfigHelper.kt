/*
 * Keeps the VIP offer configuration the player uses. Configs are stored as JSON in the misc table,
 * keyed by config id, and the active id is kept in AppSettings.playerDialogConfigKey.
 * installLaunchConfig and updateLauncherOffer write server configs to storage, and Init reads the
 * remembered id back and activates it through launchConfig. forceOpenOffer and forceOfflineOffer
 * switch the active config and do nothing for final VIP users, as the two writers also do.
 * Activation caches the config in memory, marks the previous id as launched and inserts countdown
 * events.
 */
package org.dalsano.player

import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AppSettings
import org.dalsano.core.extension.GSON
import org.dalsano.core.fire.UEvt
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo
import org.dalsano.shortdrama.dbv1.appDbV1

object DramaPlayerConfigHelper {

    private fun defaultConfig(): PlayerVIPOfferConfig {
        // Reads the stored DEFAULT config, falling back to the built-in defaults when it is
        // missing or cannot be parsed.
        return loadConfig(PlayerVIPOfferConfig.DEFAULT) ?: PlayerVIPOfferConfig.defaults()
    }

    /**
     * Null until launchConfig runs; until then config() returns defaultConfig() without caching
     * it.
     */
    private var config: PlayerVIPOfferConfig? = null

    /**
     * 启动使用的配置
     */
    private fun launchConfig(serverConfig: PlayerVIPOfferConfig) {
        val lastId = AppSettings.instance.playerDialogConfigKey
        // Does nothing when the id is already stored and the cached config compares equal, so
        // countdown rows are not inserted again and no launch event fires.
        if (lastId == serverConfig.id && config == serverConfig) {
            return
        }
        config = serverConfig
        // The previous id, not the new one, is marked as launched and reported at the end, before
        // the key is overwritten.
        AppSettings.instance.setOfferLaunchedStatus(lastId, true)
        AppSettings.instance.playerDialogConfigKey = serverConfig.id
        // Countdown rows are added for the config and for each available SKU; a null result adds
        // no row.
        serverConfig.toCountDownData()?.let {
            appDbV1.getCountDownEvtDao().insert(it)
        }
        serverConfig.avaliableSKUs().forEach {
            it.toCountDownData(null)?.let { event ->
                appDbV1.getCountDownEvtDao().insert(event)
            }
        }
        UEvt.launcherOffer(lastId)
    }

    /**
     * 更新配置
     */
    private fun updateConfig(serverConfig: PlayerVIPOfferConfig) {
        val localConfig = loadConfig(serverConfig.id)
        // Writes only when no parseable copy is stored or the server version is strictly higher.
        // For example, stored 3 and server 3 keeps the stored copy, while server 4 replaces it.
        if (localConfig == null || serverConfig.version > localConfig.version) {
            appDbV1.getMsicDao().insertWithReplace(serverConfig.toMiscData())
        }
    }

    /**
     * 加载上次使用的本地配置，没有则使用默认配置
     *
     * @see updateLauncherOffer
     * @see installLaunchConfig
     * @see PlayerVIPOfferConfig.DEFAULT
     */
    fun Init() {
        val configId = AppSettings.instance.playerDialogConfigKey
        // A null or empty key means nothing has been installed yet, so the DEFAULT id is used.
        val config = when (configId.isNullOrEmpty()) {
            true -> PlayerVIPOfferConfig.DEFAULT
            false -> configId
        }

        // Falls back to the defaults when the remembered id has no stored or parseable config.
        val serverConfig = loadConfig(config) ?: defaultConfig()
        launchConfig(serverConfig)
    }


    fun avaliableSKUs(): List<SimpleSKUInfo> {
        return config().run {
            // When hasData() is false, the result is empty instead of the config's SKUs.
            if (hasData()) {
                avaliableSKUs().toList()
            } else {
                emptyList()
            }
        }
    }

    /**
     * 获取当前正在使用的配置
     */
    fun config(): PlayerVIPOfferConfig {
        return config ?: defaultConfig()
    }

    /**
     * 删除一个本地配置
     */
    fun forceOfflineOffer(offerId: String) {
        if (AccountManagerService.isFinalVIP) return
        // Only the active offer can be taken offline, and the DEFAULT offer is never deleted here.
        if (config().id == offerId) {
            if (offerId != PlayerVIPOfferConfig.DEFAULT) {
                appDbV1.getMsicDao().deleteData(offerId)
                appDbV1.getCountDownEvtDao().deleteByGroupId(offerId)
                // After deletion, the stored DEFAULT config, or the built-in defaults, becomes
                // active.
                val offer = loadConfig(PlayerVIPOfferConfig.DEFAULT) ?: PlayerVIPOfferConfig.defaults()
                launchConfig(offer)
            }
        }
    }

    /**
     * 暂时没用
     */
    fun updateOfferStatus() {
    }

    /**
     * 强制将 Player Config 设置为指定状态
     */
    fun forceOpenOffer(offer: PlayerVIPOfferConfig) {
        if (AccountManagerService.isFinalVIP) {
            return
        }
        val lastId = config().id
        // Reopening the active offer does nothing, so its stored rows are kept.
        if (lastId == offer.id) {
            return
        }

        // Deletes the old config's JSON and countdown rows. Errors are swallowed, so the switch
        // still happens.
        kotlin.runCatching {
            appDbV1.getMsicDao().deleteData(lastId)
            appDbV1.getCountDownEvtDao().deleteByGroupId(lastId)
        }
        launchConfig(offer)
    }

    /**
     * 更新 Player Config 配置
     */
    fun updateLauncherOffer(launcherOffer: LauncherConfig) {
        if (AccountManagerService.isFinalVIP) {
            return
        }
        // The version is saved even when both configs are null.
        AppSettings.instance.playerConfigVersion = launcherOffer.version
        val defaultOffer = launcherOffer.defaultOfferConfig
        val offerConfig = launcherOffer.offerConfig
        // Each config is stored only if newer; the active in-memory config stays unchanged.
        defaultOffer?.run(this::updateConfig)
        offerConfig?.run(this::updateConfig)
    }

    /**
     * 第一次启动时，安装一个默认的配置
     */
    fun installLaunchConfig(launcherOffer: LauncherConfig?) {
        if (launcherOffer == null) return
        if (AccountManagerService.isFinalVIP) return
        val defOffer = launcherOffer.defaultOfferConfig
        val offOffer = launcherOffer.offerConfig
        val list = mutableListOf<PlayerVIPOfferConfig>()

        if (defOffer != null) {
            list += defOffer
        }
        if (offOffer != null) {
            list += offOffer
        }
        // Both configs replace any stored copies, whatever their versions.
        appDbV1.getMsicDao().insertWithReplace(*(list.mapNotNull {
            it.toMiscData()
        }.toTypedArray()))

        if (defOffer != null) {
            val lastConfigId = AppSettings.instance.playerDialogConfigKey
            // Only when no key is remembered is the default offer selected, with the version reset
            // to 0. Init later reads this key to activate it.
            if (lastConfigId.isNullOrEmpty()) {
                AppSettings.instance.playerConfigVersion = 0L
                AppSettings.instance.playerDialogConfigKey = defOffer.id
            }
        }
    }

    /**
     * 加载本地的配置
     */
    fun loadConfig(id: String): PlayerVIPOfferConfig? {
        // Empty ids return null without touching the database.
        if (id.isNullOrEmpty()) {
            return null
        }
        // Database and JSON errors become null, as do missing or empty rows.
        return kotlin.runCatching {
            // 从本地持久化层读取出来
            var misc = appDbV1.getMsicDao().getData(id)?.data
            if (misc.isNullOrEmpty()) {
                null
            } else {
                GSON.fromJson(misc, PlayerVIPOfferConfig::class.java)
            }
        }.getOrNull()
    }

    /**
     * 刷新现有的配置到数据存储层
     */
    fun save() {
        // Writes whatever config() returns, which is the default fallback when nothing has been
        // launched.
        config().run {
            appDbV1.getMsicDao().update(toMiscData())
        }
    }
}
