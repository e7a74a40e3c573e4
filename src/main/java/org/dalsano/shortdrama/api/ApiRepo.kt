/*
 * Wraps every server request the app makes: user accounts, settings, recommendations, shelf sync,
 * purchases, push and resource downloads. Almost every method follows one path. It builds a JSON
 * body, calls a lazily created service with the app id "shortdrama" and channel "play", and runs
 * execute(). A non-2xx response goes to ApiHandler.checkHttpCode and yields null. A body whose
 * isSuccess() holds has its data returned; otherwise its code goes to ApiHandler.checkCode with a
 * tag. Because runCatching, onSuccess and onFailure are inline, a return inside their lambdas
 * leaves the enclosing method, so the trailing return only runs when no lambda returned.
 */
package org.dalsano.shortdrama.api

import com.android.billingclient.api.Purchase
import com.android.installreferrer.api.ReferrerDetails
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.jalbelia.module.ModuleConfig
import org.jalbelia.outsea.core.Booster
import org.dalsano.billing.isSubs
import org.dalsano.core.app.ADIDHelper
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.UTDIDHelper
import org.dalsano.core.app.exception.AuthFailedException
import org.dalsano.core.app.exception.Resource404Exception
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.GSON
import org.dalsano.core.extension.xStringToAny
import org.dalsano.core.fire.UEvt
import org.dalsano.core.util.locale.LanguageUtils
import org.dalsano.player.cc.SubtitleHelper
import org.dalsano.shortdrama.api.bean.ADSKUDetail
import org.dalsano.shortdrama.api.bean.AdSKU
import org.dalsano.shortdrama.api.bean.AppConfigData
import org.dalsano.shortdrama.api.bean.AppLoginResult
import org.dalsano.shortdrama.api.bean.BaseDataBean
import org.dalsano.shortdrama.api.bean.DailyBean
import org.dalsano.shortdrama.api.bean.DynamicNodeData
import org.dalsano.shortdrama.api.bean.DynamicNodeListBean
import org.dalsano.shortdrama.api.bean.GorseFeedback
import org.dalsano.shortdrama.api.bean.InAppSKUVertifyResult
import org.dalsano.shortdrama.api.bean.RecommendsDramaListBean
import org.dalsano.shortdrama.api.bean.RefreshUserInfo
import org.dalsano.shortdrama.api.bean.ShelfData
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo
import org.dalsano.shortdrama.api.bean.TheaterPage
import org.dalsano.shortdrama.api.bean.URecommendsDramaListBean
import org.dalsano.shortdrama.api.bean.UserInfo
import org.dalsano.shortdrama.api.bean.WebPackConfig
import org.dalsano.shortdrama.api.bean.WebResource
import org.dalsano.shortdrama.dbv1.PushDataDetail
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.ui.store.DataRequestK
import rxhttp.wrapper.utils.GsonUtil
import java.io.InputStream

/**
 * One shared instance is reached through the companion's apiRepo. It holds two lazily built
 * services: service for API calls and resService for resource and board reads.
 */
@Suppress("unused", "SpellCheckingInspection", "HttpUrlsUsage")
class ApiRepo {

    /**
     * Returns the server's isSuccess() for the action, or false when the call failed and
     * ApiHandler.handleException took the exception.
     */
    @Throws(AuthFailedException::class)
    fun actionConfirm(actionName: String, actionParam: String): Boolean {
        // actionParam is sent as a string under "data", so a caller's JSON ends up nested as text
        // inside this object rather than as an object.
        val map = mapOf("action" to actionName, "data" to actionParam)
        val requestBody = GSON.toJson(map).toRequestBody("application/json".toMediaType())
        // A null body throws AuthFailedException from onSuccess, which runs outside runCatching,
        // so the exception reaches the caller. A non-2xx status gives a null body after
        // checkHttpCode, so it takes the same path unless checkHttpCode itself throws.
        runCatching {
            service.actionConfirm(
                "shortdrama",
                "play",
                requestBody,
            )
                .execute()?.run {
                    // Reached only when a response arrived. If execute() returns null, the safe
                    // call skips this block and the result is null too.
                    if (!isSuccessful) {
                        ApiHandler.checkHttpCode(code())
                        null
                    } else body()
                }
        }.onSuccess { resultBean ->
            if (resultBean == null) throw AuthFailedException()
            return resultBean.isSuccess()
        }.onFailure {
            ApiHandler.handleException(it)
        }
        // Reached only through onFailure, because every successful outcome either returns or
        // throws inside onSuccess.
        return false
    }

    @Throws(AuthFailedException::class)
    fun actionConfirm(actionName: String, actionParam: Map<String, Any>): Boolean {
        // Serializes the map with GSON first, so the server receives it as a JSON string under
        // "data", exactly as in the String overload.
        return actionConfirm(actionName, GSON.toJson(actionParam))
    }

