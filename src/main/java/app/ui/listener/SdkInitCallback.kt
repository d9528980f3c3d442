package app.ui.listener

import com.calrefen.qqdtbfq.ui.activity.NewSplashActivity
import com.hlyj.http.base.tool.lib_hlyj_base.net.ApiCallback

/** Ad SDK start of the splash: started or not, the app goes on to the main screen. */
class SdkInitCallback(private val activity: NewSplashActivity) : ApiCallback {
    override fun onSuccess(bean: Any?) = activity.jumpToMain()

    override fun onFailure(errorMessage: String?) = activity.jumpToMain()

    override fun onFinish() {}
}
