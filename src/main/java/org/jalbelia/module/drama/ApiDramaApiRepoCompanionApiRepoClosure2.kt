/*
 * Factory lambda that constructs an ApiDramaApiRepo each time it is invoked.
 */
package org.jalbelia.module.drama

// 伴生对象中 apiRepo 的延迟创建
internal object ApiDramaApiRepoCompanionApiRepoClosure2 : () -> ApiDramaApiRepo {
    override fun invoke() = ApiDramaApiRepo()
}