    /**
     * Returns the refreshed info parsed from the response's data string. It returns null on a
     * non-2xx status, a null body, a failed business code after checkCode, or any exception.
     */
    fun userInfov4(uid: String): RefreshUserInfo? {
        runCatching {
            service.getUserInfov4x(
                "shortdrama", "play",
                GSON.toJson(mapOf("uid" to uid))
                    .toRequestBody("text/html;charset=UTF-8".toMediaType()),
            )
                .execute()?.run {
                    if (!isSuccessful) {
                        ApiHandler.checkHttpCode(code())
                        null
                    } else body() ?: null
                }
        }.onSuccess { resultBean ->
            if (resultBean != null) {
                if (resultBean.isSuccess()) {
                    // data arrives as a string and is converted with xStringToAny rather than
                    // being typed by the service.
                    return xStringToAny(resultBean.data, RefreshUserInfo::class.java)
                }

                ApiHandler.checkCode(resultBean.code, "userInfo")
            }
        }.onFailure {
            ApiHandler.handleException(it)
        }
        return null
    }

    /**
     * Sends the chosen gender and cover choice together with the current user's uid and _id. The
     * body is read as a Boolean, so only a body equal to true gives true. Null, false or any
     * exception give false.
     */
    fun userPersonlizeProperties(gender: String, genderCover: String): Boolean {
        val map = mapOf(
            "gender" to gender,
            "genderCover" to genderCover,
            "uid" to AccountManagerService.CURRENT_USER().uid,
            "guid" to AccountManagerService.CURRENT_USER()._id
        )
        runCatching {
            service.userPersonlizeProperties(
                "shortdrama", "play",
                AccountManagerService.CURRENT_USER().uid,
                GSON.toJson(map).toRequestBody("application/json".toMediaType())
            )
                .execute()?.run {
                    if (!isSuccessful) {
                        ApiHandler.checkHttpCode(code(), "userPersonlizeProperties")
                        null
                    } else body()
                }
        }.onSuccess { resultBean ->
            return resultBean == true
        }.onFailure {
            it.printStackTraceOnDebug()
            ApiHandler.handleException(it)
        }
        return false
    }

    //登陆
    fun login(map: Map<String, String>): AppLoginResult? {
        // Posts the caller's map as JSON and parses the login result from the data string. A null
        // body throws AuthFailedException to the caller. A failed code goes to checkCode under
        // "login" and the method returns null.
        runCatching {
            service.loginV2x(
                "shortdrama",
                "play",
                GsonUtil
                    .toJson(map)
                    .toRequestBody("application/json".toMediaType()),
            )
                .execute()?.run {
                    if (!isSuccessful) {
                        ApiHandler.checkHttpCode(code())
                        null
                    } else body()
                }
        }.onSuccess { resultBean ->
            if (resultBean == null) throw AuthFailedException()
            if (resultBean.isSuccess()) {
                return xStringToAny(resultBean.data, AppLoginResult::class.java)
            }
            ApiHandler.checkCode(resultBean.code, "login")
        }.onFailure {
            it.printStackTraceOnDebug()
            ApiHandler.handleException(it)
        }
        return null
    }

    //退出登陆
    fun logout(): Boolean {
        // With no signed-in user there is nothing to end on the server, so this counts as success
        // without any request.
        val uid = AccountManagerService.currentUserID
        if (uid.isNullOrEmpty()) return true
        runCatching {
            val map: MutableMap<String, Any> = HashMap()
            map["uid"] = uid
            // The uid map goes as a plain JSON string here, not as a request body as in most other
            // calls.
            service.logoutV1(
                "shortdrama",
                "play",
                GsonUtil
                    .toJson(map),
            )
                .execute()?.run {
                    if (!isSuccessful) {
                        ApiHandler.checkHttpCode(code())
                        null
                    } else body()
                }
        }.onSuccess { resultBean ->
            if (resultBean != null) {
                if (resultBean.isSuccess()) {
                    return true
                }
                ApiHandler.checkCode(resultBean.code, "logout")
            }
        }.onFailure {
            ApiHandler.handleException(it)
        }
        return false
    }

    //发送错误信息，
    @Suppress("UNCHECKED_CAST")
    fun reportError(drama_id: String, episode_id: String, msg: String): Boolean {
        // Returns true once the request completes without an exception, whatever the body or
        // status holds. The final isSuccess is only reached on failure, so it yields false.
        return runCatching {
            service.reportError(
                "shortdrama",
                "play",
                AccountManagerService.currentUserID,
                GSON.toJson(
                    mapOf(
                        "drama_id" to drama_id,
                        "episode_id" to episode_id,
                        "msg" to msg,
                    )
                ).toRequestBody("application/json".toMediaType())
            )
                .execute()?.run {
                    if (!isSuccessful) {
                        ApiHandler.checkHttpCode(code())
                        null
                    } else body()
                }
        }
            .onSuccess { return true }
            .onFailure { it.printStackTraceOnDebug() }
            .isSuccess
    }


