package org.dalsano.core.app.widget.prefs

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.preference.ListPreference
import androidx.preference.PreferenceViewHolder
import org.quavitix.app.R

/**
 * A list setting whose choices each have an icon (XML: icons, an array of drawables matching the
 * entries). The row shows the icon of the chosen value; tapping it opens an IconDialog to choose.
 */
class IconListPreference(context: Context, attrs: AttributeSet) : ListPreference(context, attrs) {

    private val iconIds: IntArray
    private val isBottomBackground: Boolean

    init {
        layoutResource = R.layout.quavitix_view_preference
        val a = context.obtainStyledAttributes(attrs, R.styleable.IconListPreference)
        val iconsRes = a.getResourceId(R.styleable.IconListPreference_icons, 0)
        a.recycle()
        iconIds = if (iconsRes != 0) {
            val icons = context.resources.obtainTypedArray(iconsRes)
            IntArray(icons.length()) { icons.getResourceId(it, 0) }.also { icons.recycle() }
        } else IntArray(0)
        val p = context.obtainStyledAttributes(attrs, R.styleable.Preference)
        isBottomBackground = p.getBoolean(R.styleable.Preference_isBottomBackground, false)
        p.recycle()
    }

    private fun iconOf(value: String?): Drawable? {
        val index = findIndexOfValue(value)
        val id = iconIds.getOrNull(index) ?: 0
        return if (id != 0) ContextCompat.getDrawable(context, id) else null
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val preview = UserStatePreference.bindView<ImageView>(
            context, holder, icon, title, summary,
            R.layout.quavitix_view_icon, R.id.preview, 50, 50,
            isBottomBackground = isBottomBackground
        )
        preview?.setImageDrawable(iconOf(value))
    }

    override fun onClick() {
        val activity = context as? FragmentActivity ?: return super.onClick()
        val dialog = IconDialog.newInstance(
            title?.toString() ?: "",
            entries ?: emptyArray(),
            entryValues ?: emptyArray(),
            iconIds,
            value
        )
        dialog.onChanged = { newValue ->
            if (callChangeListener(newValue)) value = newValue
        }
        dialog.show(activity.supportFragmentManager, "IconDialog")
    }
}
