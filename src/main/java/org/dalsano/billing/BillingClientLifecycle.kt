/*
 * Wraps the Play Billing client in a lifecycle observer that connects when the owner is created,
 * loads product details and existing purchases, runs purchase flows and reports their outcomes.
 * onCreate must run first because it builds the lateinit billingClient that every other method
 * uses; each later disconnect schedules a main-thread reconnect with a doubling delay. Product
 * details are kept in two LiveData maps keyed by product id, and the filter getters read those
 * maps and attach a first-seen time from a weak map. Queried and pushed purchases are split by
 * type and handed to coroutine closures on externalScope and the application scope, while
 * consumePurchasesListAsync verifies in-app items with the server, posts each result and then
 * consumes the purchase. Purchase-flow results reach callers through a list of weakly held
 * PurchaseResultListener instances.
 */
package org.dalsano.billing

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.android.billingclient.api.QueryPurchasesParams
import org.dalsano.billing.consumePurchase
import org.dalsano.billing.queryProductDetails
import java.lang.ref.WeakReference
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.quavitix.app.R
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.fire.UEvt
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.api.bean.InAppSKUVertifyResult
import org.dalsano.shortdrama.raldeRexApp

/**
 * The primary constructor is private, so instances come from build() or the Application
 * constructor. externalScope runs the purchase-processing coroutines that this class launches.
 */
