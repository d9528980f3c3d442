// Stands in for the OAID SDK's call on a phone maker's identifier service.
package oaidbinder

import android.os.IBinder

fun interface BinderCall {
    fun query(binder: IBinder?): String?
}
