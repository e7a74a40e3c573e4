/*
 * Shows a toast saying the book was not found, packaged as a no-argument function object.
 */
package org.dalsano.shortdrama.reader.audio.wv

import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper

/**
 * 未找到书籍提示。
 */
internal object WVAudioPlayServiceLoadContentClosure1x1x2x1 : () -> Unit {
    override fun invoke() {
        ToastHelper.showToast(R.string.book_not_found)
    }
}
