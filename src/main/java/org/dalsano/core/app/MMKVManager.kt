/*
 * Wraps one MMKV store as the app's settings backend and implements IBaseSettings by passing each
 * typed get and put to that store. init must run first: on 64-bit processes it sets up MMKV under
 * the cache directory with a ReLinker-based library loader and opens the store. Because kv is
 * lateinit, every accessor throws until that setup succeeds. When the loader reports success,
 * kvInited becomes true and a task posted to the UI thread copies the old SharedPreferences once,
 * guarded by a flag key kept in the same store. The handler callbacks keep MMKV logging silent and
 * ask it to recover damaged files.
 */
package org.dalsano.core.app

import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.os.Process
import com.getkeepsafe.relinker.ReLinker
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVContentChangeNotification
import com.tencent.mmkv.MMKVHandler
import com.tencent.mmkv.MMKVLogLevel
import com.tencent.mmkv.MMKVRecoverStrategic
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.runOnUI

object MMKVManager : MMKVHandler, MMKVContentChangeNotification, IBaseSettings {
    private const val MMKV_ID = "app_settings"
    private lateinit var kv: MMKV
    private const val KEY_MIGRATION_DONE = "sp_migration_done"
    /**
     * True only after ReLinker reports a successful native load; it is set false when loading or
     * initialisation fails, and it stays false on 32-bit processes, where init does nothing.
     */
    var kvInited = false

    @SuppressLint("UnsafeDynamicallyLoadedCode")
    fun init(context: Context) {
        if(Process.is64Bit()) {
            val rootDir = "${appCtx.cacheDir.absolutePath}/mmkv"
            runCatching {
                // library loader backed by ReLinker
                MMKV.initialize(context, rootDir, MMKV.LibLoader { loadLibrary(context, MMKVManager, it) }, MMKVLogLevel.LevelNone, this)
                kv = MMKV.mmkvWithID(MMKV_ID)
            }.onFailure {
                kvInited = false
            }
        }
    }

    override fun mmkvLog(
        level: MMKVLogLevel?,
        file: String?,
        line: Int,
        function: String?,
        message: String?,
    ) {

    }

    override fun onMMKVCRCCheckFail(mmapID: String?): MMKVRecoverStrategic {
        // Asks MMKV to try recovering the store rather than discard it when its checksum check
        // fails.
        return MMKVRecoverStrategic.OnErrorRecover
    }

    override fun onMMKVFileLengthError(mmapID: String?): MMKVRecoverStrategic {
        return MMKVRecoverStrategic.OnErrorRecover
    }

    override fun onContentChangedByOuterProcess(mmapID: String?) {
    }

    override fun wantLogRedirecting(): Boolean {
        // Routes MMKV's logs into mmkvLog, whose empty body drops them.
        return true
    }

    /**
     * 从 SP 导入数据（一次性迁移）
     */
    private fun migrateFromSharedPreferences(context: Context) {
        val sp = context.getSharedPreferences("appSettigns", MODE_PRIVATE)
        // importFromSharedPreferences returns how many entries it copied, and the old preferences
        // are cleared only when that count is 0.
        if (kv.importFromSharedPreferences(sp) == 0) {
            // 可选：清空 SP
            sp.edit().clear().apply()
        }
    }

    /**
     * 获取所有 Key
     */
    fun allKeys(): Array<String>? = kv.allKeys()

    /**
     * 批量删除
     */
    fun removeValues(keys: Array<String>) = kv.removeValuesForKeys(keys)

    /**
     * 检查 Key 是否存在
     */
    fun contains(key: String): Boolean = kv.containsKey(key)


    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return kv.decodeBool(key, defaultValue)
    }


    override fun getFloat(key: String, defaultValue: Float) = kv.decodeFloat(key, defaultValue)

    override fun getInt(key: String, defaultValue: Int) = kv.decodeInt(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long) = kv.decodeLong(key, defaultValue)

    override fun getDouble(key: String, defaultValue: Double) = kv.decodeDouble(key, defaultValue)

    override fun getString(key: String, defaultValue: String): String {
        // decodeString yields null for a missing key; since putString stores null as an empty
        // string, a key written with null later reads back as "" rather than defaultValue.
        return kv.decodeString(key) ?: defaultValue
    }

    override fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    override fun putString(key: String, value: String?) {
        kv.encode(key, value ?: "")
    }

    override fun putInt(key: String, value: Int) {
        kv.encode(key, value)
    }


    override fun putFloat(key: String, value: Float) {
        kv.encode(key, value)
    }

    override fun putLong(key: String, value: Long) {
        kv.encode(key, value)
    }

    override fun putDouble(key: String, value: Double) {
        kv.encode(key, value)
    }

    /**
     * 删除指定 Key
     */
    fun remove(key: String) = kv.removeValueForKey(key)
    // 清空所有
    fun clearAll() = kv.clearAll()

    @SuppressLint("UnsafeDynamicallyLoadedCode")
    private fun loadLibrary(context: Context, manager: MMKVManager, name: String) {
        ReLinker.loadLibrary(context, name, null, object : ReLinker.LoadListener {
            override fun failure(t: Throwable?) {
                manager.kvInited = false
            }

            override fun success() {
                manager.kvInited = true
                runOnUI {
                    if (manager.kvInited) {
                        // 一次性迁移 SP 数据到 MMKV
                        val migrated = kv.decodeBool(KEY_MIGRATION_DONE, false)
                        // Checking the flag and then writing it makes the import run once per
                        // store, even across restarts.
                        if (!migrated) {
                            manager.migrateFromSharedPreferences(context)
                            kv.encode(KEY_MIGRATION_DONE, true)
                        }
                    }
                }
            }
        })
    }

}
