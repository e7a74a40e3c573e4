/*
 * Response bean whose BaseDataBean payload is one DramaInfo record.
 */
package org.dalsano.shortdrama.api.bean

import org.dalsano.shortdrama.db.DramaInfo

class UNovelInfoBean : BaseDataBean<DramaInfo>(){

}
