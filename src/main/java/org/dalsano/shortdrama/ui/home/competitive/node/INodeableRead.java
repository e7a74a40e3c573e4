package org.dalsano.shortdrama.ui.home.competitive.node;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 包含卷名、发表日期、作者、标签列表、文章内容
 */
public interface INodeableRead extends Serializable {

    /**
     * 卷名(书籍名称)
     */
    String getTitle();

    /**
     * 发布日期
     */
    String getPublishDate();

    /**
     * 作者
     */
    String getAuthor();

    /**
     * 图书标签
     */
    List<TagUri> getTagList();

    /**
     * 图书内容
     */
    List<BaseNode> getContent();
}
