package org.dalsano.shortdrama

import com.google.firebase.FirebaseApp
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import androidx.work.Configuration
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.quavitix.LauncherIconHelp
import org.dalsano.billing.BillingClientLifecycle
import org.dalsano.core.app.ActivityHelp
import org.dalsano.core.app.AppParams
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.MMKVManager
import org.dalsano.core.app.PushNoti
import org.dalsano.core.app.ShelfSyncWorker
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.GSON
import org.dalsano.core.extension.getPrefBoolean
import org.dalsano.core.extension.getPrefInt
import org.dalsano.core.extension.webResourceCached
import org.dalsano.core.image.GlideCacheManager
import org.dalsano.core.initialize
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.util.XUtil
import org.dalsano.core.web.UriHelperProcessAppUriClosure21
import org.dalsano.core.web.refreshAppConfigAndHome
import org.dalsano.drama.MainActivity
import org.dalsano.shortdrama.api.bean.AppConfigData
import org.dalsano.shortdrama.api.bean.TheaterHomeData
import org.dalsano.shortdrama.api.bean.WebPackConfig
import org.dalsano.shortdrama.api.bean.WebResource
import org.dalsano.shortdrama.dbv1.SplashData
import org.dalsano.shortdrama.dbv1.UrlResourceCache
import org.dalsano.shortdrama.dbv1.getAppDbV1
import org.dalsano.shortdrama.toppush.PushDetailHelper
import splitties.init.injectAsAppCtx

/**
 * The application: holds the process-wide state the screens share (app config, deeplink, billing,
 * push UI config) and runs the start-up steps RaldeRexAppOnCreateClosure7x1 ... 7x8 in order on
 * applicationScope.
 */
open class raldeRexApp : Application(), Configuration.Provider {

    /** Reports start-up progress to a splash screen (values 0 ... 100). */
    interface LoadingWithProgress {
        fun onProgress(progress: Int)
    }

    companion object {
        /** The version code and name the code compares stored values with ("saveVerCode"). */
        const val VERSION_CODE = 25051208
        const val VERSION_NAME = "3.0.25051208"

        @get:JvmName("instanceProperty")
        lateinit var INSTANCE: raldeRexApp

        fun INSTANCE(): raldeRexApp = INSTANCE
        fun getINSTANCE(): raldeRexApp = INSTANCE
        fun instance(): raldeRexApp = INSTANCE

        /**
         * The app-signature check. It is true only on a build signed with the maker's key, which
         * no build made here is: it stays false, so WelcomeActivity shows its update dialog and
         * JSCore refuses payments.
         */
        var checkSig: Boolean = false
            private set

        /** Set when the first start-up steps (ids, theme, cached config, account) have run. */
        @JvmField
        @Volatile
        var isPostInited = false

        fun isPostInited(): Boolean = isPostInited

        @Volatile
        var IDInited = false

        /** Set by ApiHandler when the server clock and the device clock disagree. */
        var syncUtcTime = false

        var navigationBarHeight = 0

        var DEBUG_MODE = false

        /** Whether the "txs" module handler may stay registered in ModuleManager. */
        var txsEnabled = true

        val applicationScope: CoroutineScope by lazy(RaldeRexAppApplicationScopeClosure2)

        /** The config built into the app (assets default.json), used until another one is set. */
        val assetsConfig: AppConfigData by lazy(RaldeRexAppCompanionAssetsConfigClosure2)

        private var currentConfig: AppConfigData? = null

        var appConfig: AppConfigData
            @JvmName("appConfigValue")
            get() = currentConfig ?: assetsConfig
            set(value) {
                currentConfig = value
            }

        fun getAppConfig(): AppConfigData = appConfig

        /** The URI schemes the app opens itself: its own first, then the configured ones. */
        @JvmField
        val appSchemaList: MutableList<String> = mutableListOf()

        fun getAppSchemaList(): MutableList<String> = appSchemaList

        /** Colours of the push dialogs, from the remote config "pushUIConfig". */
        var pushUIConfig: Map<String, Any> = emptyMap()

        /**
         * Applies a new app config on the main thread: isUIShow tells the screens the config
         * changed, isConfigHasError makes MainActivity recreate itself.
         */
        fun setAppConfig(config: AppConfigData, isConfigHasError: Boolean, isUIShow: Boolean) {
            RaldeRexAppCompanionSetAppConfigClosure(config, isUIShow, isConfigHasError).invoke()
        }

        fun updatePushUIConfig() {
            runCatching {
                val json = Firebase.remoteConfig.getString("pushUIConfig")
                pushUIConfig = if (json.isEmpty()) emptyMap() else
                    GSON.fromJson<Map<String, Any>>(json, RaldeRexAppCompanionUpdatePushUIConfigPushConfigMapTypeClosure1x1().type)
                        ?: emptyMap()
            }.onFailure { it.printStackTraceOnDebug() }
        }

        /** Fetches the bottom-navigation icons of the theater homes into the image cache. */
        fun preloadBottomNavIcons(vararg homes: TheaterHomeData?) {
            val urls = homes.mapNotNull { it?.pageIcon }.filter { it.isNotEmpty() }
            if (urls.isEmpty()) return
            applicationScope.launch(Dispatchers.IO) {
                runCatching { INSTANCE.preloadImages(urls) }
            }
        }

        @JvmStatic
        fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader = ClassicsHeader(context)

        @JvmStatic
        fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter = ClassicsFooter(context)

        /** A finished FCM token task: a token is passed on, a failure is dropped. */
        @JvmStatic
        fun onFcmTokenTaskComplete(app: raldeRexApp, task: Task<*>) {
            if (!task.isSuccessful) return
            app.notifyFCMTokenChanged(task.result as? String ?: "")
        }
    }

