/*
 * Coroutine body that copies the results of InfoFuncHelper.loadFuncListInUserCenter and
 * InfoFuncHelper.loadTaskListInUserCenter into new mutable lists and returns them as a two-element
 * array, with the function items at index 0 and the task items at index 1.
 */
package org.dalsano.drama.ui.info

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.db.FuncItem
import org.dalsano.shortdrama.ui.info.InfoFuncHelper

internal class InfoFragmentInitDataClosure : suspend (CoroutineScope) -> Array<List<FuncItem>> {
    override suspend fun invoke(scope: CoroutineScope): Array<List<FuncItem>> {
        val funcItemList  = mutableListOf<FuncItem>()
        val infoTaskList =  mutableListOf<FuncItem>()
        funcItemList .addAll(InfoFuncHelper.loadFuncListInUserCenter())
        infoTaskList .addAll(InfoFuncHelper.loadTaskListInUserCenter())
        return arrayOf(funcItemList, infoTaskList)
    }
}
