package adswitch

import com.calrefen.qqdtbfq.ui.activity.NewSplashActivity
import com.hlyj.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.hlyj.http.base.tool.lib_hlyj_base.net.ApiCallback

/** Ad switch answer of the splash (kind 9); without an answer the SDK starts without waiting. */
class AdSwitchCallback(private val activity: NewSplashActivity, private val kind: Int) : ApiCallback {
    override fun onSuccess(bean: Any?) = activity.handleAdSwitchResult(bean as BaseResult<*>)

    override fun onFailure(errorMessage: String?) = activity.initSdkWithReason("广告开关获取失败: $errorMessage")

    override fun onFinish() {}
}
