/*
 * Response wrapper whose data is a list of ADSKUDetail entries.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

class ADSKUDetailResultBean :
    BaseDataBean<List<ADSKUDetail>>(), Serializable
