/*
 * Image content node whose uri defaults to an empty string rather than null.
 */
package org.dalsano.shortdrama.ui.home.competitive.node;

public class ImageNode extends BaseNode {

    public String uri = "";

    public ImageNode() {
        super(1);
    }
}
