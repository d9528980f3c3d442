// Stand-in for the ad library's risk config: the app id, risk apps, watched apps and the ad slots
// of both flows.
package com.hnyyac.ad.mds.ben;

import java.util.List;

public class AppRiskConfigBean {
    public final String appId;
    public final List<String> riskApps;
    public final List<DictItem> appNames;
    public final List<MyAdSlot> adSlots;
    public final List<MyAdSlot> attributionAdSlots;

    public AppRiskConfigBean(String appId, List<String> riskApps, List<DictItem> appNames,
                             List<MyAdSlot> adSlots, List<MyAdSlot> attributionAdSlots) {
        this.appId = appId;
        this.riskApps = riskApps;
        this.appNames = appNames;
        this.adSlots = adSlots;
        this.attributionAdSlots = attributionAdSlots;
    }
}
