package org.dalsano.quavitix.artmoze.mapper

import java.io.Serializable
import kotlin.math.min

/**
 * 页面模块，下面分为 页头（文本、按钮），和 数据地址列表
 */
open class SegmentPage<T : Serializable> : Serializable {
  var title: String = ""
  var btnText: String? = null
  var btnUri: String? = null
  var btnIcon: String? = null

  /**
   * Defaults to an empty list, so contentSize() returns 0 until data is set.
   */
  var data: List<T> = listOf()


  /** 本模块对应ID，供统计使用 */
  var id: String = ""

  /**
   * For page body
   * 1, segment_page_content_2x_1
   * 2, segment_page_content_2x_2
   * 3, segment_page_content_2x_3
   * 4, segment_page_content_3x_1
   * 5, segment_page_content_3x_2
   * 6, segment_page_content_3x_3
   * other, no content displayed.
   * */
  var content_page_style: Int = 4

  /**
   * 限制显示模块内容数量
   * */
  fun contentSize(): Int {
    // Caps the item count at columns times rows for the style, e.g. style 5 (3 columns, 2 rows)
    // with 10 items gives 6, and with 4 items gives 4; an unknown style gives 0, so nothing is
    // shown.
    return when (content_page_style) {
      segment_page_content_2x_1 -> min(2, data.size)
      segment_page_content_2x_2 -> min(4, data.size)
      segment_page_content_2x_3 -> min(6, data.size)
      segment_page_content_3x_1 -> min(3, data.size)
      segment_page_content_3x_2 -> min(6, data.size)
      segment_page_content_3x_3 -> min(9, data.size)
      else -> 0
    }
  }

  /**
   * Style codes 1-3 are 2-column layouts and 4-6 are 3-column layouts; the number of rows equals
   * the code's position within its group.
   */
  companion object {
    /** 2X 单行布局 */
    const val segment_page_content_2x_1 = 1

    /** 2X 双行布局 */
    const val segment_page_content_2x_2 = 2

    /** 2X 三行布局 */
    const val segment_page_content_2x_3 = 3

    /** 3X 单行布局 */
    const val segment_page_content_3x_1 = 4

    /** 3X 双行布局 */
    const val segment_page_content_3x_2 = 5

    /** 3X 三行布局 */
    const val segment_page_content_3x_3 = 6
  }


}
