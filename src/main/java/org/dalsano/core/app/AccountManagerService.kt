/*
 * Tracks who the app's user is and keeps that user's favorites shelf in step with the backend. It
 * holds a lazily built device (guest) user and an optional signed-in `currentUser`, and
 * `CURRENT_USER()` falls back from the second to the first. `Init` restores the session from
 * `BaseCoreSettings.loginUID` and may call `autoAuth`; `tokenLogin` and `auth` call the blocking
 * login API on the caller's thread. After login, a visitor's server fields are copied into
 * `deviceUser`, while other users upload or download the shelf. Results reach the UI through
 * `LiveEventBus` posts and `runOnUI` callbacks, and `currentUser`, `deviceUser` and `loginUID` are
 * kept pointing at the same uid.
 */
package org.dalsano.core.app

import android.net.Uri
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.jalbelia.module.drama.ApiDramaApiRepo
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.fire.UEvt
import org.dalsano.core.fire.UProperty
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.api.bean.AppLoginResult
import org.dalsano.shortdrama.api.bean.ShelfData
import org.dalsano.shortdrama.api.bean.UserInfo
import org.dalsano.shortdrama.dbv1.FollowingDramaNews
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.raldeRexApp
import kotlin.math.min

object AccountManagerService {

    private val resApiRepo: ApiDramaApiRepo by lazy(AccountManagerServiceResApiRepoClosure2)

    /**
     * Fallback user that is never null; its fields are overwritten in place when a visitor login
     * succeeds or a visitor is refreshed, so every holder of this instance sees the new values.
     */
    val deviceUser: UserInfo by lazy(AccountManagerServiceDeviceUserClosure2)

    /**
     * 0: not yet
     * 1: has reviewed
     *  updateUserReviewState()
     */
    var userHasReview = true
        get() {
            // The getter ignores the stored field; it yields false only when `currentUser` exists
            // and both it and `deviceUser` have `hasReviewApp == 0`, e.g. values 0 and 1 give
            // true.
            val deviceUser  = this.deviceUser
            val user = currentUser;
            return if (user == null || user.hasReviewApp != 0 || deviceUser.hasReviewApp != 0) {
                // 当user为空的时候应该可以判断有罢。
                true
            } else {
                false
            }
        }

    var currentUser: UserInfo? = null
    /**
     * Epoch seconds of the last successful `userInfov4` fetch, used by `doUpdateUserInfoV2` for
     * its 15-second throttle; 0 means the next call fetches.
     */
    private var userInfoUpdateTime :Long = 0

    /**
     * Falls back to the guest and persists its uid as the login UID; any exception from Firebase
     * sign-out is swallowed.
     */
    private fun signOut() {
        currentUser = this.deviceUser
        BaseCoreSettings.loginUID = deviceUser.uid
        runCatching {
            Firebase.auth.signOut()
        }
    }

    /**
     * Serializes `doUpdateUserInfoV2` so overlapping calls cannot both pass the throttle check and
     * race on `userInfoUpdateTime`.
     */
    private val userInfoMutex = Mutex()
    /**
     * Google token login with blank nickname, phone and email; missing FCM values are sent as
     * empty strings, and a null result is treated as failure by `tokenLogin`.
     */
    private fun tokenAuth(token: String): AppLoginResult? {
        val params: MutableMap<String, String> = HashMap()
        params["google_authtoken"] = token
        params["login_platform"] = "google"
        params["did"] = UTDIDHelper.getDeviceID()
        params["nickname"] = ""
        params["phone"] = ""
        params["email"] = ""
        params["fcmtoken"] = AppSettings.getInstance().fcmToken ?: ""
        params["fcmInstanceId"] = AppSettings.getInstance().fcmInstallationId ?: ""
        return ApiRepo.apiRepo.login(params)
    }

