// Stand-in for the maker's base library: the callback of a server call.
package com.hlyj.http.base.tool.lib_hlyj_base.net;

public interface ApiCallback {
    void onSuccess(Object bean);

    void onFailure(String errorMessage);

    void onFinish();
}
