/*
 * Binds BaseDataBean to RefreshToken and adds no members of its own.
 */
package org.dalsano.shortdrama.api.bean

class RefreshTokenBean : BaseDataBean<RefreshToken>() {

}
