// Stands in for the sign-in SDK's response with its result JSON.
package oauthdata

import org.json.JSONObject

class OAuthResponse(val resultJson: JSONObject, errorCode: Int = 0, message: String? = null) : OAuthResult(errorCode, message)
