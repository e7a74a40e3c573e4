/*
 * Builds an Amplitude analytics client from the API key in string resources and the application
 * context, with every default tracking option enabled.
 */
package org.dalsano.core.fire

import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.DefaultTrackingOptions
import org.quavitix.app.R
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr

internal object UEvtAmplitudeClosure2 : () -> Amplitude {

    /**
     * Each call constructs a new client; nothing here caches it.
     */
    override fun invoke(): Amplitude {
        val apikey = appStr(R.string.amplitude_apikey)
        val ctx = appCtx
        return Amplitude(Configuration(apikey, ctx, defaultTracking = DefaultTrackingOptions.ALL))
    }

}
