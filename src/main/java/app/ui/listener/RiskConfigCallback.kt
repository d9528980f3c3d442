package app.ui.listener

import adswitch.AdSwitchCallback
import com.calrefen.qqdtbfq.ui.activity.NewSplashActivity
import com.hlyj.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.hlyj.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.hnyyac.ad.mds.ben.AppRiskConfigBean
import com.ok.common.api.GlobalApi

/**
 * Risk config answer of the splash: an answer becomes the splash's risk config and goes on to the
 * ad switch, a failure to the local config.
 */
class RiskConfigCallback(private val activity: NewSplashActivity) : ApiCallback {
    override fun onSuccess(bean: Any?) {
        activity.riskConfig = (bean as BaseResult<*>).data as AppRiskConfigBean?
        GlobalApi.getadswitch(AdSwitchCallback(activity, 9))
    }

    override fun onFailure(errorMessage: String?) = activity.loadLocalFallbackConfig()

    override fun onFinish() {}
}
