/*
 * Heading node that holds the title, author, author link and publish date shown at the top.
 */
package org.dalsano.shortdrama.ui.home.competitive.node;

/**
 * @Description:
 * 主标题
 * 发布日期
 * 作者
 */
public class TitleNode extends BaseNode {
    /**
     * 标题
     */
    public String title;
    /**
     * 作者
     */
    public String author;
    /**
     * 作者链接资源地址
     */
    public String authorUri;
    /**
     * 标题下方发布日期
     */
    public String publishDate;

    /**
     * subTitle is stored as author, and the argument order (title, author, date, link) differs
     * from the field order.
     */
    public TitleNode(String mainTitle, String subTitle, String date, String authorUri) {
        super(2);
        this.title = mainTitle;
        this.author = subTitle;
        this.publishDate = date;
        this.authorUri = authorUri;
    }

    public TitleNode() {
        super(2);
    }
}
