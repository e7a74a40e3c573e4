package org.dalsano.core.extension

import android.widget.RadioGroup

/**
 * Position among the group's children of the child with [id]; -1 when none has it.
 */
fun RadioGroup.getIndexById(id: Int): Int {
    for (i in 0 until childCount) {
        if (getChildAt(i).id == id) return i
    }
    return -1
}
