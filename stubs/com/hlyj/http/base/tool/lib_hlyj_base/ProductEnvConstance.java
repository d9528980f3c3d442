// Stand-in for the maker's base library's ad SDK start: there is no ad SDK, so the start succeeds
// at once and the callback hears it on the main thread.
package com.hlyj.http.base.tool.lib_hlyj_base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hlyj.http.base.tool.lib_hlyj_base.bean.BaseResult;
import com.hlyj.http.base.tool.lib_hlyj_base.net.ApiCallback;
import com.hnyyac.ad.mds.ben.AppRiskConfigBean;

public final class ProductEnvConstance {
    public static void initsdk(Context context, AppRiskConfigBean config, ApiCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onSuccess(new BaseResult<>(200, "ok", config));
            callback.onFinish();
        });
    }
}
