/*
 * Gson type token that keeps the Map<String, Any> type for JSON parsing.
 */
package org.dalsano.shortdrama

import com.google.gson.reflect.TypeToken

class RaldeRexAppCompanionUpdatePushUIConfigPushConfigMapTypeClosure1x1 : TypeToken<Map<String, Any>>()
