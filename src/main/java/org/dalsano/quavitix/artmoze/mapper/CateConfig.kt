package org.dalsano.quavitix.artmoze.mapper

import java.io.Serializable

/**
 * 页面列表数据结构
 */
data class CateConfig(
    var version: Long,
    var pages: List<CatePage>
) : Serializable
