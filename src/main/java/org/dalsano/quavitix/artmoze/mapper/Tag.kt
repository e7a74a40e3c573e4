/*
 * Holds a tag's title, target uri, and an optional color and extra payload.
 */
package org.dalsano.quavitix.artmoze.mapper

import java.io.Serializable

data class Tag(
   var title: String,
   /**
    * normal uri : scheme://pgc/search?q=xxx&isTag=true
    * scheme://pgc/:id | scheme://dyUrl/:url/:title
    * */
   var uri: String,
   var color: String? = null,
   var other: Any? = null
) : Serializable
