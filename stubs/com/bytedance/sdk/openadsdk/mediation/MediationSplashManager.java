// Stand-in for the ad SDK's splash mediation manager.
package com.bytedance.sdk.openadsdk.mediation;

public interface MediationSplashManager {
    MediationAdEcpmInfo getShowEcpm();

    void destroy();
}
