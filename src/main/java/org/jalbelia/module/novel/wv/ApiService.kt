/*
 * Declares the Retrofit endpoints the wv module uses for book data: recommendations, rankings,
 * categories, search, shelf refresh, chapter text and catalogues, audio books, user registration
 * and raw resource download. Each method only builds a Call, and nothing is sent until the caller
 * runs execute() or enqueue(). Every path starts with "/", so Retrofit resolves it against the
 * root of the base URL's host and drops any path segment in that base URL. Each method also
 * attaches custom headers: urlname, handler, WVCache and moreQueryParams. The inline comments pair
 * WVCache:300 with five minutes and WVCache:1800 with half an hour, so its values read as seconds.
 */
package org.jalbelia.module.novel.wv

import androidx.annotation.NonNull
import org.jalbelia.module.novel.wv.bean.AudioDetailinfoBean
import org.jalbelia.module.novel.wv.bean.BookDetailInfoBean
import org.jalbelia.module.novel.wv.bean.BookListenerStateInfo
import org.jalbelia.module.novel.wv.bean.BookRankingsClassificationBean
import org.jalbelia.module.novel.wv.bean.BookStackClassificationBean
import org.jalbelia.module.novel.wv.bean.BookStoreClassificationBean
import org.jalbelia.module.novel.wv.bean.ChapterLastPageBean
import org.jalbelia.module.novel.wv.bean.ChapterReadBean
import org.jalbelia.module.novel.wv.bean.InterfaceBean
import org.jalbelia.module.novel.wv.bean.RegisterUserBean
import org.jalbelia.module.novel.wv.bean.SearchResultBean
import org.jalbelia.module.novel.wv.bean.ShelfUpdateBean
import org.jalbelia.module.novel.wv.data.VolumeUpdateBean
import org.dalsano.shortdrama.ui.app.ranking.BookRankingsListBean
import org.dalsano.shortdrama.ui.app.ranking.BookStoreListBean

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Methods returning Call<String?> hand back the raw body, which needs a converter that can produce
 * String, while the others decode into beans. search and searchV1 hit the same endpoint with the
 * same fields and differ only in the target type. s3Resource and cdnResource both GET "/{path}"
 * and differ only in their urlname header. Their paths use encoded = true, so a value such as
 * "img/a.png" keeps its slash rather than becoming "img%2Fa.png". moreBoard and refreshBD share
 * the urlname "moreBoard", so anything keyed on that header handles both requests alike.
 */
interface ApiService {
    @FormUrlEncoded
    @POST("/cx/index/getConfigItems")
    @Headers("urlname:getConfigItems", "WVCache:3600", "handler:wv")
    fun getNewBoardData(
        @QueryMap queryMap: Map<String?, String?>?,
        @FieldMap dataMap: Map<String?, Any?>?
    ): Call<String?>

    /**
     * POST with no parameters, so Retrofit sends an empty request body. It is the only method in
     * this interface that sends no handler:wv header, and it carries moreQueryParams:more and a
     * one-hour WVCache. Its result type is Call<Any?>, so what the caller receives depends
     * entirely on the converter registered with Retrofit. Callers must check the runtime type
     * before using it, since nothing here fixes whether it is a String, a map or another
     * structure.
     */
    @POST("/cx/index/tagList")
    @Headers("urlname:tagList", "moreQueryParams:more", "WVCache:3600")
    fun getConfigList(): Call<Any?>


    /**
     * 获取推荐数据
     * @param type 类型
     */
    @GET("/cx/new/indexys")
    @Headers("urlname:indexys", "handler:wv", "WVCache:3600")
    fun getIndexysWithString(@Query("type") type: Int): Call<String?>

    /**
     * 获取全本目录API
     * @param bookid 书籍ID
     */
    @GET("/cx/itf/getvolume")
    @Headers("urlname:volume", "handler:wv")
    fun getOldBookVolume(@Query("bookId") bookid: String?): Call<String?>

