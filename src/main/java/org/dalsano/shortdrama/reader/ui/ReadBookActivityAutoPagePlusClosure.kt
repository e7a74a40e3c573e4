/*
 * Runs automatic page advancing as a coroutine body. Each pass waits a computed delay, then either
 * scrolls the current page or adds to the activity's progress counter until it reaches the view
 * height.
 */
package org.dalsano.shortdrama.reader.ui

import iio.ralderex.lab.reading.readerv1.page.entities.PageDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.quavitix.app.databinding.LabReadingActBookReadBinding
import org.dalsano.shortdrama.reader.ReadBookConfig

internal class ReadBookActivityAutoPagePlusClosure(
    private val binding: LabReadingActBookReadBinding,
    private val activity: ReadBookActivity,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("LocalVariableName")
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // Per-pixel delay is autoReadSpeed seconds spread over the view height. For example,
            // 10 × 1000 / 2000 gives 5 ms.
            var delayMillis = ReadBookConfig.autoReadSpeed * 1000L / binding.readView.height
            var _loop = 1
            if (delayMillis < 20) {
                // Delays below 20 ms are clamped; move several pixels per tick instead
                val steps = delayMillis.toInt()
                // Pixels moved per 20 ms tick keep the speed. A 5 ms delay gives 20 / 5 = 4
                // pixels, and 0 ms is treated as 1, giving 20.
                _loop = 20 / (if (steps == 0) 1 else steps)
                delayMillis = 20
            }
            delay(delayMillis)
            // While the menu is shown, the loop keeps waiting but nothing moves.
            if (!activity.menuLayoutIsVisible) {
                if (binding.readView.isScroll()) {
                    binding.readView.curPage.scroll(-_loop)
                } else {
                    activity.autoPageProgress += _loop
                    if (activity.autoPageProgress >= binding.readView.height) {
                        activity.autoPageProgress = 0
                        // Progress restarts at 0 before the turn. A false result from fillPage
                        // ends auto paging.
                        if (!binding.readView.fillPage(PageDirection.NEXT)) {
                            activity.autoPageStop()
                        }
                    } else {
                        binding.readView.invalidate()
                    }
                }
            }
        }
    }
}
