package org.dalsano.shortdrama.api

/**
 * Each call asks the shared Retrofit instance for a fresh AppService proxy; callers may cache the
 * result.
 */
fun createService(): AppService {
    return ApiRetrofitFactory.retrofitInstance.create(AppService::class.java)
}