    /**
     * 获取全本目录API
     * @param bookid 书籍ID
     */
    @GET("/cx/itf/getCDNVolume")
    @Headers("urlname:CDNVolume", "handler:wv")
    fun CDNbookVolume(@Query("bookId") bookid: String?): Call<String?>

    /**
     * 获取音频书籍信息
     */
    @GET("/audio/getAudioInfo")
    @Headers("urlname:audioBookInfo", "moreQueryParams:more", "handler:wv", "WVCache:3600")
    fun realListenBookInfo(@Query("bookId") bookid: String?): Call<AudioDetailinfoBean?>

    /**
     * 获取音频书籍目录信息
     */
    @GET("/audio/getAudioChapterList")
    @Headers("urlname:audioVolume", "handler:wv")
    fun audioVolume(@Query("bookId") bookid: String?): Call<String?>

    /**
     * 获取音频书籍听书状态(是否无目录)
     */
    @GET("/audio/getAudioListenState")
    @Headers("urlname:audioListenState", "handler:wv", "WVCache:3600")
    fun checkAudioListenState(@Query("bookId") bookId: String?): Call<BookListenerStateInfo?>

    /**
     * 获取听书状态(是否无目录)
     */
    @GET("/cx/book/getListenState")
    @Headers("urlname:bookListenState", "handler:wv", "WVCache:900")
    fun checkBookListenState(@Query("bookId") bookId: String?): Call<BookListenerStateInfo?>

    /**
     * 全本获取书籍详情API
     *
     * @param bookid 书籍ID
     */
    @GET("/cx/bookDetailYS")
    @Headers("urlname:bookdetail", "moreQueryParams:more", "handler:wv", "WVCache:3600")
    fun bookDetail(
        @Query("bookid") bookid: String?,
        @QueryMap params: Map<String?, String?>?
    ): Call<BookDetailInfoBean?>


    /**
     * 发现-排行榜页-排行榜名称接口
     */
    @GET("/cx/phindexys")
    @Headers("urlname:phindexys", "handler:wv", "WVCache:3600")
    fun phindexys(): Call<String?>

    /**
     * 发现-排行榜页-新分类
     */
    @GET("/cx/new/phindexys")
    @Headers("urlname:newphindexys", "handler:wv", "WVCache:86400")
    fun rankConfig(): Call<BookRankingsClassificationBean?>


    /**
     * 发现-排行榜页-排行榜列表
     */
    @GET("/cx/new/rankList")
    @Headers("urlname:rankList", "moreQueryParams:more", "handler:wv", "WVCache:86400")
    fun rankList(@QueryMap params: Map<String?, String?>): Call<BookRankingsListBean?>

    /**
     * 发现-分类页-列表
     */
    @GET("/cx/new/catelogue")
    @Headers("urlname:new-catelogue", "handler:wv", "WVCache:1800")
    fun newcatelogue(): Call<BookStoreClassificationBean?>

    /**
     * 发现-分类列表
     */
    @NonNull
    @GET("/cx/new/catelistnew")
    @Headers("urlname:catelistnew", "handler:wv", "WVCache:3600")
    fun catelistnew(@QueryMap params: Map<String?, String?>): Call<BookStoreListBean?>

    /**
     * 搜索 V1接口
     */
    @POST("/cx/searchbooks")
    @FormUrlEncoded
    @Headers("urlname:search", "handler:wv")
    fun searchV1(
        @Field("keyword") keyword: String?,
        @Field("pageNo") pageNo: Int,
        @Field("version") version: String?
    ): Call<String?>

    /**
     * 搜索接口
     */
    @POST("/cx/searchbooks")
    @FormUrlEncoded
    @Headers("urlname:search", "handler:wv")
    fun search(
        @Field("keyword") keyword: String?,
        @Field("pageNo") pageNo: Int,
        @Field("version") version: String?
    ): Call<SearchResultBean?>

    /**
     * 搜索更多榜单书籍
     */
    @POST("/cx/searchMorebdbooks")
    @Headers("urlname:dosearch", "handler:wv", "WVCache:300")
    fun dosearch(
        @Query("pageNo") pageNo: Int,
        @Query("bdId") bdid: String?
    ): Call<String?>

