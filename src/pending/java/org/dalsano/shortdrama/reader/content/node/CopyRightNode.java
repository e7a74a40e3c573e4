package org.dalsano.shortdrama.reader.content.node;

public class CopyRightNode extends BaseNode {
    public String copyRight;

    public CopyRightNode(String copyRight) {
        super(3);
        this.copyRight = copyRight;
    }

    public CopyRightNode() {
        super(3);
    }
}
