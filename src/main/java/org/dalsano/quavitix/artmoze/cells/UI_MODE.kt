/*
 * Day, night and automatic mode constants, with a source-retained IntDef annotation limiting
 * annotated ints to them.
 */
package org.dalsano.quavitix.artmoze.cells

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

object UI_MODE {
    const val AUTO=0
    const val DAY=1
    const val NIGHT=2
    @IntDef(AUTO, DAY,NIGHT)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class UI_MODE
}
