/*
 * Fetches one page of ranking data for the fragment's category, choosing the repository endpoint
 * from the configured action string. The suspend invoke either returns a non-null ListResult or
 * throws, so whatever runs it sees a result or an exception and never a null.
 */
package org.dalsano.shortdrama.ui.app.ranking

import kotlinx.coroutines.CoroutineScope
import org.jalbelia.module.novel.txs.TxsApiRepo
import org.jalbelia.module.novel.wv.WVUtils
import org.jalbelia.module.novel.wv.WvApiRepo
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.web.ListDataHelper

/**
 * 按分类配置的 action 请求对应接口的榜单数据，无结果时抛出超时异常
 */
internal class CateContentFragmentFetchRankDataClosure(
    private val fragment: CateContentFragment,
    private val page: ListDataHelper.ListDataPageIndex,
    private val page_limit: Int
) : suspend (CoroutineScope) -> ListDataHelper.ListResult {
    override suspend fun invoke(scope: CoroutineScope): ListDataHelper.ListResult {
        val result: ListDataHelper.ListResult? = when (fragment.cateConfig.action) {
            "txsCate" -> {
                // Both txs branches pass identical arguments, page_limit, the fixed 20 and the
                // page's query map, and differ only in the endpoint called.
                TxsApiRepo.apiRepo.cateList(page_limit, 20, page.querys)
            }
            "txsTag" -> {
                TxsApiRepo.apiRepo.tagsList(page_limit, 20, page.querys)
            }
            "wvCate" -> {
                // page.querys is copied into the ordered map first, so the cnid, uid and version
                // entries put afterwards override any same-named keys coming from the page.
                val map: MutableMap<String, String> = LinkedHashMap()
                map.putAll(page.querys)
                map["cnid"] = WVUtils.getChannelId()
                map["uid"] = WVUtils.getUid().toString()
                map["version"] = WVUtils.getVersion()
                WvApiRepo.apiRepo.catelistnew(map)
            }
            "wvTag" -> {
                // Built like the wvCate map with appName added, then sent to the tag endpoint.
                val map: MutableMap<String, String> = LinkedHashMap()
                map.putAll(page.querys)
                map["cnid"] = WVUtils.getChannelId()
                map["uid"] = WVUtils.getUid().toString()
                map["appName"] = WVUtils.getAppName()
                map["version"] = WVUtils.getVersion()
                WvApiRepo.apiRepo.tagbooks(map)
            }
            else -> {
                null
            }
        }
        // An unrecognised action, or a repository call that yields null, ends as
        // NetErrorTimeoutException.
        return result ?: throw NetErrorTimeoutException()
    }
}
