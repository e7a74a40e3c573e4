/*
 * Holds a response envelope of data, msg and code, and turns its data into a UNovel, or null when
 * data is absent.
 */
package org.jalbelia.module.novel.wv.bean

import java.io.Serializable
import org.dalsano.shortdrama.dbv1.UNovel

class AudioDetailinfoBean : Serializable {
    var data: _Data? = null
    var msg: String? = null
    var code = 0

    fun toUNovel(): UNovel? {
        return data?.toUNovel()
    }
}
