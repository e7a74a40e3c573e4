// Stand-in for splitties-resources (com.louiscad.splitties:splitties-resources), which the registry
// does not serve: the colour and drawable look-ups the app calls, done with androidx.core.
package splitties.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import splitties.init.appCtx

/** The colour of [colorRes], resolved with this context's theme. */
fun Context.color(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** The colour of [colorRes], resolved with this view's context. */
fun View.color(@ColorRes colorRes: Int): Int = context.color(colorRes)

/** The colour of [colorRes], resolved with the application context. */
fun appColor(@ColorRes colorRes: Int): Int = appCtx.color(colorRes)

/** The drawable of [drawableRes] (vector drawables included), or null if it can't be loaded. */
fun Context.drawable(@DrawableRes drawableRes: Int): Drawable? = AppCompatResources.getDrawable(this, drawableRes)
