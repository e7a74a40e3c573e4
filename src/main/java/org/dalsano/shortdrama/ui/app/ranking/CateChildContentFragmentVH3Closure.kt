/*
 * Opens the tapped category item's URI from the fragment's activity, passing cate_ plus the item
 * id; runCatching discards any exception.
 */
package org.dalsano.shortdrama.ui.app.ranking

import org.dalsano.quavitix.artmoze.mapper.CateItem
import org.dalsano.quavitix.artmoze.mapper.Tag
import org.dalsano.core.app.widget.TagsLayout
import org.dalsano.core.web.UriHelper

class CateChildContentFragmentVH3Closure(val fragment: CateChildContentFragment) : TagsLayout.TagsCallback {

    override fun onClick(tag: Tag?) {
        val cateItem = tag?.other as? CateItem
        // Null tags and tags whose payload is not a CateItem are ignored.
        if (tag == null || cateItem == null) {
            return
        }
        runCatching {
            UriHelper.openUri(fragment.requireActivity(), cateItem.uri, "cate_${cateItem.id}")
        }
    }

}