    fun tokenLogin(token: String) {
        val result = tokenAuth(token);
        val userinfo = result?.user
        // Both the result and its user must be present; otherwise the failure is logged under
        // `DEVICE_USER_ID` and the failed message is posted.
        if (result != null && userinfo != null) {
            // The user is saved and made current before any event is posted, so listeners already
            // read the new user.
            appDbV1.getUserDao().createOrUpdateDBUser(userinfo)
            currentUser = userinfo
            BaseCoreSettings.loginUID = userinfo.uid
            if (userinfo.isVisitor()) {
                // 游客登录成功
                deviceUser._id = userinfo._id
                // This field list matches the one in `refreshUser`, so a field added to one
                // belongs in the other; `deviceUser` itself is not saved to the database here.
                deviceUser.uid = userinfo.uid
                deviceUser.nickname = userinfo.nickname
                deviceUser.avatar_url = userinfo.avatar_url
                deviceUser.diamonds = userinfo.diamonds
                deviceUser.vip = userinfo.vip
                deviceUser.vip_expired = userinfo.vip_expired
                deviceUser.registertime = userinfo.registertime
                deviceUser.email = userinfo.email
                deviceUser.phone = userinfo.phone
                deviceUser.login_platform = userinfo.login_platform
                deviceUser.google_authtoken = userinfo.google_authtoken
                deviceUser.did = userinfo.did
                deviceUser.subs_goldvip_expired = userinfo.subs_goldvip_expired
                deviceUser.hasReviewApp = userinfo.hasReviewApp
                deviceUser.contentTags = userinfo.contentTags
                deviceUser.dramas_news_following = userinfo.dramas_news_following
                LiveEventBus.get<Int>(APPMSG.MSG_UI_DEVICE_LOGIN.toString())
                    .post(0)
            } else {
                // A new registration pushes the local shelf up, and an existing account pulls the
                // server shelf without clearing local favorites; the success event is posted at
                // once, without waiting for either shelf callback.
                if (result.reg_flag) {
                    uploadShelf(
                        AccountManagerServiceTokenLoginClosure1x1x2,
                        AccountManagerServiceTokenLoginClosure1x1x3
                    )
                    LiveEventBus.get<Int>(APPMSG.MSG_UI_REGISTER_SUCCESS.toString())
                        .post(0)
                } else {
                    downloadShelf(
                        false,
                        AccountManagerServiceTokenLoginClosure1x1x4,
                        AccountManagerServiceTokenLoginClosure1x1x5
                    )
                    LiveEventBus.get<Int>(APPMSG.MSG_UI_LOGIN_SUCCESS.toString())
                        .post(0)
                }
            }
        } else {
            UEvt.log_auth_failed(UserInfo.DEVICE_USER_ID)
            LiveEventBus.get<Int>(APPMSG.MSG_UI_REGISTER_LOGIN_FAILED.toString())
                .post(0)
        }
    }

    /**
     * Re-login with the stored identity: the Google token is sent under both "token" and
     * "google_authtoken", and ad and analytics ids are added.
     */
    @WorkerThread
    fun auth(userInfo: UserInfo): AppLoginResult? {
        val params: MutableMap<String, String> = HashMap()
        params["uid"] = userInfo.uid
        params["token"] = userInfo.google_authtoken ?: ""
        params["google_authtoken"] = userInfo.google_authtoken ?: ""
        params["login_platform"] = userInfo.login_platform ?: ""
        params["nickname"] = userInfo.nickname ?: ""
        params["phone"] = userInfo.phone ?: ""
        params["email"] = userInfo.email ?: ""
        params["avatar_url"] = userInfo.avatar_url ?: ""
        params["did"] = UTDIDHelper.getDeviceID()
        params["fcmtoken"] = AppSettings.getInstance().fcmToken ?: ""
        // Install ID
        params["fcmInstanceId"] = AppSettings.getInstance().fcmInstallationId ?: ""

        params["adId"] = ADIDHelper.getAdId()
        params["amUid"] = UEvt.amUid()
        params["amDid"] = UEvt.amDid()

        // 标记用户是WelcomeOffer的。
        if (AppSettings.getInstance().welcomeOffer) {
            params["welcomeOffer"] = "1"
            params["fromVercode"] = AppSettings.getInstance().fromVerCode.toString()
        }

        val loginResult = ApiRepo.apiRepo.login(params)
        if (loginResult != null) {
            bindAWS();
        }
        return loginResult;
    }

    private fun bindAWS() {
    }

