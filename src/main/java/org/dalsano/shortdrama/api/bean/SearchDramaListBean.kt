/*
 * BaseDataBean whose payload is a list of DramaInfo, made serializable.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

import org.dalsano.shortdrama.db.DramaInfo

class SearchDramaListBean : BaseDataBean<List<DramaInfo>>(), Serializable
