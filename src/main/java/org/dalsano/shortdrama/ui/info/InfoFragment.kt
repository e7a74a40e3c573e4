/*
 * Builds the user tab screen: a header with avatar, nickname, ID, diamond balance and free-episode
 * count, a VIP status block, a pull-to-refresh container and a vertical list of function entries.
 * initView wires the click handlers and subscribes to LiveEventBus account events, five of which
 * end in updateUserInfo. It then builds the function adapter and paints the header. updateUserInfo
 * reads AccountManagerService.CURRENT_USER, branches on visitor state and hands the VIP block to
 * updateUserVIPUI. The nested adapters render InfoUIListItem rows keyed by uri and reach the
 * fragment through weak references to start icon animations via loaIconAnimatin, which records
 * each animator so onDestroyView can cancel them; the companion object exposes static entry points
 * that repeat the click and refresh handlers.
 */
package org.dalsano.shortdrama.ui.info

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.auth
import com.jeremyliao.liveeventbus.LiveEventBus

import java.lang.ref.WeakReference
import java.util.Date

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.quavitix.app.R
import org.quavitix.app.databinding.ClubsWidgetUserInfoGridItemLayoutBinding
import org.quavitix.app.databinding.ClubsWidgetUserInfoListItemLayoutBinding
import org.quavitix.app.databinding.MainTabFragmentUserInfoBinding
import org.quavitix.app.databinding.TokenLoginLayoutBinding
import org.dalsano.billing.PayHelper
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.AppReviewManager
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.Tools
import org.dalsano.core.app.adapter.ItemViewHolder
import org.dalsano.core.app.adapter.RecyclerAdapter
import org.dalsano.core.app.viewbinding.viewBindingFragment
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.closeAllDialogs
import org.dalsano.core.app.widget.dialog.dismissLoading
import org.dalsano.core.app.widget.dialog.showLoading
import org.dalsano.core.extension.EventBusExtensionsObserveEventOClosure3
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.getDp
import org.dalsano.core.extension.getCompatColor
import org.dalsano.core.extension.getStatusBarHeight
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.imageUrlcachedPath
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.ContentUtils
import org.dalsano.core.util.DateFormatUtil
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.Urls
import org.dalsano.core.web.WebActivity
import org.dalsano.drama.ui.info.InfoViewModel
import org.dalsano.shortdrama.api.bean.UserInfo
import org.dalsano.shortdrama.dbv1.InfoUIListItem
import org.dalsano.shortdrama.dbv1.getAppDbV1
import org.dalsano.shortdrama.raldeRexApp

import splitties.init.appCtx as splitAppCtx
import splitties.resources.color

/**
 * Fragment for the user tab, inflated from main_tab_fragment_user_info; BaseFragment supplies
 * onFragmentViewCreated, titleBar and onCompatCreateOptionsMenu, which are overridden below.
 */
