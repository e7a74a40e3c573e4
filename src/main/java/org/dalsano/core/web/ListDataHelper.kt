/*
 * Turns a list config and a paging state into one page of novel or drama items. The config's model
 * id picks a backend repository, and its action picks an endpoint on that repository. listData
 * reads numeric options through p and takes paging values such as page, limit, start or curpage
 * from the page index's querys. It passes them to that repository and returns the repository's
 * ListResult. An unknown model id or action ends in a null result, and so does each branch that
 * reads options through let when none are set. ListDataPageIndex carries a page's querys, headers
 * and options and can be overwritten in place.
 */
package org.dalsano.core.web

import org.jalbelia.module.drama.DramaStarApiRepo
import org.jalbelia.module.drama.FengYunApiRepo
import org.jalbelia.module.drama.S3DramaApiRepo
import org.jalbelia.module.drama.VolcanoApiRepo
import org.jalbelia.module.novel.txs.TxsApiRepo
import org.jalbelia.module.novel.wv.WVUtils
import org.jalbelia.module.novel.wv.WvApiRepo
import org.dalsano.core.app.exception.AuthFailedException
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.api.bean.ListConfig
import org.dalsano.shortdrama.dbv1.UNovel

object ListDataHelper {
    /**
     * Numeric option of a list config (type ids, sort order, channel); a missing or non-numeric
     * value counts as 0.
     */
    private fun Map<String, String>.p(key: String): Int = this[key]?.toIntOrNull() ?: 0

