// Stands in for the sign-in SDK's web page activity.
package com.baidu.oauth.sdkbqt.view

import android.app.Activity

open class WebViewActivity : Activity()
