/*
 * Refreshes the replace rules on ReadHelper's content processor, if one exists, then reloads
 * content with false.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.reader.ReadHelper

internal class ReadBookViewModelReplaceRuleChangedClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReadHelper.contentProcessor?.upReplaceRules()
        ReadHelper.loadContent(false)
    }
}
