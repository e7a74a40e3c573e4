/*
 * Runs as a suspending block that fills the given InfoFragment's user task RecyclerView from the
 * task item list.
 */
package org.dalsano.shortdrama.ui.info

import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.shortdrama.dbv1.InfoUIListItem

// Shows the user task grid, or hides its container when there are no tasks.
internal class InfoFragmentInitDataClosure1x1(
    private val list: MutableList<InfoUIListItem>,
    private val fragment: InfoFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (list.isEmpty()) {
            fragment.binding.clUserTask.gone()
        } else {
            fragment.binding.clUserTask.visible()

            // A new adapter is built on every call, so nothing from an earlier run is kept, and it
            // replaces the fragment's field before it is attached.
            fragment.userTasksAdapter = InfoFragment.TaskItemAdapter(fragment)

            // The grid has three columns, so seven tasks fill rows of 3, 3 and 1.
            fragment.binding.rlUserTasks.layoutManager = GridLayoutManager(fragment.requireContext(), 3)

            fragment.binding.rlUserTasks.adapter = fragment.userTasksAdapter

            fragment.userTasksAdapter.setItems(list)
            // After setItems, a full data change is reported so every cell redraws.
            fragment.userTasksAdapter.notifyDataSetChanged()
        }
    }
}
