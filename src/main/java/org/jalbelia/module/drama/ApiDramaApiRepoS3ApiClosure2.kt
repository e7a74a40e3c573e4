/*
 * Returns the current appConfig.s3Api flag each time it is invoked.
 */
package org.jalbelia.module.drama

import org.dalsano.shortdrama.raldeRexApp

internal object ApiDramaApiRepoS3ApiClosure2 : () -> Boolean {
    override fun invoke(): Boolean = raldeRexApp.appConfig.s3Api
}
