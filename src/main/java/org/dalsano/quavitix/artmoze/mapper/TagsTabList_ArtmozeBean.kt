/*
 * Parses a JSON config into tabs of dramas and binds them to a tags view. init walks the "items"
 * array, builds a TagsListTab from each object's id, title and parsed "data" dramas, and keeps
 * only non-empty tabs in data. isOk reports whether any tab survived. convert shows the item and
 * passes this bean to VH.setData, which forwards data to the tags view; any other holder is
 * hidden.
 */
package org.dalsano.quavitix.artmoze.mapper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import java.io.Serializable
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeNodeTagsTabListBinding
import org.json.JSONException
import org.json.JSONObject
import org.dalsano.quavitix.artmoze.BaseViewHolder
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

/**
# Artmoze config json format
<pre>
  {
    "bg" : "#FFDCF6FF",
    "items" : [
      //特集
      {"id": "tag_@${dyCategoryMap.value2Key[u.t]}", "title": "theme", "data": [
        //数据列表
        {
          "topUri" : "...",
          "topRightLabel" : "",
          "leftBottomLabel" : "",
          "rightBottomLabel" : "",
          "cover" : "...",
          "title" : "地球最高的房间",
          "sub_title" : "地球最高的房间"
        },
        ...
      ]
    ]
  }
</pre>
 */
class TagsTabList_ArtmozeBean(jsonObject: JSONObject?) :
   BaseArtmozeBean(ArtmozeNodeTypes.bean_tag_tablist, jsonObject),
   Serializable {
   init {
      layoutRes = R.layout.artmoze_node_tags_tab_list
   }

   var data: List<TagsListTab> = listOf()

   override fun isOk(): Boolean {
      return data.isNotEmpty()
   }

   override fun convert(holder: BaseViewHolder) {
      when (holder) {
         is VH -> {
            holder.itemView.visible()
            holder.setData(this)
         }

         else  -> holder.itemView.gone()
      }
   }

   /**
    * A null object leaves data unchanged. Non-object items are skipped, and a missing id or title
    * becomes an empty string. A non-object element inside a data array makes getJSONObject throw,
    * which is not caught here, so data keeps its previous value.
    */
   @Throws(JSONException::class)
   override fun init(jsonObject: JSONObject?) {
      jsonObject ?: return

      val tmp = mutableListOf<TagsListTab>()

      jsonObject.optJSONArray("items")?.also { jsonArray ->

         for (i in 0 ..< jsonArray.length()) {
            val tagObj = jsonArray.optJSONObject(i) ?: continue
            val id = tagObj.optString("id")
            val title = tagObj.optString("title")

            val dramas = tagObj.optJSONArray("data")

            val data = buildList {
               if (dramas != null) {
                  val len = dramas.length()
                  for (i in 0 ..< len) {
                     val dramaJsonObj = dramas.getJSONObject(i)
                     // continue skips a drama that parseDrama rejects; the inner i shadows the tab
                     // index.
                     add(UDramaData.parseDrama(dramaJsonObj) ?: continue)
                  }
               }
            }
            // A tab with no data array, or whose dramas all fail to parse, is dropped.
            if (data.isNotEmpty()) {
               tmp.add(TagsListTab(id, title, data))
            }
         }
      }
      data = tmp.toList()
   }


   companion object {
      class VH(parent: ViewGroup) : BaseViewHolder(
         ArtmozeNodeTagsTabListBinding.inflate(
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false,
         )
      ) {
         fun setData(bean: TagsTabList_ArtmozeBean) {
            val viewBinding = this.viewBinding as ArtmozeNodeTagsTabListBinding
            viewBinding.tagsView.setData(bean.data)
         }
      }
   }
}
