/*
 * Shows a preference row for the signed-in user. For visitors the row is hidden completely. For
 * anyone else, a tap or a long press signs out and shows a toast. The constructor reads
 * isBottomBackground from the Preference styleable, and onBindViewHolder passes it to the shared
 * bindView helper. bindView fills the title, summary and icon, colors them from the theme
 * background, and can inflate a caller-supplied layout into the widget frame.
 */
package org.dalsano.core.app.widget.prefs

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import com.google.android.gms.internal.cast.a_2

import org.quavitix.app.R
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.theme.ColorUtils
import org.dalsano.core.app.theme.getBackgroundColor
import org.dalsano.core.app.theme.getPrimaryTextColor
import org.dalsano.core.app.theme.getSecondaryTextColor
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import kotlin.math.roundToInt

class UserStatePreference : Preference {

    var onLongClick:(()->Unit)?=null

    /**
     * Read once in the constructor and false by default; when true, bindView recolors the title
     * and summary text.
     */
    private val isBottomBackground: Boolean

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Set before any bind so the holder contains the preference_title, preference_desc,
        // preference_icon and preference_widget ids that bindView looks up.
        layoutResource = R.layout.quavitix_view_preference

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Preference)
        isBottomBackground =
            typedArray.getBoolean(R.styleable.Preference_isBottomBackground, false)
        typedArray.recycle()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // Visitors get the whole row gone, and this branch attaches no click handlers.
        if(AccountManagerService.isVisitor()){
            holder.itemView?.gone()
        }else{
            // Made visible explicitly because a row view that was hidden on an earlier bind can be
            // reused here.
            holder.itemView?.visible()
            // No widget layout or id is passed, so bindView only fills text and icon and returns
            // null.
            bindView<View>(context,holder,icon,title,summary,isBottomBackground = isBottomBackground)
            holder.itemView?.isLongClickable = true
            // Long press and tap run the same sign-out steps; returning true consumes the long
            // press so no click follows it.
            holder.itemView?.setOnLongClickListener {
                AccountManagerService.signOutAndDeivceLogin()
                ToastHelper.showToast(appStr(R.string.signout_success))
                a_2.y(APPMSG.MSG_UI_LOGIN_OUT, 0)
                true
            }
            holder.itemView?.setOnClickListener {
                AccountManagerService.signOutAndDeivceLogin()
                ToastHelper.showToast(appStr(R.string.signout_success))
                a_2.y(APPMSG.MSG_UI_LOGIN_OUT, 0)
            }
        }


    }

    companion object{

        /**
         * Returns null when holder is null, when no nonzero widget layout and id are given, or
         * when preference_widget is not a FrameLayout; otherwise returns the view with viewId,
         * which is null if the layout lacks that id.
         */
        fun <T: View> bindView(context:Context,
                     holder: PreferenceViewHolder?,
                     icon: Drawable?,
                     title: CharSequence?,
                     summary: CharSequence?,
                     weightLayoutRes: Int?=null,
                     viewId: Int?=null,
                     weightWidth: Int = 0,
                     weightHeight: Int = 0,
                     isBottomBackground:Boolean=false) :T? {
            if (holder == null) {
                return null
            }
            // The unchecked cast requires the bound layout to contain a TextView with id
            // preference_title.
            val title_textview = holder.findViewById(R.id.preference_title) as TextView

            title_textview.text = title
            title_textview.visibility =
                if (!title.isNullOrEmpty()) View.VISIBLE else View.GONE

            val desc_textview =
                holder.findViewById(R.id.preference_desc) as? TextView
            // The description view is optional; when it is absent, the summary is ignored.
            if (desc_textview != null) {
                desc_textview.text = summary
                desc_textview.visibility =
                    if (summary.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            // A Boolean telling whether the background is light, used to pick contrasting text
            // colors.
            val color_bg =
                ColorUtils.isColorLight( context.getBackgroundColor())
            val color_primary =
                context.getPrimaryTextColor(color_bg)
            val color_secondary =
                context.getSecondaryTextColor(color_bg)

            // isInEditMode skips recoloring in the layout editor preview.
            if (isBottomBackground && !title_textview.isInEditMode) {
                title_textview.setTextColor(color_primary)
                desc_textview?.setTextColor(color_secondary)
            }

            val iconView = holder.findViewById(R.id.preference_icon)
            if (iconView is ImageView) {
                iconView.visibility = if (icon != null) View.VISIBLE else View.GONE
                iconView.setImageDrawable(icon)
                // Whenever the icon view is an ImageView, it is tinted with the primary text
                // color, regardless of isBottomBackground.
                iconView.setColorFilter(color_primary)
            }
            if(weightLayoutRes!=null && weightLayoutRes!=0 && viewId!=null && viewId!=0) {
                val weightView = holder.findViewById(R.id.preference_widget)
                if (weightView is FrameLayout) {
                    // Only an already present child gets a layout request; a freshly inflated one does not
                    var measure = true
                    // The whole item view is searched first, so a rebound row reuses the child it
                    // already inflated instead of inflating again.
                    var childView = holder.itemView.findViewById<T>(viewId)
                    if (childView===null) {
                        val inflater = LayoutInflater.from(context)
                        inflater.inflate(weightLayoutRes, null).also {
                            weightView.apply {
                                // Earlier children are cleared so the frame holds only the newly
                                // inflated layout.
                                removeAllViews()
                                addView(it)
                                visibility = View.VISIBLE
                            }
                        }
                        childView = weightView.findViewById<T>(viewId)
                        measure = false
                    }

                    // The values are in dp and are applied to the frame, not the child. For
                    // example, weightHeight 24 at density 2.0 gives a height of 48 px. A value of
                    // zero or less leaves that dimension unchanged.
                    if (weightWidth > 0 || weightHeight > 0) {
                        // Set width and height
                        val layoutParams = weightView.layoutParams
                        if (weightHeight > 0) layoutParams.height =
                            (weightHeight * context.resources.displayMetrics.density).roundToInt()
                        if (weightWidth > 0) layoutParams.width =
                            (weightWidth * context.resources.displayMetrics.density).roundToInt()
                        weightView.layoutParams = layoutParams
                    } else if (measure) {
                        childView?.requestLayout()
                    }
                    return childView
                }
            }
            return null
        }
    }
}
