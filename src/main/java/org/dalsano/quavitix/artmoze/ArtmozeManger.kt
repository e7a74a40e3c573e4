/*
 * Keeps a single shared registry that maps layout resource ids to ViewHolder classes and JSON node
 * types to bean classes, and builds instances of either by reflection. The init block fills both
 * maps with the built-in kinds before the first lookup. The register functions can add entries
 * later or replace them. createAramozeBean turns a JSON node into a bean, and the adapter later
 * passes that bean's layoutRes to createViewHolder. A bean is therefore only displayable if the
 * layout it reports also has an entry in resLayoutVHMapper.
 */
package org.dalsano.quavitix.artmoze

import android.view.ViewGroup
import org.quavitix.app.R
import org.json.JSONObject
import org.dalsano.quavitix.artmoze.mapper.ArtmozeNodeTypes
import org.dalsano.quavitix.artmoze.mapper.Banner_ArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.BaseArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.CoverFlowArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.DramaInfo_ArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.DramaNews_ArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.DramaSet_Section_ArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.HorizontalScrollViewDetailArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.HorizontalScrollViewLargeArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.RankSections_ArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.SegmentSection_DramaData_ArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.TagsTabList_ArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.Tags_ArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.WidgetTitleColorStyle_ArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.WidgetTitle_ArtmozeBean

object ArtmozeManger {
    val version = 1

    /**
     * Keyed by layout resource id; a repeated key replaces the class but keeps the key's original
     * place in the LinkedHashMap's order.
     */
    val resLayoutVHMapper: MutableMap<Int, Class<out BaseViewHolder>> = LinkedHashMap()

    /**
     * Keyed by the integer "type" field of a JSON node; registering the same type twice keeps only
     * the later class.
     */
    val artmozeBeanMapper: MutableMap<Int, Class<out BaseArtmozeBean>> = LinkedHashMap()

