/*
 * Shows a toast saying no audio link was obtained, packaged as a no-argument function object.
 */
package org.dalsano.shortdrama.reader.audio.wv

import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper

/**
 * 未获取到资源链接提示。
 */
internal object WVAudioPlayServiceLoadContentClosure1x1x1x1 : () -> Unit {
    override fun invoke() {
        ToastHelper.showToast(R.string.listen_no_audio_link)
    }
}
