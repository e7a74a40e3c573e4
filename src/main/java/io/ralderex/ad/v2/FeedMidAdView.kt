/*
 * Supplies a FeedTemplateAdView subclass with its layout resource and its TemplateView;
 * templateView is a getter, so each access runs findViewById again.
 */
package io.ralderex.ad.v2

import com.app.core.androidxlazyload.CoreBaseActivity
import com.google.android.ads.nativetemplates.TemplateView
import org.quavitix.app.R

class FeedMidAdView(activity: CoreBaseActivity, adDoc: NativeAdDoc) : FeedTemplateAdView(activity, adDoc) {
    override val layoutId: Int
        get() = R.layout.ralderex_ad_temp_v1

    override val templateView: TemplateView
        get() = findViewById(R.id.data_template)
}
