/*
 * Response bean whose BaseDataBean payload is a list of UNovel items.
 */
package org.dalsano.shortdrama.api.bean

import org.dalsano.shortdrama.dbv1.UNovel

class URecommendsDramaListBean : BaseDataBean<List<UNovel>>()
