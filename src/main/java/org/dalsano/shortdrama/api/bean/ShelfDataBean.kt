/*
 * Binds BaseDataBean to ShelfData and adds no members of its own.
 */
package org.dalsano.shortdrama.api.bean

class ShelfDataBean : BaseDataBean<ShelfData>() {
}
