// Stand-in for the ad SDK's load-failure callback.
package adload;

import adcore.AdError;

public interface AdLoadCallback {
    void onAdLoadFailed(AdError error);
}
