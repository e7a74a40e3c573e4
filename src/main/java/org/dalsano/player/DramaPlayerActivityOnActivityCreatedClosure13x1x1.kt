package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.share.ShareUtil

/**
 * 加载分享剧情的文本模板
 *
 * 该类实现了一个挂起函数接口 (CoroutineScope) -> String?，允许它被直接作为函数对象使用
 */
internal class DramaPlayerActivityOnActivityCreatedClosure13x1x1 : suspend (CoroutineScope) -> String? {

    /**
     * 加载分享剧情的文本模板
     *
     * @param scope 协程作用域
     * @return 分享剧情的文本模板
     */
    override suspend fun invoke(scope: CoroutineScope): String? {
        // 使用 ShareUtil 类加载分享剧情的文本模板
        return ShareUtil.loadShareDramaTextTemplate()
    }

}
