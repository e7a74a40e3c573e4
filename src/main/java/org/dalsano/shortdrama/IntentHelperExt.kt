/*
 * Adds a search shortcut to IntentHelper that takes its Intent from SearchActivity.instance.
 */
package org.dalsano.shortdrama

import android.content.Context
import android.content.Intent
import org.dalsano.IntentHelper
import org.dalsano.shortdrama.search.SearchActivity

fun IntentHelper.search(context: Context, key: String? = null, searchType: Int = 0, from: String): Intent {
    return SearchActivity.instance(context, key, searchType, from)
}
