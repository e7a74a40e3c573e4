/*
 * Routes OkHttp requests that carry a "urlname" marker header to a scheme, host, port and path
 * looked up from DynamicUrlManager, and stamps them with client identity headers. Control flows
 * through one method: it reads the marker headers, parses an optional "WVCache" seconds value,
 * resolves the target from the first urlname value, rewrites the URL, adds query parameters when
 * "moreQueryParams" is present, and then proceeds down the chain. When "WVCache" parsed, the
 * response's Cache-Control is rewritten online, or the request is forced to the cache offline.
 * Requests without a usable urlname, or whose target cannot be resolved, go on as the original
 * request.
 */
package org.jalbelia.module.novel.wv

import android.os.Build
import android.text.TextUtils
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.dalsano.core.extension.appCtx
import org.dalsano.core.util.AndroidUtils

/**
 * Has no fields, so each call works only on locals and on the values it reads from WVUtils and
 * DynamicUrlManager at that moment.
 */
class WvApiInterceptor : Interceptor {

    /**
     * Gets its result from exactly one chain.proceed call: the rewritten request, with cache
     * handling when "WVCache" parsed, or the untouched original when no target was resolved.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val baseUrl = originalRequest.url
        val newRequestBuilder = originalRequest.newBuilder()
        // This removal affects only the rewritten request, because the fallback at the end builds
        // from originalRequest and still carries "handler" and the marker headers.
        newRequestBuilder.removeHeader("handler")

        // headers() returns every value for the name and an empty list when the header is absent,
        // so the null checks below act as plain emptiness checks; only the first value of each is
        // used.
        val urlName = originalRequest.headers("urlname")
        val moreQueryParams = originalRequest.headers("moreQueryParams")
        val wvCache = originalRequest.headers("WVCache")
        // Only the presence of the header matters; its value is never read.
        val isMoreQueryParams = !moreQueryParams.isNullOrEmpty()
        var useCache = !wvCache.isNullOrEmpty()
        // Stays -1 only when there is no "WVCache" header or its value fails to parse, and in both
        // cases useCache ends up false.
        var maxCacheSecond = -1

        // Any exception from the parse, such as an empty or non-numeric value, turns caching off
        // for this request instead of failing the call.
        runCatching {
            if (useCache) {
                val cacheString = wvCache[0]
                // Trims characters at or below a space from both ends; e.g. "  30 " (length 5)
                // moves startIndex to 2, flips startFlag on '3', drops the trailing space so
                // endIndex becomes 3, stops on '0', and leaves "30".
                var startIndex = 0
                var endIndex = cacheString.length - 1
                var startFlag = false
                while (startIndex <= endIndex) {
                    val index = if (startFlag) endIndex else startIndex
                    val match = cacheString[index] <= ' '
                    if (!startFlag) {
                        if (!match) {
                            startFlag = true
                        } else {
                            startIndex++
                        }
                    } else {
                        if (!match) {
                            break
                        } else {
                            endIndex--
                        }
                    }
                }
                // The end of subSequence is exclusive, hence endIndex + 1; an all-whitespace value
                // ends with startIndex past endIndex, gives an empty string, and makes parseInt
                // throw.
                val cutContent = cacheString.subSequence(startIndex, endIndex + 1).toString()
                // parseInt accepts a sign, so "-5" parses to -5 and later takes the max-age=0
                // branch when online.
                maxCacheSecond = Integer.parseInt(cutContent)
            }
        }.onFailure { useCache = false }

        //有非空的urlname才代表着是我们定义的接口
        val hasIntercept = urlName.joinToString(separator = ";").isNotEmpty()
        if (hasIntercept) {
            // Strips the marker headers so they are not sent on the rewritten request.
            newRequestBuilder.removeHeader("urlname")
            newRequestBuilder.removeHeader("WVCache")
            newRequestBuilder.removeHeader("moreQueryParams")
            //添加header
            val sdk = Build.VERSION.SDK_INT
            // The identity headers are added before the target is known; if no target resolves,
            // this builder is dropped and none of them are sent.
            newRequestBuilder.addHeader("uid", "${WVUtils.uid}")
                    .addHeader("uuid", WVUtils.newUUId32)
                    .addHeader("cnid", WVUtils.channelId)
                    .addHeader("version", WVUtils.version)
                    .addHeader("umeng", WVUtils.umeng)
                    .addHeader("packagename", WVUtils.pkgName)
                    .addHeader("oscode", "$sdk")
                    .addHeader("vcode", "${WVUtils.verCode}")
                    .addHeader("other", "a")
                    .addHeader("preference", "${WVUtils.preference}")
                    .addHeader("platform", "android")
                    .addHeader("channelId", WVUtils.channelId)
                    .addHeader("appname", "cxb")

            // Stays null unless a branch below resolves a parseable domain, and null means the
            // request is not rewritten.
            var baseHttpUrl: HttpUrl? = null
            var apiAddress = ""
            // Dispatches on the first urlname value, and each branch passes a string key to
            // DynamicUrlManager.getUrl. A null entry, a domainName that toHttpUrlOrNull cannot
            // parse, or an unmatched name leaves baseHttpUrl null. apiAddress is set only together
            // with a non-null entry.
            when (urlName[0]) {
                "morebdbooks" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("22")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "bookdetail" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("24")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "dosearch" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("23")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "searchassociationwords" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("25")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "exchange" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("21")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "chapterRead" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("85")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "chapterReadNew" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("132")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "chapterLastPage" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("216")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "flotatingWindow" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("182")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "indexys" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("16")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "tagList" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("178")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "tagContent" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("179")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "change-books" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("17")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "searchChange" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("124")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }

                "searchDefaultBooks" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("26")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "updateUserPreference" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("150")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "search-center" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("211")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "search" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("27")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "volume" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("71")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "shelfUpdate" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("73")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "mySidebar" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("46")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "audioBookInfo" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("206")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "audioVolume" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("207")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "getTagBooks" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("177")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "getAllTags" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("176")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "getConfigList" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("198")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "getConfigItems" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("199")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "moreBoard" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("200")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "boardState" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("203")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "audioListenState" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("209")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "bookListenState" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("144")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "CDNVolume" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("141")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "cdn" -> {
                    // Unlike most branches, "cdn" and "s3" take only the domain, so apiAddress
                    // stays empty and the request keeps its original path.
                    val urlStartUrl = DynamicUrlManager.getUrl("130")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                    }
                }
                "s3" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("131")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                    }
                }
                "newphindexys" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("97")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "phindexys" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("88")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "indexysLikeMore" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("135")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "catelistnew" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("96")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "new-catelogue" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("98")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "volumeUpdate" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("72")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "totalRankingPageResult" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("145")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "rankList" -> {
                    val urlStartUrl = DynamicUrlManager.getUrl("94")
                    if (null != urlStartUrl) {
                        baseHttpUrl = urlStartUrl.domainName.toHttpUrlOrNull()
                        apiAddress = urlStartUrl.requestAddress
                    }
                }
                "interface" -> {
                    // Uses a fixed host with no path override, independent of DynamicUrlManager.
                    baseHttpUrl = "https://interface-config.app.example".toHttpUrlOrNull()
                }
            }


            // Without a resolved target, control skips to the final proceed with the original
            // request.
            if (baseHttpUrl != null) {
                // Starts from the request's own URL, so its path and query are kept and only the
                // scheme, host and port are replaced. The port comes from the resolved URL, which
                // defaults to the scheme's standard port when none is given.
                val httpUrlBuilder = baseUrl.newBuilder()
                        .scheme(baseHttpUrl.scheme)
                        .host(baseHttpUrl.host)
                        .port(baseHttpUrl.port)
                // encodedPath replaces the whole path but keeps the query, and OkHttp throws
                // IllegalArgumentException when the value does not start with "/", so
                // requestAddress must begin with a slash.
                if (!TextUtils.isEmpty(apiAddress)) {
                    httpUrlBuilder.encodedPath(apiAddress)
                }
                if (isMoreQueryParams) {

                    // The chain mutates httpUrlBuilder in place, so if a getter throws midway, the
                    // parameters already added stay and the rest are skipped. addQueryParameter
                    // appends, so a name already in the original query ends up twice.
                    runCatching {
                        //添加参数
                        httpUrlBuilder.addQueryParameter("cnid", WVUtils.channelId)
                                .addQueryParameter("umeng", WVUtils.umeng)
                                .addQueryParameter("version", WVUtils.version)
                                .addQueryParameter("vercode", "${WVUtils.verCode}")
                                .addQueryParameter("imei", WVUtils.imei)
                                .addQueryParameter("imsi", WVUtils.imsi)
                                .addQueryParameter("uid", "${WVUtils.uid}")
                                .addQueryParameter("packname", WVUtils.pkgName)
                                .addQueryParameter("oscode", "$sdk")
                                .addQueryParameter("model", Build.MODEL)
                                .addQueryParameter("other", "a")
                                .addQueryParameter("vcode", "${WVUtils.verCode}")
                                .addQueryParameter("channelId", WVUtils.channelId)
                                .addQueryParameter("mac", AndroidUtils.getMacAdress())
                                .addQueryParameter("platform", "android")
                                .addQueryParameter("appname", "cxb")
                                .addQueryParameter("brand", Build.BRAND)
                                .addQueryParameter("manufactuter", Build.MANUFACTURER)
                    }
                }
                // Sets the URL on the shared newRequestBuilder as well, which the offline branch
                // builds from again.
                val finalRequest = newRequestBuilder.run {
                    url(httpUrlBuilder.build()).build()
                }
                // useCache is true only when "WVCache" parsed as an integer, and connectivity is
                // checked through appCtx on each call.
                return if (useCache) {
                    if (AndroidUtils.isOnline(appCtx)) {
                        if (maxCacheSecond > 0) {
                            chain.proceed(finalRequest).newBuilder()
                                    .removeHeader("Pragma")
                                    .removeHeader("Cache-Control")
                                    .header("Cache-Control", "public, max-age=$maxCacheSecond")
                                    .build()
                        } else {
                            // A parsed value of 0 or below gets max-age=0 instead.
                            chain.proceed(finalRequest).newBuilder()
                                    .removeHeader("Pragma")
                                    .removeHeader("Cache-Control")
                                    .header("Cache-Control", "public, max-age=0")
                                    .build()
                        }
                    } else {
                        // Offline, only a cached response may be used: onlyIfCached makes OkHttp
                        // answer 504 when nothing is cached, and maxStale accepts an entry up to
                        // maxCacheSecond seconds past its expiry.
                        val cacheControl = CacheControl.Builder().onlyIfCached()
                                .maxStale(maxCacheSecond, TimeUnit.SECONDS)
                                .build()
                        chain.proceed(newRequestBuilder.url(httpUrlBuilder.build()).cacheControl(cacheControl).build()).newBuilder().build()
                    }
                } else {
                    // Without cache handling, the response's headers are left as they came back
                    // from the chain.
                    chain.proceed(finalRequest).newBuilder().build()
                }
            }
        }

        // Reached when no urlname marks the request or no target was resolved; the request goes on
        // unchanged, marker and "handler" headers included.
        return chain.proceed(originalRequest.newBuilder().build())
    }
}
