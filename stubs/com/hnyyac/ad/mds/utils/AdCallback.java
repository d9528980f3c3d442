// Stand-in for the ad library's ad callback; with no ads it is never called.
package com.hnyyac.ad.mds.utils;

import android.app.Activity;

public class AdCallback {
    public AdCallback(Activity activity, int kind) {
    }
}
