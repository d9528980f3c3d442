// Stand-in for the ad SDK's utility box: a holder of one value (a bit vector for the hash) and the
// file where the SDK keeps the device GUID.
package com.hnyyac.ad.mds.utils;

import android.content.Context;

import java.io.File;

import bits.BitVector;

public final class Toolbox {
    public Object value;

    public Toolbox(int kind, boolean flag) {
    }

    public byte[] toBytes() {
        return ((BitVector) value).toByteArray();
    }

    public static File guidFile(Context context) {
        return new File(context.getFilesDir(), "guid");
    }
}
