package org.dalsano.shortdrama.ui.home.competitive.node;

import java.io.Serializable;

/**
 * One tag of a tag list node: the text shown and the uri a tap opens.
 */
public class TagUri implements Serializable {

    public String title = "";

    public String uri = "";
}
