/*
 * Captures the generic type List<AdSKU> so Gson can deserialize ad SKU arrays.
 */
package org.dalsano.core.web

import com.google.gson.reflect.TypeToken
import org.dalsano.shortdrama.api.bean.AdSKU

class AdSkuListType : TypeToken<List<AdSKU>>()
