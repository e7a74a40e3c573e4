package org.dalsano.core.app.widget.prefs

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreferenceCompat
import org.quavitix.app.R

/**
 * Settings switch in the app's row layout (icon, title, summary, the switch on the right). Its
 * icon takes the text colour unless tintIcon is false.
 */
class SwitchPreference(context: Context, attrs: AttributeSet) : SwitchPreferenceCompat(context, attrs) {

    private val isBottomBackground: Boolean
    private val tintIcon: Boolean

    init {
        layoutResource = R.layout.quavitix_view_preference
        val a = context.obtainStyledAttributes(attrs, R.styleable.Preference)
        isBottomBackground = a.getBoolean(R.styleable.Preference_isBottomBackground, false)
        a.recycle()
        val s = context.obtainStyledAttributes(attrs, R.styleable.SwitchPreferenceStyle)
        tintIcon = s.getBoolean(R.styleable.SwitchPreferenceStyle_tintIcon, true)
        s.recycle()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        // The switch is put into the row's widget slot first, so the base class finds it and
        // shows the checked state.
        UserStatePreference.bindView<SwitchCompat>(
            context, holder, icon, title, summary,
            androidx.preference.R.layout.preference_widget_switch_compat,
            androidx.preference.R.id.switchWidget,
            isBottomBackground = isBottomBackground
        )
        super.onBindViewHolder(holder)
        if (!tintIcon) {
            (holder.findViewById(R.id.preference_icon) as? ImageView)?.clearColorFilter()
        }
    }
}