    /**
     * The current VERSION_CODE is sent with the request. A null body throws AuthFailedException
     * out of the method, and a failed code returns null after checkCode under "appConfig".
     */
    fun appConfig(): AppConfigData? {
        runCatching {
            service.appconfigV5(
                "shortdrama", "play", raldeRexApp.VERSION_CODE
            ).execute()?.run {
                if (!isSuccessful) {
                    ApiHandler.checkHttpCode(code())
                    null
                } else
                    body()
            }
        }.onSuccess { bean ->
            if (bean == null) throw AuthFailedException()
            if (bean.isSuccess()) {
                return bean.data
            }
            ApiHandler.checkCode(bean.code, "appConfig")
        }.onFailure {
            ApiHandler.handleException(it)
        }
        return null
    }

    /**
     * Returns the body as it arrives, without checking isSuccess. A non-2xx status or any
     * exception gives null.
     */
    fun recommendsForUser(): RecommendsDramaListBean? {

        return runCatching {
            service.recommendsForUser(
                "shortdrama", "play",
            ).execute()?.let { bean ->
                if (!bean.isSuccessful) {
                    ApiHandler.checkHttpCode(bean.code(), "recommendsForUser")
                    null
                } else {
                    bean.body()
                }
            }
        }.getOrNull()

    }

    /**
     * Same shape as recommendsForUser, but for the privacy channel node list; the HTTP check uses
     * the tag "recommendChannelForUser".
     */
    fun privacyChannelForUser(): DynamicNodeListBean? {

        return runCatching {
            service.privacyChannelForUser(
                "shortdrama", "play",
            ).execute()?.let { bean ->
                if (!bean.isSuccessful) {
                    ApiHandler.checkHttpCode(bean.code(), "recommendChannelForUser")
                    null
                } else {
                    bean.body()
                }
            }
        }.getOrNull()

    }

    /**
     * Asks for items related to dramaId, with source_drama_id passed alongside. The body is
     * returned unchecked and any exception gives null.
     */
    fun releativeItems(dramaId: String, source_drama_id: String): RecommendsDramaListBean? {

        return runCatching {
            service.releativeItems(
                "shortdrama", "play",
                dramaId, source_drama_id
            )
                .execute()?.let { bean ->
                    if (!bean.isSuccessful) {
                        ApiHandler.checkHttpCode(bean.code(), "recommends")
                        null
                    } else bean.body()

                }
        }.getOrNull()

    }

    /**
     * Reads from the resource service. The bean is returned only when isSuccess() holds; otherwise
     * the method returns null, after checkCode when a body exists.
     */
    fun dramaRecommendsWithTag(tag: String): RecommendsDramaListBean? {

        runCatching {
            resService.dramaRecommendsWithTag("shortdrama", "play", tag)
                .execute()?.let { bean ->
                    if (!bean.isSuccessful) {
                        ApiHandler.checkHttpCode(bean.code(), "dramaRecommendsWithTag")
                        null
                    } else bean.body()

                }
        }.onSuccess { resultBean ->
            if (resultBean != null) {
                if (resultBean.isSuccess()) return resultBean
                ApiHandler.checkCode(resultBean.code, "dramaRecommends")
            }
            // This explicit return makes onSuccess always leave the method, so the return null at
            // the end is reached only after onFailure.
            return null
        }.onFailure {
            it.printStackTraceOnDebug()
            ApiHandler.handleException(it)
        }
        return null

    }

    /**
     * Same flow as dramaRecommendsWithTag with the U variant of the list.
     */
    fun dramaURecommendsWithTag(tag: String): URecommendsDramaListBean? {

        runCatching {
            resService.dramaURecommendsWithTag("shortdrama", "play", tag)
                .execute()?.let { bean ->
                    if (!bean.isSuccessful) {
                        ApiHandler.checkHttpCode(bean.code(), "dramaURecommendsWithTag")
                        null
                    } else bean.body()
                }
        }.onSuccess { resultBean ->
            if (resultBean != null) {
                if (resultBean.isSuccess()) return resultBean
                ApiHandler.checkCode(resultBean.code, "dramaRecommends")
            }
            return null
        }.onFailure {
            // Exceptions here are only printed and not passed to ApiHandler.handleException, so
            // the method just returns null.
            it.printStackTraceOnDebug()
        }
        return null

    }

