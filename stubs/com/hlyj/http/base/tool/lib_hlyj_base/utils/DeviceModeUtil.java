// Stand-in for the maker's base library's device helper: which of the packages are installed.
package com.hlyj.http.base.tool.lib_hlyj_base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class DeviceModeUtil {
    private static final DeviceModeUtil INSTANCE = new DeviceModeUtil();

    public static DeviceModeUtil getInstance() {
        return INSTANCE;
    }

    public List<String> checkAppsInstalled(Context context, List<String> packageNames) {
        List<String> installed = new ArrayList<>();
        for (String name : packageNames) {
            try {
                context.getPackageManager().getPackageInfo(name, 0);
                installed.add(name);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return installed;
    }
}
