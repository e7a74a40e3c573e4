/*
 * Supplies a synchronized map of Int keys to fragments with weakly held keys, so entries may
 * disappear once unreferenced.
 */
package org.dalsano.drama

import androidx.fragment.app.Fragment
import java.util.Collections
import java.util.WeakHashMap

internal object MainActivityFragmentMapClosure2 : () -> MutableMap<Int, Fragment> {
    override fun invoke(): MutableMap<Int, Fragment> {
        return Collections.synchronizedMap(WeakHashMap())
    }
}
