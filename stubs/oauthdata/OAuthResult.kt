// Stands in for the sign-in SDK's result, and the intent that carries its error back.
package oauthdata

import android.content.Intent

open class OAuthResult(val errorCode: Int, private val message: String?) {
    fun errorMessage() = message

    companion object {
        fun errorIntent(code: Int, message: String?): Intent =
            Intent().putExtra("extra_oauth_error_code", code).putExtra("extra_oauth_error_msg", message)
    }
}
