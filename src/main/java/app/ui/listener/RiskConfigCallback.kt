package app.ui.listener

import adswitch.AdSwitchCallback
import com.calrefen.qqdtbfq.ui.activity.NewSplashActivity
import com.hlyj.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.ok.common.api.GlobalApi

/** Risk config answer of the splash: an answer goes on to the ad switch, a failure to the local config. */
class RiskConfigCallback(private val activity: NewSplashActivity) : ApiCallback {
    override fun onSuccess(bean: Any?) = GlobalApi.getadswitch(AdSwitchCallback(activity, 9))

    override fun onFailure(errorMessage: String?) = activity.loadLocalFallbackConfig()

    override fun onFinish() {}
}