    /**
     * Returns the module config from data when the code succeeds. A non-2xx status, null body,
     * failed code or exception all end in the final null.
     */
    fun updateModule(): ModuleConfig? {
        runCatching {
            service.moduleConfigV1("shortdrama", "play")
                .execute()?.let { bean ->
                    if (!bean.isSuccessful) {
                        ApiHandler.checkHttpCode(bean.code(), "updateModule")
                        null
                    } else bean.body()
                }
        }.onSuccess { resultBean ->
            if (resultBean != null) {
                if (resultBean.isSuccess())
                    return resultBean.data
                ApiHandler.checkCode(resultBean.code, "updateUserReviewState")
            }
        }.onFailure {
            it.printStackTraceOnDebug()
            ApiHandler.handleException(it)
        }
        return null

    }

    /**
     * Sends the referrer URL, click and install timestamps, install version (empty when null),
     * device, ad and user ids. Nothing is returned; a failed code goes to checkCode and exceptions
     * are only printed.
     */
    fun reportInstallReferrer(response: ReferrerDetails) {
        runCatching {
            service.reportInstallReferrer(
                "shortdrama", "play",
                AccountManagerService.CURRENT_USER().uid,
                GsonUtil.toJson(
                    mapOf(
                        "referrerUrl" to response.installReferrer,
                        "referrerClickTime" to response.referrerClickTimestampSeconds,
                        "appInstallTime" to response.installBeginTimestampSeconds,
                        "installBeginTimestampServerSeconds" to response.installBeginTimestampServerSeconds,
                        "installVersion" to (response.installVersion ?: ""),
                        "did" to UTDIDHelper.getDeviceID(),
                        "aid" to ADIDHelper.getAdId(),
                        "duid" to UserInfo.DEVICE_USER_ID,
                        "id" to AccountManagerService.CURRENT_USER()._id,
                        "uid" to AccountManagerService.CURRENT_USER().uid
                    )
                )
                    .toRequestBody("application/json".toMediaType())
            )
                .execute()?.let { bean ->
                    if (!bean.isSuccessful) {
                        ApiHandler.checkHttpCode(bean.code(), "reportInstallReferrer")
                        null
                    } else bean.body()
                }
        }.onSuccess { resultBean ->
            if (resultBean != null && !resultBean.isSuccess())
                ApiHandler.checkCode(resultBean.code, "reportInstallReferrer")
        }.onFailure {
            it.printStackTraceOnDebug()
        }
    }

    /**
     * Posts the uid list under "uids" for the current user. Failures are reported through
     * checkCode or printed, and nothing is returned.
     */
    fun updateUserReviewState(uids: List<String>) {
        runCatching {
            service.updateUserReviewStateV1(
                "shortdrama",
                "play", AccountManagerService.CURRENT_USER().uid,
                GsonUtil.toJson(
                    mapOf("uids" to uids)
                )
                    .toRequestBody("application/json".toMediaType())
            )
                .execute()?.let { bean ->
                    if (!bean.isSuccessful) {
                        ApiHandler.checkHttpCode(bean.code(), "updateUserReviewState")
                        null
                    } else bean.body()
                }
        }.onSuccess { resultBean ->
            if (resultBean != null && !resultBean.isSuccess())
                ApiHandler.checkCode(resultBean.code, "updateUserReviewState")
        }.onFailure {
            it.printStackTraceOnDebug()
        }
    }

    /**
     * Registers the messaging token together with the two ids from UEvt. A failed result only goes
     * to checkCode, and exceptions are only printed.
     */
    fun updateUserFcmToken(duid: String, uid: String, fcmToken: String) {

        runCatching {
            service.updateFirebaseTokenV1(
                "shortdrama", "play", GsonUtil.toJson(
                    mapOf(
                        "uid" to uid,
                        "duid" to duid,
                        "fcmToken" to fcmToken,
                        "amUid" to UEvt.amUid(),
                        "amDid" to UEvt.amDid(),
                    )
                ).toRequestBody("application/json".toMediaType())
            )
                .execute()?.let { bean ->
                    if (!bean.isSuccessful) {
                        ApiHandler.checkHttpCode(bean.code(), "updateUserFcmToken")
                        null
                    } else bean.body()
                }
        }.onSuccess { resultBean ->
            if (resultBean != null && !resultBean.isSuccess())
                ApiHandler.checkCode(resultBean.code, "updateUserFcmToken")
        }.onFailure {
            it.printStackTraceOnDebug()
        }
    }

    /**
     * Uses the same token endpoint as updateUserFcmToken but sends "fcmInstanceId" instead of
     * "fcmToken", so the server tells the two apart by key.
     */
    fun updateUserFcmInstanceId(duid: String, uid: String, fcmInstanceId: String) {

        runCatching {
            service.updateFirebaseTokenV1(
                "shortdrama", "play", GsonUtil.toJson(
                    mapOf(
                        "uid" to uid,
                        "duid" to duid,
                        "fcmInstanceId" to fcmInstanceId,
                        "amUid" to UEvt.amUid(),
                        "amDid" to UEvt.amDid(),
                    )
                ).toRequestBody("application/json".toMediaType())
            )
                .execute()?.let { bean ->
                    if (!bean.isSuccessful) {
                        ApiHandler.checkHttpCode(bean.code(), "updateUserFcmToken")
                        null
                    } else bean.body()
                }
        }.onSuccess { resultBean ->
            if (resultBean != null && !resultBean.isSuccess())
                ApiHandler.checkCode(resultBean.code, "updateUserFcmInstanceId")
        }.onFailure {
            it.printStackTraceOnDebug()
        }
    }

