package org.dalsano.core.app

import androidx.activity.result.ActivityResultLauncher

fun ActivityResultLauncher<*>.launch() {
    launch()
}
