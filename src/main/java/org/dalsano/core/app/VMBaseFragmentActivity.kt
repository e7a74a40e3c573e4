/*
 * Base activity that places a subclass's content binding inside the shared ActBaseLayoutBinding
 * frame, which provides the title bar and the content/error view. Subclasses supply the content
 * through getDataViewBinding and their setup through initView and initData.
 */
package org.dalsano.core.app

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.app.core.androidxlazyload.BaseViewModel
import com.google.android.material.appbar.AppBarLayout
import org.quavitix.app.databinding.ActBaseLayoutBinding

abstract class VMBaseFragmentActivity<VB : ViewBinding, VM : BaseViewModel> :
    LegdoBaseActivity<ActBaseLayoutBinding, VM>() {
    var contentBinding: VB? = null

    /**
     * The error action calls refresh. contentBinding is built before initView and initData so both
     * can use it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding?.contentView?.setErrorAction { this.refresh() }
        @Suppress("UNCHECKED_CAST")
        contentBinding = this.getDataViewBinding(binding?.dataContentView) as VB?
        initView()
        initData()
    }


    open fun refresh() {
    }

    abstract fun initView()
    abstract fun initData()

    /**
     * 生成content view
     */
    abstract fun getDataViewBinding(parent: ConstraintLayout?): ViewBinding?

    override fun onDestroy() {
        // Cleared before super.onDestroy so the activity no longer holds the content views.
        contentBinding = null
        super.onDestroy()
    }

    override fun titleBar(): AppBarLayout? {
        return binding?.baseLayoutTitleBar
    }

    override fun getViewBinding(): ActBaseLayoutBinding {
        return ActBaseLayoutBinding.inflate(layoutInflater)
    }
}