    /**
     * Reads the subtitle file for a drama, for example dramaId "d1" reads "info/d1.stf", and
     * parses the text with xStringToAny. An empty or null text returns null.
     */
    fun dramaSubTitle(dramaId: String): SubtitleHelper.SubtitleData? {
        return runCatching {
            resService.resString("info/$dramaId.stf")
                .execute()?.run {
                    if (!isSuccessful) {
                        ApiHandler.checkHttpCode(code())
                        // This return leaves dramaSubTitle itself, not just the run block.
                        return null
                    }
                    body()
                }
        }.onSuccess { resultBean ->
            if (resultBean.isNullOrEmpty()) return null
            // onSuccess always returns, so the trailing let { null } only supplies the result
            // after an exception.
            return xStringToAny(resultBean, SubtitleHelper.SubtitleData::class.java)
        }.onFailure {
            ApiHandler.handleException(it)
        }.let { null }
    }

    /**
     * Returns the raw text at path from the resource host. It returns null on a non-2xx status,
     * after checkHttpCode, or on any exception, which is also handed to handleException.
     */
    @Suppress("SpellCheckingInspection")
    fun resString(path: String): String? {
        return runCatching {
            resService.resString(path)
                .execute()?.run {
                    if (!isSuccessful) {
                        ApiHandler.checkHttpCode(code())
                        return null
                    }

                    body()
                }
        }.onFailure {
            it.printStackTraceOnDebug()
            ApiHandler.handleException(it)
        }.getOrNull()
    }

    /**
     * Loads a node list by data path. A null body throws AuthFailedException to the caller, and a
     * failed code is checked under "dynamicNode:" plus the path.
     */
    fun dynamicNodeList(data_path: String): DynamicNodeListBean? {
        runCatching {
            resService.dynamicNodesListWithPath(data_path).execute()?.run {
                if (!isSuccessful) {
                    ApiHandler.checkHttpCode(code())
                    null
                } else {
                    body()
                }
            }
        }.onSuccess { resultBean ->
            if (resultBean == null) throw AuthFailedException()
            if (resultBean.isSuccess()) {
                return resultBean
            }

            ApiHandler.checkCode(resultBean.code, "dynamicNode:$data_path")
        }.onFailure { throwable ->
            ApiHandler.handleException(throwable)
        }
        return null
    }

    /**
     * 获取书架数据
     */
    @Throws(AuthFailedException::class)
    fun downloadShelfV3(): ShelfData? {
        // A null body throws AuthFailedException out of the method. Success returns the shelf
        // data, and a failed code returns null after checkCode under "downloadShelf".
        runCatching {
            service.downloadShelfV3("shortdrama", "play").execute()?.run {
                if (!isSuccessful) {
                    ApiHandler.checkHttpCode(code())
                    null
                } else body()
            }
        }.onSuccess { resultBean ->
            if (resultBean == null) throw AuthFailedException()
            if (resultBean.isSuccess()) {
                return resultBean.data
            }
            ApiHandler.checkCode(resultBean.code, "downloadShelf")
        }.onFailure { throwable ->
            ApiHandler.handleException(throwable)
        }
        return null
    }

    /**
     * Uploads the whole shelf as JSON and returns the server's isSuccess(). A null body, a non-2xx
     * status or an exception give false.
     */
    fun uploadShelfV3(shelfData: ShelfData): Boolean {
        val requestBody = GSON.toJson(shelfData).toRequestBody("application/json".toMediaType())
        runCatching {
            service.uploadShelfV3(
                "shortdrama", "play",
                requestBody
            ).execute()?.run {
                if (!isSuccessful) {
                    ApiHandler.checkHttpCode(code())
                    // Leaves the method directly, so a non-2xx status never reaches onSuccess.
                    return false
                } else body()
            }
        }.onSuccess { resultBean ->
            return resultBean?.isSuccess() ?: false
        }.onFailure { throwable ->
            ApiHandler.handleException(throwable)
        }
        return false
    }

