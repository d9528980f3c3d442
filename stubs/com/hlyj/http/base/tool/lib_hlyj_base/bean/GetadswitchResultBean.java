// Stand-in for the maker's base library: the ad switch answer ("1" in isWait waits for
// attribution).
package com.hlyj.http.base.tool.lib_hlyj_base.bean;

public class GetadswitchResultBean {
    public String isWait;
}
