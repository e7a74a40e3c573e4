/*
 * Suspending step that loads the drama share text template through ShareUtil; the result may be
 * null.
 */
package org.dalsano.drama.info

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.share.ShareUtil

internal class DramaDetailActivityInitViewClosure3x1x1 : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(scope: CoroutineScope): String? {
        return ShareUtil.loadShareDramaTextTemplate()
    }
}
