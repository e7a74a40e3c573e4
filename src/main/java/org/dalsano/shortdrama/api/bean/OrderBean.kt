/*
 * Serializable BaseDataBean specialization whose data type parameter is a String.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

class OrderBean:BaseDataBean<String>(),Serializable{
}
