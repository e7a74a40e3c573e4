/*
 * Keeps a registry of module handlers that turn a request and an action into a destination URL and
 * headers and parse the replies. load reads the module config from the cache or bundled assets and
 * refetches it through ApiRepo when it is missing or older than appConfig.moduleV. It then passes
 * the config data through Booster.d1 and schedules init on the main dispatcher. init parses the
 * resulting string as a map of Module objects, builds a handler for each known id and stores it by
 * id for handler() lookups. update does nothing once the applied version reaches moduleV;
 * otherwise it starts ModuleManagerUpdateClosure.
 */
package org.jalbelia.module

import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.GSON
import org.dalsano.core.extension.appCtx
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.cache.CacheHelper
import org.dalsano.shortdrama.cache.FileHelper
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.reader.exception.BookInfoException
import org.dalsano.shortdrama.reader.exception.ChapterContentErrorException
import org.dalsano.shortdrama.reader.exception.DirectoryNotFoundException
import org.dalsano.shortdrama.reader.exception.NetErrorException
import org.jalbelia.module.drama.hs.DramaStar
import org.jalbelia.module.drama.hs.FengYun
import org.jalbelia.module.drama.hs.Volcano
import org.jalbelia.module.novel.bxg.BXG
import org.jalbelia.module.novel.txs.TXS
import org.jalbelia.outsea.core.Booster
import org.json.JSONException


// 内置模块类型加上配置中的模块类型,去重
val moduleTypes: List<String> by lazy {
    // Converting to a set keeps first-seen order, so the five built-ins come first and config
    // duplicates are dropped; the list is computed once, on first access.
    mutableListOf<String>().apply {
        add(Module_Type.duoduo)
        add(Module_Type.fangao)
        add(Module_Type.volcano)
        add(Module_Type.dramastar)
        add(Module_Type.fengyun)
        addAll(raldeRexApp.appConfig.moduleTypes)
    }.toSet().toList()
}

object ModuleManager {
    /**
     * Keyed by each handler's module id. Entries are added or replaced but never cleared, apart
     * from the txs removal, so handlers from an earlier config stay unless overwritten.
     */
    private val handlers = mutableMapOf<String, ModuleHandler>()
    /**
     * Becomes true after the first init with a non-empty string, even if parsing failed and no
     * handler was added.
     */
    var loaded = false
    /**
     * Version of the last config passed to init; it stays 0 until then, and update compares it
     * with appConfig.moduleV.
     */
    var version = 0L

    /**
     * The version is stored even when json is null or empty; in that case the handlers are left as
     * they are.
     */
    internal fun init(version:Long, json: String?) {
        this.version = version
        if (json != null && json.isNotEmpty()) {
            // A malformed string is logged in debug and yields an empty map, so no handler is
            // added but loaded still becomes true.
            val modules = try {
                GSON.fromJson<Map<String, Module>>(
                    json,
                    object : TypeToken<Map<String, Module>>() {}.type
                )
            } catch (e: Throwable) {
                printStackTraceOnDebug(e)
                emptyMap<String, Module>()
            }

            // Map keys are ignored and each handler is stored under module.id, so of two entries
            // with the same id the one iterated last wins. Example: modules with ids volcano and
            // unknown add only a Volcano handler under volcano.
            modules.values.forEach { module ->
                createHandler(module)?.also {
                    handlers[it.id] = it
                }
            }
            loaded = true
        }
        // Runs on every init once loaded, so txs is dropped whenever txsEnabled is false, even if
        // a later init gets no string.
        if (loaded) {
            if (!raldeRexApp.txsEnabled) {
                handlers.remove("txs")
            }
        }
    }