    /**
     * Blocking: `auth` runs on the caller's thread, and on success it reports the user, may pull
     * the shelf once, replaces the news table and handles any welcome link.
     */
    fun autoAuth() {
        val currentUser = CURRENT_USER()
        var isLoginOk = false;
        val r = auth(currentUser)
        if (r != null) {
            isLoginOk = true;
            runCatching {
                UEvt.onUserAuth(currentUser)
                UEvt.updateVIPState(currentUser)
            }
            // `initDownloadShelf` is cleared even for visitors, so this pull happens at most once
            // per flag; newly registered users never pull.
            if (!r.reg_flag && AppSettings.getInstance().initDownloadShelf) {
                if (!isVisitor()) {
                    downloadShelf(
                        false,
                        AccountManagerServiceAutoAuthClosure1x2,
                        AccountManagerServiceAutoAuthClosure1x3
                    )
                }
                AppSettings.getInstance().initDownloadShelf = false
            }

            bindAWS();
            // update news
            val fns: List<FollowingDramaNews> = r.user.dramasNewFollowings()
            // Clearing before the insert makes the news table mirror exactly the server's
            // following list.
            appDbV1.getDramasNewsDao().clear()
            appDbV1.getDramasNewsDao().insertOrUpdate(*fns.toTypedArray())
            runOnUI(AccountManagerServiceAutoAuthClosure1x4(r))
            if (AppSettings.getInstance().welcomeOffer) {
                // The flag is cleared before parsing, so a link that fails to parse is dropped and
                // never retried.
                AppSettings.getInstance().welcomeOffer = false
                // 解析失败时忽略欢迎链接
                r.welcomeUri?.let { welcomeUri ->
                    runCatching {
                        Uri.parse(welcomeUri)
                    }.onFailure {
                        it.printStackTraceOnDebug()
                    }.getOrNull()
                }?.let { uri ->
                    runOnUI(AccountManagerServiceAutoAuthClosure1x5(uri))
                }
            }
        }
        if(!isLoginOk) {
            UEvt.log_auth_failed(currentUser.uid)
        }
    }

    /**
     * Any exception inside is caught by `runCatching` and discarded; `onFailed` runs only when
     * `downloadShelfV3` returns null.
     */
    fun downloadShelf(
        clearOldData: Boolean,
        onSuccess: (ShelfData) -> Unit,
        onFailed: (Throwable) -> Unit
    ) {
        runCatching {

            val repo = ApiRepo.apiRepo
            val data = repo.downloadShelfV3() ?: let {
                runOnUI(AccountManagerServiceDownloadShelfClosure1x1(onFailed))
                // This `return` leaves `downloadShelf` itself, because `let` and `runCatching` are
                // inline.
                return
            }

            var favs = ArrayList<UNovel>()
            var news = ArrayList<FollowingDramaNews>()

            val booksV1 = data.booksV1
            if (!booksV1.isNullOrEmpty()) {
                val historys = appDbV1.getNovelDao().getAllHistory()
                // A local history row wins over the server copy, keeping local state; e.g. server
                // ids [5, 7] with history for 7 store history row 7 plus server row 5 reset to
                // `lastUpdateBy = 0`.
                for (novel in booksV1) {
                    val history = historys.find { novel.id == it.id }
                    history?.apply {
                        this.favFlag = true
                    }?.also {
                        favs.add(it)
                    } ?: run {
                        novel.favFlag = true
                        novel.lastUpdateBy = 0
                        favs.add(novel)
                    }
                }
            }

            data.news?.let {
                news.addAll(it)
            }
            // With true, the server set replaces local favorites; with false, the two sets are
            // merged.
            if (clearOldData) {
                appDbV1.getNovelDao().clearAllFavs()
            }

            appDbV1.getNovelDao().insert(*favs.toTypedArray())
            appDbV1.getDramasNewsDao().insertOrUpdate(*news.toTypedArray())
            // Records a completed sync; `fav` and `unFav` reset this to 0 after local changes.
            AppSettings.getInstance().cloudShelfSyncTime = TimeUtil.getTimeInSeconds()
            runOnUI(AccountManagerServiceDownloadShelfClosure1x4(onSuccess, data))

        }
    }

