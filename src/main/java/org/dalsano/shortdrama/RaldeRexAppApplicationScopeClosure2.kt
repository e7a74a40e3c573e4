/*
 * Supplies a main-thread coroutine scope whose SupervisorJob stops one failing child from
 * cancelling the others.
 */
package org.dalsano.shortdrama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal object RaldeRexAppApplicationScopeClosure2 : () -> CoroutineScope {
    override fun invoke(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
