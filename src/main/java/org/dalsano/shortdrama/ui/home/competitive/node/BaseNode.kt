/*
 * Defines article content nodes keyed by integer type codes and builds them from JSON. from()
 * reads the "type" field of one object, creates the matching subclass and fills its fields from
 * that object, using empty strings or a fixed default text for missing keys. typeMap() resolves a
 * code to a node class without reading any data. Both functions share the constants in the
 * companion, so adding a node kind means adding a constant and a branch in each.
 */
package org.dalsano.shortdrama.ui.home.competitive.node

import android.text.TextUtils
import org.json.JSONObject
import java.io.Serializable

/**
 * 文章类型对应的各种所需节点
 */
open class BaseNode(var type: Int = -1): Serializable {

    companion object {

        /**
         * Default type used by the constructor, and what from() assumes when the JSON has no
         * "type" key.
         */
        const val node_invalid = -1

        const val node_text = 0
        const val node_img = 1
        const val node_title = 2
        const val node_copyright = 3
        const val node_taglist = 4
        const val node_file_img = 5

        /**
         * Returns null when "type" is missing, equals node_invalid, or is any other value without
         * a branch here. The caller cannot tell which of these cases happened.
         */
        fun from(jsonObject: JSONObject): BaseNode? {
            val type = jsonObject.optInt("type", node_invalid)
            var node: BaseNode? = null
            when(type){
                node_invalid -> {}
                node_text -> {
                    node = TextNode().apply {
                        textBold = false
                        content = jsonObject.optString("content", "")
                    }
                }
                node_img -> {
                    node = ImageNode().apply {
                        uri = jsonObject.optString("uri", "")
                    }
                }
                node_title -> {
                    node = TitleNode().apply {
                        author = jsonObject.optString("author", "")
                        title = jsonObject.optString("title", "")
                        authorUri = jsonObject.optString("authorUri", "")
                        publishDate = jsonObject.optString("publishDate", "")
                    }
                }
                node_copyright -> {
                    node = CopyRightNode().apply {
                        copyRight = jsonObject.optString("copyRight", "版权归原作者所有")
                    }
                }
                node_taglist -> {
                    node = TagListNode().apply {
                        // A missing or non-array "tagList" leaves tagList as it was created.
                        // Entries whose title is empty or absent are dropped, so
                        // [{"title":"A","uri":"u"},{"title":""}] yields a single TagUri with uri
                        // "u".
                        val list = jsonObject.optJSONArray("tagList")
                        if (list != null) {
                            for (i in 0 until list.length()){
                                val tag = list.optJSONObject(i)
                                val text = tag.optString("title", "")
                                if (!TextUtils.isEmpty(text)) {
                                    tagList.add(TagUri().apply {
                                        title = text
                                        uri = tag.optString("uri", "")
                                    })
                                }
                            }
                        }
                    }
                }
            }
            return node
        }

        /**
         * Unlike from(), node_invalid maps to the BaseNode class itself. Values outside the five
         * listed codes give null.
         */
        fun typeMap(type: Int): Class<out BaseNode>? {
            return when(type){
                node_text -> TextNode::class.java
                node_img -> ImageNode::class.java
                node_title -> TitleNode::class.java
                node_copyright -> CopyRightNode::class.java
                node_taglist -> TagListNode::class.java
                node_invalid -> BaseNode::class.java
                else -> null
            }
        }
    }

}
