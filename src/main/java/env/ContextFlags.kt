/*
 * True only for a non-null context whose app is built debuggable.
 */
package env

import android.content.Context
import android.content.pm.ApplicationInfo

object ContextFlags {
    fun isDebuggable(context: Context?) = context != null && context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
