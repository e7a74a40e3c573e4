/*
 * Holds one page load's outcome: the success flag, page number, request options and items.
 */
package org.dalsano.shortdrama.ui.home.competitive

class LoadMoreDataState<T : Any, TT : Any>(
     //是否成功
    var state: Boolean = false,
    //当做页码
    var curPage: Int = 0,
    //自定义请求对象
    var opt: TT? = null,
    //当前页的数据
    var data: List<T>? = null,
)
