/*
 * Holds versioned VIP offer settings for the player and warms the image cache for their ad images
 * before they are shown.
 */
package org.dalsano.player

import java.io.Serializable
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.extension.imageUrlCached
import org.dalsano.shortdrama.raldeRexApp

class LauncherConfig : Serializable {
    var version: Long = 0
    var defaultOfferConfig: PlayerVIPOfferConfig? = null
    var offerConfig: PlayerVIPOfferConfig? = null

    // Returns true when no image had to be loaded because all were already cached.
    suspend fun preload(): Boolean {
        // Final-VIP accounts skip preloading and get false.
        if (  AccountManagerService.isFinalVIP)
            return false
        // The set drops a duplicate when both configs point to the same image.
        val image = listOfNotNull(
            defaultOfferConfig?.adImage?.data(),
            offerConfig?.adImage?.data()
        ).filter { !it.imageUrlCached() ; }.toSet() ;
        raldeRexApp.INSTANCE.preloadImages(image);
        return image.isEmpty();
    }
}
