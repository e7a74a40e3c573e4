/*
 * Shows the signed-in user's profile header and two three-column grids: one of function shortcuts
 * and one of user tasks. Google sign-in goes through an ActivityResult launcher. The returned
 * account's ID token becomes a Firebase credential, and the resulting user is passed to the
 * activity-scoped view model. Email login and registration are offered only in review mode:
 * dialogs check the input, then run jobs on the same view model. LiveEventBus messages observed in
 * initView report account changes, and most of them call updateUserInfo to redraw the header.
 * onFragmentCreated runs initView before initData because initView creates funcsAdapter, which
 * initData's callback then fills.
 */
package org.dalsano.drama.ui.info

import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.auth
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import org.quavitix.app.R
import org.quavitix.app.databinding.ClubsWidgetUserInfoGridItemLayoutBinding
import org.quavitix.app.databinding.EmailLoginLayoutBinding
import org.quavitix.app.databinding.EmailRegLayoutBinding
import org.quavitix.app.databinding.MainTabFragmentUserInfoBinding
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.Tools
import org.dalsano.core.app.adapter.ItemViewHolder
import org.dalsano.core.app.adapter.RecyclerAdapter
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.app.theme.ATH
import org.dalsano.core.app.theme.getPrimaryColor
import org.dalsano.core.app.theme.getPrimaryTextColor
import org.dalsano.core.app.viewbinding.viewBindingFragment
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.dismissLoading
import org.dalsano.core.app.widget.dialog.showLoading
import org.dalsano.core.extension.EventBusExtensionsObserveEventOClosure2
import org.dalsano.core.extension.getCompatColor
import org.dalsano.core.extension.getPrefLong
import org.dalsano.core.extension.applyBackgroundTint
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.LogHelper
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.util.Utils
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.Urls
import org.dalsano.core.web.WebActivity
import org.dalsano.drama.raldeRexApp
import org.dalsano.shortdrama.api.bean.UserInfo
import org.dalsano.shortdrama.db.FuncItem
import org.dalsano.shortdrama.ui.AppConfigActivity
import org.dalsano.shortdrama.ui.info.InfoFuncHelper
import splitties.init.appCtx

class InfoFragment : BaseFragment(R.layout.main_tab_fragment_user_info) {

    val binding by viewBindingFragment(MainTabFragmentUserInfoBinding::inflate)

    /**
     * Assigned in onViewCreated and read by firebaseAuthWithGoogle. Every path into sign-in starts
     * from onViewCreated or from a click on a view created after it, so the property is set by the
     * time it is read.
     */
    private lateinit var auth: FirebaseAuth


    companion object {
        private const val RC_SIGN_IN = 9001
    }

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for InfoViewModel
     * gets this same instance, and the jobs below run in its scope.
     */
    val viewModel by activityViewModels<InfoViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        auth = Firebase.auth

