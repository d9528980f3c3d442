// Stand-in for the maker's base library's Application class.
package com.hlyj.http.base.tool.lib_hlyj_base;

import android.app.Application;

public class BaseApplication extends Application {
}
