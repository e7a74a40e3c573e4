package org.dalsano.core.app.widget.prefs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import org.quavitix.app.databinding.QuavitixWidgetDialogRecyclerViewBinding
import org.quavitix.app.databinding.QuavitixWidgetItemIconPreferenceBinding
import org.dalsano.core.app.adapter.ItemViewHolder
import org.dalsano.core.app.adapter.RecyclerAdapter

/**
 * The choices of an IconListPreference, each with its icon, the current one checked; a tap reports
 * the choice's value to onChanged and closes the dialog.
 */
class IconDialog : DialogFragment() {

    var onChanged: ((String) -> Unit)? = null

    private var binding: QuavitixWidgetDialogRecyclerViewBinding? = null
    private var values: Array<CharSequence> = emptyArray()
    private var icons: IntArray = IntArray(0)
    private var current: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return QuavitixWidgetDialogRecyclerViewBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val entries = args.getCharSequenceArray(ARG_ENTRIES) ?: emptyArray()
        values = args.getCharSequenceArray(ARG_VALUES) ?: emptyArray()
        icons = args.getIntArray(ARG_ICONS) ?: IntArray(0)
        current = args.getString(ARG_CURRENT)
        val b = binding ?: return
        b.toolBar.setTitle(args.getString(ARG_TITLE))
        b.rotateLoading.stop()
        b.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val adapter = Adapter(this)
        b.recyclerView.adapter = adapter
        adapter.setItems(entries.toList())
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    class Adapter(private val dialog: IconDialog) :
        RecyclerAdapter<CharSequence, QuavitixWidgetItemIconPreferenceBinding>(dialog.requireContext()) {

        override fun getViewBinding(parent: ViewGroup): ViewBinding =
            QuavitixWidgetItemIconPreferenceBinding.inflate(inflater, parent, false)

        override fun convert(
            holder: ItemViewHolder,
            binding: QuavitixWidgetItemIconPreferenceBinding,
            item: CharSequence,
            payloads: MutableList<Any>
        ) {
            val position = holder.layoutPosition
            binding.label.text = item
            val iconId = dialog.icons.getOrNull(position) ?: 0
            if (iconId != 0) binding.icon.setImageResource(iconId) else binding.icon.setImageDrawable(null)
            binding.label.isChecked = dialog.values.getOrNull(position)?.toString() == dialog.current
        }

        override fun registerListener(holder: ItemViewHolder, binding: QuavitixWidgetItemIconPreferenceBinding) {
            holder.itemView.setOnClickListener { handleItemClick(this, holder, dialog, it) }
        }

        companion object {
            @JvmStatic
            fun handleItemClick(adapter: Adapter, holder: ItemViewHolder, dialog: IconDialog, view: View) {
                val value = dialog.values.getOrNull(holder.layoutPosition)?.toString() ?: return
                dialog.onChanged?.invoke(value)
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_ENTRIES = "entries"
        private const val ARG_VALUES = "values"
        private const val ARG_ICONS = "icons"
        private const val ARG_CURRENT = "current"

        fun newInstance(
            title: String,
            entries: Array<CharSequence>,
            values: Array<CharSequence>,
            icons: IntArray,
            current: String?
        ): IconDialog = IconDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putCharSequenceArray(ARG_ENTRIES, entries)
                putCharSequenceArray(ARG_VALUES, values)
                putIntArray(ARG_ICONS, icons)
                putString(ARG_CURRENT, current)
            }
        }
    }
}