    /**
     * 搜索词api
     */
    @POST("/cx/searchChange")
    @FormUrlEncoded
    @Headers("urlname:searchChange", "handler:wv", "WVCache:300")
    fun searchExchange(
        @Field("pageIndex") pageNo: Int,
        @Field("tags") tags: String?
    ): Call<String?>

    /**
     * 搜索词api
     */
    @GET("/cx/searchassociationwords")
    @Headers("urlname:searchassociationwords", "handler:wv", "WVCache:900")
    fun searchassociationwords(@Query("keyword") keyWord: String?): Call<String?>

    /**
     * 刷新近期搜索
     */
    @GET("/cx/exchange")
    @Headers("urlname:exchange", "handler:wv", "WVCache:3600")
    fun exchange(@Query("bdId") bdId: Int): Call<String?>

    /**
     * 搜索默认书籍
     */
    @GET("/cx/search")
    @Headers("urlname:searchDefaultBooks", "handler:wv", "WVCache:3600")
    fun searchDefaultBooks(): Call<String?>

    /**
     * 刷新书架数据接口
     * @param bookIds
     */
    @Headers("urlname:shelfUpdate", "handler:wv", "Content-Type:application/json; charset=utf-8")
    @POST("/cx/itf/shelfUpdate")
    fun shelfUpdate(@Body bookIds: String?): Call<ShelfUpdateBean?>

    /**
     * 获取接口地址列表
     */
    @GET("/interface/list")
    @Headers("urlname:interface", "handler:wv", "WVCache:14400")
    fun interfaces(
        @Query("version") version: String?,
        @Query("appname") appname: String?
    ): Call<InterfaceBean?>

    /**
     * Loads further books for one board as a form post. The three Int fields are sent as decimal
     * text, so bdId=12, pageNo=2 and pageSize=20 give the body "bdId=12&pageNo=2&pageSize=20".
     * Compared with morebdbooks, which posts only bdId and pageNo to another path, this endpoint
     * also takes an explicit page size. Its urlname is "moreBoard", the same value refreshBD uses,
     * so header-based handling cannot tell the two requests apart. Responses may be cached for
     * 3600 seconds, so repeated page requests within that window can return earlier data.
     */
    @FormUrlEncoded
    @POST("/cx/index/getMore")
    @Headers("urlname:moreBoard", "handler:wv", "WVCache:3600")
    fun moreBoard(
        @Field("bdId") bdId: Int,
        @Field("pageNo") pageNo: Int,
        @Field("pageSize") pageSize: Int
    ): Call<String?>

    /**
     * 刷新榜单数据
     */
    @GET("/cx/refreshbd")
    @Headers("urlname:moreBoard", "handler:wv", "WVCache:3600")
    fun refreshBD(@Query("type") type: Int): Call<String?>

    /**
     * 搜索默认页搜索词数据
     */
    @POST("/cx/index/tagContent")
    @Headers("urlname:tagContent", "handler:wv", "WVCache:3600", "moreQueryParams:more")
    fun tagContent(@QueryMap query: Map<String?, String?>?): Call<String?>

    /**
     * 搜索中心配置
     */
    @GET("/api/v1/search-center")
    @Headers("urlname:search-center", "handler:wv", "WVCache:3600")
    fun searchConfig(@Query("cnid") cnid: String?): Call<String?>

    /**
     * 加载更多榜单数据
     */
    @POST("/cx/morebdbooks")
    @FormUrlEncoded
    @Headers("urlname:morebdbooks", "handler:wv", "WVCache:3600")
    fun morebdbooks(
        @Field("bdId") type: Int,
        @Field("pageNo") pageNo: Int
    ): Call<String?>

    /**
     * 推荐加载更多
     */
    @POST("/cx/indexysLikeMore")
    @FormUrlEncoded
    @Headers("urlname:indexysLikeMore", "handler:wv", "WVCache:3600")
    fun indexysLikeMore(
        @Field("uid") uid: String?,
        @Field("version") version: String?,
        @Field("cnid") cnid: String?,
        @Field("index") index: String?
    ): Call<String?>