    /**
     * A Kotlin object initializes once, on first access, so these built-in mappings exist before
     * any create call reads the maps.
     */
    init {
        // Each DramaInfo style has its own layout and its own holder class nested in the bean's
        // companion.
        resLayoutVHMapper[R.layout.artmoze_node_drama_info_style_1] = DramaInfo_ArtmozeBean.Companion.DramaInfoStyle1VH::class.java
        resLayoutVHMapper[R.layout.artmoze_node_drama_info_style_2] = DramaInfo_ArtmozeBean.Companion.DramaInfoStyle2VH::class.java
        resLayoutVHMapper[R.layout.artmoze_node_drama_info_style_3] = DramaInfo_ArtmozeBean.Companion.DramaInfoStyle3VH::class.java
        resLayoutVHMapper[R.layout.artmoze_node_drama_info_style_4] = DramaInfo_ArtmozeBean.Companion.DramaInfoStyle4VH::class.java
        resLayoutVHMapper[R.layout.artmoze_node_widget_title] = WidgetTitle_ArtmozeBean.Companion.SectionTitleVH::class.java
        resLayoutVHMapper[R.layout.artmoze_node_widget_title_01] = WidgetTitleColorStyle_ArtmozeBean.Companion.SectionTitleVH::class.java
        resLayoutVHMapper[R.layout.artmoze_node_banner] = Banner_ArtmozeBean.Companion.BannerVH::class.java

        // Each DramaSet section variant pairs one layout with one holder class; a layout left out
        // here makes createViewHolder throw when a bean reports it.
        resLayoutVHMapper[R.layout.artmoze_node_dramaset_section_3x1] = DramaSet_Section_ArtmozeBean.Companion.DramaSetSectionVH_3x1::class.java
        resLayoutVHMapper[R.layout.artmoze_node_dramaset_section_3x2] = DramaSet_Section_ArtmozeBean.Companion.DramaSetSectionVH_3x2::class.java
        resLayoutVHMapper[R.layout.artmoze_node_dramaset_section_3x3] = DramaSet_Section_ArtmozeBean.Companion.DramaSetSectionVH_3x3::class.java

        resLayoutVHMapper[R.layout.artmoze_node_dramaset_section_2x1] = DramaSet_Section_ArtmozeBean.Companion.DramaSetSectionVH_2x1::class.java
        resLayoutVHMapper[R.layout.artmoze_node_dramaset_section_2x2] = DramaSet_Section_ArtmozeBean.Companion.DramaSetSectionVH_2x2::class.java
        resLayoutVHMapper[R.layout.artmoze_node_dramaset_section_2x3] = DramaSet_Section_ArtmozeBean.Companion.DramaSetSectionVH_2x3::class.java

        resLayoutVHMapper[R.layout.artmoze_node_dramaset_section_2x1_1] = DramaSet_Section_ArtmozeBean.Companion.DramaSetSectionVH_2x1_1::class.java
        resLayoutVHMapper[R.layout.artmoze_node_dramaset_section_2x2_1] = DramaSet_Section_ArtmozeBean.Companion.DramaSetSectionVH_2x2_1::class.java
        resLayoutVHMapper[R.layout.artmoze_node_dramaset_section_2x3_1] = DramaSet_Section_ArtmozeBean.Companion.DramaSetSectionVH_2x3_1::class.java

        resLayoutVHMapper[R.layout.artmoze_node_dramaset_section_2x1_2] = DramaSet_Section_ArtmozeBean.Companion.DramaSetSectionVH_2x1_2::class.java
        resLayoutVHMapper[R.layout.artmoze_node_dramaset_section_2x2_2] = DramaSet_Section_ArtmozeBean.Companion.DramaSetSectionVH_2x2_2::class.java
        resLayoutVHMapper[R.layout.artmoze_node_dramaset_section_2x3_2] = DramaSet_Section_ArtmozeBean.Companion.DramaSetSectionVH_2x3_2::class.java

        resLayoutVHMapper[R.layout.artmoze_node_dramaset_section_1x_1] = DramaSet_Section_ArtmozeBean.Companion.DramaSetSectionVH_1x_1::class.java
        resLayoutVHMapper[R.layout.artmoze_node_dramaset_section_1x_2] = DramaSet_Section_ArtmozeBean.Companion.DramaSetSectionVH_1x_2::class.java
        resLayoutVHMapper[R.layout.artmoze_node_dramaset_section_1x_3] = DramaSet_Section_ArtmozeBean.Companion.DramaSetSectionVH_1x_3::class.java
        resLayoutVHMapper[R.layout.artmoze_node_dramaset_section_1x_4] = DramaSet_Section_ArtmozeBean.Companion.DramaSetSectionVH_1x_4::class.java

        resLayoutVHMapper[R.layout.artmoze_node_drama_news] = DramaNews_ArtmozeBean.Companion.DramaNewsVH::class.java
        resLayoutVHMapper[R.layout.artmoze_node_drama_tags] = Tags_ArtmozeBean.Companion.TagsVH::class.java
        resLayoutVHMapper[R.layout.artmoze_segment_dramas_section_cell_view] = SegmentSection_DramaData_ArtmozeBean.Companion.SegmentSection_DramaData_ArtmozeBeanVH::class.java
        resLayoutVHMapper[R.layout.artmoze_ranks_section_cell] = RankSections_ArtmozeBean.Companion.RanksSectionItemVH::class.java
        resLayoutVHMapper[R.layout.artmoze_node_tags_tab_list] = TagsTabList_ArtmozeBean.Companion.VH::class.java
        resLayoutVHMapper[R.layout.artmoze_node_cover_flow_cell] = CoverFlowArtmozeBean.Companion.VH::class.java
        resLayoutVHMapper[R.layout.artmoze_node_horizontal_view_section_cell_detail] = HorizontalScrollViewDetailArtmozeBean.Companion.VH::class.java
        resLayoutVHMapper[R.layout.artmoze_node_horizontal_view_section_cell_large] = HorizontalScrollViewLargeArtmozeBean.Companion.VH::class.java

        // Only node types registered here or through registerAramozeBeanCreator produce beans; any
        // other "type" value makes createAramozeBean return null.
        registerAramozeBeanCreator(ArtmozeNodeTypes.bean_drama_info, DramaInfo_ArtmozeBean::class.java)
        registerAramozeBeanCreator(ArtmozeNodeTypes.bean_dramaset_section, DramaSet_Section_ArtmozeBean::class.java)
        registerAramozeBeanCreator(ArtmozeNodeTypes.bean_title, WidgetTitle_ArtmozeBean::class.java)
        registerAramozeBeanCreator(ArtmozeNodeTypes.bean_title_stroke, WidgetTitleColorStyle_ArtmozeBean::class.java)
        registerAramozeBeanCreator(ArtmozeNodeTypes.bean_banner, Banner_ArtmozeBean::class.java)
        registerAramozeBeanCreator(ArtmozeNodeTypes.bean_drama_news, DramaNews_ArtmozeBean::class.java)
        registerAramozeBeanCreator(ArtmozeNodeTypes.bean_tags, Tags_ArtmozeBean::class.java)
        registerAramozeBeanCreator(ArtmozeNodeTypes.bean_segment_drama_sections, SegmentSection_DramaData_ArtmozeBean::class.java)
        registerAramozeBeanCreator(ArtmozeNodeTypes.bean_rank_sections, RankSections_ArtmozeBean::class.java)
        registerAramozeBeanCreator(ArtmozeNodeTypes.bean_tag_tablist, TagsTabList_ArtmozeBean::class.java)
        registerAramozeBeanCreator(ArtmozeNodeTypes.bean_coverflow_view, CoverFlowArtmozeBean::class.java)
        registerAramozeBeanCreator(ArtmozeNodeTypes.bean_horizontal_scrollview_large, HorizontalScrollViewLargeArtmozeBean::class.java)
        registerAramozeBeanCreator(ArtmozeNodeTypes.bean_horizontal_scrollview_detail, HorizontalScrollViewDetailArtmozeBean::class.java)
    }

