// Stand-in for the maker's base library's JSON helper: a JSON text as is, any other text as
// {"msg": text}.
package com.hlyj.http.base.tool.lib_hlyj_base.utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {
    public static String parseStringToJsonWithMsg(String text) {
        try {
            return new JSONObject(text).toString();
        } catch (JSONException | NullPointerException e) {
            try {
                return new JSONObject().put("msg", text).toString();
            } catch (JSONException never) {
                throw new IllegalStateException(never);
            }
        }
    }
}
