/*
 * Serializable holder carrying a user info object that may be null.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

class RefreshUserInfo(var user: UserInfo?) : Serializable
