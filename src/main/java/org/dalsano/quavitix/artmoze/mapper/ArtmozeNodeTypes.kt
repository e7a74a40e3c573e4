package org.dalsano.quavitix.artmoze.mapper

/**
 * View-type ids for node items; each must be unique, and bean_none (-1) means no type.
 */
object ArtmozeNodeTypes{
     val bean_none=-1
     val bean_drama_info=1
     val bean_title=2
     val bean_dramaset_section=3
     val bean_banner=4
     val bean_drama_news=5
     val bean_tags=6
     val bean_drama_preview=7
     /**
      * These are var and could be changed at runtime, unlike the val ids.
      */
     var bean_segment_drama_sections=8
     var bean_rank_sections=9
     var bean_tag_tablist=10

     var bean_coverflow_view=11
     var bean_horizontal_scrollview_detail=12
     var bean_horizontal_scrollview_large=13

     val bean_title_stroke = 14

     /**
      * The plain horizontal scroll view node (HorizontalScrollViewArtmozeBean); not registered in
      * ArtmozeManger, so its id only has to differ from the others.
      */
     var bean_horizontal_scrollview = 15
}