    /**
     * Guests, and users with no server id, get `onSuccess` without any network call; exceptions
     * from the upload are discarded, and `onFailed` runs only when `uploadShelfV3` returns false.
     */
    fun uploadShelf(
        onSuccess: () -> Unit,
        onFailed: (Throwable) -> Unit
    ) {
        val userId: Long = CURRENT_USER()._id
        if (userId > 0 && !CURRENT_USER().isVisitor()) {
            val favs = appDbV1.getNovelDao().getAllFavs()
            if (null != favs) {
                val newfavs = favs
                    .map { d ->
                        d.favFlag = true
                        d
                    }
                    .sortedWith(AccountManagerServiceUploadShelfLambdaInlinedSortedByClosure18x1<UNovel>())
                runCatching {
                    // 最多上传150个短剧
                    val api = ApiRepo.apiRepo
                    val data = ShelfData(
                        "shortdrama",
                        currentUserID,
                        userId,
                        emptyList(),
                        emptyList(),
                        newfavs.subList(0, min(150, newfavs.size))
                    )
                    if (api.uploadShelfV3(data)) {
                        AppSettings.getInstance().cloudShelfSyncTime = TimeUtil.getTimeInSeconds()
                        runOnUI(AccountManagerServiceUploadShelfClosure2x1x1(onSuccess))
                    } else {
                        runOnUI(AccountManagerServiceUploadShelfClosure2x1x2(onFailed))
                    }
                }
            } else {
                runOnUI(AccountManagerServiceUploadShelfClosure3(onSuccess))
            }
        } else {
            runOnUI(AccountManagerServiceUploadShelfClosure(onSuccess))
        }
    }


    fun CURRENT_USER(): UserInfo {
        return currentUser ?: deviceUser
    }

    val currentUserID: String
        get() = CURRENT_USER().uid

    /**
     * A `_id` of 0 or below means the server has not yet assigned an id, which `Init` uses to
     * trigger `autoAuth`.
     */
    val needAuth: Boolean
        get() = CURRENT_USER()._id <= 0

    fun isVisitor(): Boolean {
        return CURRENT_USER().isVisitor()
    }
    fun isFav(dramaInfo: UNovel): Boolean {
        // Comparing with true turns a null DAO answer into false.
        return appDbV1.getNovelDao().isFav(dramaInfo.id) == true;
    }
    val isVIP: Boolean
        get() = CURRENT_USER().isVip()
    val isFinalVIP: Boolean
        get() = CURRENT_USER().isFinalVIP()
    val isHideAD: Boolean
        get() = isVIP

    @MainThread
    fun signOutAndDeivceLogin() {
        signOut()
    }
    fun doUpdateUserFcmToken(token: String) {
        // Both FCM updates send `DEVICE_USER_ID` alongside the current uid.
        ApiRepo.apiRepo.updateUserFcmToken(UserInfo.DEVICE_USER_ID, CURRENT_USER().uid, token)
    }
    fun doUpdateUserFcmInstanceId(instanceId: String) {
        ApiRepo.apiRepo.updateUserFcmInstanceId(UserInfo.DEVICE_USER_ID, CURRENT_USER().uid, instanceId)
    }

