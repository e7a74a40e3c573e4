/*
 * Signs the user in with Google, turns that into a Firebase session, then logs in through the view
 * model and stores the returned user on the device. On create it either reuses a Firebase user
 * that is not anonymous, or signs out and opens the Google sign-in screen, whose result comes back
 * to onActivityResult and is exchanged for a Firebase credential. Both paths meet in
 * startSignedInActivity, which runs the login closure, rewrites the local news and user rows and
 * sets the current user. The activity then returns a result to its caller, shows an alert for a
 * new registration, or goes on to afterLogin.
 */
package org.dalsano.shortdrama.ui.info

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.app.core.androidxlazyload.BaseViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.quavitix.app.R
import org.quavitix.app.databinding.ActLoadingDialogBinding
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.BaseCoreSettings
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.constant.Theme
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.alert
import org.dalsano.core.extension.addFrom
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.visible
import org.dalsano.core.fire.UEvt
import org.dalsano.shortdrama.api.bean.UserInfo
import org.dalsano.shortdrama.dbv1.getAppDbV1

/**
 * A transparent screen with no title bar that shows only a spinner and a status text while the
 * sign-in steps run.
 */
class AuthUiActivity : LegdoBaseActivity<ActLoadingDialogBinding, BaseViewModel>(transparent = true,
    theme = Theme.Transparent, toolBarTheme = Theme.Transparent) {
    private lateinit var auth: FirebaseAuth
    private lateinit var googleSignInClient: GoogleSignInClient
    companion object {
        /**
         * Lets onActivityResult pick out the Google sign-in result from any other result it
         * receives.
         */
        private const val RC_SIGN_IN = 8001

        @JvmStatic
        fun createIntent(context: Context,afterLoginCode:Int = -1, from: String): Intent {
            val intent = Intent(context, AuthUiActivity::class.java)
            intent.addFrom(from)
            intent.putExtra("afterLoginCode", afterLoginCode)
            intent.flags = if (context is Activity) Intent.FLAG_ACTIVITY_CLEAR_TOP
                else Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }

        /**
         * Only "google.com" maps to "google". A null, empty or other provider id gives an empty
         * string.
         */
        fun getLoginPlatform(providerId: String?): String {
            if (TextUtils.isEmpty(providerId)) return ""
            return if ("google.com" == providerId) {
                "google"
            } else {
                ""
            }
        }
    }

    /**
     * Built lazily, so getString runs once the activity is set up. It asks for an ID token for the
     * web client id, which firebaseAuthWithGoogle needs, and for the email.
     */
    val gso by lazy {
        // Configure Google Sign In
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
    }

    /**
     * Stays -1 when no caller waits for a result. Any other value makes a successful login return
     * RESULT_OK with this code echoed back, instead of going on to the alert or afterLogin.
     */
    var afterLoginCode = -1

    override val viewModel: BaseViewModel by viewModels()

    override fun titleBar(): AppBarLayout? {
        return null
    }

    override fun getViewBinding(): ActLoadingDialogBinding {
        return ActLoadingDialogBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Read first, because startSignedInActivity may run straight from this method and checks
        // the value.
        afterLoginCode = intent.getIntExtra("afterLoginCode",-1)
        showProgress()
        setLoadingMessage(appStr(R.string.check_account_status))
        googleSignInClient = GoogleSignIn.getClient(this, gso)

        // Initialize Firebase Auth
        auth = Firebase.auth

        val currentUser = auth.currentUser
        // An anonymous Firebase user is not reused: it goes through Google sign-in like a user who
        // is not signed in.
        if (currentUser != null && !currentUser.isAnonymous) {
            startSignedInActivity(currentUser)
        } else {
            // Clears the existing account state before the new Google flow starts.
            signOut()
            val signInIntent = googleSignInClient.getSignInIntent()
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            // getResult below throws ApiException when the Google flow failed or was cancelled,
            // and that status code is logged. Any other throwable is logged as -999. Both cases
            // show a toast and close the activity.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)
                if (account != null) {
                    val idToken = account.idToken
                    // A missing ID token is passed on as an empty string; the Firebase sign-in
                    // then fails, the error toast shows and the activity closes.
                    firebaseAuthWithGoogle(idToken ?: "")
                }
            } catch (e: ApiException) {
                e.printStackTraceOnDebug()
                UEvt.log_google_auth_failed(e.statusCode)
                ToastHelper.showToast(appStr(R.string.signin_error))
                finish()
            } catch (e: Throwable) {
                UEvt.log_google_auth_failed(-999)
                ToastHelper.showToast(appStr(R.string.signin_error))
                finish()
            }
        }
    }

    private fun firebaseAuthWithGoogle(idToken: String) {
        setLoadingMessage(appStr(R.string.logining))
        // The access token is null because Firebase needs only the Google ID token here.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        // The completion listener is tied to this activity, so the callback is dropped if the
        // activity stops first.
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                val user = auth.currentUser
                // Success needs both a successful task and a current user after it. Otherwise the
                // user sees the error toast and the activity closes.
                if (task.isSuccessful && user != null) {
                    startSignedInActivity(user)
                } else {
                    // Sign in failed.
                    ToastHelper.showToast(appStr(R.string.signin_error))
                    finish()
                }
            }
    }

    private fun setLoadingMessage(msg: String) {
        // The binding may be null, and then the message is skipped without error.
        val binding = binding ?: return
        binding.tvText.text = msg
    }

    private fun showProgress() {
        val binding = binding ?: return
        binding.tvText.visible()
        binding.loading.visible()
    }

    private fun signOut() {
        AccountManagerService.signOutAndDeivceLogin()
    }

    private fun startSignedInActivity(firebaseUser: FirebaseUser) {
        val userinfo = UserInfo.from(firebaseUser)

        // The closure performs the login with the Firebase-derived user info. The chained
        // callbacks handle start, success, error and cancel.
        viewModel.execute(
            block = AuthUiActivityStartSignedInActivityClosure(userinfo)
        ).onStart {
            showProgress()
            setLoadingMessage(appStr(R.string.logining))
        }.onSuccess {loginResult ->
            runCatching {
                // Wrapped in runCatching, so a failure in these analytics calls does not stop the
                // rest of the login.
                UEvt.onUserAuth(loginResult.user)
                UEvt.updateVIPState(loginResult.user)
            }

            val followingNews = loginResult.user.dramasNewFollowings()
            // Clearing before inserting leaves the table holding only this user's followed-drama
            // news. An empty list leaves the table empty.
            getAppDbV1().dramasNewsDao.clear()
            getAppDbV1().dramasNewsDao.insertOrUpdate(*followingNews.toTypedArray())

            getAppDbV1().userDao.createOrUpdateDBUser(loginResult.user)
            AccountManagerService.currentUser = loginResult.user

            // For a visitor, the device user record takes each of the server's listed fields and
            // is saved as well, so the device user and the current user agree.
            if (loginResult.user.isVisitor()) {
                val deviceUser = AccountManagerService.deviceUser
                deviceUser._id = loginResult.user._id
                deviceUser.uid = loginResult.user.uid
                deviceUser.nickname = loginResult.user.nickname
                deviceUser.avatar_url = loginResult.user.avatar_url
                deviceUser.diamonds = loginResult.user.diamonds
                deviceUser.vip = loginResult.user.vip
                deviceUser.vip_expired = loginResult.user.vip_expired
                deviceUser.registertime = loginResult.user.registertime
                deviceUser.email = loginResult.user.email
                deviceUser.phone = loginResult.user.phone
                deviceUser.login_platform = loginResult.user.login_platform
                deviceUser.google_authtoken = loginResult.user.google_authtoken
                deviceUser.did = loginResult.user.did
                deviceUser.subs_goldvip_expired = loginResult.user.subs_goldvip_expired
                deviceUser.hasReviewApp = loginResult.user.hasReviewApp
                deviceUser.contentTags = loginResult.user.contentTags
                deviceUser.dramas_news_following = loginResult.user.dramas_news_following

                getAppDbV1().userDao.createOrUpdateDBUser(deviceUser)
            }

            // The UID is stored in settings, and observers of user info are told to refresh. The
            // posted 0 carries no data.
            BaseCoreSettings.loginUID = loginResult.user.uid
            LiveEventBus.get<Any>(APPMSG.MSG_UI_USER_INFO_UPDATED.toString())
                .post(0)

            loginResult.reg_flag.let { reg_flag ->
                loginResult.user.apply {
                    val visitorLogin = this.isVisitor()
                    // Three outcomes, checked in order: a waiting caller gets a result; otherwise
                    // a new registration shows an alert; otherwise afterLogin continues with the
                    // visitor flag.
                    if(afterLoginCode != -1){
                        val result = Intent().apply {
                            putExtra("registerFlag",reg_flag)
                            putExtra("afterLoginCode",afterLoginCode)
                        }
                        setResult(Activity.RESULT_OK,result)
                        super@AuthUiActivity.finish()
                    }
                    else if (reg_flag) {
                        alert(
                            getString(R.string.app_alert_title),
                            init = AuthUiActivityStartSignedInActivityClosure3x3(this@AuthUiActivity)
                        )
                    } else {
                        afterLogin(visitorLogin)
                    }
                }
            }
        }.onError { ex ->
            ex.printStackTraceOnDebug()
            // A failed login shows a generic error and closes the activity. A cancelled one shows
            // its own message and also closes it.
            ToastHelper.showToast(R.string.fui_error_unknown)
            finish()
        }.onCancel {
            ToastHelper.showToast(appStr(R.string.operation_canceled_tip))
            finish()
        }
    }

    /**
     * Shows the download message, then runs the follow-up closure asynchronously with the visitor
     * flag and this activity.
     */
    fun afterLogin(visitorLogin:Boolean){
        setLoadingMessage(appStr(R.string.download_data_to_clouding))
        this.async(block = AuthUiActivityAfterLoginClosure(visitorLogin, this))
    }

    /**
     * The UI updates are wrapped in runCatching, so a failure there does not stop the upload
     * closure, which runs on the IO dispatcher.
     */
    fun afterRegister(){
        runCatching {
            setLoadingMessage(appStr(R.string.upload_data_to_clouding))
            showProgress()
        }
        this.async{
            withContext(Dispatchers.IO, AuthUiActivityAfterRegisterClosure2x1(this@AuthUiActivity))
        }
    }
}
