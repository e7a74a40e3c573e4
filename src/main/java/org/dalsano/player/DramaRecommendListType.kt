/*
 * Gson type token that deserializes cached recommendation JSON into List<UNovel>.
 */
package org.dalsano.player

import com.google.gson.reflect.TypeToken
import org.dalsano.shortdrama.dbv1.UNovel

class DramaRecommendListType : TypeToken<List<UNovel>>()