    @Throws(AuthFailedException::class)
    fun listData(config: ListConfig, pageIndex: ListDataPageIndex): ListResult? {
        val modelId = config.modelId
        val action = config.action
        val uri = config.uri
        when(modelId) {
            "fengyun" -> {
                when(action) {
                    "categoryFilter" -> {
                        config.options?.let {
                            val word_type = it.p("word_type")
                            // category_id stays text. Because toString is applied to a nullable
                            // lookup, a missing key is passed on as the string "null".
                            val category_id = it["category_id"].toString()
                            val sort_type = it.p("sort_type")
                            val pay_type = it.p("pay_type")
                            val channel_type = it.p("channel_type")
                            // page and limit come from the page index's querys, not from the
                            // config options, and both must be present and numeric.
                            val page = pageIndex.querys["page"].toString().toInt()
                            val limit = pageIndex.querys["limit"].toString().toInt()
                            // Arguments follow the repository's own order: page comes after
                            // sort_type and before channel_type and pay_type, not in the order
                            // they were read. With config.options null, the let is skipped and the
                            // method falls through to return null.
                            return FengYunApiRepo.apiRepo.categoryFilter(modelId,
                                word_type,
                                category_id,
                                sort_type,
                                page,
                                channel_type,
                                pay_type,
                                limit
                            )
                        }
                    }
                    "hotquery" -> {
                        // Takes neither options nor paging, so the same list is fetched whatever
                        // the page index holds.
                        return FengYunApiRepo.apiRepo.hotquery(modelId)
                    }
                    "mustlook" -> {
                        return FengYunApiRepo.apiRepo.mustlook(modelId)
                    }
                    "ranking" -> {
                        // Options must be present even though ranking ignores them. The elvis runs
                        // only when options is null, because the lambda itself always returns.
                        config.options?.let {
                            return FengYunApiRepo.apiRepo.ranking(modelId)
                        }?: return null
                    }
                    "recommends" -> {
                        config.options?.let {
                            val channel_type = it.p("channel_type")
                            val page = pageIndex.querys["page"].toString().toInt()
                            val limit = pageIndex.querys["limit"].toString().toInt()
                            return FengYunApiRepo.apiRepo.recommends(modelId, channel_type,  page, limit)
                        }
                    }
                }
            }
            // fangao and duoduo are served by the volcano api
            "volcano", "fangao", "duoduo" -> {
                when(action) {
                    "hotquery" -> {
                        // modelId is passed as received, so the repository sees which of the three
                        // model ids was asked for.
                        return VolcanoApiRepo.apiRepo.hotquery(modelId)
                    }
                    "mustlook" -> {
                        return VolcanoApiRepo.apiRepo.mustlook(modelId)
                    }
                    "ranking" -> {
                        config.options?.let {
                            val sort_type = it.p("sort_type")
                            val channel_type = it.p("channel_type")
                            val page = pageIndex.querys["page"].toString().toInt()
                            val limit = pageIndex.querys["limit"].toString().toInt()
                            // sort_type and channel_type become 0 through p when absent, while
                            // page and limit must be present and numeric.
                            return VolcanoApiRepo.apiRepo.ranking(modelId, sort_type, channel_type, page, limit)
                        }
                    }
                    "recommends" -> {
                        config.options?.let {
                            val channel_type = it.p("channel_type")
                            val page = pageIndex.querys["page"].toString().toInt()
                            val limit = pageIndex.querys["limit"].toString().toInt()
                            return VolcanoApiRepo.apiRepo.recommends(modelId, channel_type,  page, limit)
                        }
                    }
                }
            }
            "dramastar" -> {
                when(action) {
                    "hotquery" -> {
                        return DramaStarApiRepo.apiRepo.hotquery(modelId)
                    }
                    "mustlook" -> {
                        return DramaStarApiRepo.apiRepo.mustlook(modelId)
                    }
                    "ranking" -> {
                        config.options?.let {
                            val sort_type = it.p("sort_type")
                            val channel_type = it.p("channel_type")
                            val page = pageIndex.querys["page"].toString().toInt()
                            val limit = pageIndex.querys["limit"].toString().toInt()
                            return DramaStarApiRepo.apiRepo.ranking(modelId, sort_type, channel_type, page, limit)
                        }
                    }
                    "recommends" -> {
                        config.options?.let {
                            val channel_type = it.p("channel_type")
                            val page = pageIndex.querys["page"].toString().toInt()
                            val limit = pageIndex.querys["limit"].toString().toInt()
                            return DramaStarApiRepo.apiRepo.recommends(modelId, channel_type,  page, limit)
                        }
                    }
                    "recommends1" -> {
                        // recommends1 needs only the channel and no paging. Like recommends, it
                        // yields null when options are missing.
                        config.options?.let {
                            val channel_type = it.p("channel_type")
                            return DramaStarApiRepo.apiRepo.recommends1(modelId, channel_type)
                        }
                    }
                    "popular" -> {
                        // popular and hotquery1 are unpaged and read nothing but the model id.
                        return DramaStarApiRepo.apiRepo.popular(modelId)
                    }
                    "hotquery1" -> {
                        return DramaStarApiRepo.apiRepo.hotquery1(modelId)
                    }
                }
            }
            "s3d", "s3n" -> {
                // Both models read path, but s3n then returns an empty list with next set to null.
                // Only s3d lists from the path, which is the string "null" when the key is absent.
                val path = pageIndex.querys["path"].toString()
                return when(modelId) {
                    "s3d" -> S3DramaApiRepo.apiRepo.s3NovelList(path)
                    else -> ListResult(listOf(), null)
                }
            }
            "txs" -> {
                when(action) {
                    "catelist" -> {
                        // txs pages by a start offset rather than a page number. Options default
                        // to an empty map, so a config without options still reaches the
                        // repository.
                        val start = pageIndex.querys["start"].toString().toInt()
                        val limit = pageIndex.querys["limit"].toString().toInt()
                        return TxsApiRepo.apiRepo.cateList(start, limit, config.options ?: emptyMap())
                    }
                    "ranklist" -> {
                        // ranklist and hotlist get the options plus an empty second map, and read
                        // nothing from the page index.
                        return TxsApiRepo.apiRepo.ranklist(config.options ?: emptyMap(), emptyMap())
                    }
                    "hotlist" -> {
                        return TxsApiRepo.apiRepo.hotlist(config.options ?: emptyMap(), emptyMap())
                    }
                    "tagslist" -> {
                        val start = pageIndex.querys["start"].toString().toInt()
                        val limit = pageIndex.querys["limit"].toString().toInt()
                        return TxsApiRepo.apiRepo.tagsList(start, limit, config.options ?: emptyMap())
                    }
                }
            }
            "apidrama" -> {
                when(action) {
                    "recommendsforUser" -> {
                        // The safe call turns a null repository response into a null result
                        // instead of converting it.
                        return ApiRepo.apiRepo.recommendsForUser()?.toListResult()
                    }
                    "releativeItems" -> {
                        // Both ids default to empty text when options or the keys are missing. The
                        // call is made only when both are non-empty; otherwise control falls
                        // through to return null.
                        val dramaId = config.options?.getOrDefault("drama_id", "")?:""
                        val sourceId = config.options?.getOrDefault("source_drama_id", "")?:""
                        if(dramaId.isNotEmpty() && sourceId.isNotEmpty()) {
                            return ApiRepo.apiRepo.releativeItems(dramaId, sourceId)?.toListResult()
                        }
                    }
                }
            }
            "wv" -> {
                // the parsed values are unused; parsing fails early on missing or malformed params
                when(action) {
                    "catelistnew"-> {
                        val flid = pageIndex.querys["flid"].toString().toInt()
                        val thirdCateId = pageIndex.querys["thirdCateId"].toString().toInt()
                        val sortType = pageIndex.querys["sortType"].toString().toInt()
                        val bookStatus = pageIndex.querys["bookStatus"].toString().toInt()
                        val pageSize = pageIndex.querys["pageSize"].toString().toInt()
                        val curpage = pageIndex.querys["curpage"].toString().toInt()
                        // The request map starts as a copy of all querys. cnid, uid and version
                        // are written after putAll, so they override any query entries with the
                        // same names.
                        val headers = mutableMapOf<String, String>()
                        headers.putAll(pageIndex.querys)
                        headers["cnid"] = WVUtils.getChannelId()
                        headers["uid"] = WVUtils.getUid().toString()
                        headers["version"] = WVUtils.getVersion()
                        return WvApiRepo.apiRepo.catelistnew(headers)
                    }
                    "ranklist" -> {
                        // bdid must fit a Long. name is cast, not converted, so a missing name
                        // throws instead of becoming "null". This branch sends cnid and uid but no
                        // version.
                        val bdid = pageIndex.querys["bdid"].toString().toLong()
                        val name = pageIndex.querys["name"] as String
                        val pageSize = pageIndex.querys["pageSize"].toString().toInt()
                        val curpage = pageIndex.querys["curpage"].toString().toInt()
                        val headers = mutableMapOf<String, String>()
                        headers.putAll(pageIndex.querys)
                        headers["cnid"] = WVUtils.getChannelId()
                        headers["uid"] = WVUtils.getUid().toString()
                        return WvApiRepo.apiRepo.ranklist(headers)
                    }
                    "tagbooks" -> {
                        val bookStatus = pageIndex.querys["bookStatus"].toString().toInt()
                        val tagId = pageIndex.querys["tagId"].toString().toInt()
                        val sortType = pageIndex.querys["sortType"].toString().toInt()
                        // Word-count bounds are parsed as Long, while the other tag parameters
                        // must fit an Int.
                        val wordCountMax = pageIndex.querys["wordCountMax"].toString().toLong()
                        val wordCountMin = pageIndex.querys["wordCountMin"].toString().toLong()
                        val pindaoId = pageIndex.querys["pindaoId"].toString().toInt()
                        val cp = pageIndex.querys["curpage"].toString().toInt()
                        val ps = pageIndex.querys["pageSize"].toString().toInt()
                        // Besides cnid, uid and version, tagbooks is the only branch that also
                        // writes appName.
                        val headers = mutableMapOf<String, String>()
                        headers.putAll(pageIndex.querys)
                        headers["cnid"] = WVUtils.getChannelId()
                        headers["uid"] = WVUtils.getUid().toString()
                        headers["appName"] = WVUtils.getAppName()
                        headers["version"] = WVUtils.getVersion()
                        return WvApiRepo.apiRepo.tagbooks(headers)
                    }
                }
            }
            else -> {}
        }
        return null
    }

    /**
     * Holds one page of UNovel items together with an optional ListDataPageIndex in next.
     */
    data class ListResult(var data: List<UNovel>, var next: ListDataPageIndex?)
    /**
     * listData reads only querys; headers and options are carried along but not consulted there.
     * options is nullable both as a whole map and per value.
     */
    data class ListDataPageIndex(var querys: MutableMap<String, String> = mutableMapOf(), var headers: MutableMap<String, String> = mutableMapOf(), var options: MutableMap<String, String?>? = null) {
        /**
         * Overwrites this index in place instead of swapping the instance, so code holding the
         * querys or headers map objects sees the new entries. The two maps receive copied entries,
         * but options is assigned by reference and ends up shared with new.
         */
        fun replace(`new`: ListDataPageIndex) {
            querys.clear()
            querys.putAll(`new`.querys)
            headers.clear()
            headers.putAll(`new`.headers)
            options = `new`.options
        }
    }
}
