/*
 * Gson TypeToken that keeps the List<UNovel> element type for deserialization.
 */
package org.dalsano.drama.info

import com.google.gson.reflect.TypeToken
import org.dalsano.shortdrama.dbv1.UNovel

class DramaDetailActivityLoadRecommendListDataListTypeClosure1x1x1x1 : TypeToken<List<UNovel>>()
