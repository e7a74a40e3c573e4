/*
 * Passes 1 to the BaseNode constructor and keeps the image location in uri.
 */
package org.dalsano.shortdrama.reader.content.node;

/*
ImageNode用于表示书籍中的图片内容。
 */
public class ImageNode extends BaseNode {
    public String uri = "";

    public ImageNode() {
        super(1);
    }
}
