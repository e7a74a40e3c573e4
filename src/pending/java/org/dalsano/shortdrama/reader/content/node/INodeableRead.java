/*
 * A serializable readable item exposing author, title, publish date, tag links and its body as a
 * list of BaseNode.
 */
package org.dalsano.shortdrama.reader.content.node;

import java.io.Serializable;
import java.util.List;

public interface INodeableRead extends Serializable {
    String getAuthor();

    List<BaseNode> getContent();

    String getPublishDate();

    List<TagUri> getTagList();

    String getTitle();
}
