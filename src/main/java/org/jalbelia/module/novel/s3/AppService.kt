/*
 * Declares the Retrofit endpoints the s3 repository calls. Each one sends a JSON content-type
 * header and returns a Call that the caller runs with execute(). Path values use encoded = true,
 * so a value that contains slashes reaches the server without escaping. The episode and data calls
 * also take a header map supplied on each request.
 */
package org.jalbelia.module.novel.s3

import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.shortdrama.api.bean.DynamicNodeListBean
import org.dalsano.shortdrama.api.bean.NovelListDataBean
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface AppService {

    /**
     * The caller supplies the whole relative path, so detail, list and listNovels differ only in
     * the type the JSON body is parsed into.
     */
    @GET("/{data_path}")
    @Headers("Content-Type:application/json")
    fun detail(@Path(value = "data_path",encoded = true) id: String): Call<UDramaData?>?

    @GET("/{data_path}")
    @Headers("Content-Type:application/json")
    fun list(@Path(value = "data_path",encoded = true) path: String): Call<DynamicNodeListBean?>?

    @GET("/{data_path}")
    @Headers("Content-Type:application/json")
    fun listNovels(@Path(value = "data_path",encoded = true) path: String): Call<NovelListDataBean?>?

    @GET("/{id}.json")
    @Headers("Content-Type:application/json")
    fun episode(@Path(value = "id",encoded = true) id: String,@HeaderMap map: Map<String, String>): Call<UNovelEpisodeData>

    @GET("/{data_path}")
    @Headers("Content-Type:application/json")
    fun data(
        @Query(value = "data_path",encoded = true) resUrl: String,
        @HeaderMap map: Map<String, String>
    ): Call<S3ChapterContent>

}
