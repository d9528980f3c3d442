/*
 * Holds a context's notification manager, the notification and its remote views, and resolves view
 * ids by resource name.
 */
package notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.widget.RemoteViews

class NotificationHelper(val context: Context) {
    var notification: Notification? = null
    var remoteViews: RemoteViews? = null
    val notificationManager: NotificationManager? = context.getSystemService(NotificationManager::class.java)

    /**
     * Returns 0 when no id of that name exists.
     */
    fun resId(name: String) = context.resources.getIdentifier(name, "id", context.packageName)
}