    /**
     * @return  UserInfo = null 时， ERROR
     * @param  force= true 强制刷新
     */
    suspend fun doUpdateUserInfoV2(force: Boolean = false): UserInfo? {
        // The user is captured before the lock, so a user switch during the wait does not change
        // whose info is fetched.
        val currentUser = CURRENT_USER()
        userInfoMutex.withLock {
            var user: UserInfo? = currentUser

            val now: Long = TimeUtil.getTimeInSeconds()
            // 每15s触发一次
            if (force || now - userInfoUpdateTime > 15) {
                val r = ApiRepo.apiRepo.userInfov4(currentUser.uid)
                // The fetched user is returned but not stored in `currentUser`; the analytics
                // calls and the `user_vip` property below use the captured user.
                user = r?.user
                if (user != null) {
                    // The time updates only on success, so a failed fetch is retried on the next
                    // call.
                    userInfoUpdateTime = TimeUtil.getTimeInSeconds()
                    runCatching {
                        UEvt.onUserAuth(currentUser)
                        UEvt.updateVIPState(currentUser)
                    }
                }
                if (currentUser.isFinalVIP()) {
                    UProperty.setUserProperty("user_vip", "final_vip")
                } else if (currentUser.isVip()) {
                    UProperty.setUserProperty("user_vip", "vip")
                } else {
                    UProperty.setUserProperty("user_vip", "novip")
                }
            }
            return user
        }
    }
    /**
     * A visitor's fields are mirrored into `deviceUser`, and that row is saved before the given
     * user's row.
     */
    fun refreshUser(user: UserInfo) {
        currentUser = user
        val current = currentUser
        if(current != null && current.isVisitor()) {
            deviceUser._id = current._id
            deviceUser.uid = current.uid
            deviceUser.nickname = current.nickname
            deviceUser.avatar_url = current.avatar_url
            deviceUser.diamonds = current.diamonds
            deviceUser.vip = current.vip
            deviceUser.vip_expired = current.vip_expired
            deviceUser.registertime = current.registertime
            deviceUser.email = current.email
            deviceUser.phone = current.phone
            deviceUser.login_platform = current.login_platform
            deviceUser.google_authtoken = current.google_authtoken
            deviceUser.did = current.did
            deviceUser.subs_goldvip_expired = current.subs_goldvip_expired
            deviceUser.hasReviewApp = current.hasReviewApp
            deviceUser.contentTags = current.contentTags
            deviceUser.dramas_news_following = current.dramas_news_following
            appDbV1.getUserDao()
                .createOrUpdateDBUser(deviceUser)
        }

        appDbV1.getUserDao().createOrUpdateDBUser(user)
        com.google.android.gms.internal.cast.a_2.y(APPMSG.MSG_UI_USER_INFO_UPDATED, 0)
    }
    fun unFav(dramaInfo: UNovel) {
        dramaInfo.favFlag = false
        appDbV1.getNovelDao().insert(dramaInfo)
        // A local change resets the shelf sync time to 0.
        AppSettings.getInstance().cloudShelfSyncTime = 0
    }
    fun fav(dramaInfo: UNovel) {
        dramaInfo.favFlag = true
        dramaInfo.lastTime = TimeUtil.getTimeInSeconds()
        appDbV1.getNovelDao().insert(dramaInfo)
        AppSettings.getInstance().cloudShelfSyncTime = 0
    }

    fun updateUserReviewState() {
        // When `currentUser` is `deviceUser`, the same uid is added twice.
        val uids = arrayListOf<String>()
        currentUser?.also {
            it.hasReviewApp = 1
            uids.add(it.uid)
            appDbV1.getUserDao().createOrUpdateDBUser(it)
        }
        deviceUser.hasReviewApp = 1
        uids.add(deviceUser.uid)
        appDbV1.getUserDao().createOrUpdateDBUser(deviceUser)
        raldeRexApp.INSTANCE().applicationScope.launch(
            block = AccountManagerServiceUpdateUserReviewStateClosure3(uids)
        )
    }

    /**
     * Run at startup; it can block, because `autoAuth` performs network calls on the caller's
     * thread.
     */
    fun Init() {
        var notFoundUser = true;
        if (BaseCoreSettings.loginUID.isNotEmpty()) {
            val dbuser: UserInfo? = appDbV1.getUserDao()
                .getAppUser(BaseCoreSettings.loginUID)
            if (dbuser != null) {
                // A stored user who is neither a visitor nor a Google user is signed out once
                // Firebase has no session.
                if (!dbuser.isVisitor() && !dbuser.isGoogleUser() && Firebase.auth.currentUser == null) {
                    signOut()
                } else {
                    BaseCoreSettings.loginUID = dbuser.uid
                    currentUser = dbuser;
                    notFoundUser = false
                }
            } else {
                // A stored uid with no database row also signs out; `notFoundUser` stays true, so
                // the fallback below assigns the guest again.
                signOut();
            }
        }
        if (notFoundUser) {
            // Not Found
            val user: UserInfo = deviceUser
            BaseCoreSettings.loginUID = user.uid
            currentUser = user
        }

        // `currentUser` is set by this point; auth runs for users without a server id or with a
        // pending welcome offer, and its failures are swallowed.
        if ((currentUser != null && (currentUser?._id ?: 0) <= 0) || AppSettings.getInstance().welcomeOffer) {
            runCatching {
                autoAuth()
            }
        }
    }

}