    @Throws(AuthFailedException::class)
    fun postActions(list: List<GorseFeedback>): Boolean {
        // An empty batch has nothing to send and counts as done. Otherwise the list goes under
        // "data", and a null body throws AuthFailedException to the caller.
        if (list.isEmpty()) return true
        val requestBody = GSON.toJson(
            mapOf(
                "data" to list
            )
        )
            .toRequestBody("application/json".toMediaType())
        runCatching {
            service.postActions(
                "shortdrama",
                "play",
                requestBody,
            ).execute()?.run {
                if (!isSuccessful) {
                    ApiHandler.checkHttpCode(code())
                    null
                } else body()
            }
        }.onSuccess { resultBean ->
            if (resultBean == null) throw AuthFailedException()
            return resultBean.isSuccess()
        }.onFailure { throwable ->
            ApiHandler.handleException(throwable)
        }
        return false
    }

    /**
     * Sends only subscription purchases, keeping each one's token, products and signature. If none
     * are subscriptions, the request still goes out with an empty "purchases" array.
     */
    fun acknowledgePurchases(list: List<Purchase>) {
        if (list.isEmpty()) return
        runCatching {
            val array = list.filter {
                it.isSubs
            }.map {
                mapOf(
                    "purchaseToken" to it.purchaseToken,
                    "products" to it.products,
                    "signature" to it.signature
                )
            }
            service.acknowledgePurchasesV1(
                "shortdrama",
                "play",
                GsonUtil
                    .toJson(
                        mapOf(
                            "purchases" to array,
                            "uid" to AccountManagerService.CURRENT_USER().uid,
                            "pkg" to "org.cc.quavitix.shortdrama"
                        )
                    )
                    .toRequestBody("application/json".toMediaType()),
            ).execute()?.run {
                if (!isSuccessful) {
                    ApiHandler.checkHttpCode(code(), "acknowledgePurchases")
                    null
                } else body()
            }
        }.onSuccess { resultBean ->
            if (resultBean != null) {
                if (resultBean.isSuccess()) return
                ApiHandler.checkCode(resultBean.code, "acknowledgePurchases")
            }
        }.onFailure { throwable ->
            throwable.printStackTraceOnDebug()
        }
    }

    /**
     * Returns the detail list when the code succeeds. A null body or a failed code gives an empty
     * list rather than null.
     */
    fun adSkuDetails(adSKUS: List<AdSKU>): List<ADSKUDetail>? {
        runCatching {
            service.adSKUDetailInfosV2(
                "shortdrama",
                "play",
                GsonUtil
                    .toJson(
                        mapOf(
                            "data" to adSKUS,
                        )
                    )
                    .toRequestBody("application/json".toMediaType()),
            ).execute()?.run {
                if (!isSuccessful) {
                    ApiHandler.checkHttpCode(code(), "adSkuDetails")
                    null
                } else body()
            }
        }.onSuccess { resultBean ->
            if (resultBean != null) {
                if (resultBean.isSuccess()) return resultBean.data
                ApiHandler.checkCode(resultBean.code, "updateUserReviewState")
            }
        }.onFailure { throwable ->
            throwable.printStackTraceOnDebug()
            // Unlike most methods here, an exception is printed and then rethrown, so callers must
            // handle network and parsing failures themselves.
            throw throwable
        }
        return emptyList()
    }

    /**
     * Sends sku, token, package and the purchase JSON for the current user. It returns the result
     * on success and null otherwise; exceptions go to handleException.
     */
    fun vertifyPurchase(
        signature: String,
        originalJson: String,
        sku: String,
        token: String
    ): InAppSKUVertifyResult? {
        runCatching {
            service.vertifyPurchaseV1(
                "shortdrama",
                "play",
                AccountManagerService.CURRENT_USER().uid,
                GSON.toJson(
                    mapOf(
                        "sku" to sku,
                        "token" to token,
                        "pkg" to "org.cc.quavitix.shortdrama",
                        "originalJson" to originalJson,
                    )
                )
                    .toRequestBody("application/json".toMediaType()),
            ).execute()?.run {
                if (!isSuccessful) {
                    ApiHandler.checkHttpCode(code(), "vertifyPurchase")
                    return null
                } else body()
            }
        }.onSuccess { resultBean ->
            if (resultBean != null) {
                if (resultBean.isSuccess()) return resultBean.data
                ApiHandler.checkCode(resultBean.code, "vertifyPurchase")
            }
        }.onFailure { t ->
            t.printStackTraceOnDebug()
            ApiHandler.handleException(t)
        }
        return null
    }

