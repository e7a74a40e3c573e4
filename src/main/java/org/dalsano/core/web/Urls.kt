package org.dalsano.core.web

import org.dalsano.core.app.AccountManagerService
import org.dalsano.shortdrama.raldeRexApp

object Urls {
    val userPrivayUrl : String
        get() {
            return raldeRexApp.appConfig.privacy ?:""
        }

    val VIPHelpUrl : String
        get() {
            // Uses the "subsMrgPageHelp" entry only when its data is non-empty, and otherwise uses
            // the fixed VIP policy page.
            return raldeRexApp.appConfig.webUrls["subsMrgPageHelp"]?.data()?.takeIf {
                data -> data.isNotEmpty()
            } ?: "https://vip.webapp.example/h5/vip_policy.html"
        }

    val serviceTermUrl : String
        get() {
            return userPrivayUrl
        }

    val copyRightUrl : String
        get() {
            return userPrivayUrl
        }

    val helpUrl : String
        get() {
            return userPrivayUrl
        }

    val deleteUserUrl : String
        get() {
            return userPrivayUrl+"#topic6"
        }


    fun getBillings(isconsume: Boolean) : String {
        // type is 1 when isconsume is true and 0 otherwise, and uid is the current account's user
        // ID.
        return "https://api.webapp.example/h5/billing_details?uid=${AccountManagerService.currentUserID}&type=${if(isconsume) 1 else 0}&channel=play&appId=shortdrama"
    }
}