class InfoFragment :
    BaseFragment(R.layout.main_tab_fragment_user_info) {

    /**
     * Typed binding for the fragment layout; every view access in this class outside
     * showTokenLoginDialog goes through it.
     */
    val binding by viewBindingFragment<MainTabFragmentUserInfoBinding>()

    /**
     * Assigned in initView at the list setup step; the funLabConfig observer and the initial load
     * both read it, so it must be set before any such event is delivered.
     */
    lateinit var funcsAdapter: FuncItemAdapter
    lateinit var userTasksAdapter: TaskItemAdapter

    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * Scoped to the host activity, so the same InfoViewModel instance outlives this fragment's
     * view and is shared with anything else in that activity that requests it.
     */
    val viewModel: InfoViewModel by activityViewModels()
    /**
     * Set in onViewCreated; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var auth: FirebaseAuth

    /**
     * Every animator started by loaIconAnimatin, kept so onDestroyView can cancel them all in one
     * pass.
     */
    private val animations = mutableListOf<Animator>()
    /**
     * At most one running animator per ImageView; a recycled cover view looks up its previous
     * animator here and cancels it before a new one starts, so animations do not stack on the same
     * view.
     */
    private val iconAnimators = mutableMapOf<ImageView, Animator>()

    /**
     * View setup runs before data loading, so listeners and the function adapter exist by the time
     * initData's coroutine starts.
     */
    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Takes the FirebaseAuth instance that the review-mode check below reads the current user
        // from.
        auth = Firebase.auth
        if (!raldeRexApp.appConfig.reviewMode) {
            val account = auth.currentUser
            if (account == null) {
                // the first-view flag is only read here, no action follows
                if (AppSettings.instance.firstView) {
                }
            }
        }
        // Cleared on every view creation whatever the login state, so the flag is true at most for
        // the first time this screen is built.
        AppSettings.instance.firstView = false
    }

    private fun initData() {
        // Tied to the view lifecycle scope, so the work is cancelled with the view rather than
        // with the fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            val funcsOfUserInfoPanel: MutableList<InfoUIListItem> = mutableListOf()
            // Hands a fresh empty list and this fragment to InfoFragmentInitDataClosure1x1, which
            // runs on the main dispatcher.
            withContext(Dispatchers.Main, InfoFragmentInitDataClosure1x1(funcsOfUserInfoPanel, this@InfoFragment))
        }
    }

    private fun initView() {
        // Status-bar height is added to the existing top padding instead of replacing it, so
        // padding declared in the layout is kept under the status bar.
        binding.titleBarPlaceholder.setBackgroundResource(R.drawable.app_top_header_bg_2)
        binding.titleBarPlaceholder.updatePadding(top = binding.titleBarPlaceholder.paddingTop + requireActivity().getStatusBarHeight())
        binding.infoSmartRefreshLayout.updatePadding(top = binding.infoSmartRefreshLayout.paddingTop + requireActivity().getStatusBarHeight())

        // Shown only to non-VIP users outside review mode; updateUserVIPUI recomputes this same
        // condition every time the header is refreshed.
        binding.tvOpenVip.isVisible = !AccountManagerService.isVIP && raldeRexApp.appConfig.reviewMode.not()
        binding.tvOpenVip.onClickQuickSafely {
            PayHelper.openPay(requireActivity(), emptyList(), "info")
        }

        // Needs all three: VIP status, a non-empty userInfoWebUrl and review mode off; the
        // empty-string fallback in the click is reached only if the config changes after this
        // check.
        binding.ivMoreInfo.isVisible = AccountManagerService.isVIP && !raldeRexApp.appConfig.userInfoWebUrl.isNullOrEmpty() && !raldeRexApp.appConfig.reviewMode
        binding.ivMoreInfo.onClickQuickSafely {
            startActivity(WebActivity.Instance(
                requireActivity(),
                appStr(R.string.information),
                raldeRexApp.appConfig.userInfoWebUrl ?: "",
                "me",
            ))
        }

        // Pull-down refresh only; the list never pages, so load-more stays off.
        binding.infoSmartRefreshLayout.setEnableLoadMore(false)
        binding.infoSmartRefreshLayout.setEnableRefresh(true)
        binding.infoSmartRefreshLayout.setOnRefreshListener {
            // The same execute chain as the companion's onRefreshRequested: closure 5x1 is the
            // work, 5x2 to 5x4 receive success, error and cancel with this fragment.
            viewModel.execute(block = InfoFragmentInitViewClosure5x1())
                .onSuccess(block = InfoFragmentInitViewClosure5x2(this@InfoFragment))
                .onError(block = InfoFragmentInitViewClosure5x3(this@InfoFragment))
                .onCancel(block = InfoFragmentInitViewClosure5x4(this@InfoFragment))
        }

        // Observed with the view lifecycle as owner; the lambda reads funcsAdapter, which is assigned
        // further down in this method, so events delivered later find it set.
        LiveEventBus.get("funLabConfig", Int::class.javaObjectType).observe(viewLifecycleOwner,
            EventBusExtensionsObserveEventOClosure3 { _: Int ->
                funcsAdapter.setItems(InfoFuncHelper.loadFuncListInUserCenter())
            })

        // Pattern shared by the account observers: dialogs are closed inside runCatching because
        // requireActivity throws when the fragment is detached, and that failure must not skip the
        // toast and header refresh that follow.
        LiveEventBus.get(APPMSG.MSG_UI_REGISTER_SUCCESS.toString(), Int::class.javaObjectType).observe(viewLifecycleOwner,
            EventBusExtensionsObserveEventOClosure3 { _: Int ->
                kotlin.runCatching {
                    requireActivity().let { activity ->
                        if (activity is AppCompatActivity) {
                            closeAllDialogs(activity)
                        }
                    }
                }
                ToastHelper.showToast(appStr(R.string.register_success))
                updateUserInfo()
            })
        // Login success: same flow as registration with a different toast.
        LiveEventBus.get(APPMSG.MSG_UI_LOGIN_SUCCESS.toString(), Int::class.javaObjectType).observe(viewLifecycleOwner,
            EventBusExtensionsObserveEventOClosure3 { _: Int ->
                kotlin.runCatching {
                    requireActivity().let { activity ->
                        if (activity is AppCompatActivity) {
                            closeAllDialogs(activity)
                        }
                    }
                }
                ToastHelper.showToast(appStr(R.string.signin_success))
                updateUserInfo()
            })

        // User info update closes only the loading dialog, not all dialogs, and shows no toast.
        LiveEventBus.get(APPMSG.MSG_UI_USER_INFO_UPDATED.toString(), Int::class.javaObjectType).observe(viewLifecycleOwner,
            EventBusExtensionsObserveEventOClosure3 { _: Int ->
                kotlin.runCatching {
                    requireActivity().let { activity ->
                        if (activity is AppCompatActivity) {
                            dismissLoading(activity)
                        }
                    }
                }
                updateUserInfo()
            })

        // Device login closes all dialogs and repaints the header silently.
        LiveEventBus.get(APPMSG.MSG_UI_DEVICE_LOGIN.toString(), Int::class.javaObjectType).observe(viewLifecycleOwner,
            EventBusExtensionsObserveEventOClosure3 { _: Int ->
                kotlin.runCatching {
                    requireActivity().let { activity ->
                        if (activity is AppCompatActivity) {
                            closeAllDialogs(activity)
                        }
                    }
                }
                updateUserInfo()
            })

        // Failure still calls updateUserInfo, so the header always shows whatever account state
        // AccountManagerService now holds.
        LiveEventBus.get(APPMSG.MSG_UI_REGISTER_LOGIN_FAILED.toString(), Int::class.javaObjectType).observe(viewLifecycleOwner,
            EventBusExtensionsObserveEventOClosure3 { _: Int ->
                kotlin.runCatching {
                    requireActivity().let { activity ->
                        if (activity is AppCompatActivity) {
                            closeAllDialogs(activity)
                        }
                    }
                }
                ToastHelper.showToast(appStr(R.string.bind_gemail_failed))
                updateUserInfo()
            })

        // The adapter holds this fragment only weakly; its constructor calls requireContext, so it
        // must be built while attached.
        funcsAdapter = FuncItemAdapter(this)
        binding.rlFunctions.layoutManager = LinearLayoutManager(requireContext())
        binding.rlFunctions.adapter = funcsAdapter
        // A 1dp transparent divider spaces the rows without drawing a line.
        binding.rlFunctions.addItemDecoration(
            RecyclerViewItemDecoration.instance(
                1.getDp(),
                splitAppCtx.color(R.color.transparent)
            )
        )
        // Initial rows come synchronously from InfoFuncHelper; the funLabConfig event reloads them
        // through the same call.
        funcsAdapter.setItems(InfoFuncHelper.loadFuncListInUserCenter())

        // The token login entry exists only in review mode; updateUserInfo sets this again for
        // visitors.
        binding.tvTokenLogin.isVisible = raldeRexApp.appConfig.reviewMode

        binding.tvGoogleLogin.onClickQuickSafely {
            startActivity(AuthUiActivity.createIntent(requireContext(), 1, "info"))
        }

        binding.tvTokenLogin.onClickQuickSafely {
            showTokenLoginDialog()
        }

        // Header painted last, after every observer is attached, so an event that arrives later
        // overwrites a complete first state.
        updateUserInfo()
    }

    private fun showTokenLoginDialog() {
        // This local binding shadows the fragment's binding; inside this method every binding
        // reference is the dialog layout.
        val binding = TokenLoginLayoutBinding.inflate(layoutInflater)
        binding.txtPrivacyInfo1.onClickQuickSafely {
            val intent = Intent(requireContext(), WebActivity::class.java)
            intent.putExtra("url", Urls.userPrivayUrl)
            startActivity(intent)
        }

        // Sized to 80% of the screen width through the window attributes obtained just below.
        val dialog = Dialog(requireContext(), R.style.dialog_noboder)
        dialog.setContentView(binding.root)
        dialog.window?.setGravity(Gravity.CENTER)
        val lps: WindowManager.LayoutParams? = dialog.window?.attributes
        //设置窗口比例
        lps?.width = (Tools.getScreenWidth((appCtx)) * 0.8f).toInt()
        // Privacy consent is checked before anything else; an unchecked box keeps the dialog open
        // and only shows a toast.
        binding.btnLogin.onClickQuickSafely {
            if (!binding.cbPrivacy.isChecked) {
                ToastHelper.showToast(R.string.read_fully_and_agree)
                return@onClickQuickSafely
            }
            // The dialog is dismissed before the token is validated, so a rejected token leaves
            // the user with only the toast and the dialog must be reopened.
            dialog.dismiss()
            val token = binding.inputToken.text.toString().trim()
            // The token is trimmed first and needs at least 16 characters; for example "  abc  "
            // becomes "abc" with length 3 and gets the invalid-token toast, and the length check
            // already rules out empty input.
            if (token.isNotEmpty() && token.length >= 16) {
                tokenLogin(token)
            } else {
                ToastHelper.showToast(R.string.token_invalid_tip)
            }
        }

        binding.btnClose.onClickQuickSafely {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun signOut() {
        // Any error from the Google client is swallowed so the account-level sign-out below still
        // runs.
        try {
            googleSignInClient?.signOut()
        } catch (ex: Throwable) {
        }
        AccountManagerService.signOutAndDeivceLogin()
    }

    private fun tokenLogin(token: String) {
        // The returned job is passed to showLoading as well as used for callbacks, so the loading
        // dialog is tied to this request.
        val job = viewModel.execute(block = InfoFragmentTokenLoginJobClosure(token))
        job.onStart {
                showLoading(requireActivity() as AppCompatActivity, appStr(R.string.logining), job, false, null)
            }.onSuccess {
                kotlin.runCatching {
                    requireActivity().let { activity ->
                        if (activity is AppCompatActivity) {
                            closeAllDialogs(activity)
                        }
                    }
                }
                ToastHelper.showToast(appStr(R.string.signin_success))
            }
            .onError {
                kotlin.runCatching {
                    requireActivity().let { activity ->
                        if (activity is AppCompatActivity) {
                            closeAllDialogs(activity)
                        }
                    }
                }
                ToastHelper.showToast(appStr(R.string.signin_failed))
            }
    }

    private fun updateUserInfo() {
        // Read once and used by both branches plus the shared footer, so all fields shown come
        // from the same snapshot.
        val userInfo = AccountManagerService.CURRENT_USER()

        // Visitor branch: default avatar fallback, guest nickname built from the ID, and the login
        // row with its buttons shown.
        if (AccountManagerService.isVisitor()) {
            ImageLoader.setCircleImageData(
                requireContext(),
                binding.flHeader,
                userInfo.avatar_url ?: "",
                R.drawable.ic_user_header_default,
                true,
                1.getDp(),
                -1
            )

            binding.tvId.text = XMViewUtil.localeString(userInfo.ID())

            binding.llUserLogin.visible()
            // The guest nickname is a formatted string resource with the user ID filled in.
            binding.tvNick.text = appStr(R.string.guest_nickname, userInfo.ID())
            binding.tvId.text = XMViewUtil.localeString(userInfo.ID())

            binding.tvGoogleLogin.isVisible = true
            // Token login follows review mode for visitors, matching initView.
            binding.tvTokenLogin.isVisible = raldeRexApp.appConfig.reviewMode

            updateUserVIPUI(userInfo)
        } else {
            // Signed-in branch: real nickname (empty when null) and the login row hidden.
            binding.tvNick.visible()
            ImageLoader.setCircleImageData(
                requireContext(),
                binding.flHeader,
                userInfo.avatar_url ?: "",
                R.drawable.ic_user_header_default,
                true,
                1.getDp(),
                -1
            )
            binding.tvNick.text = XMViewUtil.localeString(userInfo.nickname ?: "")
            binding.tvId.text = XMViewUtil.localeString(userInfo.ID())
            binding.llUserLogin.gone()

            updateUserVIPUI(userInfo)
        }
        // The diamond count comes from the user object, but the unlock count comes from local
        // settings, so the two can update at different times.
        binding.tvDiamonds.text = ContentUtils.formatNumberToPrice(userInfo.diamonds)
        binding.tvUnlockNum.text = AppSettings.instance.freeEpisodeCount.toString()
        binding.tvUnlockNum.visible()
        binding.ivUnlockUnit.visible()
    }

    /**
     * Picks text, colors, icon and description from two sources in order: the vip flag with
     * vip_expired, then, only if that did not yield level 1, subs_goldvip_expired. For example
     * vip=1 with vip_expired=now-10 gives level 0, then a subs_goldvip_expired of now+3600
     * upgrades to vip_1_1 with that expiry as description.
     */
    private fun updateUserVIPUI(user: UserInfo) {
        // Expiries are compared against this UTC seconds value, so both fields must be stored in
        // seconds.
        val timeInSeconds = TimeUtil.getUTCTimeInSeconds()
        var vipLevel = 0
        var vipText: String = ""
        var vipDesc: CharSequence = ""
        var vipIconRes = R.drawable.app_ic_vip_gray
        var vipIconSize = 24.getDp()
        var vipTextSize = 16
        var strokeWidth = 0f
        var textColor = 0
        var strokeColor = 0
        if (user.vip != 0) {
            // A zero or negative expiry on a VIP user marks the non-expiring tier, which alone
            // gets the larger 28dp icon and 19sp text.
            if (user.vip_expired <= 0) {
                vipLevel = 1
                vipText = appStr(R.string.vip_99)
                vipDesc = ""
                vipIconRes = R.drawable.app_ic_vip_1
                vipIconSize = 28.getDp()
                vipTextSize = 19
                textColor = getCompatColor(this, R.color.color_vip_level_1)
                strokeWidth = 1.5f.getDp()
                strokeColor = getCompatColor(this, R.color.black)
            } else {
                // Time-limited VIP still active: the description shows the expiry date.
                if (user.vip_expired > timeInSeconds) {
                    vipLevel = 1
                    vipText = appStr(R.string.vip_1)
                    vipDesc = AndroidP.fromHtml(String.format(
                        appStr(R.string.vip_1_desc),
                        DateFormatUtil.sd.format(Date(
                            TimeUtil.localTimeInSeconds(user.vip_expired) * 1000L
                        ))
                    ))
                    vipIconRes = R.drawable.app_ic_vip_0
                    vipTextSize = 16
                    textColor = getCompatColor(this, R.color.black)
                    strokeColor = getCompatColor(this, R.color.color_vip_level_0)
                    strokeWidth = 1.5f.getDp()
                } else {
                    // VIP flag set but expired: level 0 with the gray icon; the subscription check
                    // below may still raise it to level 1.
                    vipLevel = 0
                    val vipTextNew = appStr(R.string.vip_1)
                    vipText = appStr(R.string.vip_0_1)
                    vipDesc = ""
                    vipTextSize = 16
                    textColor = getCompatColor(this, R.color.color_vip_level_common)
                    strokeColor = getCompatColor(this, R.color.black)
                    strokeWidth = 1.5f.getDp()
                    vipIconRes = R.drawable.app_ic_vip_gray
                }
            }
        }
        // Runs when the first block gave no level 1, including users with vip == 0 whose values
        // are still the defaults.
        if (vipLevel != 1) {
            // Active subscription: text size and icon size are not set here, so they stay at the
            // 16sp and 24dp defaults.
            if (user.subs_goldvip_expired > timeInSeconds) {
                vipLevel = 1
                vipText = appStr(R.string.vip_1_1)
                textColor = getCompatColor(this, R.color.black)
                strokeColor = getCompatColor(this, R.color.color_vip_level_1)
                strokeWidth = 1.5f.getDp()
                vipDesc = AndroidP.fromHtml(String.format(
                        appStr(R.string.vip_1_desc),
                        DateFormatUtil.sd.format(Date(
                        TimeUtil.localTimeInSeconds(user.subs_goldvip_expired) * 1000L
                    ))
                ))
                vipIconRes = R.drawable.app_ic_vip_0
            } else {
                val vipTextNew = appStr(R.string.vip_1)
                textColor = getCompatColor(this, R.color.color_vip_level_common)
                strokeColor = getCompatColor(this, R.color.black)
                strokeWidth = 1.5f.getDp()
                vipText = appStr(R.string.vip_0_1)
                vipIconRes = R.drawable.app_ic_vip_gray
            }
        }
        binding.tvVipStatus.textSize = vipTextSize.toFloat()
        binding.tvVipStatus.text = vipText
        binding.tvVipStatus.setTextColor(textColor)
        binding.tvVipStatus.strokeColor = strokeColor
        binding.tvVipStatus.strokeWidth = strokeWidth
        binding.ivVipLevel.setImageResource(vipIconRes)

        // The size is written into the existing layout params; a null params object leaves the
        // size unchanged.
        binding.ivVipLevel.layoutParams?.apply {
            width = vipIconSize
            height = vipIconSize
        }

        // Invisible rather than gone, so the header keeps the same height whether or not a
        // description shows.
        if (vipDesc.isNullOrEmpty()
        ) {
            binding.tvVipDesc.invisible()
        } else {
            binding.tvVipDesc.visible()
            binding.tvVipDesc.text = vipDesc
        }

        // Driven by AccountManagerService.isVIP and review mode, not by the vipLevel computed
        // above.
        binding.tvOpenVip.isVisible = raldeRexApp.appConfig.reviewMode.not() && AccountManagerService.isVIP.not()
    }

    /**
     * Starts one looping icon animation on ivImage after cancelling any earlier one on that view;
     * an empty or null adLogo hides the view instead, and the adapters pass the item's icon data
     * here, so an item without icon data loses its cover.
     */
    fun loaIconAnimatin(
        context: Context,
        ivImage: ImageView,
        adLogo: String? = "res://hot",
        adAnimType: Int = -1,
        adAniDurtion: Long = -1L
    ) {
        // Cancels the view animation and any Animator recorded for this view, and drops the latter
        // from the shared list so onDestroyView does not cancel it twice.
        ivImage.clearAnimation()
        iconAnimators.remove(ivImage)?.let {
            it.cancel()
            animations.remove(it)
        }
        if (adLogo.isNullOrEmpty()) {
            ivImage.gone()
            return
        }
        ivImage.visible()
        var animType = adAnimType
        // Types outside 0..4 pick a random type from 0 to 4, seeded with the current time on each
        // call; type 4 and type 2 both end in the shake animator.
        if (animType < 0 || animType > 4) {
            animType = Random(System.currentTimeMillis()).nextInt(5)
        }

        val animator = when (animType) {
            0 -> {
                AnimatorInflater.loadAnimator(context, R.animator.coin_flip_animation)
            }

            1 -> {
                AnimatorInflater.loadAnimator(context, R.animator.swing_animation)
            }

            2 -> {
                AnimatorInflater.loadAnimator(context, R.animator.shake_animation)
            }

            // Type 3 is built in code: scaleX and scaleY pulse together between 0.9 and 1.3,
            // reversing forever.
            3 -> {
                val scaleXAnimator = ObjectAnimator.ofFloat(ivImage, "scaleX", 0.9f, 1.3f)
                scaleXAnimator.repeatCount = ValueAnimator.INFINITE
                scaleXAnimator.repeatMode = ValueAnimator.REVERSE
                val scaleYAnimator = ObjectAnimator.ofFloat(ivImage, "scaleY", 0.9f, 1.3f)
                scaleYAnimator.repeatCount = ValueAnimator.INFINITE
                scaleYAnimator.repeatMode = ValueAnimator.REVERSE
                val animatorSet = AnimatorSet()
                animatorSet.play(scaleXAnimator).with(scaleYAnimator)
                animatorSet
            }

            else -> {
                AnimatorInflater.loadAnimator(context, R.animator.shake_animation)
            }
        }

        // Only a positive duration overrides the animator's own; both adapters leave the default
        // of -1, so the XML or default durations apply.
        if (adAniDurtion > 0) {
            animator.duration = adAniDurtion
        }
        // Animators inflated from XML have no target until set, so this line is what ties them to
        // ivImage.
        animator.setTarget(ivImage)
        animator.start()
        // Recorded in both collections so a rebind of the same view or the view's destruction can
        // cancel it.
        animations.add(animator)
        iconAnimators[ivImage] = animator
    }

    /**
     * No app bar for this screen.
     */
    override fun titleBar(): AppBarLayout? = null

    override fun onCompatCreateOptionsMenu(menu: Menu) = Unit

    /**
     * Detaches both adapters, cancels every recorded animator and removes the refresh listener
     * before super.onDestroyView runs.
     */
    override fun onDestroyView() {
        googleSignInClient = null
        binding.rlFunctions.adapter = null
        binding.rlUserTasks.adapter = null
        // Cancelling stops the object animators from driving their target ImageViews after the
        // view is gone.
        animations.forEach { it.cancel() }
        animations.clear()
        iconAnimators.clear()
        binding.infoSmartRefreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    /**
     * List adapter for the function rows; it hides rows whose canShow fails and persists each
     * click through the function DAO.
     */
    class FuncItemAdapter(infoFragment: InfoFragment) :
        RecyclerAdapter<InfoUIListItem, ClubsWidgetUserInfoListItemLayoutBinding>(infoFragment.requireContext()) {

        /**
         * Weak, so the adapter does not keep the fragment alive; every use checks get() and skips
         * the work when it is null.
         */
        var wrFragment: WeakReference<InfoFragment> = WeakReference(infoFragment)

        override fun getViewBinding(parent: ViewGroup): ViewBinding {
            return ClubsWidgetUserInfoListItemLayoutBinding.inflate(inflater, parent, false)
        }

        override fun registerListener(
            holder: ItemViewHolder,
            binding: ClubsWidgetUserInfoListItemLayoutBinding
        ) {
            binding.itemRoot.onClickQuickSafely {
                // Reads the item by current layout position at click time, so rows removed earlier
                // do not resolve to a stale item.
                getItem(holder.layoutPosition)?.let { item ->

                    item.onClicked()
                    // onClicked runs and the item is saved before its uri is checked, so even an
                    // item with no uri is updated and stored.
                    getAppDbV1().getFuncItemDao().update(item)
                    if (!item.uri.isNullOrEmpty()) {
                        wrFragment.get()?.let {
                            InfoFuncHelper.doClickUserInfoFuncItem(it.requireActivity() as LegdoBaseActivity<*, *>, item)
                        }

                        // canShow is read again after onClicked and the save; if the item now
                        // fails it, it is removed from the list, and any error from removeItem is
                        // ignored.
                        if (item.canShow().not()) {
                            kotlin.runCatching {
                                removeItem(item)
                            }
                        }
                    }
                }
            }
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ClubsWidgetUserInfoListItemLayoutBinding,
            item: InfoUIListItem,
            payloads: MutableList<Any>
        ) {
            // Hidden items collapse to gone; the visible() branch restores recycled holders that a
            // previous item had hidden.
            if (item.canShow().not()) {
                holder.binding.root.gone()
                return
            } else {
                holder.binding.root.visible()
            }

            // Background and color filter are reset before the uri switch so styling from a
            // previous item on this recycled holder does not carry over.
            binding.flGridCover.setBackgroundResource(0)
            binding.ivGridCover.colorFilter = null
            // Known uris from InfoFuncHelper get built-in icon and title; any other uri falls to
            // else and uses the item's own icon, title and description.
            when (item.uri) {
                InfoFuncHelper.funcFeedBackChat -> {
                    binding.ivGridCover.colorFilter = null
                    binding.ivGridCover.setImageResource(R.drawable.ic_help_chat)
                    binding.tvGridTitle.setText(R.string.app_info_func_feedback_7x24)
                    binding.tvGridDesc.gone()
                }

                InfoFuncHelper.funcShare -> {
                    binding.ivGridCover.colorFilter = null
                    binding.ivGridCover.setImageResource(R.drawable.ic_app_share)
                    binding.tvGridTitle.setText(R.string.share_app_desc)
                    binding.tvGridDesc.gone()
                }

                InfoFuncHelper.funcFeedBackEmail -> {
                    binding.ivGridCover.colorFilter = null
                    binding.ivGridCover.setImageResource(R.drawable.ic_help_gmail)
                    binding.tvGridTitle.setText(R.string.app_info_func_feedback)
                    binding.tvGridDesc.gone()
                }

                InfoFuncHelper.funcSetttings -> {
                    // Rows that need a themed color wait for the fragment; if it has been
                    // collected, the row keeps whatever the holder showed before.
                    wrFragment.get()?.let {
                        binding.ivGridCover.setColorFilter(getCompatColor(it, R.color.primaryText))
                        binding.ivGridCover.setImageResource(R.drawable.app_ic_settings)
                        binding.tvGridTitle.setText(R.string.action_settings)
                        binding.tvGridDesc.gone()
                    }
                }

                InfoFuncHelper.funcRedeems -> {
                    binding.flGridCover.setBackgroundResource(R.drawable.circle_glow_small_white)
                    binding.ivGridCover.setImageResource(R.drawable.ic_redeem_rewards)
                    binding.tvGridTitle.setText(R.string.title_redeem_reward)
                    binding.tvGridDesc.gone()
                }

                InfoFuncHelper.funcSubMgr -> {
                    wrFragment.get()?.let {
                        binding.ivGridCover.setColorFilter(getCompatColor(it, R.color.colorPrimary03))
                        binding.ivGridCover.setImageResource(R.drawable.lab_reading_ic_subs_center)
                        binding.tvGridTitle.setText(R.string.app_info_func_subs_center)
                        binding.tvGridDesc.gone()
                    }
                }

                InfoFuncHelper.funcHistory -> {
                    wrFragment.get()?.let {
                        binding.ivGridCover.setColorFilter(getCompatColor(it, R.color.primaryText))
                        binding.ivGridCover.setImageResource(R.drawable.app_ic_history)
                        binding.tvGridTitle.setText(R.string.app_info_func_history)
                        binding.tvGridDesc.gone()
                    }
                }

                InfoFuncHelper.rateUs -> {
                    binding.tvGridDesc.gone()
                    // Visibility here comes from AppReviewManager and overrides the canShow result
                    // applied above.
                    if (AppReviewManager.getNeedActiveUserReivew()) {
                        holder.binding.root.visible()
                        binding.ivGridCover.setImageResource(R.drawable.ic_rate_us)
                        binding.tvGridTitle.setText(R.string.app_info_func_ratus)
                    } else {
                        holder.binding.root.gone()
                    }
                }

                InfoFuncHelper.funcAbout -> {
                    wrFragment.get()?.let {
                        binding.ivGridCover.setColorFilter(getCompatColor(it, R.color.primaryText))
                        binding.ivGridCover.setImageResource(R.drawable.app_ic_func_placeholder)
                        binding.tvGridTitle.setText(R.string.about)
                        binding.tvGridDesc.gone()
                    }
                }

                InfoFuncHelper.funcInviteFriend -> {
                    binding.ivGridCover.setColorFilter(0xFF463A)
                    binding.ivGridCover.setImageResource(R.drawable.app_ic_add_friend)
                    binding.tvGridTitle.setText(R.string.app_info_func_add_friend)
                    binding.tvGridDesc.gone()
                }

                else -> {
                    // The icon is loaded from its cached path only when a context is available.
                    val cachedPath = item.icon.data().imageUrlcachedPath()
                    context?.apply {
                        ImageLoader.setCoverData(
                            this,
                            binding.ivGridCover,
                            cachedPath
                        )
                    }
                    binding.tvGridTitle.text = item.title.data()
                    // A null or empty description hides the text; otherwise it is parsed as HTML.
                    item.desc?.data().let {
                        if (it.isNullOrEmpty()) {
                            binding.tvGridDesc.gone()
                        } else {
                            binding.tvGridDesc.visible()
                            binding.tvGridDesc.text = AndroidP.fromHtml(it)
                        }
                    }
                }
            }

            val animType = item.animType
            // A negative animType stops view animations on the cover; any other value starts one
            // through the fragment.
            if (animType < 0) {
                binding.ivGridCover.clearAnimation()
            } else {
                wrFragment.get()?.apply {
                    loaIconAnimatin(
                        requireContext(),
                        binding.ivGridCover,
                        item.icon.data(),
                        animType
                    )
                }
            }
        }
    }

    /**
     * Grid adapter for task items: unlike the list adapter it does not filter by canShow, does not
     * save clicks and loads unknown icons with Glide.
     */
    class TaskItemAdapter(infoFragment: InfoFragment) :
        RecyclerAdapter<InfoUIListItem, ClubsWidgetUserInfoGridItemLayoutBinding>(infoFragment.requireContext()) {

        var wrFragment: WeakReference<InfoFragment> = WeakReference(infoFragment)

        override fun getViewBinding(parent: ViewGroup): ViewBinding {
            return ClubsWidgetUserInfoGridItemLayoutBinding.inflate(inflater, parent, false)
        }

        override fun registerListener(
            holder: ItemViewHolder,
            binding: ClubsWidgetUserInfoGridItemLayoutBinding
        ) {
            // A click only acts for items with a non-empty uri and a fragment that is still
            // reachable.
            binding.itemRoot.onClickQuickSafely {
                getItem(holder.layoutPosition)?.let { item ->
                    if (!item.uri.isNullOrEmpty()) {
                        wrFragment.get()?.let {
                            InfoFuncHelper.doClickUserInfoFuncItem(it.requireActivity() as LegdoBaseActivity<*, *>, item)
                        }
                    }
                }
            }
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ClubsWidgetUserInfoGridItemLayoutBinding,
            item: InfoUIListItem,
            payloads: MutableList<Any>
        ) {
            // Same uri switch as the list adapter, without description handling.
            when (item.uri) {
                InfoFuncHelper.funcFeedBackEmail -> {
                    binding.ivGridCover.colorFilter = null
                    binding.ivGridCover.setImageResource(R.drawable.ic_help_gmail)
                    binding.tvGridTitle.setText(R.string.app_info_func_feedback)
                }
                InfoFuncHelper.funcFeedBackChat -> {
                    binding.ivGridCover.colorFilter = null
                    binding.ivGridCover.setImageResource(R.drawable.ic_help_chat)
                    binding.tvGridTitle.setText(R.string.app_info_func_feedback_7x24)
                }
                InfoFuncHelper.funcShare -> {
                    binding.ivGridCover.colorFilter = null
                    binding.ivGridCover.setImageResource(R.drawable.ic_app_share)
                    binding.tvGridTitle.setText(R.string.share_app_desc)
                }
                InfoFuncHelper.funcSetttings -> {
                    wrFragment.get()?.let {
                        binding.ivGridCover.setImageResource(R.drawable.app_ic_settings)
                        binding.ivGridCover.setColorFilter(getCompatColor(it, R.color.primaryText))
                        binding.tvGridTitle.setText(R.string.action_settings)
                    }
                }
                InfoFuncHelper.funcRedeems -> {
                    binding.ivGridCover.colorFilter = null
                    binding.ivGridCover.setImageResource(R.drawable.ic_redeem_rewards)
                    binding.tvGridTitle.setText(R.string.title_redeem_reward)
                }
                InfoFuncHelper.funcSubMgr -> {
                    wrFragment.get()?.let {
                        binding.ivGridCover.setColorFilter(getCompatColor(it, R.color.colorPrimary03))
                        binding.ivGridCover.setImageResource(R.drawable.lab_reading_ic_subs_center)
                        binding.tvGridTitle.setText(R.string.app_info_func_subs_center)
                    }
                }
                InfoFuncHelper.funcHistory -> {
                    wrFragment.get()?.let {
                        binding.ivGridCover.setColorFilter(getCompatColor(it, R.color.primaryText))
                        binding.ivGridCover.setImageResource(R.drawable.app_ic_history)
                        binding.tvGridTitle.setText(R.string.app_info_func_history)
                    }
                }
                InfoFuncHelper.rateUs -> {
                    if (AppReviewManager.getNeedActiveUserReivew()) {
                        holder.binding.root.visible()
                        binding.ivGridCover.setImageResource(R.drawable.ic_rate_us)
                        binding.tvGridTitle.setText(R.string.app_info_func_ratus)
                    } else {
                        holder.binding.root.gone()
                    }
                }
                InfoFuncHelper.funcAbout -> {
                    wrFragment.get()?.let {
                        binding.ivGridCover.setColorFilter(getCompatColor(it, R.color.primaryText))
                        binding.ivGridCover.setImageResource(R.drawable.app_ic_func_placeholder)
                        binding.tvGridTitle.setText(R.string.about)
                    }
                }
                InfoFuncHelper.funcInviteFriend -> {
                    binding.ivGridCover.setColorFilter(0xFF463A)
                    binding.ivGridCover.setImageResource(R.drawable.app_ic_add_friend)
                    binding.tvGridTitle.setText(R.string.app_info_func_add_friend)
                }
                else -> {
                    wrFragment.get()?.let {
                        val placeholder = R.drawable.app_ic_func_placeholder
                        // Glide is bound to the fragment's lifecycle; the same placeholder covers
                        // loading and error, hardware bitmaps are disallowed, and disk caching is
                        // automatic.
                        Glide.with(it)
                            .load(item.icon.data())
                            .apply(RequestOptions.placeholderOf(placeholder).error(placeholder).placeholder(placeholder)
                                .disallowHardwareConfig().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                            .into(binding.ivGridCover)
                        binding.tvGridTitle.text = item.title.data()
                    }
                }

            }

            val animType = item.animType
            if (animType < 0) {
                binding.ivGridCover.clearAnimation()
            } else {
                // Uses the activity as context here, where the list adapter passes requireContext.
                wrFragment.get()?.apply {
                    loaIconAnimatin(
                        requireActivity(),
                        binding.ivGridCover,
                        item.icon.data(),
                        animType
                    )
                }
            }
        }
    }

    companion object {
        private const val RC_SIGN_IN = 9001

        @JvmStatic
        fun openPayPage(fragment: InfoFragment, v: View?) {
            PayHelper.openPay(fragment.requireActivity(), emptyList(), "info")
        }

        @JvmStatic
        fun openInfoWebPage(fragment: InfoFragment, v: View?) {
            fragment.startActivity(WebActivity.Instance(
                fragment.requireActivity(),
                appStr(R.string.information),
                raldeRexApp.appConfig.userInfoWebUrl ?: "",
                "me",
            ))
        }

        @JvmStatic
        fun openAuthUi(fragment: InfoFragment, v: View?) {
            fragment.startActivity(AuthUiActivity.createIntent(fragment.requireContext(), 1, "info"))
        }

        @JvmStatic
        fun onTokenLoginButtonClicked(fragment: InfoFragment, v: View?) {
            fragment.showTokenLoginDialog()
        }

        @JvmStatic
        fun openPrivacyPolicy(fragment: InfoFragment, v: View?) {
            val intent = Intent(fragment.requireContext(), WebActivity::class.java)
            intent.putExtra("url", Urls.userPrivayUrl)
            fragment.startActivity(intent)
        }

        /** Pull to refresh of the user card: re-authenticates or refreshes the user. */
        @JvmStatic
        fun onRefreshRequested(fragment: InfoFragment, refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout?) {
            // Same chain as the refresh listener set in initView; refreshLayout is not read.
            fragment.viewModel.execute(block = InfoFragmentInitViewClosure5x1())
                .onSuccess(block = InfoFragmentInitViewClosure5x2(fragment))
                .onError(block = InfoFragmentInitViewClosure5x3(fragment))
                .onCancel(block = InfoFragmentInitViewClosure5x4(fragment))
        }
    }
}