    /**
     * duoduo, fangao and volcano share the Volcano handler, told apart by the id it receives; an
     * unmatched id gives null and init skips it.
     */
    private fun createHandler(module: Module): ModuleHandler? {
        return when (module.id) {
            "duoduo", "fangao", "volcano" -> {
                Volcano.Handler(module.id, module.name, module)
            }
            "fengyun" -> {
                FengYun.Handler(module.id, module.name, module)
            }
            "dramastar" -> {
                DramaStar.Handler(module.id, module.name, module)
            }
            "bxg" -> {
                BXG.Handler(module.id, module.name, module)
            }
            "txs" -> {
                TXS.Handler(module.id, module.name, module)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Null for unknown ids, for txs when disabled, and before the init scheduled by load has run.
     */
    fun handler(id:String):ModuleHandler? {
        return handlers[id]
    }

    /**
     * Subclasses turn a request plus action into a HandleResult and parse the matching JSON reply;
     * process is a shared helper for building the destination URL.
     */
    abstract class ModuleHandler(var id: String, private var name: String, var module: Module) {
        abstract fun handle(originalRequest:Request, action:String):HandleResult

        @Throws(
            IOException::class,
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class,
            JSONException::class,
            BookInfoException::class,
            ChapterContentErrorException::class,
            DirectoryNotFoundException::class,
            NetErrorException::class
        )
        /**
         * The declared exceptions let Java callers catch crypto, JSON, network and reader failures
         * thrown by implementations.
         */
        abstract fun parseResponse(action:String, requestMap:Map<String, Any>, jsonString:String):Any?

        fun process(builder: HttpUrl.Builder, oldUrl:HttpUrl, urlPath: UrlPath?) {
            // Scheme, host and port come from urlPath.host only when it parses as an HttpUrl;
            // otherwise the builder keeps its own.
            if (urlPath != null) {
                val urlHost = urlPath.host
                if (urlHost != null) {
                    val host = urlHost.toHttpUrlOrNull()
                    if (host != null) {
                        builder.scheme(host.scheme)
                        builder.host(host.host)
                        builder.port(host.port)
                    }
                }
            }
            // A bare slash counts as no path, so the joined result gets no trailing slash.
            // Example: path "v1/" with old "/list" becomes "/v1/list", and with old "/" it becomes
            // "/v1".
            val old = if (oldUrl.encodedPath == "/") "" else oldUrl.encodedPath
            var path = urlPath?.path?:""
            // Only one trailing slash is removed, so "v1//" keeps one before the old path is
            // appended.
            if (path.endsWith("/")) {
                path = path.substring(0, path.length - 1)
            }
            if (old.isNotEmpty()) {
                path += if (old.startsWith("/")) {
                    old
                } else {
                    "/$old"
                }
            }
            // OkHttp's encodedPath rejects paths without a leading slash, so one is added when
            // needed.
            if (path.startsWith("/")) {
                builder.encodedPath(path)
            } else {
                builder.encodedPath("/$path")
            }
            // Only a non-empty fragment from the old URL is copied; otherwise the builder's
            // fragment is left alone.
            val fragment = oldUrl.encodedFragment
            if (!fragment.isNullOrEmpty()) {
                builder.encodedFragment(fragment)
            }
        }
    }

    /**
     * Returned by handle; headers default to none.
     */
    data class HandleResult(var destUrlBuilder: HttpUrl.Builder, var headers:Map<String, String> = emptyMap<String,String>())

    /**
     * Any error is swallowed, so load never throws; a failure before init is scheduled leaves the
     * handlers unchanged.
     */
    fun load(autoUpdate:Boolean = true) {
        try {
            // Falls back to the bundled asset when the cached config is missing or empty
            val text = try {
                CacheHelper.loadCacheString(appCtx, "module.cfg")?.ifEmpty {
                    FileHelper.readAssetsData(appCtx, "module.cfg")
                } ?: FileHelper.readAssetsData(appCtx, "module.cfg")
            } catch (ignored: Throwable) {
                // A read failure gives an empty string, which then yields no config.
                null
            } ?: ""

            var cfg: ModuleConfig? = try {
                GSON.fromJson(text, ModuleConfig::class.java)
            } catch (ignored: Throwable) {
                null
            }

            // A refetch replaces any stale local config: the cache is cleared first, and if the
            // fetch fails or returns a version below moduleV, cfg becomes null and init is not
            // scheduled.
            if (autoUpdate && (cfg == null || cfg.version < raldeRexApp.appConfig.moduleV)) {
                CacheHelper.clearCache(appCtx, "module.cfg")
                cfg = try {
                    val model = ApiRepo.apiRepo.updateModule()
                    if (model != null && model.version >= raldeRexApp.appConfig.moduleV) {
                        // Only a model at or above moduleV is written back to the cache.
                        CacheHelper.saveGsonCache(appCtx, "module.cfg", model, 25920000)
                        model
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    printStackTraceOnDebug(e)
                    null
                }
            }

            cfg?.let { config ->
                val json = try {
                    // If Booster.d1 throws, json is empty and init only records the version.
                    Booster.d1(config.data)
                } catch (ignored: Throwable) {
                    ""
                }
                // init runs later on the main dispatcher, so lookups right after load may still
                // see the previous handlers.
                raldeRexApp.INSTANCE().applicationScope.async {
                    withContext(Dispatchers.Main) {
                        init(config.version, json)
                    }
                }
            }
        } catch (ignored: Throwable) {
        }
    }

    fun update() {
        // A config already at or above moduleV needs no refresh.
        if (version >= raldeRexApp.appConfig.moduleV) {
            return
        }

        // The closure loads the config off the main thread before applying it.
        raldeRexApp.INSTANCE().applicationScope.async(block = ModuleManagerUpdateClosure())
    }
}
