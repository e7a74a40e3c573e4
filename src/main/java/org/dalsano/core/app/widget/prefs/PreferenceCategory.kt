package org.dalsano.core.app.widget.prefs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import org.quavitix.app.R
import org.dalsano.core.app.theme.ThemeStore

/** A settings group heading in the app's category layout, its title in the accent colour. */
class PreferenceCategory(context: Context, attrs: AttributeSet) : androidx.preference.PreferenceCategory(context, attrs) {

    init {
        layoutResource = R.layout.quavitix_view_preference_category
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val titleView = holder.findViewById(R.id.preference_title) as? TextView ?: return
        titleView.text = title
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        titleView.setTextColor(ThemeStore.accentColor(context))
    }
}
