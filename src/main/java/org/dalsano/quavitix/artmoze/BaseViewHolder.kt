/*
 * A RecyclerView holder that keeps the ViewBinding whose root it displays.
 */
package org.dalsano.quavitix.artmoze

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseViewHolder(val viewBinding: ViewBinding): RecyclerView.ViewHolder(viewBinding.root) {
}
