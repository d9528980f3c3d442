// Stand-in for the maker's server client: no server can be had, so each answer comes from
// ServerSettings and reaches the callback on the main thread, as the network answer would (the
// risk config is made from the riskConfig.* keys); logs go to the Android log.
package com.ok.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hlyj.http.base.tool.lib_hlyj_base.bean.BaseResult;
import com.hlyj.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean;
import com.hlyj.http.base.tool.lib_hlyj_base.net.ApiCallback;
import com.hnyyac.ad.mds.ben.AppRiskConfigBean;
import com.hnyyac.ad.mds.ben.DictItem;
import com.hnyyac.ad.mds.ben.MyAdSlot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class GlobalApi {
    public static void getAppRiskConfig(ApiCallback callback) {
        Function<String[], MyAdSlot> slot = item -> new MyAdSlot(Integer.parseInt(item[0]), item[1]);
        answer(callback, "ok".equals(ServerSettings.get("riskConfig")), new AppRiskConfigBean(
                ServerSettings.get("riskConfig.appId"), list("riskConfig.riskApps", item -> item[0]),
                list("riskConfig.appNames", item -> new DictItem(item[0], item[1])),
                list("riskConfig.adSlots", slot), list("riskConfig.attributionAdSlots", slot)));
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

    /** The comma-separated items of an answer, each split at its first ':'. */
    private static <T> List<T> list(String key, Function<String[], T> make) {
        List<T> items = new ArrayList<>();
        for (String item : ServerSettings.get(key).split(",")) {
            if (!item.trim().isEmpty()) items.add(make.apply(item.trim().split(":", 2)));
        }
        return items;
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
