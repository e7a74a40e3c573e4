/*
 * Holds the fields of a push message and converts between this Serializable object and a Bundle
 * with fixed string keys. fromBundle returns null when the "dialog" value is "0" or when both body
 * and cover are empty. toBundle always writes "dialog" as "1", so its output reads back as
 * non-null only if body or cover is non-empty.
 */
package org.dalsano.core.app

import android.os.Bundle
import java.io.Serializable
import org.dalsano.shortdrama.cloud.PushData

class PushNoti(): Serializable {
    var img_dim = ""
    var cover: String? = null
    var title: String? = null
    var body: String? = null
    var uriData: String? = null
    var okTitle: String? = null
    var dialog_style = PushData.MSG_TYPE_AUTO
    var cancelable: Boolean = true
    var n_style = ""



    companion object {
        fun fromBundle(pushBundle: Bundle): PushNoti? {
            val errMsg = pushBundle.getString("dialog")?:""
            val isSystemNoti = errMsg == "0"

            val uri = pushBundle.getString("push_data")?:""
            val body = pushBundle.getString("msgb")?:""
            val icon = pushBundle.getString("cover")?:""
            val hasContent = body.isNotEmpty() || icon.isNotEmpty()

            return if(isSystemNoti.not() && hasContent) {
                val title = pushBundle.getString("msgTitle")?:""
                val img_dim = pushBundle.getString("img_dim")?:""

                PushNoti().apply {
                    this.cover = icon
                    this.body = body
                    this.cover = icon
                    this.img_dim = img_dim
                    this.title = title
                    // Elvis binds tighter than !=, so a missing value becomes "" and gives true;
                    // only an explicit "0" makes the message non-cancelable.
                    this.cancelable = pushBundle.getString("cancelable")?:"" != "0"
                    this.uriData = uri
                    this.okTitle = pushBundle.getString("okTitle")?:""
                    this.dialog_style = pushBundle.getInt("dialog_style" , PushData.MSG_TYPE_AUTO)
                    this.n_style = pushBundle.getString("n_style") ?: ""
                }
            } else null

        }
    }

    fun toBundle(): Bundle {

        return Bundle().apply {
            this.putString("dialog" , "1")
            this.putString("push_data", uriData)
            this.putString("cover", cover ?: "")
            this.putString("msgb", body ?: "")
            this.putString("img_dim", img_dim ?: "")
            this.putString("msgTitle", title ?: "")
            // Written as "1" or "0" to match the string check in fromBundle.
            this.putString("cancelable", if (cancelable) "1" else "0")
            this.putString("okTitle", okTitle ?: "")
            this.putInt("dialog_style", dialog_style)
            this.putString("n_style", n_style)

        }
    }
}