class BillingClientLifecycle private constructor(
    private val applicationContext: Context,
    private val externalScope: CoroutineScope
) : DefaultLifecycleObserver,
    PurchasesUpdatedListener,
    BillingClientStateListener {

    /**
     * Assigned only in onCreate. Any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Holds the TimeUtil seconds of the last OK subscription purchase query. refresh compares it
     * against a one-hour window, and its starting value of zero makes the first refresh query.
     */
    private var querySubsPurchasesTimestamp: Long = 0L
    /**
     * Holds the seconds of the last OK in-app purchase query. refresh compares it against a
     * two-hour window.
     */
    private var queryInAppPurchasesTimestamp: Long = 0L
    /**
     * refresh reads this against a four-hour window before it calls queryProductDetails.
     */
    private var querySKUDetailsTimestamp: Long = 0L
    /**
     * Set to 1 whenever onBillingSetupFinished runs, whatever the response code. Reset to 0 in
     * onDestroy, but only when the client was ready.
     */
    var reConnectState: Int = 0


    /**
     * References are weak, so a registered screen is not kept alive by this object. Entries whose
     * referent is gone return null from get(), and the ?. calls skip them.
     */
    val clientPurchaseListeners = mutableListOf<WeakReference<PurchaseResultListener>>()

    /**
     * The reconnect delay starts at 1000 ms and doubles on each disconnect, up to the 900000 ms
     * (15 minute) cap below.
     */
    private val RECONNECT_TIMER_START_MILLISECONDS = 1L * 1000L
    private val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 15L * 60L * 1000L

    private val SKU_DETAILS_REQUERY_TIME = 4L * 60L * 60L * 1000L

    /**
     * Backing flow for the current subscription purchases; it starts as an empty list. It is
     * internal, so code in this module can write it while outside callers see only the read-only
     * StateFlow and LiveData views below.
     */
    internal val _subPurchases = MutableStateFlow<List<Purchase>>(emptyList())
    val subPurchasesLivdData = _subPurchases.asStateFlow().asLiveData()
    val subPurchases = _subPurchases.asStateFlow()

    /**
     * onPurchasesUpdated delivers these callbacks through runOnUI. onSuccess receives an empty
     * list when Play reports OK with no purchases.
     */
    interface PurchaseResultListener {
        fun onFailed(code: Int)
        fun onSuccess(data: List<Purchase>)
        fun onCancel()
    }

    /**
     * Receives each non-null server verification result from consumePurchasesListAsync, posted
     * before that purchase is consumed.
     */
    val inAppPurchasesUserData = MutableLiveData<InAppSKUVertifyResult>()


    /**
     * Maps product id to subscription details. onSubsProductDetailsResult replaces the whole map,
     * while the single-SKU and suspend queries merge into it.
     */
    val subscriptionWithProductDetails = MutableLiveData<Map<String, ProductDetails>>()

    /**
     * Maps product id to in-app details and is updated the same way as the subscription map.
     */
    val inAppProductDetails = MutableLiveData<Map<String, ProductDetails>>()

    /**
     * Stays true until the first successful setup, so the initial queries and the in-app message
     * run once per instance and not again after reconnects.
     */
    var startConnected = true

    /**
     * The next delay used by retryBillingServiceConnectionWithExponentialBackoff. It doubles after
     * every scheduled retry.
     */
    private var reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS

    /**
     * Reconnect attempts are posted through this handler, so they run on the main looper.
     */
    private val handler = Handler(org.dalsano.core.extension.mainLooper)

    companion object {
        private const val TAG = "BillingLifecycle"
        // Upper bound on acknowledge attempts.
        private const val MAX_RETRY_ATTEMPT = 3


        fun build(): BillingClientLifecycle {
            // The Application constructor supplies the default coroutine scope.
            return BillingClientLifecycle(appCtx as Application)
        }
    }


    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings or the scope.
     * Work runs on Dispatchers.Default unless a launch chooses another dispatcher.
     */
    constructor(application: Application) : this(application, CoroutineScope(SupervisorJob() + Dispatchers.Default))


    override fun onCreate(owner: LifecycleOwner) {
        // setListener(this) routes every purchase update to onPurchasesUpdated. With
        // enablePendingPurchases the library may report pending purchases, which
        // consumePurchasesListAsync skips because it handles only the PURCHASED state.
        billingClient = BillingClient.newBuilder(applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // The setup result arrives later, asynchronously, in onBillingSetupFinished.
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }
    }


    override fun onDestroy(owner: LifecycleOwner) {
        // Listeners are dropped even when the client is not ready; the connection is ended only if
        // it is.
        clientPurchaseListeners.clear()
        if (billingClient.isReady) {
            reConnectState = 0
            billingClient.endConnection()
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        reConnectState = 1
        val responseCode = billingResult.responseCode
        // A non-OK setup only logs its code; the initial queries then wait for a later OK setup.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            /**
             * 判断是否在应用首次启动时执行,冷启动
             */
            if (startConnected) {
                // The flag is cleared before the queries start, so a setup that finishes again
                // while they are still running does not repeat them.
                startConnected = false
                /**
                 * Has connected successfully, start to query.
                 */
                queryProductDetails()
                querySubsPurchases()
                queryInAppPurchases()
                //Show IAM message
                org.dalsano.core.app.ActivityHelp.getTopActivity(true)?.let { showMessage(it) }
            }
        } else UEvt.log_billing_gp_unavaible(responseCode)
    }

    override fun onBillingServiceDisconnected() {
        // Each disconnect schedules another startConnection. A later success lands in
        // onBillingSetupFinished, which skips the initial queries because startConnected is
        // already false.
        retryBillingServiceConnectionWithExponentialBackoff()
    }


    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        val responseCode = billingResult.responseCode
        when (responseCode) {
            //OK
            BillingClient.BillingResponseCode.OK -> {
                // An OK update that carries no purchases is passed on as null, and
                // processPurchases ignores it.
                if (purchases.isNullOrEmpty()) processPurchases(null)
                else processPurchases(purchases)
                org.dalsano.core.extension.runOnUI {
                    // Success goes to every registered listener. The failure codes below reach
                    // only the most recently added listener, and codes not listed here notify
                    // nobody.
                    clientPurchaseListeners.forEach {
                        it.get()?.onSuccess(purchases.orEmpty())
                    }
                }
            }
            //USER CANCELED
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                UEvt.log_billing_pay_failed(responseCode)
                org.dalsano.core.extension.runOnUI {
                    // lastOrNull gives null for an empty list, so a cancel with no registered
                    // listener is only logged.
                    clientPurchaseListeners.lastOrNull()?.get()?.onCancel()
                }
            }
            //DEVELOPER ERROR
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                UEvt.log_billing_pay_failed(responseCode)
                org.dalsano.core.extension.runOnUI {
                    clientPurchaseListeners.lastOrNull()?.get()?.onFailed(responseCode)
                }
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                UEvt.log_billing_pay_failed(responseCode)
                org.dalsano.core.extension.runOnUI {
                    clientPurchaseListeners.lastOrNull()?.get()?.onFailed(responseCode)
                }
            }
        }
    }

    /**
     * Queries product details for all configured subscription and in-app products.
     */
    fun queryProductDetails() {
        // Starts a connection when the client is not ready. The queries below are still issued
        // right away, without waiting for setup to finish.
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }
        // Each configured entry contributes its sku as a subscription product. An empty list sends
        // no request, so the map keeps its previous value.
        val skus = raldeRexApp.appConfig.subsList
        if (skus.isNotEmpty()) {//订阅品的拉取SKU
            val params = QueryProductDetailsParams.newBuilder()
            // Wrapping the mapped list in listOf and then flattening gives back the same products.
            // For example, two subscription skus produce one request for two products.
            val productLists = listOf(
                skus.map {
                    Product.newBuilder()
                        .setProductId(it.sku)
                        .setProductType(ProductType.SUBS)
                        .build()
                }
            )
            params.setProductList(productLists.flatten())
            billingClient.queryProductDetailsAsync(
                params.build()
            ) { billingResult, productDetailsList ->
                onSubsProductDetailsResult(billingResult, productDetailsList)
            }
        }
        // In-app skus go in a separate request because each product list carries a single product
        // type.
        val inAppSkus = raldeRexApp.appConfig.inAppList
        if (inAppSkus.isNotEmpty()) {//内购品的拉取SKU
            val productLists = listOf(
                inAppSkus.map {
                    Product.newBuilder()
                        .setProductId(it.sku)
                        .setProductType(ProductType.INAPP)
                        .build()
                }
            )
            billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder()
                    .setProductList(productLists.flatten())
                    .build()
            ) { billingResult, productDetailsList ->
                onInAppProductDetailsResult(billingResult, productDetailsList)
            }
        }
    }


    /**
     * Queries one product. On a match, it merges every returned details object into the map for
     * that type and keeps entries for other products. requestId is passed back unchanged, so
     * callers can pair each reply with its request.
     */
    fun queryProductDetailsAsync(
        sku: String,
        isInApp: Boolean,
        requestId: String,
        success: ((String, ProductDetails) -> Unit),
        failed: ((String, String?) -> Unit)?
    ) {
        val params = QueryProductDetailsParams.newBuilder()
        params.setProductList(
            listOf(
                Product.newBuilder()
                    .setProductId(sku)
                    .setProductType(
                        if (isInApp) ProductType.INAPP
                        else ProductType.SUBS
                    )
                    .build()
            )
        )
        billingClient.queryProductDetailsAsync(
            params.build()
        ) { billingResult, skuDetailsList ->
            val response = BillingResponse(billingResult.responseCode)
            // The branches are tried in order, and the first property that holds decides the
            // outcome.
            when {
                response.isOk -> {
                    // An OK reply can still be empty or lack the requested id. Both cases report
                    // sku_details_404 and log -9999 in place of a response code.
                    if (skuDetailsList.isNotEmpty()) {
                        skuDetailsList.firstOrNull { it.productId == sku }?.let {
                            if (isInApp) {
                                // Copies the current map and overwrites entries by product id. For
                                // example, {a, b} plus a reply holding b gives {a, new b}.
                                val data = mutableMapOf<String, ProductDetails>()
                                inAppProductDetails.value?.let { data.putAll(it) }
                                skuDetailsList.forEach { productDetails ->
                                    data[productDetails.productId] = productDetails
                                }
                                inAppProductDetails.postValue(data)
                            } else {
                                val data = mutableMapOf<String, ProductDetails>()
                                subscriptionWithProductDetails.value?.let { data.putAll(it) }
                                skuDetailsList.forEach { productDetails ->
                                    data[productDetails.productId] = productDetails
                                }
                                subscriptionWithProductDetails.postValue(data)
                            }
                            // success receives the first returned element. That element is the
                            // matched one when the reply holds only the requested product.
                            success(requestId, skuDetailsList.first())
                        } ?: run {
                            UEvt.log_billing_query_failed(sku, -9999)
                            failed?.invoke(requestId, appStr(R.string.sku_details_404))
                        }
                    } else {
                        UEvt.log_billing_query_failed(sku, -9999)
                        failed?.invoke(requestId, appStr(R.string.sku_details_404))
                    }
                }
                // This branch and the else branch behave the same: they log the response code and
                // report get_sku_details_failed.
                response.isTerribleFailure -> {
                    UEvt.log_billing_query_failed(sku, billingResult.responseCode)
                    failed?.invoke(requestId, appStr(R.string.get_sku_details_failed))
                }
                else -> {
                    UEvt.log_billing_query_failed(sku, billingResult.responseCode)
                    failed?.invoke(requestId, appStr(R.string.get_sku_details_failed))
                }
            }
        }
    }

    fun onSubsProductDetailsResult(
        billingResult: BillingResult,
        skuDetailsList: List<ProductDetails>
    ) {
        // Replaces the whole subscription map with this reply, which drops entries cached by the
        // single-SKU queries. An empty OK reply posts an empty map, and errors only log, leaving
        // the map as it was.
        val response = BillingResponse(billingResult.responseCode)
        when {
            response.isOk -> {
                if (skuDetailsList.isEmpty()) {
                    subscriptionWithProductDetails.postValue(emptyMap())
                } else {
                    // The map is keyed by productId, so when ids are duplicated the last details
                    // object wins.
                    val data = HashMap<String, ProductDetails>()
                    skuDetailsList.forEach {
                        data[it.productId] = it
                    }
                    subscriptionWithProductDetails.postValue(data)
                }
            }
            response.isTerribleFailure -> {
                UEvt.log_billing_gp_unavaible(billingResult.responseCode)
            }
            else -> {
                UEvt.log_billing_gp_unavaible(billingResult.responseCode)
            }
        }
    }

    fun onInAppProductDetailsResult(
        billingResult: BillingResult,
        skuDetailsList: List<ProductDetails>
    ) {
        // Behaves like the subscription handler but for the in-app map: a full replace on OK, and
        // only logging on error.
        val response = BillingResponse(billingResult.responseCode)
        when {
            response.isOk -> {
                if (skuDetailsList.isEmpty()) {
                    inAppProductDetails.postValue(emptyMap())
                } else {
                    val data = HashMap<String, ProductDetails>()
                    skuDetailsList.forEach {
                        data[it.productId] = it
                    }
                    inAppProductDetails.postValue(data)
                }
            }
            response.isTerribleFailure -> {
                UEvt.log_billing_gp_unavaible(billingResult.responseCode)
            }
            else -> {
                UEvt.log_billing_gp_unavaible(billingResult.responseCode)
            }
        }
    }

    /**
     * Queries the [ProductDetails] for the given SKUs and caches them.
     * Returns 0 with the details on success, or 1 with an error message.
     */
    suspend fun queryProductDetails(skuList: List<String>, isInApp: Boolean):
            Pair<Int, Any?> {
        // Uses the library's suspending query rather than a callback, so the cache update is
        // posted before this function returns.
        val productLists = listOf(
            skuList.map {
                Product.newBuilder()
                    .setProductId(it)
                    .setProductType(
                        if (isInApp) ProductType.INAPP
                        else ProductType.SUBS
                    )
                    .build()
            }
        )
        val params = QueryProductDetailsParams.newBuilder()
        params.setProductList(productLists.flatten())
        // Suspends until Play answers. productDetailsList may be null, and the isNullOrEmpty check
        // below covers that case.
        val details_result = billingClient.queryProductDetails(params.build())
        val billingResult = details_result.billingResult
        val skuDetailsList = details_result.productDetailsList
        val responseCode = BillingResponse(billingResult.responseCode)
        // The checks are tried in order. Feature-not-supported and nonrecoverable codes both map
        // to google_billing_unavaible, and every other failure maps to get_sku_details_failed.
        return when {
            responseCode.isOk -> {
                if (skuDetailsList.isNullOrEmpty()) {
                    // Only the first requested sku is logged, or an empty string when skuList is
                    // empty.
                    UEvt.log_billing_query_failed(skuList.firstOrNull().orEmpty(), -9999)
                    Pair(1, appStr(R.string.sku_details_404))
                } else {
                    if (isInApp) {
                        val data = mutableMapOf<String, ProductDetails>()
                        inAppProductDetails.value?.let { data.putAll(it) }
                        skuDetailsList.forEach { productDetails ->
                            data[productDetails.productId] = productDetails
                        }
                        inAppProductDetails.postValue(data)
                    } else {
                        val data = mutableMapOf<String, ProductDetails>()
                        subscriptionWithProductDetails.value?.let { data.putAll(it) }
                        skuDetailsList.forEach { productDetails ->
                            data[productDetails.productId] = productDetails
                        }
                        subscriptionWithProductDetails.postValue(data)
                    }
                    // Code 0 carries the details list itself. Every code-1 result carries a
                    // localized message string.
                    Pair(0, skuDetailsList)
                }
            }
            responseCode.isFeatureNotSupportedFailure -> {
                UEvt.log_billing_gp_unavaible(billingResult.responseCode)
                Pair(1, appStr(R.string.google_billing_unavaible))
            }
            responseCode.isNonrecoverableError -> {
                UEvt.log_billing_gp_unavaible(billingResult.responseCode)
                Pair(1, appStr(R.string.google_billing_unavaible))
            }
            responseCode.isTerribleFailure -> {
                UEvt.log_billing_query_failed(skuList.firstOrNull().orEmpty(), billingResult.responseCode)
                Pair(1, appStr(R.string.get_sku_details_failed))
            }
            else -> {
                UEvt.log_billing_query_failed(skuList.firstOrNull().orEmpty(), billingResult.responseCode)
                Pair(1, appStr(R.string.get_sku_details_failed))
            }
        }
    }

    suspend fun acknowledgePurchase(purchaseToken: String): Boolean {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // Up to three attempts. A recoverable error waits 500 * 2^attempt ms (1000, 2000, then
        // 4000 ms), and canFailGracefully counts as success.
        for (attempt in 1..MAX_RETRY_ATTEMPT) {
            var response = BillingResponse(500)
            var bResult: BillingResult? = null
            billingClient.acknowledgePurchase(params) { billingResult ->
                response = BillingResponse(billingResult.responseCode)
                bResult = billingResult
            }
            when {
                response.isOk -> {
                    return true
                }
                response.canFailGracefully -> {
                    return true
                }
                response.isRecoverableError -> {
                    delay(500.times(2.0.pow(attempt).toLong()))
                }
                response.isNonrecoverableError -> {
                    break
                }
                response.isTerribleFailure -> {
                    break
                }
            }
        }
        //failed
        throw Exception("Failed to acknowledge the purchase!")
    }

    suspend fun consumePurchaseAsync(purchaseToken: String): Boolean {
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // 1 until 4 gives attempts 1, 2 and 3. itemNotOwned is treated as success as well, and
        // codes that match none of the checks retry with no delay.
        for (attempt in 1 until 4) {
            val result = billingClient.consumePurchase(params)
            val response = BillingResponse(result.billingResult.responseCode)
            when {
                response.isOk -> {
                    return true
                }
                response.canFailGracefully -> {
                    return true
                }
                response.itemNotOwned -> {
                    return true
                }
                else -> {
                    if (response.isRecoverableError)
                        // Waits 1000, 2000, then 4000 ms across the three attempts. A break or
                        // running out of attempts ends in the exception below.
                        delay(500.times(2.0.pow(attempt).toLong()))
                    else if (response.isNonrecoverableError)
                        break
                    else if (response.isTerribleFailure)
                        break
                }
            }
        }
        //failed
        throw Exception("Failed to acknowledge the purchase!")
    }

    fun launchBillingFlow(
        activity: Activity,
        params: BillingFlowParams,
        listener: PurchaseResultListener?
    ): Int {
        // Removing the listener before adding it keeps one entry per listener, even when the same
        // listener launches several flows.
        listener?.let {
            removePurchaseResultListener(it)
            clientPurchaseListeners.add(WeakReference(it))
        }
        // Only the launch response code is returned here; the purchase outcome arrives later in
        // onPurchasesUpdated.
        return billingClient.launchBillingFlow(activity, params).responseCode
    }


    /**
     * Query Google Play Billing for existing purchases.
     *
     * New purchases will be provided to the PurchasesUpdatedListener.
     * You still need to check the Google Play Billing API to know when purchase tokens are removed.
     */
    fun querySubsPurchases() {
        // The query is issued right after startConnection without waiting for setup, and its reply
        // goes to onSubsPurchasesResult.
        if (!billingClient.isReady)
            billingClient.startConnection(this)
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(ProductType.SUBS).build()
        ) { billingResult, purchasesList ->
            onSubsPurchasesResult(billingResult, purchasesList)
        }
    }

    private fun queryInAppPurchases() {
        if (!billingClient.isReady)
            billingClient.startConnection(this)

        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(ProductType.INAPP).build()
        ) { billingResult, purchasesList ->
            onInAppPurchasesResult(billingResult, purchasesList)
        }
    }

    fun onSubsPurchasesResult(billingResult: BillingResult, purchasesList: List<Purchase>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Non-OK replies leave the timestamp unchanged, so the next refresh tries again once
            // the hour has passed.
            querySubsPurchasesTimestamp = TimeUtil.getTimeInSeconds()
            processSubsPurchases(purchasesList)
        }
    }

    fun onInAppPurchasesResult(billingResult: BillingResult, purchasesList: List<Purchase>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            queryInAppPurchasesTimestamp = TimeUtil.getTimeInSeconds()
            processInAppPurchases(purchasesList)
        }
    }

    /**
     * Send purchase to StateFlow and gRPC server to get entitlement
     * Work with Dispatchers.IO for [BillingClient] APIs
     */
    private fun processSubsPurchases(purchasesList: List<Purchase>?) {
        if (!purchasesList.isNullOrEmpty()) {
            val data = arrayListOf<Purchase>()
            // Both coroutines receive the same new list, separate from the caller's. One runs in
            // externalScope and the other in the application scope.
            data.addAll(purchasesList)
            externalScope.launch(block = BillingClientLifecycleProcessSubsPurchasesClosure(this, data))
            raldeRexApp.INSTANCE().applicationScope.launch(block = BillingClientLifecycleProcessSubsPurchasesClosure2(data))
        }
    }

    private fun processInAppPurchases(purchasesList: List<Purchase>?) {
        if (!purchasesList.isNullOrEmpty()) {
            val data = arrayListOf<Purchase>()
            data.addAll(purchasesList)
            // The Deferred returned by async is not kept, so its result is never awaited. The
            // closure runs on Dispatchers.IO.
            externalScope.async(Dispatchers.IO, block = BillingClientLifecycleProcessInAppPurchasesClosure(this, data))
        }
    }

    /**
     * Verifies each purchased in-app item with the server, publishes the result
     * and then consumes the purchase.
     */
    internal suspend fun consumePurchasesListAsync(purchasesList: List<Purchase>) {
        for (purchase in purchasesList) {
            // Only PURCHASED items are handled, so pending purchases are left for a later pass.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                // Purchases that carry no product id are skipped.
                val sku = purchase.products.firstOrNull() ?: continue
                runCatching {
                    val result = ApiRepo.apiRepo.vertifyPurchase(
                        purchase.signature,
                        purchase.originalJson,
                        sku,
                        purchase.purchaseToken
                    )
                    // A null verification result neither posts nor consumes, so that purchase
                    // stays unconsumed.
                    if (result != null) {
                        inAppPurchasesUserData.postValue(result)
                        // A consume failure is swallowed here. A verification error is passed to
                        // printStackTraceOnDebug, and the loop moves on to the next purchase in
                        // both cases.
                        runCatching { consumePurchaseAsync(purchase.purchaseToken) }
                    } else null
                }.exceptionOrNull()?.printStackTraceOnDebug()
            }
        }
    }

    /**
     * Splits the purchases into subscriptions and in-app items and processes each group.
     */
    private fun processPurchases(purchasesList: List<Purchase>?) {
        if (purchasesList == null) return
        // Each purchase is filtered by isInApp and isSubs separately, so one that matches neither
        // is not processed.
        val inApps = purchasesList.filter { it.isInApp }
        val subs = purchasesList.filter { it.isSubs }

        //SUBS
        if (subs.isNotEmpty()) {
            // Subscriptions are handed over on the UI thread, while in-app items start
            // immediately. processInAppPurchases does nothing for an empty list.
            org.dalsano.core.extension.runOnUI {
                processSubsPurchases(subs)
            }
        }
        //INAPP
        processInAppPurchases(inApps)
    }


    private fun isUnchangedPurchaseList(purchasesList: List<Purchase>): Boolean {
        return false
    }


    /**
     * Counts the purchases that are acknowledged and not acknowledged.
     */
    private fun logAcknowledgementStatus(purchasesList: List<Purchase>) {
        var acknowledgedCounter = 0
        var unacknowledgedCounter = 0
        for (purchase in purchasesList) {
            if (purchase.isAcknowledged) {
                acknowledgedCounter++
            } else {
                unacknowledgedCounter++
            }
        }
    }

    /**
     * Retries the billing service connection with exponential backoff, maxing out at the time
     * specified by RECONNECT_TIMER_MAX_TIME_MILLISECONDS.
     */
    private fun retryBillingServiceConnectionWithExponentialBackoff() {
        // The retry uses the current delay and then doubles it: 1000, 2000, 4000 ms and so on.
        // After ten doublings the value would be 1024000, which exceeds 900000, so every later
        // retry waits 15 minutes.
        handler.postDelayed(
            { billingClient.startConnection(this) }, reconnectMilliseconds
        )
        reconnectMilliseconds = min(
            reconnectMilliseconds * 2, RECONNECT_TIMER_MAX_TIME_MILLISECONDS
        )
    }

    /** When each product details object was first handed out: its age for [DateProductDetails.isExpired]. */
    private val detailsTimes = java.util.WeakHashMap<ProductDetails, Long>()

    private fun datedDetails(details: Map<String, ProductDetails>?): List<DateProductDetails> =
        synchronized(detailsTimes) {
            details.orEmpty().values.map {
                // getOrPut stores the current time only the first time a details object appears,
                // so repeated calls keep its original time. A null map gives an empty list, and
                // WeakHashMap drops an entry once its details object is no longer referenced
                // elsewhere.
                DateProductDetails(detailsTimes.getOrPut(it) { TimeUtil.getTimeInSeconds() }, it)
            }
        }

    /** The subscription product details this client holds (from the queries above), dated, that [filter] accepts. */
    fun getSupportedSubsDetailsByFilter(filter: (DateProductDetails) -> Boolean): List<DateProductDetails> =
        datedDetails(subscriptionWithProductDetails.value).filter(filter)

    /** The in-app product details this client holds, dated, that [filter] accepts. */
    fun getSupportedInAppDetailsByFilter(filter: (DateProductDetails) -> Boolean): List<DateProductDetails> =
        datedDetails(inAppProductDetails.value).filter(filter)

    fun removePurchaseResultListener(listener: PurchaseResultListener) {
        val matcher = BillingClientLifecycleRemovePurchaseResultListenerClosure(listener)
        // removeIf removes, in one pass, every entry that the matcher built from listener accepts.
        clientPurchaseListeners.removeIf {
            matcher(it)
        }
    }

    /**
     * 显示横幅弹窗
     */
    fun showMessage(activity: Activity) {
        // Does nothing when the client is not ready. Only transactional in-app messages are
        // requested, and the result goes to BillingClientLifecycleShowMessageClosure.
        if (billingClient.isReady) {
            val params = com.android.billingclient.api.InAppMessageParams
                .newBuilder()
                .addInAppMessageCategoryToShow(InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL)
                .build()
            billingClient.showInAppMessages(
                activity, params, BillingClientLifecycleShowMessageClosure()
            )
        }
    }

    fun refresh() {
        // Each query reruns only after its window: 3600 s for subscriptions, 7200 s for in-app,
        // and 14400 s for product details. For example, with the last subscription query at
        // t=1000, a call at t=4700 re-queries because 3700 > 3600. Exceptions thrown while
        // starting a query are discarded, so one failing query does not stop the others.
        if (TimeUtil.getTimeInSeconds() - querySubsPurchasesTimestamp > 3600L) {
            try {
                querySubsPurchases()
            } catch (e: Throwable) {
            }
        }

        if (TimeUtil.getTimeInSeconds() - queryInAppPurchasesTimestamp > 7200L) {
            try {
                queryInAppPurchases()
            } catch (e: Throwable) {
            }
        }

        // This check uses >=, while the two checks above use >.
        if (TimeUtil.getTimeInSeconds() - querySKUDetailsTimestamp >= 4L * 60L * 60L) {
            try {
                queryProductDetails()
            } catch (e: Throwable) {
            }
        }
    }
}
