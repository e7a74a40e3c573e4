/*
 * Int constants naming data list types, plus an annotation for marking such values.
 */
package org.dalsano.shortdrama.api.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object DataListType {
    const val DEFAULT = 0
    const val NEWNOVEL = 1


    /**
     * SOURCE retention keeps the annotation out of compiled classes, so it only serves the
     * compiler and tooling.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class DATALIST_TYPE
}
