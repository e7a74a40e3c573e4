package org.dalsano.shortdrama.reader.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import org.dalsano.core.app.adapter.ItemViewHolder
import org.dalsano.core.app.adapter.RecyclerAdapter
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.quavitix.app.R
import org.quavitix.app.databinding.LabReadingItemTextBinding
import org.quavitix.app.databinding.ReaderPopupActionMenuBinding

/**
 * The menu over selected text of the reader: copy, bookmark, search in the chapter; "more" opens
 * share. Copy and share are done here, the rest by [callBack].
 */
class TextActionMenu(private val context: Context, private val callBack: CallBack) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    class TextAction(val id: Int, val title: String)

    val binding = ReaderPopupActionMenuBinding.inflate(LayoutInflater.from(context))
    private val adapter = Adapter(context, this)
    private val moreAdapter = Adapter(context, this)

    init {
        contentView = binding.root
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        isFocusable = false
        adapter.setItems(
            listOf(
                TextAction(ACTION_COPY, context.getString(android.R.string.copy)),
                TextAction(ACTION_BOOKMARK, context.getString(R.string.bookmark)),
                TextAction(ACTION_SEARCH, context.getString(android.R.string.search_go)),
            )
        )
        moreAdapter.setItems(listOf(TextAction(ACTION_SHARE, context.getString(R.string.share_to_system))))
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerViewMore.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewMore.adapter = moreAdapter
        binding.recyclerViewMore.gone()
        binding.ivMenuMore.setOnClickListener { onTextActionClick(this, it) }
        setOnDismissListener { callBack.onMenuActionFinally() }
    }

    private fun onAction(action: TextAction) {
        val text = callBack.selectedText
        when (action.id) {
            ACTION_COPY -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
            }
            ACTION_SHARE -> {
                val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                context.startActivity(Intent.createChooser(intent, action.title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            else -> callBack.onMenuItemSelected(action.id)
        }
        dismiss()
    }

    class Adapter(context: Context, private val menu: TextActionMenu) :
        RecyclerAdapter<TextAction, LabReadingItemTextBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ViewBinding =
            LabReadingItemTextBinding.inflate(inflater, parent, false)

        override fun convert(holder: ItemViewHolder, binding: LabReadingItemTextBinding, item: TextAction, payloads: MutableList<Any>) {
            binding.textView.text = item.title
        }

        override fun registerListener(holder: ItemViewHolder, binding: LabReadingItemTextBinding) {
            holder.itemView.setOnClickListener { handleActionClick(this, holder, menu, it) }
        }

        companion object {
            @JvmStatic
            fun handleActionClick(adapter: Adapter, holder: ItemViewHolder, menu: TextActionMenu, view: View) {
                adapter.getItem(holder.layoutPosition)?.let { menu.onAction(it) }
            }
        }
    }

    interface CallBack {
        val selectedText: String
        fun onMenuItemSelected(itemId: Int): Boolean
        fun onMenuActionFinally()
    }

    companion object {
        const val ACTION_COPY = 0
        const val ACTION_BOOKMARK = 1
        const val ACTION_SEARCH = 2
        const val ACTION_SHARE = 3

        /** "More": shows or hides the further actions. */
        @JvmStatic
        fun onTextActionClick(menu: TextActionMenu, view: View) {
            if (menu.binding.recyclerViewMore.visibility == View.VISIBLE) menu.binding.recyclerViewMore.gone()
            else menu.binding.recyclerViewMore.visible()
        }
    }
}