    /**
     * 设置喜好设置
     */
    @GET("/userpreference/updateUserPreference")
    @Headers("urlname:updateUserPreference", "handler:wv")
    fun updateUserPreference(
        @Query("uid") uid: Int,
        @Query("preference") preference: Int
    ): Call<String?>

    /**
     * 注册用户
     */
    @POST("/cx/itf/mySidebar")
    @FormUrlEncoded
    @Headers("urlname:mySidebar", "handler:wv", "WVCache:1800")
    fun registerUser(
        @Field("uid") uid: Int,
        @Field("uuid") uuid: String?,
        @Field("cnid") cnid: String?,
        @Field("version") version: String?,
        @Field("packname") packname: String?,
        @Field("token") token: String?,
        @Field("timestamp") timestamp: Long,
        @Field("platform") platform: String?,
        @Field("SensorsId") sensorsId: String?,
        @Field("preference") preference: Int
    ): Call<RegisterUserBean?>


    /**
     * 检查书籍目录是否更新
     * @param bookId 书籍ID
     * @param volumeUpdate 目录更新时间
     */
    @GET("/cx/itf/isChapterUpdate")
    @Headers("urlname:volumeUpdate", "handler:wv", "WVCache:120")
    fun volumeUpdate(
        @Query("bookId") bookId: String?,
        @Query("volumeUpdate") volumeUpdate: Long
    ): Call<VolumeUpdateBean?>

    /**
     * 全本获取书籍内容API
     * @param bookid 书籍ID
     * @param chapterId 章节ID
     */
    @GET("/cx/itf/chapterRead")
    @Headers("urlname:chapterRead", "handler:wv", "WVCache:300")  //5分钟缓存
    fun readChapterContent(
        @Query("bookId") bookid: String?,
        @Query("chapterId") chapterId: String?
    ): Call<ChapterReadBean?>


    /**
     * 新版获取书籍内容API
     * @param bookId 书籍ID
     * @param chapterId 章节ID
     * @param full 是否获取全部内容
     */
    @GET("/cx/itf/chapterReadNew")
    @Headers("urlname:chapterReadNew", "handler:wv", "WVCache:3600")
    fun chapterReadNew(
        @Query("bookId") bookId: String?,
        @Query("chapterId") chapterId: String?,
        @Query("full") full: String?
    ): Call<ChapterReadBean?>

    /**
     * 章节末页推荐数据
     * @param bookId 书籍ID
     * @param cnid 渠道ID
     */
    @GET("/api/v1/recommand/chapterLastPage")
    @Headers("urlname:chapterLastPage", "handler:wv", "WVCache:1800") // 半小时
    fun chapterLastPage(
        @Query("bookId") bookId: String?,
        @Query("cnid") cnid: String?
    ): Call<ChapterLastPageBean>


    /**
     * 榜单页面banner位展示状态
     */
    @POST("/cx/index/getShowStatus")
    @Headers("urlname:boardState", "handler:wv", "WVCache:3600")
    fun boardState(): Call<String?>

    /**
     * 加载普通资源 GET形式
     */
    @GET("/{path}")
    @Headers("urlname:s3", "handler:wv")
    fun s3Resource(@Path(value = "path", encoded = true) path: String?): Call<ResponseBody?>?

    /**
     * 加载普通资源 GET形式
     */
    @GET("/{path}")
    @Headers("urlname:cdn", "handler:wv")
    fun cdnResource(@Path(value = "path", encoded = true) path: String?): Call<ResponseBody?>

    /**
     * 获取所有标签
     */
    @GET("/tag/getAllTags")
    @Headers("urlname:getAllTags", "handler:wv", "WVCache:86400")
    fun allTags(): Call<BookStackClassificationBean?>

    /**
     * 获取标签下的推荐书籍
     */
    @GET("/tag/getTagBooks")
    @Headers("urlname:getTagBooks", "handler:wv", "WVCache:3600")
    fun getTagBooks(@QueryMap params: Map<String?, String?>): Call<BookStoreListBean?>
}
