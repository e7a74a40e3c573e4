/*
 * Serializable holder for an e-book's nullable id, cover, name and author.
 */
package org.jalbelia.module.novel.wv.bean

import java.io.Serializable

class _EBook : Serializable {
    var id: String? = null
    var cover: String? = null
    var name: String? = null
    var author: String? = null
}
