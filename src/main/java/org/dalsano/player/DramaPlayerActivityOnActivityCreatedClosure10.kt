package org.dalsano.player

/**
 * 视频模型的空处理实现类
 *
 * 该类接收任何 UDramaVideoModel 实例，不做任何操作
 */
internal object DramaPlayerActivityOnActivityCreatedClosure10 : (UDramaVideoModel) -> Unit {

    /**
     * 处理传递进来的 UDramaVideoModel 实例
     *
     * 这个方法实际上不做任何事情
     *
     * @param dramaVideoModel 传入的 UDramaVideoModel 实例，但在这个实现中未使用
     */
    override fun invoke(dramaVideoModel: UDramaVideoModel) {}

}
