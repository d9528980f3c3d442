// Stands in for the sign-in SDK's result listener.
package oauth

import oauthdata.OAuthResult

interface OAuthListener {
    fun onSuccess(result: OAuthResult?)
    fun onFailure(result: OAuthResult?)
}
