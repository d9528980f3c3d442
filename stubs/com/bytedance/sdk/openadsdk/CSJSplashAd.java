// Stand-in for the ad SDK's splash ad; the stand-ins never make one.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.MediationSplashManager;

public interface CSJSplashAd {
    MediationSplashManager getMediationManager();
}
