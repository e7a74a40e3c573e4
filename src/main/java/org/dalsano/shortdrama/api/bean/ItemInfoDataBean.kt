/*
 * Response wrapper whose payload is a plain String.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

class ItemInfoDataBean : BaseDataBean<String>() ,Serializable