    /**
     * Builds the order body with the fixed app id, channel, version and package. When the call
     * fails or data is empty, it falls back to "U_" plus the current user id, so user "abc" gets
     * "U_abc". It never returns null.
     */
    fun newOrder(sku: String, uid: String, did: String, planId: String? = "", planTag: String? = ""): String {
        val map = GSON.toJson(
            mapOf(
                "sku" to sku,
                "uid" to uid,
                "did" to did,
                "guid" to AccountManagerService.CURRENT_USER()._id,
                "planId" to (planId ?: ""),
                "planTag" to (planTag ?: ""),
                "appId" to "shortdrama",
                "channel" to "play",
                "version" to "3.0.25051208",
                "vercode" to 25051208,
                "pkg" to "org.cc.quavitix.shortdrama"
            )
        ).toRequestBody("application/json".toMediaType())
        val rs = runCatching {
            service.newOrder(
                "shortdrama", "play", map
            ).execute()?.run {
                if (!isSuccessful) {
                    ApiHandler.checkHttpCode(code(), "newOrder")
                    null
                } else body()
            }
        }.getOrNull()?.data
        return if (rs.isNullOrEmpty()) "U_${AccountManagerService.currentUserID}" else rs

    }

    /**
     * The request fields are serialized, passed through Booster.x1, and sent under "data". The
     * bean comes back whatever its code is, and null results only from a non-2xx status or an
     * exception.
     */
    fun redeemPoints(redeemId: String): BaseDataBean<TipDialogConfig>? {
        return runCatching {
            val data = GSON.toJson(
                mapOf(
                    "redeemOfferID" to redeemId,
                    "appId" to "shortdrama",
                    "channel" to "play",
                    "uid" to AccountManagerService.CURRENT_USER().uid,
                    "verCode" to "25051208",
                    "verName" to "3.0.25051208",
                    "lan" to LanguageUtils.getLanguageCode(),
                    "ver" to "1.0.0"
                )
            )
            service.redeemPoints(
                "shortdrama", "play", AccountManagerService.CURRENT_USER().uid,
                LanguageUtils.getLanguageCode(),
                GSON.toJson(mapOf("data" to Booster.x1(data))).toRequestBody("application/json".toMediaType())
            )
                .execute()?.run {
                    if (!isSuccessful) {
                        ApiHandler.checkHttpCode(code())
                        null
                    } else body()
                }

        }.onSuccess { resultBean ->
            return resultBean
        }.onFailure {
            it.printStackTraceOnDebug()
        }.getOrNull()
    }

    /**
     * Returns the web pack config, or null on a non-2xx status or any exception. The HTTP code is
     * not passed to checkHttpCode here.
     */
    fun webResourcePack(): WebPackConfig? {
        return runCatching {
            resService
                .webResourcePack("shortdrama")
                .execute()?.run {
                    if (!isSuccessful) {
                        return null
                    }

                    body()
                }
        }.getOrNull()
    }

    fun download(webResource: WebResource): InputStream? {
        return runCatching {

            // A relative url is joined to baseS3ApiUrl and repeated slashes are collapsed. The
            // lookbehind skips a run right after a colon, so the scheme's "//" stays. For example,
            // a base ending in "res/" plus "img/a.png" gives "res//img/a.png", then
            // "res/img/a.png".
            resService
                .download(
                    when {
                        webResource.url.startsWith("https://") ||
                                webResource.url.startsWith("http://") -> webResource.url

                        // 相对路径拼到 S3 基础地址上，并合并多余的斜杠
                        else -> "${raldeRexApp.appConfig.baseS3ApiUrl}/${webResource.url}".replace(
                            Regex(
                                "(?<!:)//+"
                            ), "/"
                        )
                    }, webResource.contentType
                )
                .execute()?.run {
                    // A non-2xx status returns null with no HTTP code check. A success returns the
                    // body stream, which the caller must close.
                    if (!isSuccessful) {
                        return null
                    }

                    return body()
                }
        }.getOrNull()
    }

    /**
     * Has the same URL rule and result handling as download, so any change to one should be
     * mirrored in the other.
     */
    fun downloadWebResource(webResource: WebResource): InputStream? {
        return runCatching {

            resService
                .download(
                    when {
                        webResource.url.startsWith("https://") ||
                                webResource.url.startsWith("http://") -> webResource.url

                        // 相对路径拼到 S3 基础地址上，并合并多余的斜杠
                        else -> "${raldeRexApp.appConfig.baseS3ApiUrl}/${webResource.url}".replace(
                            Regex(
                                "(?<!:)//+"
                            ), "/"
                        )
                    }, webResource.contentType
                )
                .execute()?.run {
                    if (!isSuccessful) {
                        return null
                    }

                    return body()
                }
        }.getOrNull()
    }

    /**
     * by lazy is synchronized by default, so all threads share the single instance created on
     * first access.
     */
    companion object {
        @JvmStatic
        val apiRepo: ApiRepo by lazy {
            ApiRepo()
        }
    }

    /**
     * Built on first use, so creating ApiRepo itself does no service setup.
     */
    private val service: AppService by lazy {
        createAppService()
    }

    private val resService: ResService by lazy {
        createResService()
    }

    private fun createAppService(): AppService = ApiRepoServiceClosure2()

    private fun createResService(): ResService = ApiRepoResServiceClosure2()

