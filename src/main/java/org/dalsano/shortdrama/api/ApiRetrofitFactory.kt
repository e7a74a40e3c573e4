package org.dalsano.shortdrama.api

import java.io.File
import java.io.InputStream
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSession
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.internal.tls.OkHostnameVerifier
import org.dalsano.core.extension.GSON
import org.dalsano.core.extension.appCtx
import org.dalsano.shortdrama.raldeRexApp
import org.jalbelia.module.ModuleHeaderInterceptor
import org.jalbelia.module.novel.wv.WvApiInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Each call asks the shared Retrofit instance for a fresh AppService proxy; callers may cache the
 * result.
 */
fun createService(): AppService {
    return ApiRetrofitFactory.retrofitInstance.create(AppService::class.java)
}

/**
 * Builds the Retrofit services on one OkHttp client. Base URLs come from the loaded app config
 * (baseApiUrl, baseS3ApiUrl: asset default.json, cache app_config_v6, /api/appconfigV5); each
 * instance is rebuilt when its base URL changes, so a config update takes effect on the next
 * createService call.
 *
 * Interceptor order: the routing interceptors rewrite the destination first (module requests
 * through ModuleHeaderInterceptor to the module host, novel requests through WvApiInterceptor to
 * the DynamicUrlManager host), then ApiHeaderInterceptor signs what is left marked "sig:true"
 * against the final path and strips the marker headers.
 */
object ApiRetrofitFactory {

    private var apiRetrofit: Retrofit? = null
    private var apiBaseUrl: String? = null
    private var s3Retrofit: Retrofit? = null
    private var s3BaseUrl: String? = null

    private fun newClient(hostnameVerifierKind: Int): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .hostnameVerifier(ApiHostnameVerifier(hostnameVerifierKind))
        // The WVCache headers turn into Cache-Control on the responses; the cache keeps them.
        runCatching {
            builder.cache(Cache(File(appCtx.cacheDir, "http_cache"), 20L * 1024 * 1024))
        }
        if (hostnameVerifierKind == 0) {
            builder.addInterceptor(ModuleHeaderInterceptor())
                .addInterceptor(WvApiInterceptor())
                .addInterceptor(ApiHeaderInterceptor())
        }
        return builder.build()
    }

    private fun newRetrofit(baseUrl: String, hostnameVerifierKind: Int): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl.trimEnd('/') + "/")
            .client(newClient(hostnameVerifierKind))
            // Call<String> and Call<Boolean> take the body as it is, Call<InputStream> gets the open
            // stream, everything else goes through Gson.
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(InputStreamConverterFactory)
            .addConverterFactory(GsonConverterFactory.create(GSON))
            .build()
    }

    /**
     * The Retrofit instance of the API host (AppService and the module and novel services).
     */
    val retrofitInstance: Retrofit
        @Synchronized get() {
            val url = raldeRexApp.appConfig.baseApiUrl.orEmpty()
            val current = apiRetrofit
            if (current != null && url == apiBaseUrl) return current
            return newRetrofit(url, 0).also {
                apiRetrofit = it
                apiBaseUrl = url
            }
        }

    /**
     * The Retrofit instance of the static resource host (ResService).
     */
    val s3RetrofitInstance: Retrofit
        @Synchronized get() {
            val url = raldeRexApp.appConfig.baseS3ApiUrl.orEmpty()
            val current = s3Retrofit
            if (current != null && url == s3BaseUrl) return current
            return newRetrofit(url, 1).also {
                s3Retrofit = it
                s3BaseUrl = url
            }
        }

    fun createService(): AppService = retrofitInstance.create(AppService::class.java)

    fun <T> createService(service: Class<T>): T = retrofitInstance.create(service)

    fun createS3Service(): ResService = s3RetrofitInstance.create(ResService::class.java)

    /**
     * API client (kind 0): the certificate must match the host the request went to, whether the
     * API host or a module or novel host the interceptors routed it to.
     */
    @JvmStatic
    fun verifyPrimaryHostname(hostname: String, session: SSLSession): Boolean {
        return OkHostnameVerifier.verify(hostname, session)
    }

    /**
     * Resource client (kind 1): the certificate must match the resource host, or the host of an
     * absolute download URL.
     */
    @JvmStatic
    fun verifySecondaryHostname(hostname: String, session: SSLSession): Boolean {
        return OkHostnameVerifier.verify(hostname, session)
    }

    /**
     * Hands a response body on as an open InputStream; the caller closes it.
     */
    private object InputStreamConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            if (type != InputStream::class.java) return null
            return Converter<ResponseBody, InputStream> { it.byteStream() }
        }
    }
}
