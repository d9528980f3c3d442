package userinfo

import com.calrefen.qqdtbfq.ui.activity.NewSplashActivity
import com.hlyj.http.base.tool.lib_hlyj_base.net.ApiCallback

/**
 * User info report. While the splash waits for attribution (isWait), an answer means an attributed
 * user (the SDK starts) and a failure a non-attributed one; otherwise the report only goes out.
 */
class UserInfoCallback(private val isWait: Boolean, private val activity: NewSplashActivity) : ApiCallback {
    override fun onSuccess(bean: Any?) {
        if (isWait) activity.initSdkWithReason("归因用户")
    }

    override fun onFailure(errorMessage: String?) {
        if (isWait) activity.handleNonAttribution()
    }

    override fun onFinish() {}
}
