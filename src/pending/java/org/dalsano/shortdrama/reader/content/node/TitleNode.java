/*
 * Heading node holding title, author, publish date and author uri that passes 2 to BaseNode; the
 * no-argument constructor leaves all four fields null.
 */
package org.dalsano.shortdrama.reader.content.node;

public class TitleNode extends BaseNode {
    public String title;
    public String author;
    public String publishDate;
    public String authorUri;

    public TitleNode(String title, String author, String publishDate, String authorUri) {
        super(2);
        this.title = title;
        this.author = author;
        this.publishDate = publishDate;
        this.authorUri = authorUri;
    }

    public TitleNode() {
        super(2);
    }
}
