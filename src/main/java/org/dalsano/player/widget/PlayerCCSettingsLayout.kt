/*
 * A subtitle (CC) settings panel with a row that turns CC display on or off and a list of
 * languages from the app config for choosing the subtitle language. Both choices are written
 * straight into AppSettings and then reported through the optional ccListener. The list is built
 * once at construction. Each row shows a check mark only when its code equals the stored
 * ccLanCode, and a tap stores the new code, notifies the listener and rebinds every row.
 */
package org.dalsano.player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.quavitix.app.R
import org.quavitix.app.databinding.PlayerCcLanguageItemBinding
import org.quavitix.app.databinding.PlayerCcSetttingsDialogBinding
import org.dalsano.core.app.AppSettings
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.shortdrama.api.bean.CCLanguageItem
import org.dalsano.shortdrama.raldeRexApp

class PlayerCCSettingsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding: PlayerCcSetttingsDialogBinding =
        PlayerCcSetttingsDialogBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this, true)

    /**
     * Still null while init runs, so the initial switchCCMode call made there is never reported;
     * only later changes reach it.
     */
    var ccListener: CCListener? = null

    init {
        binding.llSwitchCcMode.onClickQuickSafely {
            // Toggles from the stored setting rather than from any view state.
            switchCCMode(!AppSettings.instance.showPlayerCCMode)
        }
        binding.rclLansList.layoutManager = LinearLayoutManager(context)
        // A null config list and an empty one both end up as an empty list, so the adapter then
        // shows no rows.
        val lans = raldeRexApp.appConfig.ccLanguages?.takeIf { it.isNotEmpty() }
            ?: emptyList()
        val lanAdapter = LanAdapter(lans)
        binding.rclLansList.adapter = lanAdapter
        lanAdapter.notifyDataSetChanged()
        // Brings the views in line with the stored setting; this also writes the same value back
        // to AppSettings.
        switchCCMode(AppSettings.instance.showPlayerCCMode)
    }

    fun switchCCMode(openCC: Boolean) {
        AppSettings.instance.showPlayerCCMode = openCC
        // The selected flag is the inverse of openCC, so the selected styling marks the off state.
        binding.ivCc.isSelected = !openCC
        binding.txtCc.isSelected = !openCC
        // The label names the action a tap would take: close_cc while subtitles are on, open_cc
        // while they are off.
        binding.txtCc.setText(if (openCC) R.string.close_cc else R.string.open_cc)
        ccListener?.onSwitchCCMode(openCC)
    }

    inner class LanAdapter(
        val lanCodes: List<CCLanguageItem> = emptyList(),
    ) : RecyclerView.Adapter<LanAdapter.ViewHolder>() {
        inner class ViewHolder(var binding: PlayerCcLanguageItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Null until bind runs, and a click on an unbound row does nothing.
             */
            var data: CCLanguageItem? = null

            init {

                binding.root.setOnClickListener {
                    handleLanguageItemClick(this, this@PlayerCCSettingsLayout, this@LanAdapter, it)
                }
            }

            fun bind(language: CCLanguageItem) {
                data = language
                // If no language matches the stored code, no row is checked; two rows with the
                // same code would both be checked.
                val isChecked = language.lanCode == AppSettings.instance.ccLanCode
                binding.tvName.isSelected = isChecked
                binding.tvName.text = language.name.data()
                if (isChecked) {
                    binding.ivCheck.visible()
                } else {
                    binding.ivCheck.invisible()
                }
            }
        }

        override fun getItemCount(): Int = lanCodes.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(lanCodes[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                binding = PlayerCcLanguageItemBinding.inflate(
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                )
            )
        }
    }

    interface CCListener {
        fun onSwitchCCMode(openCC: Boolean)
        fun onSwitchLanguage(lanCode: String)
    }

    companion object {
        /** A tap on a language row: that language becomes the subtitle language. */
        @JvmStatic
        fun handleLanguageItemClick(holder: LanAdapter.ViewHolder, layout: PlayerCCSettingsLayout, adapter: LanAdapter, view: View) {
            holder.data?.let {
                AppSettings.instance.ccLanCode = it.lanCode
                layout.ccListener?.onSwitchLanguage(it.lanCode)
                // A full rebind because both the previously checked row and the new one change
                // their check mark.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
