/*
 * Captures the generic type Map<String, Any> so that Gson can deserialize into it.
 */
package org.dalsano.core.web

import com.google.gson.reflect.TypeToken

class UriHelperProcessAppUriOptionsMapTypeClosure33x1x1 : TypeToken<Map<String, Any>>()
