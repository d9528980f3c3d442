// Stand-in for the maker's server client: no server can be had, so each answer comes from
// ServerSettings and reaches the callback on the main thread, as the network answer would; logs
// go to the Android log.
package com.ok.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hlyj.http.base.tool.lib_hlyj_base.bean.BaseResult;
import com.hlyj.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean;
import com.hlyj.http.base.tool.lib_hlyj_base.net.ApiCallback;

import java.util.List;

public final class GlobalApi {
    public static void getAppRiskConfig(ApiCallback callback) {
        answer(callback, "ok".equals(ServerSettings.get("riskConfig")), null);
    }

    public static void getadswitch(ApiCallback callback) {
        GetadswitchResultBean bean = new GetadswitchResultBean();
        bean.isWait = ServerSettings.get("isWait");
        answer(callback, true, bean);
    }

    public static void updateUserInfo(Context context, ApiCallback callback) {
        answer(callback, "ok".equals(ServerSettings.get("userInfo")), null);
    }

    public static void sendLog(List<?> params) {
        Log.i("GlobalApi", "log " + HttpHelper_logSend.gson.toJson(params));
    }

    public static void sendNonAttributionLog(String message) {
        Log.i("GlobalApi", "non-attribution log " + message);
    }

    private static void answer(ApiCallback callback, boolean ok, Object data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                callback.onSuccess(new BaseResult<>(200, "ok", data));
            } else {
                callback.onFailure("no server");
            }
            callback.onFinish();
        });
    }
}
