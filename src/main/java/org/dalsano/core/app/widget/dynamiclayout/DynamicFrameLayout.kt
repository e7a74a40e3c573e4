package org.dalsano.core.app.widget.dynamiclayout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.annotation.StringRes
import app.widget.dynamic.DynamicLayoutClickListener
import org.quavitix.app.R
import org.quavitix.app.databinding.BaseClubsViewDynamicBinding
import org.quavitix.app.databinding.BaseClubsViewEmptyBinding
import org.quavitix.app.databinding.BaseClubsViewErrorBinding
import org.quavitix.app.databinding.BaseClubsViewLoadingBinding
import org.dalsano.core.app.theme.ThemeStore

/**
 * Frame around a screen's content that swaps the content for an error view (message, image, retry
 * button), an empty view (message, image, optional action button) or a loading view. The state
 * views are inflated from their stubs the first time they are needed.
 *
 * XML: emptySrc / errorSrc (images), emptyDescription (default empty message), emptyActionDescription /
 * errorActionDescription (button texts), transparentBg (state views without the theme background).
 */
class DynamicFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewSwitcher {

    /** Runs when the user taps the error or empty view's button. */
    fun interface Action {
        fun onAction(switcher: ViewSwitcher)
    }

    private val stubs = BaseClubsViewDynamicBinding.inflate(LayoutInflater.from(context), this)
    private val stateViews = mutableSetOf<View>(stubs.emptyViewStub, stubs.errorViewStub, stubs.progressViewStub)

    private var errorBinding: BaseClubsViewErrorBinding? = null
    private var emptyBinding: BaseClubsViewEmptyBinding? = null
    private var progressBinding: BaseClubsViewLoadingBinding? = null

    private var errorAction: Action? = null
    private var emptyAction: Action? = null

    private val errorImage: Drawable?
    private val emptyImage: Drawable?
    private val emptyText: CharSequence?
    private val errorActionText: CharSequence?
    private val emptyActionText: CharSequence?
    private val transparentBg: Boolean

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DynamicFrameLayout)
        errorImage = a.getDrawable(R.styleable.DynamicFrameLayout_errorSrc)
        emptyImage = a.getDrawable(R.styleable.DynamicFrameLayout_emptySrc)
        emptyText = a.getText(R.styleable.DynamicFrameLayout_emptyDescription)
        errorActionText = a.getText(R.styleable.DynamicFrameLayout_errorActionDescription)
        emptyActionText = a.getText(R.styleable.DynamicFrameLayout_emptyActionDescription)
        transparentBg = a.getBoolean(R.styleable.DynamicFrameLayout_transparentBg, false)
        a.recycle()
    }

    private fun styleStateView(view: View) {
        stateViews.add(view)
        view.setBackgroundColor(if (transparentBg) Color.TRANSPARENT else ThemeStore.backgroundColor(context))
        // Keeps taps on the state view from reaching the content below it.
        view.isClickable = true
    }

    private fun errorView(): BaseClubsViewErrorBinding = errorBinding ?: run {
        stubs.errorViewStub.layoutResource = R.layout.base_clubs_view_error
        BaseClubsViewErrorBinding.bind(stubs.errorViewStub.inflate()).also { b ->
            styleStateView(b.root)
            errorImage?.let { b.ivErrorImage.setImageDrawable(it) }
            errorActionText?.let { b.btnErrorRetry.text = it }
            b.btnErrorRetry.setOnClickListener(DynamicLayoutClickListener(this, 0))
            errorBinding = b
        }
    }

    private fun emptyView(): BaseClubsViewEmptyBinding = emptyBinding ?: run {
        stubs.emptyViewStub.layoutResource = R.layout.base_clubs_view_empty
        BaseClubsViewEmptyBinding.bind(stubs.emptyViewStub.inflate()).also { b ->
            styleStateView(b.root)
            emptyImage?.let { b.ivEmptyImage.setImageDrawable(it) }
            emptyActionText?.let { b.btnEmptyRetry.text = it }
            b.btnEmptyRetry.setOnClickListener(DynamicLayoutClickListener(this, 1))
            emptyBinding = b
        }
    }

    private fun progressView(): BaseClubsViewLoadingBinding = progressBinding ?: run {
        stubs.progressViewStub.layoutResource = R.layout.base_clubs_view_loading
        BaseClubsViewLoadingBinding.bind(stubs.progressViewStub.inflate()).also { b ->
            styleStateView(b.root)
            progressBinding = b
        }
    }

    /** Visibility each content view had before a state view covered it, restored with the content. */
    private val coveredContent = mutableMapOf<View, Int>()

    /** Shows [shown] (null: the content) and hides the other state views and, for a state, the content. */
    private fun switchTo(shown: View?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child in stateViews) {
                if (child !== shown && child !is ViewStub) child.visibility = View.GONE
            } else if (shown != null) {
                if (child !in coveredContent) {
                    coveredContent[child] = child.visibility
                    child.visibility = View.INVISIBLE
                }
            } else {
                coveredContent.remove(child)?.let { child.visibility = it }
            }
        }
        shown?.visibility = View.VISIBLE
    }

    override fun showErrorView(message: CharSequence?) {
        val b = errorView()
        b.tvErrorMessage.text = message ?: ""
        b.tvErrorMessage.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        b.btnErrorRetry.visibility = if (errorAction != null) View.VISIBLE else View.GONE
        switchTo(b.root)
    }

    override fun showErrorView(@StringRes messageId: Int) {
        showErrorView(context.getText(messageId))
    }

    /** [message] null shows the empty description from XML; [showAction] offers the empty action, if one is set. */
    override fun showEmptyView(message: CharSequence?, showAction: Boolean) {
        val b = emptyView()
        val text = message ?: emptyText
        b.tvEmptyMessage.text = text ?: ""
        b.tvEmptyMessage.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        b.btnEmptyRetry.visibility = if (showAction && emptyAction != null) View.VISIBLE else View.GONE
        switchTo(b.root)
    }

    override fun showProgressView(message: CharSequence?) {
        val b = progressView()
        b.loadingTvText.text = message ?: ""
        b.loadingTvText.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        switchTo(b.root)
    }

    override fun showContentView() {
        switchTo(null)
    }

    fun setErrorAction(action: Action?) {
        errorAction = action
        errorBinding?.btnErrorRetry?.visibility = if (action != null) View.VISIBLE else View.GONE
    }

    fun setErrorAction(action: (ViewSwitcher) -> Unit) = setErrorAction(Action { action(it) })

    fun setEmptyAction(action: Action?) {
        emptyAction = action
    }

    fun setEmptyAction(action: (ViewSwitcher) -> Unit) = setEmptyAction(Action { action(it) })

    /** Drops the actions, which hold on to the screen that set them. */
    fun clear() {
        errorAction = null
        emptyAction = null
    }

    companion object {
        /** The error view's retry button. */
        @JvmStatic
        fun onPrimaryClick(layout: DynamicFrameLayout, view: View) {
            layout.errorAction?.onAction(layout)
        }

        /** The empty view's action button. */
        @JvmStatic
        fun onSecondaryClick(layout: DynamicFrameLayout, view: View) {
            layout.emptyAction?.onAction(layout)
        }
    }
}
