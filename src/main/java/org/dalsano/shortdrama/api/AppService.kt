/*
 * Retrofit description of the app's HTTP API, where each method builds one Call that does nothing
 * until it is executed or enqueued. The handler and sig entries in @Headers are markers that
 * ApiHeaderInterceptor removes. sig:true also makes it add uid, guid, did, version, sig and t
 * headers, so leaving sig:true out sends the request unsigned. Every path begins with a slash,
 * which Retrofit resolves against the host of the base URL, dropping any path the base URL
 * carries.
 */
package org.dalsano.shortdrama.api

import okhttp3.RequestBody
import org.dalsano.shortdrama.api.bean.ADSKUDetailResultBean
import org.dalsano.shortdrama.api.bean.AppConfigBean
import org.dalsano.shortdrama.api.bean.BaseBean
import org.dalsano.shortdrama.api.bean.BaseDataBean
import org.dalsano.shortdrama.api.bean.DailyDataBean
import org.dalsano.shortdrama.api.bean.DramaInfoBean
import org.dalsano.shortdrama.api.bean.DramaResourceListBean
import org.dalsano.shortdrama.api.bean.DynamicNodeListBean
import org.dalsano.shortdrama.api.bean.InAppSKUVertifyBean
import org.dalsano.shortdrama.api.bean.ItemInfoDataBean
import org.dalsano.shortdrama.api.bean.ModuleConfigBean
import org.dalsano.shortdrama.api.bean.OrderBean
import org.dalsano.shortdrama.api.bean.RecommendsDramaListBean
import org.dalsano.shortdrama.api.bean.SearchDramaListBean
import org.dalsano.shortdrama.api.bean.ShelfDataBean
import org.dalsano.shortdrama.api.bean.XStringDataBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AppService {

    /**
     * The body is a caller-built JSON RequestBody, and the response is parsed into
     * XStringDataBean, as with getUserInfov4x.
     */
    @Headers("Content-Type:application/json", "handler:api", "sig:true")
    @POST("/api/authV2x")
    fun loginV2x(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Body json: RequestBody
    ): Call<XStringDataBean>

    @Headers("Content-Type:application/json", "handler:api", "sig:true")
    @POST("/user/actionConfirm")
    fun actionConfirm(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Body json: RequestBody
    ): Call<BaseBean>

    /**
     * Has no sig:true, so the interceptor only strips handler and adds no identity headers. The
     * user id travels only as this uid query.
     */
    @Headers("Content-Type:application/json", "handler:api")
    @POST("/api/reportInstallReferrer")
    fun reportInstallReferrer(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Query("uid") uid: String,
        @Body json: RequestBody
    ): Call<BaseBean>

    /**
     * Also unsigned. base is sent as the offset query and num defaults to 8, e.g. base 16 asks for
     * offset=16&num=8.
     */
    @Headers("Content-Type:application/json", "handler:api")
    @GET("/api/dynamicListV1")
    fun dynamicNodesListV1(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Query("boardId") boardId: Int,
        @Query("offset") base: Int,
        @Query("num") num: Int = 8
    ): Call<DynamicNodeListBean>


    @Headers("Content-Type:application/json", "handler:api", "sig:true")
    @POST("/api/userinfov4x")
    fun getUserInfov4x(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Body body: RequestBody
    ): Call<XStringDataBean>

    @Headers("Content-Type:application/json", "sig:true", "handler:api")
    @POST("/api/dramadetailV1")
    fun dramaDetailV1(
        @Query("appId") channel: String,
        @Query("channel") version: String,
        @Query("dramaId") dramaId: Int
    ): Call<DramaInfoBean>

    /**
     * dramaId is a String here but an Int in dramaDetailV1, and both end up as text in the query.
     */
    @Headers("Content-Type:application/json", "sig:true", "handler:api")
    @POST("/api/play_idsV1")
    fun playIdsV1(
        @Query("appId") channel: String,
        @Query("channel") version: String,
        @Query("dramaId") dramaId: String,
        @Body body: RequestBody
    ): Call<DramaResourceListBean>

    /**
     * Same parameters and annotation-to-name mapping as playIdsV1, sent to a different path.
     */
    @Headers("Content-Type:application/json", "sig:true", "handler:api")
    @POST("/api/play_hs_idsV1")
    fun playHSIdsV1(
        @Query("appId") channel: String,
        @Query("channel") version: String,
        @Query("dramaId") dramaId: String,
        @Body body: RequestBody
    ): Call<DramaResourceListBean>

    /**
     * uid is sent as a query in addition to the uid header the interceptor adds for signed
     * requests.
     */
    @Headers("Content-Type:application/json", "sig:true", "handler:api")
    @POST("/api/vertify_inapp_tokenV1")
    fun vertifyPurchaseV1(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Query("uid") uid: String,
        @Body json: RequestBody
    ): Call<InAppSKUVertifyBean>

    @Headers("Content-Type:application/json", "handler:api", "sig:true")
    @POST("/api/adSKUInfosV2")
    fun adSKUDetailInfosV2(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Body json: RequestBody
    ): Call<ADSKUDetailResultBean>

    @Headers("Content-Type:application/json", "sig:true", "handler:api")
    @POST("/api/acknowledgePurchasesV1")
    fun acknowledgePurchasesV1(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Body json: RequestBody
    ): Call<BaseBean>

    /**
     * Retrofit URL-encodes each query value, so id and itemType may hold any text.
     */
    @GET("/api/itemInfo")
    @Headers("Content-Type:application/json", "handler:api", "sig:true")
    fun itemInfo(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Query("uid") uid: String,
        @Query("id") id: String,
        @Query("itemType") itemType: String
    ): Call<ItemInfoDataBean>

    @GET("/api/dailyDataV2")
    @Headers("Content-Type:application/json", "handler:api", "sig:true")
    fun dailyDataV2(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Query("uid") uid: String
    ): Call<DailyDataBean>

    /**
     * verCode goes into the query as a number supplied by the caller, separate from the verCode
     * header the interceptor adds.
     */
    @GET("/api/appconfigV5")
    @Headers("Content-Type:application/json", "handler:api", "sig:true")
    fun appconfigV5(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Query("verCode") verCode: Int
    ): Call<AppConfigBean>
    
    @GET("/api/searchRecommendsV1")
    @Headers("Content-Type:application/json", "sig:true", "handler:api")
    fun searchRecommendsV1(
        @Query("appId") channel: String,
        @Query("channel") version: String
    ): Call<DynamicNodeListBean>

    /**
     * keywords is sent as q, offset as f and size as s, while isTag is an Int passed through as
     * is. For example, offset 20 and size 10 give f=20&s=10.
     */
    @GET("/api/searchV1")
    @Headers("Content-Type:application/json", "sig:true", "handler:api")
    fun searchV1(
        @Query("appId") channel: String,
        @Query("channel") version: String,
        @Query("q") keywords: String,
        @Query("isTag") isTag: Int,
        @Query("f") offset: Int,
        @Query("s") size: Int
    ): Call<SearchDramaListBean>

    @GET("/api/moduleConfigV1")
    @Headers("Content-Type:application/json", "handler:api", "sig:true")
    fun moduleConfigV1(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
    ): Call<ModuleConfigBean>

    @GET("/user/downloadShelfV3")
    @Headers("Content-Type:application/json", "handler:api", "sig:true")
    fun downloadShelfV3(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
    ): Call<ShelfDataBean>

    @Headers("Content-Type:application/json", "handler:api", "sig:true")
    @POST("/user/uploadShelfV3")
    fun uploadShelfV3(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Body json: RequestBody
    ): Call<BaseBean>

    @Headers("Content-Type:application/json", "handler:api", "sig:true")
    @POST("/user/postActions")
    fun postActions(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Body json: RequestBody
    ): Call<BaseBean>

    /**
     * Declared to yield Call<Boolean>, so the converter in use must turn the response body into a
     * Boolean. reportError uses the same return type.
     */
    @Headers("Content-Type:application/json", "sig:true", "handler:api")
    @POST("/api/userPersonlizeProperties")
    fun userPersonlizeProperties(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Query("uid") uid: String,
        @Body json: RequestBody
    ): Call<Boolean>

    @Headers("Content-Type:application/json", "sig:true", "handler:api")
    @POST("/api/updateUserReviewStateV1")
    fun updateUserReviewStateV1(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Query("uid") uid: String,
        @Body json: RequestBody
    ): Call<BaseBean>
    
    /**
     * lan is one more query value, and the response data is typed as TipDialogConfig inside
     * BaseDataBean.
     */
    @Headers("Content-Type:application/json", "handler:api", "sig:true")
    @POST("/api/redeemPoints")
    fun redeemPoints(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Query("uid") uid: String,
        @Query("lan") lan: String,
        @Body json: RequestBody
    ): Call<BaseDataBean<TipDialogConfig>>

    @GET("/recommends/forUser")
    @Headers("Content-Type:application/json", "sig:true", "handler:api")
    fun recommendsForUser(
        @Query("appId") appId: String,
        @Query("channel") channel: String
    ): Call<RecommendsDramaListBean>
    
    @GET("/recommends/privacyChannelForUser")
    @Headers("Content-Type:application/json", "sig:true", "handler:api")
    fun privacyChannelForUser(
        @Query("appId") appId: String,
        @Query("channel") channel: String
    ): Call<DynamicNodeListBean>

    /**
     * dramaId and source_drama_id travel as request headers, not queries. The interceptor only
     * removes handler, sig and guid, so these reach the server unchanged.
     */
    @GET("/recommends/releativeItems")
    @Headers("Content-Type:application/json", "sig:true", "handler:api")
    fun releativeItems(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Header("dramaId") dramaId: String,
        @Header("source-drama-id") source_drama_id: String
    ): Call<RecommendsDramaListBean>

    /**
     * Uses the same header-based dramaId and source-drama-id as releativeItems, under a different
     * path prefix.
     */
    @GET("/pp/userTopRecommends")
    @Headers("Content-Type:application/json", "sig:true", "handler:api")
    fun userTopRecommends(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Header("dramaId") dramaId: String,
        @Header("source-drama-id") source_drama_id: String
    ): Call<RecommendsDramaListBean>


    @Headers("Content-Type:application/json", "sig:true", "handler:api")
    @POST("/api/newOrder")
    fun newOrder(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Body json: RequestBody
    ): Call<OrderBean>

    @Headers("Content-Type:application/json", "handler:api", "sig:true")
    @POST("/api/reportError")
    fun reportError(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Query("uid") uid: String,
        @Body json: RequestBody
    ): Call<Boolean>

    @Headers("Content-Type:application/json", "sig:true", "handler:api")
    @POST("/api/firebaseTokenV1")
    fun updateFirebaseTokenV1(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Body json: RequestBody
    ): Call<BaseBean>

    /**
     * Takes no appId or channel query. It is still signed, so the interceptor's appId and channel
     * headers are the only ones sent.
     */
    @Headers("Content-Type:application/json", "handler:api", "sig:true")
    @POST("/log/statics")
    fun postStatics(
        @Body json: RequestBody
    ): Call<BaseBean>

    @Headers("Content-Type:application/json", "sig:true", "handler:api")
    @POST("/api/logoutV1")
    fun logoutV1(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Query("uid") uid: String
    ): Call<BaseBean>
}
