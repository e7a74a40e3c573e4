/*
 * Parcelable pair of a version number and a data string.
 */
package org.jalbelia.module

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModuleConfig(val version: Long, val data: String) : Parcelable
