package org.dalsano.shortdrama.reader.ui

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelLazy
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.appbar.AppBarLayout
import io.ralderex.ad.v2.AdHelper
import io.ralderex.ad.v2.RewardConfigDoc
import io.ralderex.ad.v2.RewardSuccessCallback
import io.ralderex.ad.v2.XInterRewardAd
import io.ralderex.ad.v2.XRewardAdV2
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.widget.dialog.alert
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.reader.ReadHelper
import org.quavitix.app.R
import org.quavitix.app.databinding.LabReadingActBookReadBinding
import org.quavitix.app.databinding.LabReadingDialogDownloadChoiceBinding

/**
 * The reader screen's base: its view model and binding, the reward ads that hide the reader's ads
 * for a while, and the chapter download dialog.
 */
abstract class ReadBookBaseActivity : LegdoBaseActivity<LabReadingActBookReadBinding, ReadBookViewModel>(),
    RewardSuccessCallback {

    override val viewModel: ReadBookViewModel by ViewModelLazy(
        ReadBookViewModel::class,
        ReadBookBaseActivitySpecialInlinedViewModelsDefaultClosure2(this),
        ReadBookBaseActivitySpecialInlinedViewModelsDefaultClosure(this),
        ReadBookBaseActivitySpecialInlinedViewModelsDefaultClosure3(null, this),
    )

    var rewardAd: XRewardAdV2? = null
    var interReward: XInterRewardAd? = null

    /** Minutes the reader's ads stay hidden after a watched reward ad. */
    protected open val rewardHideAdMinutes = 30

    override fun getViewBinding(): LabReadingActBookReadBinding =
        LabReadingActBookReadBinding.inflate(layoutInflater)

    override fun titleBar(): AppBarLayout? = null

    /** Stops what runs while reading (auto paging) and saves the position. */
    open fun doReadPause() {
        ReadHelper.saveRead()
    }

    override fun onResume() {
        super.onResume()
        onStartReading(this)
    }

    override fun onPause() {
        super.onPause()
        onStopReading(this)
    }

    /** Asks for a range of episodes (1-based) of [novel] and puts them in the download queue. */
    fun showDownloadDialog(novel: UNovel) {
        val dialogBinding = LabReadingDialogDownloadChoiceBinding.inflate(LayoutInflater.from(this))
        dialogBinding.editStart.setText((ReadHelper.durChapterIndex + 1).toString())
        dialogBinding.editEnd.setText(novel.total_episodes.coerceAtLeast(1).toString())
        alert(title = getString(R.string.download_start)) {
            customView = ReadBookBaseActivityShowDownloadDialogClosure1x1x1(dialogBinding).invoke()
            yesButton(ReadBookBaseActivityShowDownloadDialogClosure1x1x2(dialogBinding, novel, this@ReadBookBaseActivity))
            noButton { }
        }
    }

    override fun onRewardSuccess(adDoc: RewardConfigDoc, adId: String, item: RewardItem) {
        AdHelper.startHideAd(rewardHideAdMinutes)
    }

    companion object {
        /** The reader comes to the front: reading time counts from now. */
        @JvmStatic
        fun onStartReading(activity: ReadBookBaseActivity) {
            ReadHelper.readStartTime = System.currentTimeMillis()
        }

        /** The reader leaves the front: the position and reading time are saved. */
        @JvmStatic
        fun onStopReading(activity: ReadBookBaseActivity) {
            activity.doReadPause()
        }
    }
}
