/*
 * A predicate object over UDramaVideoModel that accepts every model, so any filter using it keeps
 * all items.
 */
package org.dalsano.player

/**
 * 用于始终返回true的UDramaVideoModel过滤器
 *
 * 该类实现了一个函数接口，对于传入的每个UDramaVideoModel对象，都返回true
 */
internal object DramaPlayerActivityOnActivityCreatedClosure9 : (UDramaVideoModel) -> Boolean {

    /**
     * 检查传入的UDramaVideoModel对象是否满足条件
     *
     * @param dramaVideoModel 需要被检查的UDramaVideoModel对象
     * @return 始终返回true，意味着任何模型都满足条件
     */
    override fun invoke(dramaVideoModel: UDramaVideoModel): Boolean {
        return true
    }

}
