// Stand-in for the maker's base library: a server answer.
package com.hlyj.http.base.tool.lib_hlyj_base.bean;

public class BaseResult<T> {
    public final int code;
    public final String msg;
    public final T data;

    public BaseResult(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
