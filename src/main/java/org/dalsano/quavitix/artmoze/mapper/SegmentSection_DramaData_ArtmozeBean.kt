/*
 * Parses a JSON config into a list of titled drama pages and binds them to a section cell view.
 * init reads the "data" array and turns each entry into a DramasSegmentPage with its button
 * fields, layout style, id and parsed UDramaData items, then stores the result in pages. isOk and
 * convert both depend on pages being non-empty. convert passes pages and style_bg to the cell view
 * only for the matching holder type.
 */
package org.dalsano.quavitix.artmoze.mapper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import java.io.Serializable
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeSegmentDramasSectionCellViewBinding
import org.json.JSONObject
import org.dalsano.quavitix.artmoze.BaseViewHolder
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

/**
 * # Artmoze config json format
 * <pre>
 *   {
 *     "bg" : "#dcf6ff",
 *     "data" : [
 *       //分段落列表，每个列表一行
 *      {
 *        "title": "高分推荐",//段落标题
 *        "btnText": "更多",//标题右侧按钮，提示用户点击
 *        "btnUri": "...",//标题右侧按钮点击跳转地址
 *        "btnIcon": "align-justify",//标题右侧按钮Icon
 *        "id": "dramaDataSegment_section_1", //分段落ID，用以统计
 *        "content_page_style": 2,  //1-3, 2列布局，//4-6, 3列布局
 *        "data": [
 *          {
 *            "topUri" : "...",
 *            "topRightLabel" : "",
 *            "leftBottomLabel" : "",
 *            "rightBottomLabel" : "",
 *            "cover" : "...",
 *            "title" : "地球最高的房间",
 *            "sub_title" : "地球最高的房间"
 *          },
 *          ...
 *       ]
 *     }
 *   }
 * </pre>
 */
class SegmentSection_DramaData_ArtmozeBean(jsonObject: JSONObject?) :
   BaseArtmozeBean(
      ArtmozeNodeTypes.bean_segment_drama_sections,
      jsonObject,
   ),
   Serializable {
   /**
    * Parsed pages in JSON order; init replaces the whole list and never appends to it.
    */
   var pages: List<DramasSegmentPage> = listOf()

   companion object {
      // Inflates with attachToRoot false, so the view is not added to parent at inflation time.
      class SegmentSection_DramaData_ArtmozeBeanVH(parent: ViewGroup) :
         BaseViewHolder(
            ArtmozeSegmentDramasSectionCellViewBinding.inflate(
               parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false,
            ),
         )
   }

   init {
      layoutRes = R.layout.artmoze_segment_dramas_section_cell_view
   }

   override fun isOk(): Boolean = pages.isNotEmpty()

   override fun convert(holder: BaseViewHolder) {
      // Any other holder type has its item view hidden instead of being bound.
      if (holder is SegmentSection_DramaData_ArtmozeBeanVH) {
         val viewBinding = holder.viewBinding as ArtmozeSegmentDramasSectionCellViewBinding
         if (pages.isNotEmpty()) {
            holder.itemView.visible()
            viewBinding.cellView.setDramaDataPages(style_bg, pages)
         } else {
            holder.itemView.gone()
         }
      } else
         holder.itemView.gone()
   }

   /**
    * A null object leaves pages as it was. Each entry of data is parsed inside runCatching, so an
    * exception from one entry drops only that page. For example, a non-object element in that
    * entry's own data array makes getJSONObject throw.
    */
   override fun init(jsonObj: JSONObject?) {
      if (jsonObj == null)
         return

      val tmp = mutableListOf<DramasSegmentPage>()

      jsonObj.optJSONArray("data")?.let { jsonArray ->

         for (i in 0..< jsonArray.length()) {
            kotlin.runCatching {
               val pageJsonObj = jsonArray.getJSONObject(i)
               val title = pageJsonObj.optString("title").orEmpty()
               val btnUri = pageJsonObj.optString("btnUri").orEmpty()
               val btnText = pageJsonObj.optString("btnText").orEmpty()
               val btnIcon = pageJsonObj.optString("btnIcon").orEmpty()
               // Default 4 equals segment_page_content_3x_1, which shows at most three items.
               val content_page_style = pageJsonObj.optInt("content_page_style", 4)
               // The fallback id is 1-based on array position, so a third entry without an id
               // becomes id3 even if earlier entries were skipped.
               val id = pageJsonObj.optString("id", "id${i+1}").orEmpty()

               val dtList = mutableListOf<UDramaData>()
               pageJsonObj.optJSONArray("data")?.let { dtJsonArr ->
                  for (j in 0..< dtJsonArr.length()) {
                     // Items for which parseDrama returns null are left out of the page.
                     dtJsonArr.getJSONObject(j)?.let { dtJsonObj ->
                        UDramaData.parseDrama(dtJsonObj)?.also { drama ->
                           dtList.add(drama)
                        }
                     }
                  }
               }
               // Pages with an empty title or no parsed dramas are dropped.
               if (title.isNotEmpty() && dtList.isNotEmpty()) {
                  val page = DramasSegmentPage()
                  page.title = title
                  page.btnText = btnText
                  page.btnUri = btnUri
                  page.btnIcon = btnIcon

                  page.data = dtList
                  page.content_page_style = content_page_style
                  page.id = id

                  tmp.add(page)
               }
            }
         }
      }

      // Assigned once after the loop, so pages changes only when the whole array has been walked.
      pages = tmp.toList()
   }

}