    /**
     * Whichever constructor getConstructors lists first for cls must take the parent ViewGroup as
     * its only argument, because createViewHolder calls it that way.
     */
    fun registerLayoutVHCreateor(resLayoutId: Int, cls: Class<out BaseViewHolder>) {
        resLayoutVHMapper[resLayoutId] = cls
    }

    /**
     * Likewise, the first listed constructor of the bean class must accept the JSONObject node as
     * its only argument.
     */
    fun registerAramozeBeanCreator(beanType: Int, armozeBean: Class<out BaseArtmozeBean>) {
        artmozeBeanMapper[beanType] = armozeBean
    }

    fun createViewHolder(res: Int, parent: ViewGroup): BaseViewHolder {
        // The !! throws NullPointerException when res was never registered, for example when a
        // bean reports a layout that has no holder entry.
        val constructor = resLayoutVHMapper[res]!!.constructors
        // newInstance throws IllegalArgumentException if that constructor does not take exactly
        // one argument that accepts a ViewGroup.
        return constructor.first()?.newInstance(parent) as BaseViewHolder
    }

    /**
     * Reads "type" from the node, using bean_none when the key is missing, then looks up the
     * class, constructs it with the node, calls init and keeps the bean only if isOk. The result
     * is null for an unregistered type, for an instance that is not a BaseArtmozeBean, or for a
     * bean that fails isOk.
     */
    fun createAramozeBean(map: JSONObject): BaseArtmozeBean? {
        // Inside this run the receiver is the looked-up bean Class, so constructors refers to that
        // class's constructors.
        return artmozeBeanMapper[map.optInt("type", ArtmozeNodeTypes.bean_none)]?.run {
            (constructors.first()?.newInstance(map) as? BaseArtmozeBean)?.run {
                // init runs before isOk, so the check judges the state that init has parsed.
                init(map)
                if (isOk()) {
                    this
                } else {
                    null
                }
            }
        }
    }

}
