/*
 * Fills a VIP episode lock panel and wires its buttons. setData sets the texts from a remote
 * config JSON map, falling back to local strings. It then wires the buttons: pay goes to
 * vipHandler, open VIP goes to PayHelper, watch ad goes to doReward, and pay-and-play checks the
 * free episode count against the cost. Close runs onDismiss, logs the close and hides this view.
 */
package org.dalsano.player.widget

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.reflect.TypeToken
import org.quavitix.app.R
import org.quavitix.app.databinding.DramaPlayerVipLockViewBinding
import org.dalsano.billing.PayHelper
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.GSON
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.fire.UEvt
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.dbv1.UNovel

class VIPEpisodeTipCellView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) :
    ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    var binding: DramaPlayerVipLockViewBinding

    constructor(context: Context) : this(context, null, 0, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(
        context,
        attrs,
        defStyle,
        0
    )

    init {
        // Passing this as the parent attaches the inflated layout's views directly to this
        // ConstraintLayout.
        binding = DramaPlayerVipLockViewBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
    }

    // Read only when pay is tapped, so it may be set before or after setData; while null, the pay
    // button does nothing. Arguments arrive as drama, episode_id, title, callbackObj.
    var vipHandler: ((UNovel, String, String, Any?) -> Unit)? = null
    fun setData(
        drama: UNovel,
        title: String,
        episode_id: String,
        consume: Int,
        callbackObj: Any?,
        payAndPlay: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        rewardCount: Int,
        doReward: (() -> Unit)? = null,
    ) {
        // Button texts come from remote config, local strings are the fallback
        val remoteConfigMap = runCatching {
            // If parsing fails or yields null, the !! throws and getOrElse supplies the two local
            // strings instead.
            GSON.fromJson<Map<String, Any>>(
                Firebase.remoteConfig.getString("vipTipConfig"),
                object : TypeToken<Map<String, Any>>() {}.type
            )!!
        }.getOrElse {
            mapOf(
                "unlock_now_desc" to appStr(R.string.unlock_now_desc),
                "unlock_now" to appStr(R.string.unlock_now)
            )
        }
        // getOrDefault covers a parsed map that lacks the key, and toString turns any JSON value
        // type into text.
        val unlock_now = remoteConfigMap.getOrDefault(
            "unlock_now",
            appStr(R.string.unlock_now)
        ).toString()
        val unlock_now_desc = remoteConfigMap.getOrDefault(
            "unlock_now_desc",
            appStr(R.string.unlock_now_desc)
        ).toString()
        binding.tvPay.text = XMViewUtil.localeString(unlock_now)
        binding.tvPayDesc.text = AndroidP.fromHtml(
            XMViewUtil.localeString(
                unlock_now_desc
            )
        )
        binding.tvTitle.text = appStr(R.string.pay_vip_title_tip)
        binding.tvDesc.text = appStr(R.string.pay_vip_ad_info)
        binding.tvPay.onClickQuickSafely {
            vipHandler?.invoke(drama, episode_id, title, callbackObj)
        }
        binding.tvOpenVip.onClickQuickSafely {
            PayHelper.openPay(context, listOf(), "info")
        }
        // Read once per setData call; the pay-and-play click handler later compares against this
        // snapshot, not a fresh value.
        val free_episode_count = AppSettings.instance.freeEpisodeCount
        binding.tvFreeStatus.text = AndroidP.fromHtml(
            String.format(
                appStr(R.string.free_epsiode_status),
                free_episode_count
            )
        )
        binding.tvWatchAdPlay.isVisible = doReward != null
        // Selected when tickets are short or no action exists: for example, a count of 2 and a
        // consume of 3 gives true.
        binding.payAndPlay.isSelected = (free_episode_count < consume) || (payAndPlay == null)
        if (binding.tvWatchAdPlay.isVisible) {
            binding.tvWatchAdPlay.text = AndroidP.fromHtml(
                String.format(
                    appStr(R.string.watch_ad_unlock_now),
                    rewardCount
                )
            )
            binding.tvWatchAdPlay.onClickQuickSafely {
                doReward?.invoke()
            }
        }
        binding.payAndPlay.text = AndroidP.fromHtml(
            String.format(
                appStr(R.string.pay_and_play),
                consume
            )
        )
        binding.payAndPlay.onClickQuickSafely {
            // For example, a count of 3 and a consume of 3 runs payAndPlay and clears the selected
            // state, while a count of 2 shows the not-enough-tickets toast.
            if (free_episode_count >= consume && payAndPlay != null) {
                payAndPlay.invoke()
                binding.payAndPlay.isSelected = false
            } else {
                ToastHelper.showToast(appStr(R.string.no_enough_unlock_ticket))
            }
        }
        // With no onDismiss, the button is hidden; if it is still clicked, it logs and hides this
        // cell.
        binding.btnClose.isGone = onDismiss == null
        binding.btnClose.onClickQuickSafely {
            onDismiss?.invoke()
            UEvt.logCloseVIPDialog(drama.id, episode_id)
            // Only this cell is set to gone; no enclosing popup is dismissed here.
            this@VIPEpisodeTipCellView.gone()
        }
    }

    companion object {
        /** The tip's close button: runs the dismiss action it was given. */
        @JvmStatic
        fun onTipCloseClick(onDismiss: (() -> Unit)?, view: View) {
            // Unlike the btnClose handler in setData, nothing is logged and this cell is not
            // hidden.
            onDismiss?.invoke()
        }
    }
}
