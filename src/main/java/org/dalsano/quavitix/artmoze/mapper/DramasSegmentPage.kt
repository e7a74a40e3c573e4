/*
 * Segment page of UDramaData items that also carries an untyped tag.
 */
package org.dalsano.quavitix.artmoze.mapper

class DramasSegmentPage : SegmentPage<UDramaData>() {
    var tag:Any? = null
}