        // The automatic prompt runs only outside review mode, only with no Firebase user, and
        // never on the very first view. For example, on first launch firstView is true, so there
        // is no prompt. It is then cleared, and the next view while signed out does prompt.
        if (!raldeRexApp.appConfig.reviewMode) {
            if (auth.currentUser == null && !AppSettings.instance.firstView) {
                oneTapSignIn()
            }
        }
        // Cleared on every call, including in review mode, so the first-view exemption applies
        // exactly once.
        AppSettings.instance.firstView = false
    }

    /**
     * Registered in a property initializer so the launcher exists before the fragment is created.
     * registerForActivityResult throws if it is called once the fragment is already started. A
     * cancelled flow still delivers its result here, and handleSignInResult's catch blocks report
     * it.
     */
    private val signInLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            handleSignInResult(result.data)
        }


    /**
     * StartIntentSenderForResult needs an IntentSenderRequest, so the PendingIntent from signIn is
     * wrapped here. A SendIntentException is shown as the bind-failed toast.
     */
    private fun launchSignIn(pendingIntent: PendingIntent) {
        try {
            val intentSenderRequest = IntentSenderRequest.Builder(pendingIntent).build()
            signInLauncher.launch(intentSenderRequest)
        } catch (e: IntentSender.SendIntentException) {
            ToastHelper.showToast(R.string.bind_gemail_failed)
            e.printStackTrace()
        }
    }

    /**
     * Both the automatic prompt in onViewCreated and the Google login button go through here.
     */
    private fun oneTapSignIn() {
        signIn()
    }

    private fun signIn() {
        val signInIntent = googleSignInClient.signInIntent
        // The plain sign-in Intent is wrapped in a PendingIntent so it can go through the
        // intent-sender launcher. FLAG_IMMUTABLE gives the mutability flag that recent Android
        // versions require on every PendingIntent.
        val pendingStartFlagIntent = PendingIntent.getActivity(requireContext(), 9001, signInIntent, PendingIntent.FLAG_IMMUTABLE)
        launchSignIn(pendingStartFlagIntent)
    }

    /**
     * Lazy so the client is built on first use, once the fragment is attached and requireActivity
     * can succeed. Building it also forces gso.
     */
    val googleSignInClient: GoogleSignInClient by lazy {
        GoogleSignIn.getClient(requireActivity(), gso)
    }

    private fun signOut() {
        // Wrapped so that a failure in the Google client does not stop the view-model sign-out job
        // below from starting.
        runCatching {
            googleSignInClient.signOut()
        }
        viewModel.execute(block = InfoFragmentSignOutClosure2())
            .onStart(block = InfoFragmentSignOutClosure3())
            .onCancel(block = InfoFragmentSignOutClosure4())
            .onSuccess(block = InfoFragmentSignOutClosure5())
            .onError(block = InfoFragmentSignOutClosure6())
    }

    /**
     * The ID token requested here is what firebaseAuthWithGoogle exchanges for a Firebase
     * credential. Without requestIdToken, account.idToken would be null.
     */
    val gso by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
    }

    /**
     * getResult(ApiException::class.java) throws ApiException when the sign-in task failed, and
     * that case shows the bind-failed toast. Any other Throwable shows the auth-failed toast. A
     * null account ends silently with no message.
     */
    private fun handleSignInResult(data: Intent?) {
        try {
            // Google Sign In was successful, authenticate with Firebase
            val account =
                GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)

            if (account != null) {
                firebaseAuthWithGoogle(account.idToken ?: "")
            }

        } catch (e: ApiException) {
            e.printStackTrace()
            LogHelper.warning("Google sign in failed", e)
            ToastHelper.showToast(R.string.bind_gemail_failed)
        } catch (e: Throwable) {
            e.printStackTrace()
            ToastHelper.showToast(R.string.google_auth_failed)
        }
    }

    /**
     * The loading dialog is shown before the asynchronous exchange. This method dismisses it
     * itself only on the two failure paths. On success it stays up for the view-model job, and the
     * LiveEventBus observers in initView call dismissLoading when they receive their messages.
     */
    private fun firebaseAuthWithGoogle(idToken: String) {
        (requireActivity() as AppCompatActivity).showLoading("正在完成帐号登录,请稍等...", null, true, null)
        // The second argument is the access token. The credential here is built from the ID token
        // alone.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    // Sign in success, bind the signed-in user
                    val user = auth.currentUser
                    // A successful task with no current user is still treated as a failure: toast,
                    // then dismiss the loading dialog.
                    user?.let {
                        viewModel.execute(block = InfoFragmentFirebaseAuthWithGoogleClosure1x1x1(it))
                            .onStart(block = InfoFragmentFirebaseAuthWithGoogleClosure1x1x2())
                            .onSuccess(block = InfoFragmentFirebaseAuthWithGoogleClosure1x1x3())
                            .onError(block = InfoFragmentFirebaseAuthWithGoogleClosure1x1x4())
                            .onCancel(block = InfoFragmentFirebaseAuthWithGoogleClosure1x1x5())
                    } ?: let {
                        ToastHelper.showToast(R.string.bind_gemail_failed)
                        (requireActivity() as? AppCompatActivity)?.dismissLoading()
                    }

                } else {
                    // If sign in fails, display a message to the user.
                    task.exception?.printStackTrace()
                    ToastHelper.showToast(R.string.bind_gemail_failed)
                    (requireActivity() as? AppCompatActivity)?.dismissLoading()
                }
            }
    }

    // 显示登录框
    private fun showEmailLoginDialog() {
        val loginBinding = EmailLoginLayoutBinding.inflate(
            layoutInflater
        )
        // Opens the privacy page in WebActivity, passing the address under the "url" extra.
        loginBinding.txtPrivacyInfo1.onClickQuickSafely {
            val intent = Intent(requireContext(), WebActivity::class.java)
            intent.putExtra("url", Urls.getUserPrivayUrl())
            startActivity(intent)
        }

        val dialog = Dialog(requireContext(), R.style.dialog_noboder)
        dialog.setContentView(loginBinding.root)
        dialog.window?.setGravity(Gravity.CENTER)
        val windowParams = dialog.window?.attributes
        // The dialog is 90% of the screen width, truncated to an int. For example, a 1080 px
        // screen gives (1080 × 0.9) = 972 px.
        windowParams?.width = (Tools.getScreenWidth(appCtx) * 0.9f).toInt()

        loginBinding.btnLogin.onClickQuickSafely {
            // The privacy checkbox is checked before dismiss, so an unchecked box leaves the
            // dialog open.
            if (!loginBinding.cbPrivacy.isChecked) {
                ToastHelper.showToast(R.string.read_fully_and_agree)
                return@onClickQuickSafely
            }
            // The dialog closes before the fields are checked. Invalid input therefore shows a
            // toast with the dialog already gone, and the user must reopen it.
            dialog.dismiss()
            val us = loginBinding.inputEmail.text.toString()
            val ps = loginBinding.inputPassword.text.toString()

            // The email must be non-empty and the password at least 8 characters. Its format is
            // not checked. For example, a 7-character password such as "1234567" is rejected.
            if (us.isNullOrEmpty() || ps.length < 8) {
                ToastHelper.showToast(R.string.password_username_invalid_tip)
                return@onClickQuickSafely
            }
            emailLogin(us, ps)
        }
        // Leaves login for registration: this dialog is closed and a fresh registration dialog is
        // built.
        loginBinding.btnReg.onClickQuickSafely {
            dialog.dismiss()
            showEmailRegDialog()
        }
        loginBinding.btnClose.onClickQuickSafely {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showEmailRegDialog() {
        val registerBinding = EmailRegLayoutBinding.inflate(
            layoutInflater
        )

        registerBinding.txtPrivacyInfo1.onClickQuickSafely {
            val intent = Intent(requireContext(), WebActivity::class.java)
            intent.putExtra("url", Urls.getUserPrivayUrl())
            startActivity(intent)
        }

        val dialog = Dialog(requireContext(), R.style.dialog_noboder)
        dialog.setContentView(registerBinding.root)
        dialog.window?.setGravity(Gravity.CENTER)
        val windowParams = dialog.window?.attributes
        windowParams?.width = (Tools.getScreenWidth(appCtx) * 0.9f).toInt()

        // Same order as login: privacy check, dismiss, field rules, and then the extra
        // confirmation check.
        registerBinding.btnReg.onClickQuickSafely {
            if (!registerBinding.cbPrivacy.isChecked) {
                ToastHelper.showToast(R.string.read_fully_and_agree)
                return@onClickQuickSafely
            }
            dialog.dismiss()
            val us = registerBinding.inputEmail.text.toString()
            val ps = registerBinding.inputPassword.text.toString()
            val psc = registerBinding.inputPassword1.text.toString()

            if (us.isNullOrEmpty() || ps.length < 8) {
                ToastHelper.showToast(R.string.password_username_invalid_tip)
                return@onClickQuickSafely
            }

            // The match is tested only after the length rule passes. For example, "abcdefgh"
            // against "abcdefgx" passes length but fails here.
            if (psc != ps) {
                ToastHelper.showToast(R.string.passwords_inconsistent)
                return@onClickQuickSafely
            }

            emailReg(us, ps)
        }
        registerBinding.btnClose.onClickQuickSafely {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun emailLogin(us: String, ps: String) {
        // The job is held in a local so the onStart lambda can pass it to showLoading.
        val job = viewModel.execute(block = InfoFragmentEmailLoginJobClosure(us, ps))
        job.onStart {
            (requireActivity() as AppCompatActivity).showLoading("正在完成登录中...", job, false, null)
        }.onSuccess {
            // Both outcomes dismiss through a safe cast, so a host that is not an
            // AppCompatActivity skips the dismiss instead of throwing.
            ToastHelper.showToast("登录成功")
            (requireActivity() as? AppCompatActivity)?.dismissLoading()
        }.onError {
            ToastHelper.showToast("登录失败")
            (requireActivity() as? AppCompatActivity)?.dismissLoading()
        }
    }

    private fun emailReg(us: String, ps: String) {
        val job = viewModel.execute(block = InfoFragmentEmailRegJobClosure(us, ps))
        job.onStart {
            // Unlike the login messages, this loading text goes through XMViewUtil.localeString
            // before display.
            val message = XMViewUtil.localeString("正在注册中...")
            (requireActivity() as AppCompatActivity).showLoading(message, job, false, null)
        }.onSuccess {
            ToastHelper.showToast("注册成功")
            (requireActivity() as? AppCompatActivity)?.dismissLoading()
        }.onError {
            ToastHelper.showToast("注册失败")
            (requireActivity() as? AppCompatActivity)?.dismissLoading()
        }
    }

    private fun initView() {
        binding.infoSmartRefreshLayout.setEnableLoadMore(false)
        // The message payload is ignored. Any "funLabConfig" event rebuilds the function grid from
        // InfoFuncHelper, and that needs funcsAdapter, which is assigned further down this method.
        LiveEventBus.get("funLabConfig", Int::class.javaObjectType)
            .observe(this, EventBusExtensionsObserveEventOClosure2 {
                funcsAdapter.items = InfoFuncHelper.loadFuncListInUserCenter()
            })
        LiveEventBus.get(APPMSG.MSG_UI_REGISTER_SUCCESS.toString(), Int::class.javaObjectType)
            .observe(this, EventBusExtensionsObserveEventOClosure2 {
                // runCatching keeps requireActivity from throwing out of the observer if the
                // fragment is no longer attached when the message arrives.
                kotlin.runCatching { (requireActivity() as? AppCompatActivity)?.dismissLoading() }
                ToastHelper.showToast("注册成功！")
                updateUserInfo()
            })
        LiveEventBus.get(APPMSG.MSG_UI_LOGIN_SUCCESS.toString(), Int::class.javaObjectType)
            .observe(this, EventBusExtensionsObserveEventOClosure2 {
                kotlin.runCatching { (requireActivity() as? AppCompatActivity)?.dismissLoading() }
                ToastHelper.showToast("登录成功！")
                updateUserInfo()
            })
        LiveEventBus.get(APPMSG.MSG_UI_USER_INFO_UPDATED.toString(), Int::class.javaObjectType)
            .observe(this, EventBusExtensionsObserveEventOClosure2 {
                kotlin.runCatching { (requireActivity() as? AppCompatActivity)?.dismissLoading() }
                updateUserInfo()
            })
        LiveEventBus.get(APPMSG.MSG_UI_DEVICE_LOGIN.toString(), Int::class.javaObjectType)
            .observe(this, EventBusExtensionsObserveEventOClosure2 {
                kotlin.runCatching { (requireActivity() as? AppCompatActivity)?.dismissLoading() }
                updateUserInfo()
            })
        LiveEventBus.get(APPMSG.MSG_UI_REGISTER_LOGIN_FAILED.toString(), Int::class.javaObjectType)
            .observe(this, EventBusExtensionsObserveEventOClosure2 {
                // A failure still redraws the header, so the header matches whatever account state
                // AccountManagerService now holds.
                ToastHelper.showToast("绑定Gmail失败！")
                kotlin.runCatching { (requireActivity() as? AppCompatActivity)?.dismissLoading() }
                updateUserInfo()
            })

        // The card background is tinted with the light card colour.
        binding.clUserInfo.applyBackgroundTint(
            getCompatColor(R.color.background_card_light)
        )

        // Declared var because it is reassigned below from the context-based lookup before the
        // icon tints use it.
        var primaryColor = getPrimaryTextColor()
        binding.tvVipStatus.setTextColor(primaryColor)
        binding.tvVipStatusTip.setTextColor(primaryColor)
        binding.tvNick.setTextColor(primaryColor)
        binding.tvId.setTextColor(primaryColor)
        binding.tvIdTip.setTextColor(primaryColor)

        // This is where funcsAdapter is created. initData's success callback and the funLabConfig
        // observer both write to it, so initView has to run before either.
        funcsAdapter = InfoFuncItemAdapter(requireActivity())
        // Three columns; the task grid in initData uses the same count.
        binding.rlFunctions.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rlFunctions.adapter = funcsAdapter

        binding.infoVSetting.onClickQuickSafely {
            startActivity(Intent(requireContext(), AppConfigActivity::class.java))
        }

        binding.tvGoogleLogin.onClickQuickSafely {
            oneTapSignIn()
        }
        // In review mode the email login entry is shown and wired. Otherwise it is removed from
        // the layout, leaving Google sign-in as the only login button.
        if (raldeRexApp.appConfig.reviewMode) {
            // code for reviewer
            binding.tvEmailLogin.visible()
            binding.tvEmailLogin.onClickQuickSafely {
                showEmailLoginDialog()
            }
        } else
        // code for normal users
        {
            binding.tvEmailLogin.gone()
        }


        binding.clUserInfoBg.setBackgroundColor(getPrimaryColor())
        ATH.setTint(
            binding.vDiamondHelp,
            getCompatColor(R.color.primaryText)
        )
        primaryColor = requireContext().getPrimaryTextColor()
        binding.vScan.onClickQuickSafely {
        }
        ATH.setTint(binding.vQcode, primaryColor)
        ATH.setTint(binding.infoVSetting, primaryColor)
        ATH.setTint(binding.vScan, primaryColor)
        // Draws the header once at startup. Later redraws come only from the bus observers above.
        updateUserInfo()
    }

    private fun initData() {
        // The closure's result is indexed as two lists: index 0 for the function grid and index 1
        // for user tasks. onSuccess runs on Main because it touches views.
        Coroutine.async(lifecycleScope, block = InfoFragmentInitDataClosure())
            .onSuccess(Dispatchers.Main) {
                funcsAdapter.items = it[0]
                // A null or empty task list hides the whole task section and leaves
                // userTasksAdapter unassigned. Otherwise a new adapter is created on each success.
                if (it[1].isNullOrEmpty()) {
                    binding.clUserTask.gone()
                } else {
                    binding.clUserTask.visible()
                    userTasksAdapter = InfoFuncItemAdapter(requireActivity())
                    userTasksAdapter.items = it[1]
                    userTasksAdapter.notifyDataSetChanged()
                    binding.rlUserTasks.layoutManager = GridLayoutManager(requireContext(), 3)
                    binding.rlUserTasks.adapter = userTasksAdapter
                }
            }
    }

    private fun updateUserInfo() {
        // When no account is held, the device user supplies avatar, nickname and VIP text, so the
        // header always has a UserInfo to draw from.
        val user = AccountManagerService.currentUser ?: UserInfo.getDeviceUser()
        // Visitors see the login row and no VIP tip. Signed-in users get the reverse. Both
        // branches leave the ID fields invisible.
        if (AccountManagerService.isVisitor) {
            ImageLoader.load(requireContext(), Utils.formatImageUrl(user.avatar_url ?: ""))
                .error(R.drawable.ic_user_header_default).into(binding.ivHeader)
            binding.tvNick.text = user.nickname ?: ""
            getPrefLong("firstAppTime", TimeUtil.getTimeInSeconds())
            binding.tvId.invisible()
            binding.tvIdTip.invisible()
            binding.llUserLogin.visible()
            binding.tvVipStatus.visibility = View.VISIBLE
            binding.tvVipStatus.text = (user.vipTipString ?: "")
        } else {
            ImageLoader.load(requireContext(), Utils.formatImageUrl(user.avatar_url ?: ""))
                .error(R.drawable.ic_user_header_default).into(binding.ivHeader)
            binding.tvNick.text = user.nickname ?: ""
            binding.llUserLogin.gone()
            // Null fields fall back to empty strings throughout, so a partial UserInfo blanks a
            // view instead of throwing.
            binding.tvId.text = user.uid ?: ""
            binding.tvVipStatusTip.visible()
            binding.tvId.invisible()
            binding.tvIdTip.invisible()
            binding.tvVipStatus.visibility = View.VISIBLE
            binding.tvVipStatus.text = (user.vipTipString ?: "")
        }
        // The diamond count is always shown as "0", whatever the account.
        binding.tvDiamonds.text = "0"
    }

    /**
     * Inner so the adapter can reach the fragment's resources, requireActivity and the fragment
     * itself as the Glide lifecycle owner.
     */
    inner class InfoFuncItemAdapter(context: Context) :
        RecyclerAdapter<FuncItem, ClubsWidgetUserInfoGridItemLayoutBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ClubsWidgetUserInfoGridItemLayoutBinding {
            // attachToParent is false because the RecyclerView attaches item views itself.
            return ClubsWidgetUserInfoGridItemLayoutBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ClubsWidgetUserInfoGridItemLayoutBinding,
            item: FuncItem,
            payloads: MutableList<Any>
        ) {
            // Five built-in uris get a fixed icon, tint and title. Every other uri loads
            // item.cover through Glide and uses item.title as the label.
            when (item.uri) {
                InfoFuncHelper.funcFeedBack -> {
                    binding.ivGridCover.setColorFilter(0x2B9939)
                    binding.ivGridCover.setImageResource(R.drawable.lab_reading_ic_chat)
                    binding.tvGridTitle.setText(R.string.app_info_func_feedback)
                }
                InfoFuncHelper.funcSubMgr -> {
                    binding.ivGridCover.setColorFilter(0x2B9939)
                    binding.ivGridCover.setImageResource(R.drawable.lab_reading_ic_subs_center)
                    binding.tvGridTitle.setText(R.string.app_info_func_subs_center)
                }
                InfoFuncHelper.funcHistory -> {
                    binding.ivGridCover.setColorFilter(resources.getColor(R.color.primaryText))
                    binding.ivGridCover.setImageResource(R.drawable.app_ic_history)
                    binding.tvGridTitle.setText(R.string.app_info_func_history)
                }
                InfoFuncHelper.funcAbout -> {
                    binding.ivGridCover.setColorFilter(resources.getColor(R.color.primaryText))
                    binding.ivGridCover.setImageResource(R.drawable.app_ic_func_placeholder)
                    binding.tvGridTitle.setText(R.string.about)
                }

                InfoFuncHelper.funcInviteFriend -> {
                    binding.ivGridCover.setColorFilter(0xFF463A)
                    binding.ivGridCover.setImageResource(R.drawable.app_ic_add_friend)
                    binding.tvGridTitle.setText(R.string.app_info_func_add_friend)
                }

                else -> {
                    // One drawable serves as the placeholder while loading and as the fallback on
                    // error, so a failed cover still shows an icon.
                    val functionPlaceHolder = R.drawable.app_ic_func_placeholder
                    Glide.with(this@InfoFragment)
                        .load(item.cover)
                        .apply(
                            RequestOptions
                                .placeholderOf(functionPlaceHolder)
                                .error(functionPlaceHolder)
                                .placeholder(functionPlaceHolder)
                                .disallowHardwareConfig()
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        )
                        .into(binding.ivGridCover)
                    // The title is passed through localeString, like the registration loading
                    // text.
                    binding.tvGridTitle.text = XMViewUtil.localeString(item.title)
                }
            }
        }

        /**
         * The position is read at click time through holder.layoutPosition, so the listener stays
         * correct after items move.
         */
        override fun registerListener(
            holder: ItemViewHolder,
            binding: ClubsWidgetUserInfoGridItemLayoutBinding
        ) {
            binding.itemRoot.onClickQuickSafely {
                val item = getItem(holder.layoutPosition)
                // Items with a null or empty uri do nothing on click. Since a non-empty uri
                // implies a non-null item, the !! below holds.
                if (!item?.uri.isNullOrEmpty()) {
                    // The host activity must be a LegdoBaseActivity, or this cast throws
                    // ClassCastException.
                    InfoFuncHelper.doClickUserInfoFuncItem(requireActivity() as LegdoBaseActivity<*, *>, item!!)
                }
            }
        }

    }

    override fun onCompatCreateOptionsMenu(menu: Menu) {
    }

    /**
     * Returning null gives this fragment no title bar.
     */
    override fun titleBar(): AppBarLayout? {
        return null
    }

    /**
     * The order matters: initView creates funcsAdapter, which initData's callback then writes to.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    lateinit var funcsAdapter: InfoFuncItemAdapter
    /**
     * Assigned only when initData finds a non-empty task list. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userTasksAdapter: InfoFuncItemAdapter
}
