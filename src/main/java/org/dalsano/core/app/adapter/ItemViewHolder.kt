package org.dalsano.core.app.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list row holding the view binding of its item layout. */
open class ItemViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
