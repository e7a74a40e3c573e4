/*
 * Puts a list of DramaResource into the shared response envelope; data stays null until it is set.
 */
package org.dalsano.shortdrama.api.bean

import org.dalsano.shortdrama.db.DramaResource

class DramaResourceListBean : BaseDataBean<List<DramaResource>>()
