package org.dalsano.shortdrama.reader.page

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A header or footer text of a reader page: time, page number, chapter title, or the battery level
 * drawn as "NN%".
 */
class BatteryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var battery: Int = 100
        private set

    fun setBattery(battery: Int, text: String? = null) {
        this.battery = battery.coerceIn(0, 100)
        this.text = if (text.isNullOrEmpty()) "${this.battery}%" else "$text ${this.battery}%"
    }
}