    /**
     * Loads one page of a theater board. The board is looked up by its id in the loaded config's
     * theater homes, so its version, apiCommand and ignoreCache flag apply; an id the config does
     * not list is loaded as a plain board of version 0.
     */
    fun getTheaterPage(request: DataRequestK): DynamicNodeData? {
        val appConfig = raldeRexApp.appConfig
        // listOfNotNull drops homes the config does not define. If several pages share an id, the
        // first one found, searching home1, then home2, then home3, is used.
        val page = listOfNotNull(appConfig.theaterHome1, appConfig.theaterHome2, appConfig.theaterHome3)
            .flatMap { it.pages }
            .firstOrNull { it.pageId == request.pageId }
            ?: TheaterPage(pageId = request.pageId)
        return page.load(request.useCache, request.dataPath, request.pageIdx)
    }

    /**
     * The raw text of a novel store page, read from the resource host by its resource path.
     */
    fun store(resPath: String): String? = resString(resPath)

    /**
     * Returns the daily data when the code succeeds. There is no onFailure, so any exception is
     * silently swallowed and the method returns null.
     */
    fun daily(): DailyBean? {
        runCatching {
            service.dailyDataV2("shortdrama", "play", AccountManagerService.currentUserID)
                .execute()?.run {
                    if (!isSuccessful) {
                        ApiHandler.checkHttpCode(code())
                        null
                    } else body()
                }

        }.onSuccess { resultBean ->
            if (resultBean != null) {
                if (resultBean.isSuccess())
                    return resultBean.data
                ApiHandler.checkCode(resultBean.code, "daily")
            }
            return null
        }
        return null
    }

    /**
     * Fetches the item with the given id under the tag "pushDetail". The data string is passed
     * through Booster.dx1 and parsed into PushDataDetail.
     */
    fun pushDetail(id: String): PushDataDetail? {
        runCatching {
            service.itemInfo(
                "shortdrama",
                "play",
                AccountManagerService.currentUserID,
                id,
                "pushDetail"
            ).execute()?.let {
                if (!it.isSuccessful) {
                    ApiHandler.checkHttpCode(it.code())
                    return null
                } else {
                    it.body()
                }
            }
        }.onSuccess { resultBean ->
            if (resultBean != null) {
                if (resultBean.isSuccess()) {
                    return runCatching {
                        // Null data becomes an empty string. Any exception from dx1 or from
                        // parsing is caught here and gives null instead of reaching onFailure.
                        Booster.dx1(resultBean.data ?: "")
                            .let {
                                GSON.fromJson(it, PushDataDetail::class.java)
                            }
                    }.getOrNull()
                } else
                    ApiHandler.checkCode(resultBean.code, "daily")
            }
            return null
        }.onFailure {
            it.printStackTraceOnDebug()
        }
        return null
    }

    /**
     * Looks up an item whose id is prefixed with the SKU key, so id "42" becomes
     * "shortdrama_sku_42". Its data is decoded with Booster.dx1 and parsed exactly as in
     * pushDetail.
     */
    fun simpleSKU(id: String): SimpleSKUInfo? {
        runCatching {
            service.itemInfo(
                "shortdrama",
                "play",
                AccountManagerService.currentUserID,
                "shortdrama_sku_$id",
                "simpleSKU"
            ).execute()?.let {
                if (!it.isSuccessful) {
                    ApiHandler.checkHttpCode(it.code())
                    return null
                } else {
                    it.body()
                }
            }
        }.onSuccess { resultBean ->
            if (resultBean != null) {
                if (resultBean.isSuccess())
                    return runCatching {
                        Booster.dx1(resultBean.data ?: "")
                            .let {
                                GSON.fromJson(it, SimpleSKUInfo::class.java)
                            }
                    }.getOrNull()
                else
                    ApiHandler.checkCode(resultBean.code, "daily")
            }
            return null
        }.onFailure {
            it.printStackTraceOnDebug()
        }
        return null
    }

    fun dynamicNodeList(
        boardId: Long, version: Long, page: Int = 1
    ): DynamicNodeListBean? {
        // Pages through a board by id and version, starting at page 1. A null body throws
        // Resource404Exception to the caller rather than AuthFailedException, and a failed code is
        // checked under "dynamicNode:" plus the board id.
        runCatching {
            resService.dynamicNodesList(
                "shortdrama",
                "play",
                boardId,
                version,
                page,
            ).execute()?.run {
                if (!isSuccessful) {
                    ApiHandler.checkHttpCode(code())
                    null
                } else
                    body()
            }
        }.onSuccess { resultBean ->
            if (resultBean == null) throw Resource404Exception()
            if (resultBean.isSuccess()) {
                return resultBean
            }
            ApiHandler.checkCode(resultBean.code, "dynamicNode:$boardId")
        }.onFailure {
            ApiHandler.handleException(it)
        }
        return null
    }

}
