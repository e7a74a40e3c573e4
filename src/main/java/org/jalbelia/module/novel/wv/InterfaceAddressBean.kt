package org.jalbelia.module.novel.wv

import java.io.Serializable

/**
 * 接口地址
 */
data class InterfaceAddressBean(var domainName: String = "", var requestAddress: String = ""): Serializable
