package org.dalsano.shortdrama.reader.config

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import org.dalsano.core.app.adapter.ItemViewHolder
import org.dalsano.core.app.adapter.RecyclerAdapter
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.quavitix.app.databinding.LabReadingItemHttpTtsBinding

/**
 * Picks the text-to-speech engine that reads aloud: the system's default or one of the installed
 * engines.
 */
class SpeakEngineDialog : DialogFragment() {

    /** An engine choice; a null name is the system's default. */
    class Engine(val name: String?, val label: String)

    private var selected: String? = SpeakEngine.engine
    private lateinit var adapter: Adapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        adapter = Adapter(context, this)
        val engines = arrayListOf(Engine(null, "System"))
        runCatching {
            val tts = TextToSpeech(context, null)
            tts.engines.forEach { engines.add(Engine(it.name, it.label)) }
            tts.shutdown()
        }
        adapter.setItems(engines)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SpeakEngineDialog.adapter
        }
        return AlertDialog.Builder(context)
            .setView(list)
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .setNeutralButton("Default") { _, _ -> }
            .setPositiveButton(android.R.string.ok) { _, _ -> }
            .create().also { dialog ->
                dialog.setOnShowListener {
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener(SpeakEngineClickListener(this, 0))
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener(SpeakEngineClickListener(this, 1))
                    dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setOnClickListener(SpeakEngineClickListener(this, 2))
                }
            }
    }

    class Adapter(context: Context, private val dialog: SpeakEngineDialog) :
        RecyclerAdapter<Engine, LabReadingItemHttpTtsBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ViewBinding =
            LabReadingItemHttpTtsBinding.inflate(inflater, parent, false)

        override fun convert(holder: ItemViewHolder, binding: LabReadingItemHttpTtsBinding, item: Engine, payloads: MutableList<Any>) {
            binding.cbName.text = item.label
            binding.cbName.isChecked = item.name == dialog.selected
            if (item.name == null) binding.labelSys.visible() else binding.labelSys.gone()
            binding.ivEdit.gone()
            binding.ivMenuDelete.gone()
        }

        override fun registerListener(holder: ItemViewHolder, binding: LabReadingItemHttpTtsBinding) {
            binding.cbName.setOnClickListener { handleEngineClick(this, holder, dialog, it) }
        }

        companion object {
            /** A row tapped: its engine becomes the choice. */
            @JvmStatic
            fun handleEngineClick(adapter: Adapter, holder: ItemViewHolder, dialog: SpeakEngineDialog, view: View) {
                adapter.getItem(holder.layoutPosition)?.let {
                    dialog.selected = it.name
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                }
            }
        }
    }

    companion object {
        /** Cancel. */
        @JvmStatic
        fun onCancelClick(dialog: SpeakEngineDialog, view: View) {
            dialog.dismissAllowingStateLoss()
        }

        /** OK: keeps the chosen engine; read aloud uses it from its next start. */
        @JvmStatic
        fun onOkClick(dialog: SpeakEngineDialog, view: View) {
            SpeakEngine.engine = dialog.selected
            dialog.dismissAllowingStateLoss()
        }

        /** Back to the system's default engine. */
        @JvmStatic
        fun onDefaultEngineClick(dialog: SpeakEngineDialog, view: View) {
            dialog.selected = null
            dialog.adapter.notifyItemRangeChanged(0, dialog.adapter.itemCount)
        }
    }
}
