/*
 * Node for tag links that passes 4 to BaseNode. Both constructors give tagList a new ArrayList.
 */
package org.dalsano.shortdrama.reader.content.node;

import java.util.ArrayList;
import java.util.List;

//用于显示标签链接
public class TagListNode extends BaseNode {
    public List<TagUri> tagList;

    public TagListNode(List<TagUri> tagList) {
        super(4);
        // Copies the caller's items, so later changes to the argument list do not reach this node;
        // a null argument makes addAll throw NullPointerException.
        this.tagList = new ArrayList<>();
        this.tagList.addAll(tagList);
    }

    public TagListNode() {
        super(4);
        this.tagList = new ArrayList<>();
    }
}