    val applicationScope: CoroutineScope
        get() = raldeRexApp.applicationScope

    var billingClientLifecycle: BillingClientLifecycle? = null

    /** A link to open once MainActivity runs, and the one it replaced. */
    var deeplink: Uri? = null
    var bkUri: Uri? = null

    /** A push notification that arrived before MainActivity was launched. */
    var cachePushNoti: PushNoti? = null

    var INSTALL_REFERFER: ReferrerDetails? = null

    /** The splash entries still valid, loaded at start. */
    @JvmField
    val splashData: MutableList<SplashData> = mutableListOf()

    fun getSplashData(): MutableList<SplashData> = splashData

    var isAdsInited = false
    var mRootDirName: String? = null
    var mHideRootDirName: String? = null
    var tAppTime = 0L

    var configUpdateRegistration: ConfigUpdateListenerRegistration? = null

    val sysPiPSupported: Boolean by lazy {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    }

    /** Picture in picture with auto-enter and seamless resize (API 31). */
    val showPIP: Boolean
        get() = sysPiPSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    val isMainLaunched: Boolean
        @JvmName("mainLaunched")
        get() = ActivityHelp.isExist(MainActivity::class.java)

    fun isMainLaunched(): Boolean = isMainLaunched

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        // FirebaseInitProvider does this first on a device; a host that starts no providers needs it here.
        FirebaseApp.initializeApp(this)
        injectAsAppCtx()
        MMKVManager.init(this)
        AppParams.Init(this, "shortdrama", VERSION_CODE, VERSION_NAME, packageName, "play")
        LiveEventBus.config()
            .setContext(this)
            .lifecycleObserverAlwaysActive(true)
            .autoClear(false)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(raldeRexAppRefreshAndTaskListener(0))
        SmartRefreshLayout.setDefaultRefreshFooterCreator(raldeRexAppRefreshAndTaskListener(1))
        registerActivityLifecycleCallbacks(ActivityHelp)
        registerActivityLifecycleCallbacks(BackgroundWatcher(this))
        runCatching { createNotificationChannels() }.onFailure { it.printStackTraceOnDebug() }
        runCatching { LauncherIconHelp.initialize(this) }.onFailure { it.printStackTraceOnDebug() }

