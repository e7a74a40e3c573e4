/*
 * Tag-list content node; both constructors give tagList its own new ArrayList, so it starts
 * non-null.
 */
package org.dalsano.shortdrama.ui.home.competitive.node;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 标签列表
 */
public class TagListNode extends BaseNode {

    public List<TagUri> tagList;

    public TagListNode(List<TagUri> tagList) {
        super(4);
        // Copies the caller's elements into a fresh list; a null argument throws
        // NullPointerException in addAll.
        this.tagList = new ArrayList<>();
        this.tagList.addAll(tagList);
    }

    public TagListNode() {
        super(4);
        tagList = new ArrayList<>();
    }
}
