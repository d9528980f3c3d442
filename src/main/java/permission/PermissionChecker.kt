/*
 * Checks runtime permissions through ContextCompat; an empty list counts as granted, since all is
 * true for no elements.
 */
package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionChecker {
    /** Whether every one of [permissions] is granted. */
    fun isGranted(context: Context, permissions: List<String>) =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
