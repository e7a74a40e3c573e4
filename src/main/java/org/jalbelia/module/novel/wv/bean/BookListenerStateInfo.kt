/*
 * Holds a response with code, info, tooltip and request id, whose data carries one book's listen
 * state as an integer.
 */
package org.jalbelia.module.novel.wv.bean

import java.io.Serializable

// 书籍 对应 听书状态
class BookListenerStateInfo : Serializable {
    var code = 0
    var info: String? = null

    var data: DataBean? = null
    var toolTip: String? = null
    var requestId: String? = null

    class DataBean : Serializable {
        var listenBookState = 0
    }
}
