/*
 * Launches a system picker for any openable image and returns the chosen Uri, tagged with the Int
 * passed at launch.
 */
package org.dalsano.core.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class SelectImageContract() : ActivityResultContract<Int?, SelectImageContract.Result>() {
    /**
     * Set in createIntent and echoed back by parseResult, so it holds the input of this instance's
     * latest launch.
     */
    var requestCode: Int? = null
    data class Result(val requestCode: Int?, val uri: Uri? = null)
    override fun createIntent(context: Context, input: Int?): Intent {
        requestCode = input
        return Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
            .setType("image/*")
    }
    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        return when {
            resultCode == Activity.RESULT_OK -> Result(requestCode, intent?.data)
            else -> Result(requestCode, null)
        }
    }
}
