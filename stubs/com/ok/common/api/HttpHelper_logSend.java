// Stand-in for the maker's log sender: only its Gson is used.
package com.ok.common.api;

import com.google.gson.Gson;

public final class HttpHelper_logSend {
    public static final Gson gson = new Gson();
}
