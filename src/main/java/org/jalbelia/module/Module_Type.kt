/*
 * String ids of module types; five of them seed moduleTypes, and handler ids share these values.
 */
package org.jalbelia.module

object Module_Type {
    const val dramaApi = "apidrama"
    const val apiS3 = "apiS3"
    const val s3drama = "s3d"
    const val s3novel = "s3n"
    const val wv = "wv"
    const val duoduo = "duoduo"
    const val fangao = "fangao"
    const val volcano = "volcano"
    const val txs = "txs"
    const val fengyun = "fengyun"
    const val bxg = "bxg"

    const val dramastar = "dramastar"
}
