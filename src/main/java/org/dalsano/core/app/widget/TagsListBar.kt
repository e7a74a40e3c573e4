/*
 * Shows a wrapping row of tag chips, each a recycled tag-layout binding whose text, colours and
 * click action come from a string, a tag-list node or board tag info. Every setTagsData call first
 * runs clear, which detaches all chips and moves their bindings from usedViews into bindingsCache,
 * then adds one chip per label through addLabel. addLabel takes a binding from poll, which reuses
 * a cached one or inflates a new one, and records it in usedViews. The cache is emptied when the
 * bar leaves the window.
 */
package org.dalsano.core.app.widget

import android.graphics.Color
import android.view.View
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import org.quavitix.app.R
import org.dalsano.core.app.ListUtil
import org.dalsano.core.app.SizeKT
import org.dalsano.core.extension.getCompatColor
import org.dalsano.core.extension.setMargin
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.WVUriHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardTagInfo
import org.dalsano.shortdrama.ui.home.competitive.node.TagListNode

/**
 * Chips flow left to right and wrap onto new lines, inside 2dp of padding that children may draw
 * over because clipToPadding is off.
 */
class TagsListBar @JvmOverloads constructor(
    context: android.content.Context, attrs: android.util.AttributeSet? = null
) : com.google.android.flexbox.FlexboxLayout(context, attrs) {
    /**
     * Spare bindings that poll hands out before inflating any new one.
     */
    val bindingsCache =
        arrayListOf<org.quavitix.app.databinding.QuavitixTagLayoutBinding>()
    /**
     * Bindings currently shown as chips; clear returns them to bindingsCache.
     */
    val usedViews = arrayListOf<org.quavitix.app.databinding.QuavitixTagLayoutBinding>()

    init {
        clipToPadding = false
        overScrollMode = View.OVER_SCROLL_NEVER
        setPadding(SizeKT._2dp, SizeKT._2dp, SizeKT._2dp, SizeKT._2dp)
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
    }

    /**
     * Only spare bindings are dropped here, so chips still on screen keep their entries in
     * usedViews.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearBindingCache()
    }

    fun clearBindingCache() {
        bindingsCache.clear()
    }

    /**
     * New bindings are inflated with the bar as parent but not attached; addLabel attaches them
     * later.
     */
    fun poll(): org.quavitix.app.databinding.QuavitixTagLayoutBinding {
        return if (bindingsCache.isNotEmpty()) {
            bindingsCache.removeFirst()
        } else org.quavitix.app.databinding.QuavitixTagLayoutBinding.inflate(
            android.view.LayoutInflater.from(
                splitties.init.appCtx
            ), this, false
        )
    }

    fun recycle(binding: org.quavitix.app.databinding.QuavitixTagLayoutBinding) {
        // The check runs before adding, so the cache can grow to nine: size 8 passes and becomes
        // 9, and at size 9 the binding is dropped.
        if (bindingsCache.size > 8) {
            return
        }
        bindingsCache.add(binding)
    }

    fun clear() {
        // Views are removed before they are cached, so a reused root has no parent when addLabel
        // calls addView on it again.
        removeAllViews()
        usedViews.forEach {
            recycle(it)
        }
        usedViews.clear()
    }

    fun setTagsData(
        labels: Array<String>,
        setuuclickable: Boolean = true
    ) {
        clear()
        labels.forEach {
            // An empty uri makes each chip plain text that cannot be clicked.
            addLabel(it, "", setuuclickable)
        }
    }

    fun setTagsData(
        labels: TagListNode,
        setuuclickable: Boolean = true
    ) {
        clear()
        labels.tagList.forEach {
            addLabel(it.title, it.uri, setuuclickable)
        }
    }

    fun setTagsData(
            labels: List<String>,
            setuuclickable: Boolean = true
        ) {
            clear()
            labels.forEach {
                addLabel(it, "", setuuclickable)
            }
        }

    /**
     * The colour is resolved once, on first use, and then reused for every chip.
     */
    val defaultColor by lazy {
        context.getCompatColor(R.color.primaryText)
    }

    fun addLabel(label: String, uri: String? = null, setuuclickable: Boolean = true) {
        val bind = poll()
        usedViews.add(bind)
        // Ongoing/latest and finished tags get their own highlighted backgrounds
        if (label.contains("连载") || label.contains("最新")) {
            bind.textView.setTextColor(Color.WHITE)
            bind.textView.setBackgroundResource(R.drawable.shape_tag_fillet_btn_01)
        } else if (label.contains("完结") || label.contains("完本") || label.contains("全本")) {
            bind.textView.setTextColor(Color.WHITE)
            bind.textView.setBackgroundResource(R.drawable.shape_tag_fillet_btn_02)
        } else {
            bind.textView.setTextColor(defaultColor)
            bind.root.setBackgroundResource(R.drawable.quavitix_selector_tag_bg)
        }
        // This runs for every chip because a reused binding still shows its previous label.
        bind.root.text = XMViewUtil.localeString(label)
        if (uri.isNullOrEmpty()) {
            bind.root.isFocusableInTouchMode = false
            bind.root.tag = null
            // setOnClickListener makes a view clickable even when given null, so isClickable is
            // set to false after it and not before.
            bind.root.setOnClickListener(null)
            bind.root.isClickable = false
        } else {
            bind.root.isFocusableInTouchMode = true
            // setOnClickListener also makes the view clickable, so this branch does not set
            // isClickable itself.
            bind.root.tag = uri
            bind.root.setOnClickListener {
                UriHelper.openUri(context, uri, "taledetail")
            }
        }
        // A root that already has layout params, such as a reused one, only gets its margins reset
        // to 3dp. Otherwise, wrap-content params with the same margins are built for it.
        var params = bind.root.layoutParams
        if (params != null) {
            (params as? android.view.ViewGroup.MarginLayoutParams)?.setMargins(SizeKT._3dp, SizeKT._3dp, SizeKT._3dp, SizeKT._3dp)
        } else {
            params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(SizeKT._3dp, SizeKT._3dp, SizeKT._3dp, SizeKT._3dp)
            }
        }
        addView(bind.root, params)
    }

    fun addLabel(label: BoardTagInfo) {

        val bind = poll()
        usedViews.add(bind)
        // These chips always use the default colour and background, whatever their name.
        bind.textView.setTextColor(defaultColor)
        bind.root.setBackgroundResource(R.drawable.quavitix_selector_tag_bg)
        bind.root.text = XMViewUtil.localeString(label.name)
        if (label.action.isNullOrEmpty()) {
            bind.root.isFocusableInTouchMode = false
            bind.root.setOnClickListener(null)
            bind.root.isClickable = false
        } else {
            bind.root.isFocusableInTouchMode = true
            bind.root.setOnClickListener {
                if (!(label.action?:"").startsWith("ralderex://")){
                    WVUriHelper.start(context,label.action?:"")
                }else{
                    UriHelper.openUri(context, label.action?:"","")
                }
            }
        }
        var params = bind.root.layoutParams
        if (params != null) {
            (params as? android.view.ViewGroup.MarginLayoutParams)?.setMargins(SizeKT._3dp, SizeKT._3dp, SizeKT._3dp, SizeKT._3dp)
        } else {
            params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(SizeKT._3dp, SizeKT._3dp, SizeKT._3dp, SizeKT._3dp)
            }
        }
        addView(bind.root, params)
    }

    fun setTagsData(labels: List<BoardTagInfo>) {
        clear()
        // ListUtil.randList receives a mutable copy, so the caller's list is never passed to it,
        // and chips are added in the order it returns.
        ListUtil.randList(labels.toMutableList()).forEach {
            addLabel(it)
        }
    }
}
