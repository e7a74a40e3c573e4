/*
 * Binds BaseDataBean to DramaResource and adds no members of its own.
 */
package org.dalsano.shortdrama.api.bean

import org.dalsano.shortdrama.db.DramaResource

class DramaResourceBean : BaseDataBean<DramaResource>() {

}
