/*
 * Factory lambda that constructs a DramaStarApiRepo each time it is invoked.
 */
package org.jalbelia.module.drama

// 伴生对象中 apiRepo 的延迟创建
internal object DramaStarApiRepoCompanionApiRepoClosure2 : () -> DramaStarApiRepo {
    override fun invoke() = DramaStarApiRepo()
}
