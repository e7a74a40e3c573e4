/*
 * Declares the Retrofit endpoints that fetch JSON resources (node lists, drama and novel details,
 * recommendation lists, the web pack config) and raw files. Retrofit builds the implementation
 * from these annotations, and each method returns an unexecuted Call that the caller runs or
 * enqueues. Most URLs are built from appId and channel segments plus identifiers. Every templated
 * path starts with "/", so it resolves from the host root.
 */
package org.dalsano.shortdrama.api

import java.io.InputStream

import org.dalsano.shortdrama.api.bean.DramaInfoBean
import org.dalsano.shortdrama.api.bean.DynamicNodeListBean
import org.dalsano.shortdrama.api.bean.NovelListBean
import org.dalsano.shortdrama.api.bean.RecommendsBeanListBean
import org.dalsano.shortdrama.api.bean.RecommendsDramaListBean
import org.dalsano.shortdrama.api.bean.UNovelInfoBean
import org.dalsano.shortdrama.api.bean.URecommendsDramaListBean
import org.dalsano.shortdrama.api.bean.WebPackConfig

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Url

interface ResService {
    /**
     * The whole path comes from the caller. encoded = true inserts it unchanged, so slashes stay
     * segment separators, e.g. "a/b.json" requests /a/b.json.
     */
    @GET("/{data_path}")
    @Headers("Content-Type:application/json")
    fun dynamicNodesListWithPath(
            @Path(value = "data_path", encoded = true) path: String
    ): Call<DynamicNodeListBean>

    /**
     * This shares the /info/ folder with novelDetail; only the expected body type differs, so the
     * id passed decides which file is read.
     */
    @GET("/info/{dramaId}.json")
    @Headers("Content-Type:application/json")
    fun dramaDetail(
            @Path(value = "dramaId", encoded = true) dramaId: String
    ): Call<DramaInfoBean>

    @GET("/info/{novelId}.json")
    @Headers("Content-Type:application/json")
    fun novelDetail(
            @Path(value = "novelId", encoded = true) dramaId: String
    ): Call<UNovelInfoBean>


    /**
     * For example, appId "a", channel "b", boardId 5, version 3 and no page gives
     * /a/b/dnl_5_3_1.json, because Kotlin callers that omit page get 1.
     */
    @GET("/{appId}/{channel}/dnl_{boardId}_{version}_{page}.json")
    @Headers("Content-Type:application/json")
    fun dynamicNodesList(
            @Path("appId") appId: String,
            @Path("channel") channel: String,
            @Path("boardId") boardId: Long,
            @Path("version") version: Long,
            @Path("page") page: Int = 1
    ): Call<DynamicNodeListBean>

    @GET("/{appId}/{channel}/drama_recommends_{tag}.json")
    @Headers("Content-Type:application/json")
    fun dramaRecommendsWithTag(
            @Path("appId") appId: String,
            @Path("channel") channel: String,
            @Path("tag") tag: String
    ): Call<RecommendsDramaListBean>

    /**
     * Reads the file beside the drama's detail JSON, with the suffix _r.
     */
    @GET("/info/{dramaId}_r.json")
    @Headers("Content-Type:application/json")
    fun dramaRecommends(
            @Path(value = "dramaId", encoded = true) dramaId: String
    ): Call<RecommendsDramaListBean>

    @GET("/{appId}/{channel}/u_drama_recommends_{tag}.json")
    @Headers("Content-Type:application/json")
    fun dramaURecommendsWithTag(
            @Path("appId") appId: String,
            @Path("channel") channel: String,
            @Path("tag") tag: String
    ): Call<URecommendsDramaListBean>

    @GET("/{appId}/{channel}/recommends_{listId}_{version}.json")
    @Headers("Content-Type:application/json")
    fun recommends(
            @Path("appId") appId: String,
            @Path("channel") channel: String,
            @Path("listId") listId: String,
            @Path("version") version: Long
    ): Call<RecommendsBeanListBean>

    /**
     * The first argument fills the appId segment and the second fills the channel segment, as the
     * annotations bind them.
     */
    @GET("/{appId}/{channel}/search_recommends_{tag}.json")
    @Headers("Content-Type:application/json")
    fun searchRecommends(
            @Path("appId") channel: String,
            @Path("channel") version: String,
            @Path("tag") tag: String
    ): Call<DynamicNodeListBean>


    @GET
    fun download(
            @Url resUrl: String,
            @Header("Content-Type") contentType: String
    ): Call<InputStream>

    @GET("/{appId}/webReourcesPack.json")
    @Headers("Content-Type:application/json")
    fun webResourcePack(
            @Path("appId") appId: String
    ): Call<WebPackConfig>

    @GET("/{data_path}")
    @Headers("Content-Type:application/json")
    fun s3NovelList(
        @Path(value = "data_path", encoded = true) path: String
    ): Call<NovelListBean>

    @GET("/{data_path}")
    @Headers("Content-Type:application/json")
    fun resString(
        @Path(value = "data_path", encoded = true) path: String
    ): Call<String>
}
