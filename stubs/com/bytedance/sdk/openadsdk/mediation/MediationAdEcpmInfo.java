// Stand-in for the ad SDK's price info of a shown ad.
package com.bytedance.sdk.openadsdk.mediation;

public interface MediationAdEcpmInfo {
    String getSlotId();

    String getRequestId();

    String getEcpm();
}
