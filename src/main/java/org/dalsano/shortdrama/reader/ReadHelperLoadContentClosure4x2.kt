/*
 * A suspend function object that calls ReadHelper.loadContent for each given chapter index in
 * turn, passing its stored reload flag; an empty list does nothing.
 */
package org.dalsano.shortdrama.reader

import kotlinx.coroutines.CoroutineScope

internal class ReadHelperLoadContentClosure4x2(
    private val reload: Boolean
) : suspend (CoroutineScope, List<Int>) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, chapterIndexes: List<Int>) {
        chapterIndexes.forEach {
            ReadHelper.loadContent(it, reloadContent = reload)
        }
    }
}
