/*
 * Singleton exposing a cache-clearing entry point for a UNovel record.
 */
package org.dalsano.core.app

import org.dalsano.shortdrama.dbv1.UNovel

object DramaContentHelp {

    fun clearCache(drama: UNovel) {

    }
}
