/*
 * Text content node with a bold flag that defaults to false.
 */
package org.dalsano.shortdrama.ui.home.competitive.node;

public class TextNode extends BaseNode {
    public String content;

    /**
     * 文字是否重点加粗
     */
    public boolean textBold = false;

    public TextNode() {
        super(0);
    }
}
