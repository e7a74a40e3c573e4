package org.dalsano.shortdrama.ui.home.competitive.node;

/**
 * @Description: 固定的版权控件
 */
public class CopyRightNode extends BaseNode {

    /**
     * 具体的版权内容
     */
    public String copyRight;

    public CopyRightNode(String copyRight) {
        super(3);
        this.copyRight = copyRight;
    }

    public CopyRightNode() {
        super(3);
    }
}
