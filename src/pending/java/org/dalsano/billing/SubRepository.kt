/*
 * Keeps a local privilege table in step with the subscription purchases reported by the billing
 * client lifecycle. The one shared instance starts collecting on construction; each emission maps
 * purchases to privileges from the app config and replaces the stored rows.
 */
package org.dalsano.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.dalsano.drama.raldeRexApp
import org.dalsano.shortdrama.db.appDb

class SubRepository private constructor(
    private val billingClientLifecycle: BillingClientLifecycle,
    private val externalScope: CoroutineScope
) {

    init {
        // Collection lasts as long as the scope; the default scope's SupervisorJob keeps one
        // failed child from cancelling it.
        externalScope.launch {
            billingClientLifecycle.subPurchases.collect { purchases ->
                val privileges = mutableSetOf<String>()
                for (purchase in purchases) {
                    // Only each purchase's first product id counts; a purchase with no products
                    // grants nothing.
                    purchase.products.firstOrNull()?.let{ productId ->
                        raldeRexApp.appConfig.subsList.find { product ->
                            productId == product.productId
                        }?.let { subsProduct ->
                            privileges.addAll(subsProduct.privileges)
                        }?: run {
                            // Consulted only when the id is absent from subsList.
                            raldeRexApp.appConfig.offLineProducts.find { product ->
                                productId == product.productId
                            }?.let { offlineProduct ->
                                privileges.addAll(offlineProduct.privileges)
                            }
                        }
                    }
                }
                // Replace the stored privileges with those granted by the current purchases
                appDb.privilegeDao.deleteAll()
                // An empty purchase list leaves the table empty.
                appDb.privilegeDao.insert(privileges.toList())
            }
        }
    }

    companion object {
        private const val TAG = "SubRepository"

        @Volatile
        private var INSTANCE: SubRepository? = null

        fun getInstance(
            billingClientLifecycle: BillingClientLifecycle,
            externalScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        ) =
            INSTANCE ?: synchronized(this) {
                // Arguments from later calls are ignored once an instance exists.
                INSTANCE ?: SubRepository(
                    billingClientLifecycle,
                    externalScope
                ).also { INSTANCE = it }
            }

    }

}
