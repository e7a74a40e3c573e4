/*
 * Puts a DramaInfo into the shared response envelope.
 */
package org.dalsano.shortdrama.api.bean

import org.dalsano.shortdrama.db.DramaInfo

class DramaInfoBean : BaseDataBean<DramaInfo>()
