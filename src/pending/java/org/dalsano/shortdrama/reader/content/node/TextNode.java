/*
 * Text node passing 0 to BaseNode; textBold defaults to false and content to null.
 */
package org.dalsano.shortdrama.reader.content.node;

import java.io.Serializable;

public class TextNode extends BaseNode implements Serializable {
    public String content;
    public boolean textBold = false;

    public TextNode() {
        super(0);
    }
}
