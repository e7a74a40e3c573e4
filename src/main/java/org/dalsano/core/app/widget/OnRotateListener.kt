/*
 * Declares a callback that receives a rotation in degrees and the x and y of its focus point.
 */
package org.dalsano.core.app.widget

// 旋转回调接口
interface OnRotateListener {
    fun onRotate(
        degrees: Float,
        focusX: Float,
        focusY: Float
    )
}
