/*
 * Renders one ad inside a constraint layout whose child views come from a view binding inflated at
 * construction, so setData can be called right after the view is created. setData shows the ad's
 * localized HTML title, shows or hides the icon depending on whether an icon URL exists, and makes
 * a quick click on the title open the ad's URI.
 */
package org.dalsano.player.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import org.quavitix.app.databinding.QuavitixAdViewBinding
import org.dalsano.core.app.AndroidP
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.api.bean.ADInfo

class ADView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes:Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    var binding: QuavitixAdViewBinding
    init{
        binding = QuavitixAdViewBinding.inflate(
            getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater,
            this,
            true
        )
    }
    fun setData(ad: ADInfo){
        binding.ivAdText.setText(AndroidP.fromHtml(XMViewUtil.localeString(ad.title)));
        binding.ivAdText.onClickQuickSafely { view ->
            onAdClick(ad, view)
        }
        val icon = ad.icon
        // Hiding the icon on a null or empty value stops a second setData call from still showing
        // the previous ad's icon.
        if (!icon.isNullOrEmpty()) {
            binding.ivIcon.visible()
            ImageLoader.setCoverData(context, binding.ivIcon, icon, true, false, 3.dp);
        } else {
            binding.ivIcon.gone()
        }
    }
    private fun onAdClick(adInfo: ADInfo, view:View){
        UriHelper.openUri(context, adInfo.uri,"ad-${adInfo.id}}")
    }
}