        // Read before WelcomeActivity stores the running version.
        val savedVerCode = getPrefInt("saveVerCode", 0)
        val nightMode = getPrefBoolean("nightMode", false)
        applicationScope.launch(Dispatchers.IO) { startUp(savedVerCode, nightMode) }
    }

    /**
     * The start-up steps in order; each one's failure is kept to itself. Steps 1 to 3 make the app
     * usable (isPostInited, which WelcomeActivity waits for), the rest load and preload.
     */
    private suspend fun startUp(savedVerCode: Int, nightMode: Boolean) {
        val newVersion = savedVerCode != VERSION_CODE
        step { withContext(Dispatchers.IO, RaldeRexAppOnCreateClosure7x1(this, savedVerCode, newVersion, savedVerCode > 0)) }
        step { withContext(Dispatchers.Main, RaldeRexAppOnCreateClosure7x2(true, nightMode, this)) }
        step { withContext(Dispatchers.IO, RaldeRexAppOnCreateClosure7x3(savedVerCode, this)) }
        isPostInited = true
        configUpdateRegistration = step { withContext(Dispatchers.Main, RaldeRexAppOnCreateClosure7x4(this)) }
        updatePushUIConfig()
        step { withContext(Dispatchers.IO, RaldeRexAppOnCreateClosure7x5(this)) }
        step { withContext(Dispatchers.Main, RaldeRexAppOnCreateClosure7x6()) }
        step { withContext(Dispatchers.IO, RaldeRexAppOnCreateClosure7x7(savedVerCode, this)) }
        step { withContext(Dispatchers.IO, RaldeRexAppOnCreateClosure7x8()) }
        ShelfSyncWorker.enqueue(this)
    }

    private inline fun <T> step(block: () -> T): T? =
        runCatching(block).onFailure { it.printStackTraceOnDebug() }.getOrNull()

    /**
     * The billing client connects with MainActivity's lifecycle (MainActivity builds the
     * BillingClientLifecycle and sets it here); a lifecycle left from a MainActivity that is gone
     * is dropped so the next one starts fresh.
     */
    fun postInitBillingClient() {
        if (!isMainLaunched) {
            billingClientLifecycle = null
        }
    }

    /** Loads the app config from the server and applies it; notify tells the screens. */
    suspend fun updateAppConfig(notify: Boolean, reboot: Boolean = false) {
        val config = withContext(Dispatchers.IO) { AppConfigData.update() } ?: return
        AppSettings.instance.appConfigUpdateTime = TimeUtil.getTimeInSeconds()
        withContext(Dispatchers.IO) {
            val funcItemDao = getAppDbV1().funcItemDao
            config.infoUIAdItems.forEach { funcItemDao.insert(it) }
            AppSettings.instance.infoHotDots = funcItemDao.allAvaliables(TimeUtil.getUTCTimeInSeconds())
                .count { !it.redDot.isNullOrEmpty() }
        }
        preloadImages(config.preloadImages)
        withContext(Dispatchers.Main) {
            setAppConfig(config, isConfigHasError = reboot, isUIShow = notify)
        }
    }

    /** What the "updateHome" and "appconfig" links run. */
    fun INST(): raldeRexApp = this

    suspend fun checkHomeRefresh() = refreshAppConfigAndHome()

    suspend fun beginAppConfig(reboot: Boolean) = coroutineScope(UriHelperProcessAppUriClosure21(reboot))

    /** Downloads the images not cached yet and records them in the url cache table. */
    suspend fun preloadImages(urls: Collection<String>) {
        val wanted = urls.filter { it.isNotEmpty() }.distinct()
        if (wanted.isEmpty()) return
        val saved = GlideCacheManager.preDownloadImages(this, wanted)
        if (saved.isEmpty()) return
        val now = TimeUtil.getTimeInSeconds()
        val rows = saved.map { (url, path) ->
            UrlResourceCache().apply {
                url_md5 = XUtil.md5(url)
                url_full = url
                cachedPath = path
                last_update = now
            }
        }
        withContext(Dispatchers.IO) {
            getAppDbV1().urlResourceCacheDao.insert(*rows.toTypedArray())
        }
    }

    suspend fun preloadSplashData() {
        val list = withContext(Dispatchers.IO) {
            getAppDbV1().splashDao.allAvaliables(TimeUtil.getUTCTimeInSeconds())
        } ?: return
        PushDetailHelper.preloadSplashData(list)
    }

    suspend fun preloadPushDetails() {
        val list = withContext(Dispatchers.IO) {
            getAppDbV1().pushDetailDao.queryAllAvaliables(TimeUtil.getUTCTimeInSeconds())
        } ?: return
        PushDetailHelper.preloadPushDetails(list)
    }

    /**
     * Caches every resource of the web pack (assets first, then download); the pack's version is
     * stored once all of them are cached.
     */
    suspend fun preloadWebResources(config: WebPackConfig) {
        val preloadCache = ArrayList<UrlResourceCache>()
        withContext(Dispatchers.IO, RaldeRexAppPreloadWebResourcesClosure2(config, this, preloadCache))
        if (config.resourcesList.all { webResourceCached(it.url) }) {
            AppSettings.instance.webPackVersion = config.version
        }
    }

    /** Writes one web resource to target and records it in the url cache table. */
    fun saveWebResourceCache(r: WebResource, target: File, input: InputStream): UrlResourceCache? =
        runCatching {
            target.parentFile?.mkdirs()
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            UrlResourceCache().apply {
                url_md5 = XUtil.md5(r.url)
                url_full = r.url
                cachedPath = target.absolutePath
                mimeType = r.mimeType
                encoding = r.encoding
                contentType = r.contentType
                version = r.versionCode
                last_update = TimeUtil.getTimeInSeconds()
            }.also { getAppDbV1().urlResourceCacheDao.insert(it) }
        }.onFailure { it.printStackTraceOnDebug() }.getOrNull()

    /** The app parameters, as the feedback mail quotes them. */
    fun strAppParam(): String =
        AppParams.DEFAULT().entries.joinToString("\n") { "${it.key}: ${it.value}" }

    fun initInstallReferer() {
        if (AppSettings.instance.reportInstallReferer) return
        runCatching {
            val client = InstallReferrerClient.newBuilder(this).build()
            client.startConnection(RaldeRexAppInitInstallRefererClosure1x1(client, this))
        }.onFailure { it.printStackTraceOnDebug() }
    }

    /** Sends a new FCM token to the server; it is remembered once sent. */
    fun notifyFCMTokenChanged(token: String) {
        if (token.isEmpty() || token == AppSettings.instance.fcmToken) return
        applicationScope.launch {
            RaldeRexAppNotifyFCMTokenChangedClosure(token).invoke(this).onSuccess {
                AppSettings.instance.fcmToken = token
            }
        }
    }

    /**
     * Sends the Firebase installation id: a new one is remembered once sent, a known one is sent
     * again quietly (the signed-in user may have changed).
     */
    fun registerFcmInstationToken() {
        runCatching {
            FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
                if (!task.isSuccessful) return@addOnCompleteListener
                val fid = task.result.orEmpty()
                if (fid.isEmpty()) return@addOnCompleteListener
                if (fid != AppSettings.instance.fcmInstallationId) {
                    applicationScope.launch {
                        RaldeRexAppRegisterFcmInstationTokenClosure1x1x1(fid).invoke(this).onSuccess {
                            AppSettings.instance.fcmInstallationId = fid
                        }
                    }
                } else {
                    applicationScope.launch(block = RaldeRexAppRegisterFcmInstationTokenClosure2x1(fid))
                }
            }
        }.onFailure { it.printStackTraceOnDebug() }
    }

    /** The last activity went to the background: send the pending player feedback. */
    fun onAppBackgrounded() {
        applicationScope.launch(Dispatchers.IO, block = RaldeRexAppOnAppBackgroundedClosure())
    }

    /** Calls onAppBackgrounded when no activity is started any more (ActivityHelp counts them). */
    private class BackgroundWatcher(private val app: raldeRexApp) : Application.ActivityLifecycleCallbacks {
        override fun onActivityStopped(activity: Activity) {
            if (ActivityHelp.isInBackground) {
                app.onAppBackgrounded()
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}

/**
 * The completion listeners of the Firebase start step (RaldeRexAppOnCreateClosure7x4), under the
 * names raldeRexAppCompleteListener and raldeRexAppRefreshAndTaskListener call.
 */
internal object `raldeRexApp$onCreate$7$4` {
    /** The FCM token task: a token is passed on, a failure is dropped. */
    @JvmStatic
    fun onInitTaskComplete(app: raldeRexApp, task: Task<*>) {
        if (!task.isSuccessful) return
        app.notifyFCMTokenChanged(task.result as? String ?: "")
    }

    /** Remote config activated: the push dialogs take its colours. */
    @JvmStatic
    fun onActivateComplete(task: Task<*>) {
        raldeRexApp.updatePushUIConfig()
    }
}

internal object `raldeRexApp$onCreate$7$4$5$onUpdate$1$1` {
    /** A remote-config update was activated: the push dialogs take its colours. */
    @JvmStatic
    fun onUpdateTaskComplete(task: Task<*>) {
        raldeRexApp.updatePushUIConfig()
    }
}
